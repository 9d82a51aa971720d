/*
 * Attaches ten views of a MineFragment layout to the fragment's handlerClick and detaches them in
 * unbind. For each id, the constructor finds the view in the given root, keeps it in a field and
 * installs a debouncing listener that forwards the tapped view, so handlerClick tells the ten
 * apart by id. unbind clears every listener and field, and must be called at most once.
 */
package com.priribex.sd.enroll.mvp.ui.fragment.main;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priribex.sd.enroll.R;

public final class MineFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run. The null doubles as the guard against a second unbind.
   */
  private MineFragment target;

  private View updatePasswordView;

  private View informationView;

  private View msgContainerView;

  private View helpView;

  private View forgetPasswordView;

  private View cacheView;

  private View exitView;

  private View versionView;

  private View cardView;

  /**
   * Holds the view with id R.id.civ_fm_photo. The field name and the id name differ, so trace it
   * by id.
   */
  private View applyForAdmissionView;

  /**
   * Requires the UI thread because it sets listeners. findRequiredView throws when an id is
   * missing from source, with 'handlerClick' in the message, so all ten ids must exist in the
   * inflated layout.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_fm_update_password, "method 'handlerClick'");
    updatePasswordView = view;
    // The debouncing listener ignores a tap that arrives before the main thread re-enables clicks,
    // so a rapid double tap gives one handlerClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handlerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fm_information, "method 'handlerClick'");
    informationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handlerClick(v);
      }
    });
    // MineFragmentFitOld_ViewBinding binds a view by a literal id in this slot, whereas this
    // binding uses R.id.ll_msg_container.
    view = Utils.findRequiredView(source, R.id.ll_msg_container, "method 'handlerClick'");
    msgContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handlerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fm_help, "method 'handlerClick'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handlerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fm_forget_password, "method 'handlerClick'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handlerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fm_cache, "method 'handlerClick'");
    cacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handlerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fm_exit, "method 'handlerClick'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handlerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fm_version, "method 'handlerClick'");
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handlerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fm_card, "method 'handlerClick'");
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handlerClick(v);
      }
    });
    // This tenth binding has no counterpart in MineFragmentFitOld_ViewBinding, which binds nine
    // views.
    view = Utils.findRequiredView(source, R.id.civ_fm_photo, "method 'handlerClick'");
    applyForAdmissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handlerClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Stops a repeated unbind before it calls setOnClickListener on the fields that the first call
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener first drops the reference the anonymous listener holds to the
    // fragment. Nulling the field then lets go of the view.
    updatePasswordView.setOnClickListener(null);
    updatePasswordView = null;
    informationView.setOnClickListener(null);
    informationView = null;
    msgContainerView.setOnClickListener(null);
    msgContainerView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    cacheView.setOnClickListener(null);
    cacheView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    versionView.setOnClickListener(null);
    versionView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    applyForAdmissionView.setOnClickListener(null);
    applyForAdmissionView = null;
  }
}
