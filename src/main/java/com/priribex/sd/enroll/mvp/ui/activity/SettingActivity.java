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
import com.jess.arms.base.BaseActivity;
import com.tencent.smtt.sdk.WebStorage;

import kotlin.Metadata;
import kotlin.jvm.internal.StringCompanionObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Arrays;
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
    private HashMap _$_findViewCache;

    public static final void access$updateCacheSize(SettingActivity activity) {
        activity.updateCacheSize();
    }

    // Shows the current size of the cache directory.
    private final void updateCacheSize() {
        new Handler().post(new Runnable() {
            @Override
            public final void run() {
                double cacheSize = (double) com.jess.arms.e.c_2.g(com.jess.arms.e.c_2.d(SettingActivity.this)) / 1000 / 1024;
                TextView cacheView = (TextView) SettingActivity.this._$_findCachedViewById(R.id.tv_as_cache);
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                String template = SettingActivity.this.getResources().getString(R.string.text_setting_cache_value);
                Object[] formatArgs = new Object[1];
                String sizeText = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(cacheSize)}, 1));
                formatArgs[0] = sizeText;
                String text = String.format(template, Arrays.copyOf(formatArgs, 1));
                cacheView.setText(text);
            }
        });
    }

    private final void clearWebStorage() {
        WebStorage.getInstance().deleteAllData();
    }

    @Override
    public void b(@NotNull String message) {
        LoginContract.LoginView.DefaultImpls.showMessage(this, message);
    }

    @Override
    public void f(@Nullable Bundle savedInstanceState) {
        String versionName = com.jess.arms.e.d_2.t(this);
        TextView versionView = (TextView) _$_findCachedViewById(R.id.tv_as_version);
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String template = getResources().getString(R.string.text_setting_version_current);
        String text = String.format(template, Arrays.copyOf(new Object[]{versionName}, 1));
        versionView.setText(text);
        updateCacheSize();
    }

    @Override
    public void g(@NotNull com.jess.arms.b.a.a_2 appComponent) {
        LoginComponentImpl.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @OnClick({R.id.tv_as_exit, R.id.tv_as_update_password, R.id.tv_as_forget, R.id.tv_as_cache_hint})
    public final void handlerClick(@NotNull View view) {
        switch (view.getId()) {
            case R.id.tv_as_cache_hint:
                {
                    new Handler().post(new Runnable() {
                        @Override
                        public final void run() {
                            com.jess.arms.e.c_2.c(com.jess.arms.e.c_2.d(SettingActivity.this));
                            SettingActivity.access$updateCacheSize(SettingActivity.this);
                        }
                    });
                    break;
                }
            case R.id.tv_as_exit:
                DialogUtils.showConfirmDialog(this, "\u9000\u51fa\u767b\u5f55",
                        "\u786e\u5b9a\u9000\u51fa\u5f53\u524d\u8d26\u53f7\u5417\uff1f", this, -1);
                break;
            case R.id.tv_as_forget:
                com.jess.arms.e.a_2.I(WifiUpdatePwdActivity.class);
                break;
            case R.id.tv_as_update_password:
                WebLauncher.INSTANCE.openWebPage("http://authserver.example/personalInfo/personalMobile/index.html#/setPassword",
                        "\u4fee\u6539\u5bc6\u7801", this, null, this);
                break;
            default:
                break;
        }
    }

    @Override
    public void E(Intent intent) {
        com.jess.arms.mvp.c_2.c(this, intent);
    }

    @Override
    public void handleResult(@NotNull String mFlag, @NotNull Object mObject) {
    }

    @Override
    public int h(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public void i() {
        com.jess.arms.mvp.c_2.b(this);
    }

    @Override
    public void j() {
        com.jess.arms.mvp.c_2.a(this);
    }

    @Override
    public void onConfirm(int delIndex) {
    }

    @Override
    public void n() {
        com.jess.arms.mvp.c_2.d(this);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public View _$_findCachedViewById(int viewId) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            _$_findViewCache.put(viewId, view);
        }
        return view;
    }
}
