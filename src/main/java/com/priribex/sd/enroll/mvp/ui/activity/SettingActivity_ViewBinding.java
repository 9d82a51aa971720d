/*
 * Binds the four clickable entries of SettingActivity (exit, update password, forget and cache
 * hint) to its handlerClick method. handlerClick switches on the view id to show the logout
 * confirmation, open the password page, start the Wi-Fi password screen or clear the cache. The
 * ids here must match the cases in handlerClick; any other id falls to its default branch and does
 * nothing.
 */
package com.priribex.sd.enroll.mvp.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priribex.sd.enroll.R;

public final class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View exitView;

  private View updatePasswordView;

  private View forgetView;

  private View cacheHintView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // If tv_as_exit is missing from the layout, this throws during binding, before any listener
    // has been installed.
    view = Utils.findRequiredView(source, R.id.tv_as_exit, "method 'handlerClick'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handlerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_as_update_password, "method 'handlerClick'");
    updatePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handlerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_as_forget, "method 'handlerClick'");
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handlerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_as_cache_hint, "method 'handlerClick'");
    cacheHintView = view;
    // The cache hint entry is bound last. If its lookup throws, the three listeners above stay
    // attached with no binding object returned to remove them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handlerClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    // Detaching each listener matters because every one captured the final target parameter;
    // without this step the views would keep the activity reachable.
    this.target = null;

    exitView.setOnClickListener(null);
    exitView = null;
    updatePasswordView.setOnClickListener(null);
    updatePasswordView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
    cacheHintView.setOnClickListener(null);
    cacheHintView = null;
  }
}
