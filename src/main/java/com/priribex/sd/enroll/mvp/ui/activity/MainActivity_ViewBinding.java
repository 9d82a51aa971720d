/*
 * Wires four bottom-bar containers of MainActivity (home, lobby, message and mine) to a single
 * onViewClicked handler that receives the clicked view. Each view is looked up once in the
 * constructor and stored so that unbind can detach its listener later. After unbind the binding
 * holds nothing, and a second unbind throws.
 */
package com.priribex.sd.enroll.mvp.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priribex.sd.enroll.R;

public final class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View homeView;

  private View lobbyView;

  private View messageView;

  private View mineView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searching from the decor view requires the content view to be in place first; otherwise the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fl_bottom_home, "method 'onViewClicked'");
    homeView = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks on any such listener until a
    // reset posted to the main thread runs. As a result, a rapid double tap reaches onViewClicked
    // only once.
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
    view = Utils.findRequiredView(source, R.id.fl_bottom_message, "method 'onViewClicked'");
    messageView = view;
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
    // target is cleared before the listeners are detached. The null check makes a repeated call
    // fail immediately instead of dereferencing view fields that are already null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    homeView.setOnClickListener(null);
    homeView = null;
    lobbyView.setOnClickListener(null);
    lobbyView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    mineView.setOnClickListener(null);
    mineView = null;
  }
}
