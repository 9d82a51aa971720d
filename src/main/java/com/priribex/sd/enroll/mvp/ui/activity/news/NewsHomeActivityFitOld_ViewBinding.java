/*
 * Wires the tvHeaderEntry view of a NewsHomeActivityFitOld to its handlerClick method with
 * ButterKnife, and undoes that wiring in unbind, which may run only once.
 */
package com.priribex.sd.enroll.mvp.ui.activity.news;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priribex.sd.enroll.R;

public final class NewsHomeActivityFitOld_ViewBinding implements Unbinder {
    private NewsHomeActivityFitOld target;

    private View viewHeaderEntry;

    @UiThread
    public NewsHomeActivityFitOld_ViewBinding(NewsHomeActivityFitOld target) {
        // Uses the window's decor view as the root for the id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsHomeActivityFitOld_ViewBinding(final NewsHomeActivityFitOld target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tvHeaderEntry, "method 'handlerClick'");
        viewHeaderEntry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handlerClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // The listener keeps the constructor's target parameter, not the field, so removing it is
        // what stops the view from holding the activity.
        viewHeaderEntry.setOnClickListener(null);
        viewHeaderEntry = null;
    }
}
