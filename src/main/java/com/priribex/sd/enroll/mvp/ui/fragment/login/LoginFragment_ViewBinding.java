/*
 * Wires three clickable views in the login layout to LoginFragment.handlerClick and can later undo
 * that wiring. The constructor looks up each view by id under source, keeps it in a field, and
 * attaches a debouncing listener that passes on the clicked view. handlerClick therefore has to
 * tell the views apart by their ids. unbind may run only once after construction, and a second
 * call throws.
 */
package com.priribex.sd.enroll.mvp.ui.fragment.login;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priribex.sd.enroll.R;

public final class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View btnFlLogin;

  private View tvFlRegister;

  private View tvFlForget;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this method in its message, if the id is not under source,
    // so each of the three ids must exist in the layout.
    view = Utils.findRequiredView(source, R.id.btn_fl_login, "method 'handlerClick'");
    btnFlLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handlerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fl_register, "method 'handlerClick'");
    tvFlRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handlerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fl_forget, "method 'handlerClick'");
    tvFlForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handlerClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag, and nulling it first makes any later unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners drops the anonymous classes' hold on the fragment, so views that
    // outlive it do not keep it reachable.
    btnFlLogin.setOnClickListener(null);
    btnFlLogin = null;
    tvFlRegister.setOnClickListener(null);
    tvFlRegister = null;
    tvFlForget.setOnClickListener(null);
    tvFlForget = null;
  }
}
