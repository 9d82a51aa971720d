/*
 * Wires the btn_tm_clear view of a MessageDetailsActivity to its handlerClick method and removes
 * that link again on unbind. The single-argument constructor uses the window's decor view as the
 * search root.
 */
package com.priribex.sd.enroll.mvp.ui.activity.message;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priribex.sd.enroll.R;

public final class MessageDetailsActivity_ViewBinding implements Unbinder {
  private MessageDetailsActivity target;

  private View clearButton;

  @UiThread
  public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailsActivity_ViewBinding(final MessageDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if btn_tm_clear is absent from the source hierarchy, and the error message names
    // handlerClick.
    view = Utils.findRequiredView(source, R.id.btn_tm_clear, "method 'handlerClick'");
    clearButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handlerClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageDetailsActivity target = this.target;
    // Calling unbind twice throws, because after the first call both target and clearButton are
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    clearButton.setOnClickListener(null);
    clearButton = null;
  }
}
