/*
 * ButterKnife binding for LoginH5Activity. The constructor finds the refresh, agreement-agree and
 * agreement-exit views under a root view. It routes all three through debouncing listeners to the
 * activity's handlerClick and holds each view so that unbind can clear its listener. Binding
 * happens once in the constructor, and unbind is allowed once after it.
 */
package com.priribex.sd.enroll.mvp.ui.activity.login;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priribex.sd.enroll.R;

public final class LoginH5Activity_ViewBinding
implements Unbinder {
    private LoginH5Activity target;
    private View viewRefresh;
    private View viewAgreementAgree;
    private View viewAgreementExit;

    @UiThread
    public LoginH5Activity_ViewBinding(LoginH5Activity loginH5Activity) {
        // Binding against the decor view means the three ids are looked up in the whole activity
        // window.
        this(loginH5Activity, loginH5Activity.getWindow().getDecorView());
    }

    @UiThread
    public LoginH5Activity_ViewBinding(LoginH5Activity loginH5Activity, View view) {
        this.target = loginH5Activity;
        // If any of the three ids is missing from the layout, findRequiredView throws and the
        // binding is not built.
        View view2 = Utils.findRequiredView(view, R.id.tv_awh_refresh, "method 'handlerClick'");
        this.viewRefresh = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                loginH5Activity.handlerClick(view);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.tv_agreement_agree, "method 'handlerClick'");
        this.viewAgreementAgree = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                loginH5Activity.handlerClick(view);
            }
        });
        // The root parameter is overwritten with the exit view here. This works because it is the
        // last lookup; a lookup added after this line would search inside the exit view instead of
        // the root.
        view = Utils.findRequiredView(view, R.id.tv_agreement_exit, "method 'handlerClick'");
        this.viewAgreementExit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                loginH5Activity.handlerClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        LoginH5Activity loginH5Activity = this.target;
        // A null target means unbind already ran, so a repeated call throws instead of clearing
        // again.
        if (loginH5Activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Listeners are cleared before each reference is dropped, so the views no longer call back
        // into a released activity.
        this.viewRefresh.setOnClickListener(null);
        this.viewRefresh = null;
        this.viewAgreementAgree.setOnClickListener(null);
        this.viewAgreementAgree = null;
        this.viewAgreementExit.setOnClickListener(null);
        this.viewAgreementExit = null;
    }
}
