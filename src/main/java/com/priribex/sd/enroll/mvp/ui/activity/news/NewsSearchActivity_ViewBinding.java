/*
 * Wires tvHeaderEntry and toolbar_back of a NewsSearchActivity to one handlerClick method with
 * ButterKnife, and removes both listeners in unbind, which may run only once.
 */
package com.priribex.sd.enroll.mvp.ui.activity.news;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priribex.sd.enroll.R;

public final class NewsSearchActivity_ViewBinding implements Unbinder {
    private NewsSearchActivity target;

    private View viewHeaderEntry;

    private View viewToolbarBack;

    @UiThread
    public NewsSearchActivity_ViewBinding(NewsSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsSearchActivity_ViewBinding(final NewsSearchActivity target, View source) {
        this.target = target;

        View view;
        // Both ids route to handlerClick, which receives the clicked view and must tell the two
        // apart by it.
        view = Utils.findRequiredView(source, R.id.tvHeaderEntry, "method 'handlerClick'");
        viewHeaderEntry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handlerClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'handlerClick'");
        viewToolbarBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handlerClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw here, before it reaches the views that
        // were already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // The listeners hold the constructor's target parameter, so they must be removed for the
        // views to let go of the activity.
        viewHeaderEntry.setOnClickListener(null);
        viewHeaderEntry = null;
        viewToolbarBack.setOnClickListener(null);
        viewToolbarBack = null;
    }
}
