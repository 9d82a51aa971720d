/*
 * Binds three views of a LobbyFragmentFitOld layout, each found by a literal numeric id, so that
 * their taps reach the fragment's handlerClick through a debouncing listener. unbind detaches the
 * three listeners and clears the fields, and throws if called again.
 */
package com.priribex.sd.enroll.mvp.ui.fragment.main;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class LobbyFragmentFitOld_ViewBinding implements Unbinder {
  private LobbyFragmentFitOld target;

  private View entryView;

  private View topActionView;

  private View actionView;

  @UiThread
  public LobbyFragmentFitOld_ViewBinding(final LobbyFragmentFitOld target, View source) {
    this.target = target;

    View view;
    // A literal id is not checked against the resources at compile time. If the layout id changes,
    // this lookup throws from findRequiredView during binding.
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
    // target is null only after an earlier unbind, so this rejects a second call before it touches
    // the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    entryView.setOnClickListener(null);
    entryView = null;
    topActionView.setOnClickListener(null);
    topActionView = null;
    actionView.setOnClickListener(null);
    actionView = null;
  }
}
