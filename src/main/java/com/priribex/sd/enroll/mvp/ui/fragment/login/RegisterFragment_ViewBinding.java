/*
 * Binds five clickable views of the register layout to RegisterFragment.handlerClick, which
 * receives the clicked view and must branch on its id. The constructor finds each view under
 * source, stores it and attaches a debouncing listener. unbind reverses this once and throws if
 * called again.
 */
package com.priribex.sd.enroll.mvp.ui.fragment.login;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priribex.sd.enroll.R;

public final class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  /**
   * Holds the view with id tv_fr_register, although its name does not follow the id as the other
   * fields do.
   */
  private View firstView;

  private View btnFrLogin;

  private View tvFrLogin;

  private View tvFrLoginHint;

  /**
   * Holds the view with id tv_fr_select_level.
   */
  private View lastView;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order. A missing id throws before the later views are wired, which
    // leaves the earlier listeners attached.
    view = Utils.findRequiredView(source, R.id.tv_fr_register, "method 'handlerClick'");
    firstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handlerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fr_login, "method 'handlerClick'");
    btnFrLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handlerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fr_login, "method 'handlerClick'");
    tvFrLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handlerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fr_login_hint, "method 'handlerClick'");
    tvFrLoginHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handlerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fr_select_level, "method 'handlerClick'");
    lastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handlerClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks an instance that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is cleared before its field is nulled, because the field is this class's only
    // handle on the view.
    firstView.setOnClickListener(null);
    firstView = null;
    btnFrLogin.setOnClickListener(null);
    btnFrLogin = null;
    tvFrLogin.setOnClickListener(null);
    tvFrLogin = null;
    tvFrLoginHint.setOnClickListener(null);
    tvFrLoginHint = null;
    lastView.setOnClickListener(null);
    lastView = null;
  }
}
