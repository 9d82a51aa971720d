/*
 * Connects FaceAffirmActivity's affirm button to handlerAffirmClick, and detaches it again in
 * unbind. The one-argument constructor searches the window's decor view, so the layout must
 * already be set. findRequiredView fails if btn_afa_affirm is absent. The listener ignores rapid
 * repeat taps before it forwards the clicked view.
 */
package com.priribex.sd.enroll.mvp.ui.activity.face;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priribex.sd.enroll.R;

public final class FaceAffirmActivity_ViewBinding implements Unbinder {
  private FaceAffirmActivity target;

  private View affirmView;

  @UiThread
  public FaceAffirmActivity_ViewBinding(FaceAffirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceAffirmActivity_ViewBinding(final FaceAffirmActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_afa_affirm, "method 'handlerAffirmClick'");
    affirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handlerAffirmClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may run only once. The first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    affirmView.setOnClickListener(null);
    affirmView = null;
  }
}
