/*
 * ButterKnife binding for LobbySearchActivity. The constructor finds the header entry view and the
 * toolbar back view under a root view. It wires both to the activity's handlerClick through
 * debouncing listeners and keeps references so that unbind can detach them. unbind may run only
 * once.
 */
package com.priribex.sd.enroll.mvp.ui.activity.lobby;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priribex.sd.enroll.R;

public final class LobbySearchActivity_ViewBinding
implements Unbinder {
    private LobbySearchActivity target;
    private View viewTvHeaderEntry;
    private View viewToolbarBack;

    @UiThread
    public LobbySearchActivity_ViewBinding(LobbySearchActivity lobbySearchActivity) {
        // Uses the window's decor view as the root, so both ids are searched across the whole
        // activity layout.
        this(lobbySearchActivity, lobbySearchActivity.getWindow().getDecorView());
    }

    @UiThread
    public LobbySearchActivity_ViewBinding(LobbySearchActivity lobbySearchActivity, View view) {
        this.target = lobbySearchActivity;
        // findRequiredView throws when the id is absent, and the text names the target in that
        // error.
        View view3 = Utils.findRequiredView(view, R.id.tvHeaderEntry, "method 'handlerClick'");
        this.viewTvHeaderEntry = view3;
        // The debouncing listener drops rapid repeat taps before handlerClick sees them; both
        // views share the one handler, which tells them apart by the view passed in.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                lobbySearchActivity.handlerClick(view);
            }
        });
        view3 = Utils.findRequiredView(view, R.id.toolbar_back, "method 'handlerClick'");
        this.viewToolbarBack = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                lobbySearchActivity.handlerClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        LobbySearchActivity lobbySearchActivity = this.target;
        if (lobbySearchActivity == null) {
            // A second unbind fails here, because target is set to null on the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Detaching the listeners releases the anonymous classes that capture the activity, so the
        // views stop keeping it reachable.
        this.viewTvHeaderEntry.setOnClickListener(null);
        this.viewTvHeaderEntry = null;
        this.viewToolbarBack.setOnClickListener(null);
        this.viewToolbarBack = null;
    }
}
