/*
 * Routes taps on llChooseAccount in WifiTimeActivity's window to its onViewClicked through a
 * debounced listener. unbind, allowed only once, removes the listener and forgets both the view
 * and the activity.
 */
package com.priribex.sd.enroll.mvp.ui.activity.wifi;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priribex.sd.enroll.R;

/**
 * The account row opens the account picker through onViewClicked.
 */
public final class WifiTimeActivity_ViewBinding implements Unbinder {
  private WifiTimeActivity target;

  private View viewLlChooseAccount;

  @UiThread
  public WifiTimeActivity_ViewBinding(WifiTimeActivity target) {
    // Searches from the window's decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiTimeActivity_ViewBinding(final WifiTimeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks llChooseAccount.
    view = Utils.findRequiredView(source, R.id.llChooseAccount, "method 'onViewClicked'");
    viewLlChooseAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WifiTimeActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewLlChooseAccount.setOnClickListener(null);
    viewLlChooseAccount = null;
  }
}
