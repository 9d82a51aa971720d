/*
 * Password reset screen. A tap on the code button runs requestCode, which asks the presenter to
 * send a code to the entered phone. When the presenter reports success with the code flag,
 * onSuccess starts CountdownRunnable on myHandler, and the button stays disabled while a counter
 * counts down. A tap on the submit button runs updatePassword, which checks the phone, code and
 * password, hashes the password with MD5 and calls the presenter. The reset flag then clears the
 * three fields. mPresenter is set only by setupActivityComponent.
 */
package com.priribex.sd.enroll.mvp.ui.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.OnClick;

import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.component.LoginComponentImpl;
import com.priribex.sd.enroll.api.LoginContract;
import com.priribex.sd.enroll.util.DialogUtils2;
import com.priribex.sd.enroll.mvp.presenter.LoginPresenter;
import com.priribex.sd.enroll.mvp.ui.customerWidget.LoadingDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.HashMap;

public final class UpdatePwdActivity extends BaseActivity<LoginPresenter> implements LoginContract.LoginView {
    /**
     * Lazy map from view id to view, filled by findCachedView on each miss.
     */
    private HashMap viewCache;
    private LoadingDialog loadingDialog;
    /**
     * Number of seconds left on the resend countdown; it resets to 120 when the countdown ends.
     */
    private int secondCount = 120;
    /**
     * The countdown is posted on this handler, and onDestroy clears it from the same handler.
     */
    private final Handler myHandler = new Handler();
    /**
     * A single instance is used so that removeCallbacks in onDestroy and in the runnable itself
     * can find the pending post.
     */
    private final CountdownRunnable runnable = new CountdownRunnable();

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }


    // Counts the code button down once per second, then restores it
    private final class CountdownRunnable implements Runnable {
        @Override
        public void run() {
            // Fetched on each tick through the cache, so the lookup runs once.
            Button codeButton = (Button) UpdatePwdActivity.this.findCachedView(R.id.btn_fr_code);
            // With no button in the layout, the countdown stops without rescheduling.
            if (codeButton == null) {
                return;
            }
            // Starting at 120, the first tick shows 119. The tick that sees 2 shows 1, and the
            // next tick sees 1 and restores the button. That makes 119 visible seconds.
            if (UpdatePwdActivity.this.secondCount != 1) {
                codeButton.setEnabled(false);
                codeButton.setTextColor(UpdatePwdActivity.this.getResources().getColor(android.R.color.white));
                codeButton.setBackgroundResource(R.drawable.background_circle_corner_gray_login);
                // The next tick is posted before the decrement; both run on the main thread, so
                // the new value is in place before that tick runs.
                UpdatePwdActivity.this.myHandler.postDelayed(this, 1000L);
                --UpdatePwdActivity.this.secondCount;
                codeButton.setText("\u518d\u6b21\u83b7\u53d6" + UpdatePwdActivity.this.secondCount + "S");
                return;
            }
            codeButton.setEnabled(true);
            codeButton.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
            UpdatePwdActivity.this.secondCount = 120;
            codeButton.setTextColor(UpdatePwdActivity.this.getResources().getColor(android.R.color.white));
            codeButton.setBackgroundResource(R.drawable.background_circle_corner_blue);
            // Clears any other pending post of this runnable so that the reset state is final.
            UpdatePwdActivity.this.myHandler.removeCallbacks(this);
        }
    }

    private final void requestCode() {
        EditText editText = (EditText) this.findCachedView(R.id.et_fl_phone);
        String phone = editText.getText().toString();
        // An empty phone shows a message and sends nothing; the number's format is not checked.
        if (phone == null || phone.length() == 0) {
            ArmsUtils.makeText(this, this.getString(R.string.wifi_phone_empty));
            return;
        }
        // Nothing is sent if the component has not yet injected the presenter.
        if (this.mPresenter != null) {
            this.mPresenter.sendForgetCode(phone);
        }
    }

    private final void updatePassword() {
        EditText editText = (EditText) this.findCachedView(R.id.et_fl_phone);
        String phone = editText.getText().toString();
        EditText editText2 = (EditText) this.findCachedView(R.id.et_fl_password);
        String password = editText2.getText().toString();
        editText = (EditText) this.findCachedView(R.id.et_fr_code);
        String code = editText.getText().toString();
        // Checks run in the order phone, code, password, then length, and only the first failure
        // is shown. For example, a five-character password gets the length message, and six
        // characters pass.
        if (phone == null || phone.length() == 0) {
            ArmsUtils.makeText(this, this.getString(R.string.wifi_phone_empty));
            return;
        }
        if (code == null || code.length() == 0) {
            ArmsUtils.makeText(this, this.getString(R.string.wifi_phone_code_empty));
            return;
        }
        if (password == null || password.length() == 0) {
            ArmsUtils.makeText(this, "\u8bf7\u8bbe\u7f6e\u60a8\u7684\u767b\u5f55\u5bc6\u7801");
            return;
        }
        if (password.length() < 6) {
            ArmsUtils.makeText(this, "\u5bc6\u7801\u957f\u5ea6\u8981\u5927\u4e8e\u7b49\u4e8e6\u4f4d");
            return;
        }
        // Only the MD5 digest is handed to the presenter, never the typed password.
        password = ArmsUtils.encodeToMD5(password);
        if (this.mPresenter != null) {
            this.mPresenter.resetPassword(phone, password, code);
        }
    }

    /**
     * Static accessors that expose private state to other classes; nothing shown here calls them.
     */
    public static final /* synthetic */ Handler getHandler$p(UpdatePwdActivity updatePwdActivity) {
        return updatePwdActivity.myHandler;
    }

    public static final /* synthetic */ int getSecondCount$p(UpdatePwdActivity updatePwdActivity) {
        return updatePwdActivity.secondCount;
    }

    public static final /* synthetic */ void setSecondCount$p(UpdatePwdActivity updatePwdActivity, int n2) {
        updatePwdActivity.secondCount = n2;
    }

    @Override
    public void onSuccess(String flag, Object data) {
        // Switches on the hash first and then confirms with equals, so a different flag with the
        // same hash is ignored. Any other flag does nothing.
        switch (flag.hashCode()) {
            case -1281611479: {
                if (!flag.equals("login_forget_code")) break;
                // Each successful code request starts the countdown at the current secondCount.
                this.myHandler.post(this.runnable);
                ArmsUtils.makeText(this, "\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001");
                break;
            }
            case -1685268357: {
                if (!flag.equals("login_update_password")) break;
                ArmsUtils.makeText(this, "\u60a8\u7684\u5bc6\u7801\u5df2\u4fee\u6539\uff01");
                ((EditText) this.findCachedView(R.id.et_fl_password)).setText("");
                ((EditText) this.findCachedView(R.id.et_fl_phone)).setText("");
                ((EditText) this.findCachedView(R.id.et_fr_code)).setText("");
            }
        }
    }

    @Override
    public void showMessage(String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Sets the presenter used through mPresenter. Until this runs, that presenter is null.
        LoginComponentImpl.builder().appComponent(appComponent).module(this).build().inject(this);
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading has never created the dialog.
        Dialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused on later calls; the second null check covers a
        // factory that returns null.
        if (this.loadingDialog == null) {
            this.loadingDialog = DialogUtils2.INSTANCE.createLoadingDialog(this);
        }
        if (this.loadingDialog != null) {
            this.loadingDialog.show();
        }
    }

    @Override
    public void launchActivity(Intent intent) {
        LoginContract.LoginView.super.launchActivity(intent);
    }

    /**
     * Both buttons route here, and the view id selects the action.
     */
    @OnClick(value = {R.id.btn_fr_code, R.id.btn_fr_login})
    public final void handlerClick(View view) {
        switch (view.getId()) {
            case R.id.btn_fr_code: {
                this.requestCode();
                break;
            }
            case R.id.btn_fr_login: {
                this.updatePassword();
            }
        }
    }

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    protected void onDestroy() {
        // Removing the pending tick keeps the countdown from touching views after the activity is
        // destroyed.
        this.myHandler.removeCallbacks(this.runnable);
        super.onDestroy();
    }

    @Override
    public void killMyself() {
        LoginContract.LoginView.super.killMyself();
    }

    @Override
    public int initView(Bundle bundle) {
        // Returns the layout id for the base activity to inflate; the views that findCachedView
        // looks up come from it.
        return R.layout.activity_update_pwd;
    }
}
