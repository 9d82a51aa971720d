/*
 * Binds thirteen clickable views of a HomeFragment layout so every tap on them goes to the
 * fragment's handlerClick, and tears the binding down on request. The constructor resolves each
 * view from the root it is given, remembers it and attaches a debouncing listener. unbind reverses
 * this for each view in the same order. Call unbind once only: a second call finds target null and
 * throws.
 */
package com.priribex.sd.enroll.mvp.ui.fragment.main;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priribex.sd.enroll.R;

public final class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Null exactly when unbind has run. unbind reads it to refuse repeated calls.
   */
  private HomeFragment target;

  /**
   * Each view reference is held solely so unbind can remove that view's listener.
   */
  private View noticeAllView;

  private View topActionView;

  private View applyOneView;

  private View applyTwoView;

  private View applyThreeView;

  private View applyEntryView;

  private View messageMoreView;

  private View messageEntryView;

  private View messageView;

  private View peoplePanel;

  private View oneNetDoPanel;

  private View myCreditPanel;

  private View fitOldPanel;

  /**
   * Needs the UI thread because it modifies views. Any id missing from source makes
   * findRequiredView throw, with the 'handlerClick' text in its message. A layout change that
   * drops one of these views therefore breaks at bind time, not when the user taps.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_home_notice_all, "method 'handlerClick'");
    noticeAllView = view;
    // The debouncing wrapper discards a tap that lands before clicks are re-enabled on the main
    // thread, so a rapid double tap produces one handlerClick call. v is handed through so
    // handlerClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This calls the captured constructor parameter, not the field, so nulling the field in
        // unbind does not stop the call. Removing the listener does.
        target.handlerClick(v);
      }
    });
    // Looked up by a literal number instead of an R.id name. The same number is used for the top
    // action view in the other home, lobby and news bindings.
    view = Utils.findRequiredView(source, 2131297033, "method 'handlerClick'");
    topActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handlerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_apply_one, "method 'handlerClick'");
    applyOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handlerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_apply_two, "method 'handlerClick'");
    applyTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handlerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_apply_three, "method 'handlerClick'");
    applyThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handlerClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297137, "method 'handlerClick'");
    applyEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handlerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_message_more, "method 'handlerClick'");
    messageMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handlerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message_entry, "method 'handlerClick'");
    messageEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handlerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_message, "method 'handlerClick'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handlerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.peoplePanel, "method 'handlerClick'");
    peoplePanel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handlerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.oneNetDoPanel, "method 'handlerClick'");
    oneNetDoPanel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handlerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myCreditPanel, "method 'handlerClick'");
    myCreditPanel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handlerClick(v);
      }
    });
    // fitOldPanel takes the place that normalPanel has in HomeFragmentFitOld_ViewBinding. The
    // other twelve ids are the same in both bindings.
    view = Utils.findRequiredView(source, R.id.fitOldPanel, "method 'handlerClick'");
    fitOldPanel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handlerClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Without this check, a repeated unbind would hit a NullPointerException on the nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener lets go of the anonymous class holding the fragment, in case the view
    // lives longer than this binding. The field is nulled next to release the view.
    noticeAllView.setOnClickListener(null);
    noticeAllView = null;
    topActionView.setOnClickListener(null);
    topActionView = null;
    applyOneView.setOnClickListener(null);
    applyOneView = null;
    applyTwoView.setOnClickListener(null);
    applyTwoView = null;
    applyThreeView.setOnClickListener(null);
    applyThreeView = null;
    applyEntryView.setOnClickListener(null);
    applyEntryView = null;
    messageMoreView.setOnClickListener(null);
    messageMoreView = null;
    messageEntryView.setOnClickListener(null);
    messageEntryView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    peoplePanel.setOnClickListener(null);
    peoplePanel = null;
    oneNetDoPanel.setOnClickListener(null);
    oneNetDoPanel = null;
    myCreditPanel.setOnClickListener(null);
    myCreditPanel = null;
    fitOldPanel.setOnClickListener(null);
    fitOldPanel = null;
  }
}
