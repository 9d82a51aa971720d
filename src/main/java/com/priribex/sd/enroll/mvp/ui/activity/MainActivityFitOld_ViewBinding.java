/*
 * Connects the three bottom-bar containers of MainActivityFitOld (home, lobby and mine) to its
 * single onViewClicked method, which must tell them apart by view id. The constructor looks up
 * each view and installs a debouncing listener. unbind removes those listeners and drops the
 * references, and it may run only once.
 */
package com.priribex.sd.enroll.mvp.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priribex.sd.enroll.R;

public final class MainActivityFitOld_ViewBinding implements Unbinder {
  private MainActivityFitOld target;

  private View homeView;

  private View lobbyView;

  private View mineView;

  @UiThread
  public MainActivityFitOld_ViewBinding(MainActivityFitOld target) {
    // With no explicit root, the search starts from the window's decor view, so this form works
    // only after the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivityFitOld_ViewBinding(final MainActivityFitOld target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the quoted text names the
    // binding in that error message.
    view = Utils.findRequiredView(source, R.id.fl_bottom_home, "method 'onViewClicked'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_bottom_lobby, "method 'onViewClicked'");
    lobbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_bottom_mine, "method 'onViewClicked'");
    mineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listeners capture the constructor's target parameter, not the field, so detaching them
    // is what actually releases the activity.
    homeView.setOnClickListener(null);
    homeView = null;
    lobbyView.setOnClickListener(null);
    lobbyView = null;
    mineView.setOnClickListener(null);
    mineView = null;
  }
}
