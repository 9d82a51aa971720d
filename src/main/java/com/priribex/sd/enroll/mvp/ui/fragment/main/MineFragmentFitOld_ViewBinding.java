/*
 * Hooks nine views of a MineFragmentFitOld layout to the fragment's handlerClick and later unhooks
 * them. The constructor finds each view in the supplied root, stores it and sets a debouncing
 * listener that passes the tapped view on, so handlerClick must tell the nine apart by id. unbind
 * clears each listener and field, and may run only once.
 */
package com.priribex.sd.enroll.mvp.ui.fragment.main;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priribex.sd.enroll.R;

public final class MineFragmentFitOld_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MineFragmentFitOld target;

  private View updatePasswordView;

  private View informationView;

  private View messageEntryView;

  private View helpView;

  private View forgetPasswordView;

  private View cacheView;

  private View exitView;

  private View versionView;

  private View cardView;

  /**
   * UI-thread only, because it sets view listeners. If source lacks any of the nine ids,
   * findRequiredView throws and names 'handlerClick' in the message, so the layout must contain
   * every one of them.
   */
  @UiThread
  public MineFragmentFitOld_ViewBinding(final MineFragmentFitOld target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_fm_update_password, "method 'handlerClick'");
    updatePasswordView = view;
    // The debounce drops a second tap that lands before the main thread re-enables clicks, so one
    // quick double tap calls handlerClick once.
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
    // This view is looked up by a literal numeric id, while the other eight use R.id constants.
    // The compiler cannot check the literal, so an id change only shows up as an exception at bind
    // time.
    view = Utils.findRequiredView(source, 2131297178, "method 'handlerClick'");
    messageEntryView = view;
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
  }

  @Override
  public void unbind() {
    // Throws here instead of failing with a NullPointerException on the fields that a previous
    // call nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its field is nulled, so the view no longer references the
    // anonymous listener that holds the fragment.
    updatePasswordView.setOnClickListener(null);
    updatePasswordView = null;
    informationView.setOnClickListener(null);
    informationView = null;
    messageEntryView.setOnClickListener(null);
    messageEntryView = null;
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
  }
}
