package com.priribex.sd.enroll.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.app.security.WebLauncher;
import com.priribex.sd.enroll.component.LoginComponentImpl;
import com.priribex.sd.enroll.api.LoginContract;
import com.priribex.sd.enroll.util.DialogUtils;
import com.priribex.sd.enroll.mvp.presenter.LoginPresenter;
import com.priribex.sd.enroll.mvp.ui.activity.wifi.WifiUpdatePwdActivity;
import com.priribex.sd.enroll.util.LogoutHelper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.DeviceUtils;
import com.tencent.smtt.sdk.WebStorage;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

@Metadata(bv = {1, 0, 3}, d1 = "\0H\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u000e\n\0\n\u0002\u0010\0\n\u0002\b\u0005\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u00032\u00020\u0004B\u0007\u00a2\u0006\u0004\b!\u0010\u0007J\u000f\u0010\u0006\u001a\u00020\u0005H\u0002\u00a2\u0006\u0004\b\u0006\u0010\u0007J\u000f\u0010\b\u001a\u00020\u0005H\u0002\u00a2\u0006\u0004\b\b\u0010\u0007J\u0017\u0010\u000b\u001a\u00020\u00052\u0006\u0010\n\u001a\u00020\tH\u0016\u00a2\u0006\u0004\b\u000b\u0010\fJ\u0019\u0010\u0010\u001a\u00020\u000f2\b\u0010\u000e\u001a\u0004\u0018\u00010\rH\u0016\u00a2\u0006\u0004\b\u0010\u0010\u0011J\u0019\u0010\u0012\u001a\u00020\u00052\b\u0010\u000e\u001a\u0004\u0018\u00010\rH\u0016\u00a2\u0006\u0004\b\u0012\u0010\u0013J\u0017\u0010\u0016\u001a\u00020\u00052\u0006\u0010\u0015\u001a\u00020\u0014H\u0007\u00a2\u0006\u0004\b\u0016\u0010\u0017J\u0017\u0010\u0019\u001a\u00020\u00052\u0006\u0010\u0018\u001a\u00020\u000fH\u0016\u00a2\u0006\u0004\b\u0019\u0010\u001aJ\u001f\u0010\u001f\u001a\u00020\u00052\u0006\u0010\u001c\u001a\u00020\u001b2\u0006\u0010\u001e\u001a\u00020\u001dH\u0016\u00a2\u0006\u0004\b\u001f\u0010 \u00a8\u0006\"", d2 = {"Lcom/priribex/sd/enroll/mvp/ui/activity/SettingActivity;",
        "Lcom/jess/arms/base/BaseActivity;", "Lcom/priribex/sd/enroll/mvp/presenter/LoginPresenter;",
        "Lcom/priribex/sd/enroll/e/b/d/d$a;", "Lcom/priribex/sd/enroll/e/a/d$b;", "Lg/j2;", "x", "()V", "z",
        "Lcom/jess/arms/b/a/a;", "appComponent", "g", "(Lcom/jess/arms/b/a/a;)V", "Landroid/os/Bundle;",
        "savedInstanceState", "", "h", "(Landroid/os/Bundle;)I", "f", "(Landroid/os/Bundle;)V", "Landroid/view/View;",
        "view", "handlerClick", "(Landroid/view/View;)V", "delIndex", "k", "(I)V", "", "mFlag", "", "mObject", "a",
        "(Ljava/lang/String;Ljava/lang/Object;)V", "<init>", "app_release"}, k = 1, mv = {1, 4, 1})
public final class SettingActivity extends BaseActivity<LoginPresenter> implements DialogUtils.ConfirmListener,
        LoginContract.LoginView {
    private HashMap viewCache;

    // Shows the current size of the cache directory.
    private final void updateCacheSize() {
        new Handler().post(new Runnable() {
            @Override
            public final void run() {
                double cacheSize = (double) DataHelper.getDirSize(DataHelper.getCacheFile(SettingActivity.this)) / 1000 / 1024;
                TextView cacheView = (TextView) SettingActivity.this.findCachedViewById(R.id.tv_as_cache);
                String template = SettingActivity.this.getResources().getString(R.string.text_setting_cache_value);
                String sizeText = String.format("%.2f", cacheSize);
                String text = String.format(template, sizeText);
                cacheView.setText(text);
            }
        });
    }

    private final void clearWebStorage() {
        WebStorage.getInstance().deleteAllData();
    }

    @Override
    public void showMessage(@NotNull String message) {
        LoginContract.LoginView.DefaultImpls.showMessage(this, message);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String versionName = DeviceUtils.getVersionName(this);
        TextView versionView = (TextView) findCachedViewById(R.id.tv_as_version);
        String template = getResources().getString(R.string.text_setting_version_current);
        String text = String.format(template, versionName);
        versionView.setText(text);
        updateCacheSize();
    }

    @Override
    public void setupActivityComponent(@NotNull AppComponent appComponent) {
        LoginComponentImpl.builder().appComponent(appComponent).module(this).build().inject(this);
    }

    @OnClick({R.id.tv_as_exit, R.id.tv_as_update_password, R.id.tv_as_forget, R.id.tv_as_cache_hint})
    public final void handlerClick(@NotNull View view) {
        switch (view.getId()) {
            case R.id.tv_as_cache_hint:
                {
                    new Handler().post(new Runnable() {
                        @Override
                        public final void run() {
                            DataHelper.deleteDir(DataHelper.getCacheFile(SettingActivity.this));
                            SettingActivity.this.updateCacheSize();
                        }
                    });
                    break;
                }
            case R.id.tv_as_exit:
                DialogUtils.showConfirmDialog(this, "\u9000\u51fa\u767b\u5f55",
                        "\u786e\u5b9a\u9000\u51fa\u5f53\u524d\u8d26\u53f7\u5417\uff1f", this, -1);
                break;
            case R.id.tv_as_forget:
                ArmsUtils.startActivity(WifiUpdatePwdActivity.class);
                break;
            case R.id.tv_as_update_password:
                WebLauncher.openUrl("https://authserver.example/personalInfo/personalMobile/index.html#/setPassword",
                        "\u4fee\u6539\u5bc6\u7801", this, null, this);
                break;
            default:
                break;
        }
    }

    @Override
    public void launchActivity(Intent intent) {
        LoginContract.LoginView.super.launchActivity(intent);
    }

    @Override
    public void onSuccess(@NotNull String mFlag, @NotNull Object mObject) {
        if ("wisedu_user_exit".equals(mFlag)) {
            LogoutHelper.logout(this);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public void hideLoading() {
        LoginContract.LoginView.super.hideLoading();
    }

    @Override
    public void showLoading() {
        LoginContract.LoginView.super.showLoading();
    }

    @Override
    public void onConfirm(int delIndex) {
        mPresenter.checkWiseduUserExit();
    }

    @Override
    public void killMyself() {
        LoginContract.LoginView.super.killMyself();
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public View findCachedViewById(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }
}
