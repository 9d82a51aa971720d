/*
 * Routes taps on three views of a LobbyFragment layout to the fragment's handlerClick, using
 * debouncing listeners so that a rapid double tap counts once. unbind removes the listeners and
 * fields, and a second unbind throws. The ids match those in LobbyFragmentFitOld_ViewBinding.
 */
package com.priribex.sd.enroll.mvp.ui.fragment.main;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class LobbyFragment_ViewBinding implements Unbinder {
  private LobbyFragment target;

  private View entryView;

  private View topActionView;

  private View actionView;

  @UiThread
  public LobbyFragment_ViewBinding(final LobbyFragment target, View source) {
    this.target = target;

    View view;
    // All three lookups use literal numbers, so an id missing from source surfaces as an exception
    // from findRequiredView at bind time.
    view = Utils.findRequiredView(source, 2131296379, "method 'handlerClick'");
    entryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handlerClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297033, "method 'handlerClick'");
    topActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handlerClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296383, "method 'handlerClick'");
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handlerClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Dropping each listener also drops the anonymous class's reference to the fragment.
    entryView.setOnClickListener(null);
    entryView = null;
    topActionView.setOnClickListener(null);
    topActionView = null;
    actionView.setOnClickListener(null);
    actionView = null;
  }
}
