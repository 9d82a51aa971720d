/*
 * Binds the single view with a literal numeric id in a NewsHomeFragment layout and sends its
 * debounced taps to handlerClick. unbind removes the listener and clears the references, and a
 * second unbind throws.
 */
package com.priribex.sd.enroll.mvp.ui.fragment.main;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class NewsHomeFragment_ViewBinding implements Unbinder {
  private NewsHomeFragment target;

  private View topActionView;

  @UiThread
  public NewsHomeFragment_ViewBinding(final NewsHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws at bind time if source lacks this id.
    view = Utils.findRequiredView(source, 2131297033, "method 'handlerClick'");
    topActionView = view;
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

    topActionView.setOnClickListener(null);
    topActionView = null;
  }
}
