/*
 * Wires seven views of WifiHomeActivity, looked up in its window, to one debounced onViewClicked,
 * and clears them again in unbind. Three views are found through named R ids and four through
 * literal id values. Each literal must still match a view in the layout the activity uses, or
 * findRequiredView throws when the activity binds. unbind may run only once and drops every
 * listener.
 */
package com.priribex.sd.enroll.mvp.ui.activity.wifi;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priribex.sd.enroll.R;

/**
 * All seven views, the four numeric ids among them, call the same onViewClicked, which tells them apart by id.
 */
public final class WifiHomeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private WifiHomeActivity target;

  private View viewFlBack;

  private View viewFlChangeAccount;

  private View viewFlOpenWifiMagement;

  private View view7f0900fc;

  private View view7f0900fd;

  private View view7f0900fe;

  private View view7f0900fb;

  @UiThread
  public WifiHomeActivity_ViewBinding(WifiHomeActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiHomeActivity_ViewBinding(final WifiHomeActivity target, View source) {
    this.target = target;

    View view;
    // A missing view throws immediately, naming onViewClicked in the message.
    view = Utils.findRequiredView(source, R.id.flBack, "method 'onViewClicked'");
    viewFlBack = view;
    // DebouncingOnClickListener drops a tap that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flChangeAccount, "method 'onViewClicked'");
    viewFlChangeAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flOpenWifiMagement, "method 'onViewClicked'");
    viewFlOpenWifiMagement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A literal id value rather than an R.id name; the lookup succeeds only while a view in the
    // layout carries exactly this id.
    view = Utils.findRequiredView(source, 2131296508, "method 'onViewClicked'");
    view7f0900fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296509, "method 'onViewClicked'");
    view7f0900fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296510, "method 'onViewClicked'");
    view7f0900fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296507, "method 'onViewClicked'");
    view7f0900fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WifiHomeActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener drops the view's reference to the anonymous class, and through it to
    // target.
    viewFlBack.setOnClickListener(null);
    viewFlBack = null;
    viewFlChangeAccount.setOnClickListener(null);
    viewFlChangeAccount = null;
    viewFlOpenWifiMagement.setOnClickListener(null);
    viewFlOpenWifiMagement = null;
    view7f0900fc.setOnClickListener(null);
    view7f0900fc = null;
    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
    view7f0900fe.setOnClickListener(null);
    view7f0900fe = null;
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
  }
}
