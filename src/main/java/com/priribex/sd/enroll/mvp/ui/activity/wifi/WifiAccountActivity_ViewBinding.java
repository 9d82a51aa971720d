/*
 * Finds tvUpdatePwd and tvHeadEntry among the activity's views and routes their taps into the
 * activity. unbind may run only once; it removes the listeners so the views stop referring to the
 * activity.
 */
package com.priribex.sd.enroll.mvp.ui.activity.wifi;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priribex.sd.enroll.R;

/**
 * The password link and the edit toggle both call onViewClicked.
 */
public final class WifiAccountActivity_ViewBinding implements Unbinder {
  private WifiAccountActivity target;

  private View viewTvUpdatePwd;

  private View viewTvHeadEntry;

  @UiThread
  public WifiAccountActivity_ViewBinding(WifiAccountActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiAccountActivity_ViewBinding(final WifiAccountActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the string names the method in that error.
    view = Utils.findRequiredView(source, R.id.tvUpdatePwd, "method 'onViewClicked'");
    viewTvUpdatePwd = view;
    // Debounced, so a tap arriving right after another one is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHeadEntry, "method 'onViewClicked'");
    viewTvHeadEntry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WifiAccountActivity target = this.target;
    // A second unbind fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewTvUpdatePwd.setOnClickListener(null);
    viewTvUpdatePwd = null;
    viewTvHeadEntry.setOnClickListener(null);
    viewTvHeadEntry = null;
  }
}
