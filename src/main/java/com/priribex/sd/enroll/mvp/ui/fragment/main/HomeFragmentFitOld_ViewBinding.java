/*
 * Connects thirteen clickable views of a HomeFragmentFitOld layout to the fragment's one
 * handlerClick method, and disconnects them later. The constructor finds each view in the given
 * root, stores it in a field and gives it a debouncing listener that forwards the clicked view.
 * unbind removes every listener and clears every field. Construct it once the fragment's view
 * exists and call unbind exactly once, because a second call throws.
 */
package com.priribex.sd.enroll.mvp.ui.fragment.main;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priribex.sd.enroll.R;

public final class HomeFragmentFitOld_ViewBinding implements Unbinder {
  /**
   * The receiving fragment. It becomes null in unbind, and that null is the only record that the
   * binding has already been released.
   */
  private HomeFragmentFitOld target;

  /**
   * The view fields exist only so unbind can reach each view again to detach its listener.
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

  private View normalPanel;

  /**
   * Must run on the UI thread because it sets listeners on views. findRequiredView throws if an id
   * is absent from source and quotes the 'handlerClick' text in its message. A layout lacking any
   * one of the thirteen ids therefore fails during binding rather than on the first click.
   */
  @UiThread
  public HomeFragmentFitOld_ViewBinding(final HomeFragmentFitOld target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_home_notice_all, "method 'handlerClick'");
    noticeAllView = view;
    // DebouncingOnClickListener ignores a tap that comes before the main thread re-enables clicks,
    // so a quick double tap reaches handlerClick once. Passing v lets that one method tell the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handlerClick(v);
      }
    });
    // Found by a literal numeric id rather than an R.id constant. The same literal is used for
    // topActionView in the other home, lobby and news bindings.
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
    // The last slot is normalPanel here, where HomeFragment_ViewBinding binds fitOldPanel instead.
    view = Utils.findRequiredView(source, R.id.normalPanel, "method 'handlerClick'");
    normalPanel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handlerClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Without this check, a second unbind would call setOnClickListener on fields that are already
    // null. The check turns that into a clear IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listener drops the anonymous class that holds the fragment, so a view that
    // outlives this binding no longer keeps the fragment reachable. Nulling the field then
    // releases the view.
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
    normalPanel.setOnClickListener(null);
    normalPanel = null;
  }
}
