/*
 * Binds the activity's refresh view so its clicks reach handlerClick, and undoes that binding
 * through unbind, which throws if called a second time.
 */
package com.priribex.sd.enroll.mvp.ui.activity.login;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priribex.sd.enroll.R;

public final class WapLoginSmttActivity_ViewBinding implements Unbinder {
  private WapLoginSmttActivity activity;

  private View refreshView;

  @UiThread
  public WapLoginSmttActivity_ViewBinding(WapLoginSmttActivity activity) {
    // The window's decor view is the search root, so the id is looked up across the whole window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public WapLoginSmttActivity_ViewBinding(final WapLoginSmttActivity activity, View source) {
    this.activity = activity;

    View view;
    // Throws if the id is missing; the quoted text names the target in that error.
    view = Utils.findRequiredView(source, R.id.tv_awh_refresh, "method 'handlerClick'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.handlerClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A null activity marks bindings already cleared.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    activity = null;

    // Removing the listener drops its captured activity reference.
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
