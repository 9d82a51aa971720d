/*
 * Connects the btn_fr_code and btn_fr_login views of an UpdatePwdActivity to its handlerClick
 * method and removes those links on unbind. The one-argument constructor searches the activity
 * window's decor view.
 */
package com.priribex.sd.enroll.mvp.ui.activity.login;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priribex.sd.enroll.R;

public final class UpdatePwdActivity_ViewBinding implements Unbinder {
  private UpdatePwdActivity target;

  private View button;

  private View loginButton;

  @UiThread
  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_fr_code, "method 'handlerClick'");
    button = view;
    // The debouncing listener ignores a further click until the main thread has handled the
    // current one, so a quick double tap does not call handlerClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handlerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fr_login, "method 'handlerClick'");
    loginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handlerClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePwdActivity target = this.target;
    // A second unbind throws, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    button.setOnClickListener(null);
    button = null;
    loginButton.setOnClickListener(null);
    loginButton = null;
  }
}
