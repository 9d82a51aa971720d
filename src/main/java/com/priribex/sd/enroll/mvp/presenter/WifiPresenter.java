package com.priribex.sd.enroll.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.priribex.sd.enroll.api.WifiContract;
import com.priribex.sd.enroll.app.security.RsaUtils;
import com.priribex.sd.enroll.app.security.TimeUtils;
import com.priribex.sd.enroll.mvp.model.entity.BaseJson;
import com.priribex.sd.enroll.mvp.model.entity.BaseJsonWifi;
import com.priribex.sd.enroll.mvp.model.entity.login.PhoneParams;
import com.priribex.sd.enroll.mvp.model.entity.login.RegisterParams;
import com.priribex.sd.enroll.mvp.model.entity.wifi.BaseJsonWifiTime;
import com.priribex.sd.enroll.mvp.model.entity.wifi.SchoolOperator;
import com.priribex.sd.enroll.mvp.model.entity.wifi.WifiAccountAddParam;
import com.priribex.sd.enroll.mvp.model.entity.wifi.WifiAccountDeleteParam;
import com.priribex.sd.enroll.mvp.model.entity.wifi.WifiAccountListResult;
import com.priribex.sd.enroll.mvp.model.entity.wifi.WifiAccountTimeNewResult;
import com.priribex.sd.enroll.mvp.model.entity.wifi.WifiAccountTimeParam;
import com.priribex.sd.enroll.mvp.model.entity.wifi.WifiAccountTimeResult;
import com.priribex.sd.enroll.mvp.model.entity.wifi.WifiDefaultParam;
import com.priribex.sd.enroll.mvp.model.entity.wifi.WifiLoginNewParam;
import com.priribex.sd.enroll.mvp.model.entity.wifi.WifiQuitNewParam;
import com.priribex.sd.enroll.mvp.model.entity.wifi.WifiTokenResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = "\u0000H\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\f\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u0019\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u000b\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001B\u0019\b\u0007\u0012\u0006\u0010N\u001a\u00020\u0002\u0012\u0006\u0010O\u001a\u00020\u0003\u00a2\u0006\u0004\bP\u0010QJE\u0010\r\u001a\u00020\f2\u0006\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0006\u001a\u00020\u00042\u0006\u0010\u0007\u001a\u00020\u00042\u0006\u0010\b\u001a\u00020\u00042\u0006\u0010\t\u001a\u00020\u00042\u0006\u0010\n\u001a\u00020\u00042\u0006\u0010\u000b\u001a\u00020\u0004\u00a2\u0006\u0004\b\r\u0010\u000eJ5\u0010\u0010\u001a\u00020\f2\u0006\u0010\u000f\u001a\u00020\u00042\u0006\u0010\b\u001a\u00020\u00042\u0006\u0010\n\u001a\u00020\u00042\u0006\u0010\u000b\u001a\u00020\u00042\u0006\u0010\t\u001a\u00020\u0004\u00a2\u0006\u0004\b\u0010\u0010\u0011JM\u0010\u0013\u001a\u00020\f2\u0006\u0010\u000f\u001a\u00020\u00042\u0006\u0010\b\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0006\u001a\u00020\u00042\u0006\u0010\n\u001a\u00020\u00042\u0006\u0010\u000b\u001a\u00020\u00042\u0006\u0010\t\u001a\u00020\u00042\u0006\u0010\u0012\u001a\u00020\u0004\u00a2\u0006\u0004\b\u0013\u0010\u0014JU\u0010\u0017\u001a\u00020\f2\u0006\u0010\u000f\u001a\u00020\u00042\u0006\u0010\b\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0006\u001a\u00020\u00042\u0006\u0010\n\u001a\u00020\u00042\u0006\u0010\u000b\u001a\u00020\u00042\u0006\u0010\t\u001a\u00020\u00042\u0006\u0010\u0015\u001a\u00020\u00042\u0006\u0010\u0016\u001a\u00020\u0004\u00a2\u0006\u0004\b\u0017\u0010\u0018J\u0015\u0010\u001b\u001a\u00020\f2\u0006\u0010\u001a\u001a\u00020\u0019\u00a2\u0006\u0004\b\u001b\u0010\u001cJ\u001d\u0010\u001d\u001a\u00020\f2\u0006\u0010\u000f\u001a\u00020\u00042\u0006\u0010\u000b\u001a\u00020\u0004\u00a2\u0006\u0004\b\u001d\u0010\u001eJ\u0015\u0010!\u001a\u00020\f2\u0006\u0010 \u001a\u00020\u001f\u00a2\u0006\u0004\b!\u0010\"J\r\u0010#\u001a\u00020\f\u00a2\u0006\u0004\b#\u0010$J\r\u0010%\u001a\u00020\f\u00a2\u0006\u0004\b%\u0010$J=\u0010(\u001a\u00020\f2\u0006\u0010&\u001a\u00020\u00042\u0006\u0010\u0006\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00042\u0006\u0010\t\u001a\u00020\u00042\u0006\u0010\u000b\u001a\u00020\u00042\u0006\u0010'\u001a\u00020\u0004\u00a2\u0006\u0004\b(\u0010)JU\u0010.\u001a\u00020\f2\u0006\u0010\u000f\u001a\u00020\u00042\u0006\u0010\b\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0006\u001a\u00020\u00042\u0006\u0010*\u001a\u00020\u00042\u0006\u0010+\u001a\u00020\u001f2\u0006\u0010,\u001a\u00020\u001f2\u0006\u0010-\u001a\u00020\u001f2\u0006\u0010\u000b\u001a\u00020\u0004\u00a2\u0006\u0004\b.\u0010/J5\u00100\u001a\u00020\f2\u0006\u0010\u000f\u001a\u00020\u00042\u0006\u0010\b\u001a\u00020\u00042\u0006\u0010*\u001a\u00020\u00042\u0006\u0010+\u001a\u00020\u001f2\u0006\u0010\u000b\u001a\u00020\u0004\u00a2\u0006\u0004\b0\u00101J-\u00102\u001a\u00020\f2\u0006\u0010\u000f\u001a\u00020\u00042\u0006\u0010\b\u001a\u00020\u00042\u0006\u0010\t\u001a\u00020\u001f2\u0006\u0010\u000b\u001a\u00020\u0004\u00a2\u0006\u0004\b2\u00103J-\u00104\u001a\u00020\f2\u0006\u0010\u000f\u001a\u00020\u00042\u0006\u0010\b\u001a\u00020\u00042\u0006\u0010\t\u001a\u00020\u001f2\u0006\u0010\u000b\u001a\u00020\u0004\u00a2\u0006\u0004\b4\u00103J\u001d\u00105\u001a\u00020\f2\u0006\u0010\u000f\u001a\u00020\u00042\u0006\u0010\u000b\u001a\u00020\u0004\u00a2\u0006\u0004\b5\u0010\u001eJ-\u00107\u001a\u00020\f2\u0006\u0010\u000f\u001a\u00020\u00042\u0006\u0010\b\u001a\u00020\u00042\u0006\u00106\u001a\u00020\u00042\u0006\u0010\u000b\u001a\u00020\u0004\u00a2\u0006\u0004\b7\u00108R\"\u0010?\u001a\u0002098\u0006@\u0006X\u0087.\u00a2\u0006\u0012\n\u0004\b4\u0010:\u001a\u0004\b;\u0010<\"\u0004\b=\u0010>R\"\u0010F\u001a\u00020@8\u0006@\u0006X\u0087.\u00a2\u0006\u0012\n\u0004\b\u0010\u0010A\u001a\u0004\bB\u0010C\"\u0004\bD\u0010ER\"\u0010M\u001a\u00020G8\u0006@\u0006X\u0087.\u00a2\u0006\u0012\n\u0004\b\u001b\u0010H\u001a\u0004\bI\u0010J\"\u0004\bK\u0010L\u00a8\u0006R", d2 = {"Lcom/priribex/sd/enroll/mvp/presenter/WifiPresenter;", "Lcom/jess/arms/mvp/BasePresenter;", "Lcom/priribex/sd/enroll/e/a/i$a;", "Lcom/priribex/sd/enroll/e/a/i$b;", "", "ip", "mac", "mobile", "pwd", "schoolId", "token", "operator", "Lg/j2;", "s", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", "phone", "r", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", "isNeedCheck", "w", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", "vlan", "authGroupId", "i", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", "", "isShowLoading", "p", "(Z)V", "o", "(Ljava/lang/String;Ljava/lang/String;)V", "", "accountId", "n", "(I)V", "j", "()V", "l", "account", "access_token", "x", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", "msg", "result", "autoLogin", "savePwd", "u", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;IIILjava/lang/String;)V", "t", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ILjava/lang/String;)V", "m", "(Ljava/lang/String;Ljava/lang/String;ILjava/lang/String;)V", "q", "v", "code", "k", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", "Landroid/app/Application;", "Landroid/app/Application;", "g", "()Landroid/app/Application;", "z", "(Landroid/app/Application;)V", "mApplication", "Lcom/jess/arms/d/g;", "Lcom/jess/arms/d/g;", "f", "()Lcom/jess/arms/d/g;", "y", "(Lcom/jess/arms/d/g;)V", "mAppManager", "Lme/jessyan/rxerrorhandler/core/RxErrorHandler;", "Lme/jessyan/rxerrorhandler/core/RxErrorHandler;", "h", "()Lme/jessyan/rxerrorhandler/core/RxErrorHandler;", "A", "(Lme/jessyan/rxerrorhandler/core/RxErrorHandler;)V", "mErrorHandler", "model", "rootView", "<init>", "(Lcom/priribex/sd/enroll/e/a/i$a;Lcom/priribex/sd/enroll/e/a/i$b;)V", "app_release"}, k = 1, mv = {1, 4, 1})
public final class WifiPresenter extends BasePresenter<WifiContract.Model, WifiContract.WifiView> {

    @Inject
    public Application mApplication;

    @Inject
    public AppManager mAppManager;

    @Inject
    public RxErrorHandler mErrorHandler;

    @Inject
    public WifiPresenter(@NotNull WifiContract.Model model, @NotNull WifiContract.WifiView rootView) {
        super(model, rootView);
    }

    public final void setMErrorHandler(@NotNull RxErrorHandler rxErrorHandler) {
        Intrinsics.checkNotNullParameter(rxErrorHandler, "<set-?>");
        this.mErrorHandler = rxErrorHandler;
    }

    @NotNull
    public final AppManager getMAppManager() {
        AppManager appManager = this.mAppManager;
        if (appManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAppManager");
        }
        return appManager;
    }

    @NotNull
    public final Application getMApplication() {
        Application application = this.mApplication;
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mApplication");
        }
        return application;
    }

    @NotNull
    public final RxErrorHandler getMErrorHandler() {
        RxErrorHandler rxErrorHandler = this.mErrorHandler;
        if (rxErrorHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mErrorHandler");
        }
        return rxErrorHandler;
    }

    public final void checkWifiAccount(@NotNull String phone, @NotNull String pwd, @NotNull String ip, @NotNull String mac, @NotNull String token, @NotNull String operator, @NotNull String schoolId, @NotNull String vlan, @NotNull String authGroupId) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(pwd, "pwd");
        Intrinsics.checkNotNullParameter(ip, "ip");
        Intrinsics.checkNotNullParameter(mac, "mac");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(operator, "operator");
        Intrinsics.checkNotNullParameter(schoolId, "schoolId");
        Intrinsics.checkNotNullParameter(vlan, "vlan");
        Intrinsics.checkNotNullParameter(authGroupId, "authGroupId");
        StringBuilder sb = new StringBuilder();
        sb.append("userId=");
        sb.append(phone);
        sb.append("&");
        sb.append("password=");
        sb.append(pwd);
        sb.append("&");
        sb.append("userIp=");
        sb.append(ip);
        sb.append("&");
        sb.append("userMac=");
        sb.append(mac);
        sb.append("&");
        sb.append("schoolId=");
        sb.append(schoolId);
        sb.append("&");
        sb.append("operator=");
        sb.append(operator);
        sb.append("&");
        sb.append("access_token=");
        sb.append(token);
        sb.append("&");
        sb.append("vlan=");
        sb.append(vlan);
        sb.append("&");
        sb.append("authGroupId=");
        sb.append(authGroupId);
        try {
            String encrypt = RsaUtils.encrypt("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC/hWj51BaSRpRjqL6MzQKftLnupxC6a2Z/QvFIU2tT2G4smV2T079d1IgLP4BWmKfDwY2rDmhHY++Wignw9kVCf7TCPIQ/hsZXts+zxo8ZwDfQVppvr8j/fC9Kytff6KFxSJ2TKUUixS0p0+1Q1wysi0xNzP9BW0EoetlHA+GLpQIDAQAB", sb.toString());
            Intrinsics.checkNotNullExpressionValue(encrypt, "rsaStr");
            Observable observable = this.mModel.requestAccountCheck(encrypt).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
                @Override
                public void run() {
                    mRootView.hideLoading();
                }
            }).compose(RxLifecycleUtils.bindToLifecycle(this.mRootView));
            observable.subscribe(new ErrorHandleSubscriber<BaseJsonWifi<?>>(getMErrorHandler()) {
                @Override
                public void onNext(@NonNull BaseJsonWifi<?> baseJson) {
                    if (baseJson.isSuccess()) {
                        mRootView.handleResult("wifi_account_check", baseJson);
                    } else if (baseJson.getResult() == -401) {
                        // The server rejected the token: drop it and fetch a new one
                        DataHelper.removeSF(WifiPresenter.this.getMApplication(), "wifi_token");
                        WifiPresenter.this.obtainAccessToken();
                    } else {
                        mRootView.showMessage(baseJson.getMsg());
                    }
                }
            });
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public final void loadSchoolOperators() {
        this.mModel.requestSchoolOperators().subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(1, 12)).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle(this.mRootView)).subscribe(new ErrorHandleSubscriber<BaseJson<List<SchoolOperator>>>(this.mErrorHandler) {
            @Override
            public void onNext(@NonNull BaseJson<List<SchoolOperator>> baseJson) {
                mRootView.hideLoading();
                if (baseJson.isSuccess()) {
                    mRootView.handleResult("wifi_school_operator", baseJson.getData());
                } else {
                    mRootView.showMessage(baseJson.getMessage());
                }
            }
        });
    }

    public final void updatePassword(@NotNull String phone, @NotNull String pwd, @NotNull String code, @NotNull String operator) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(pwd, "pwd");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(operator, "operator");
        this.mModel.requestUpdatePassword(new RegisterParams(phone, pwd, code, operator)).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                mRootView.showLoading();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            @Override
            public void run() {
                mRootView.hideLoading();
            }
        }).compose(RxLifecycleUtils.bindToLifecycle(this.mRootView)).subscribe(new ErrorHandleSubscriber<BaseJson<?>>(this.mErrorHandler) {
            @Override
            public void onNext(@NonNull BaseJson<?> baseJson) {
                Integer resultCode = baseJson.getCode();
                if (resultCode == null || resultCode.intValue() != 1) {
                    mRootView.showMessage(String.valueOf(baseJson.getMessage()));
                } else {
                    mRootView.handleResult("wifi_update_password", 1);
                }
            }
        });
    }

    public final void obtainAccessToken() {
        try {
            this.mRootView.showLoading();
            String wifiToken = DataHelper.getStringSF(getMApplication(), "wifi_token");
            String tokenTime = DataHelper.getStringSF(getMApplication(), "wifi_token_time");
            int expiresIn = DataHelper.getIntergerSF(getMApplication(), "wifi_token_indate");
            // Request a new token unless a stored one is still within its validity period
            if (TextUtils.isEmpty(wifiToken) || TextUtils.isEmpty(tokenTime) || expiresIn == -1 || !TimeUtils.isWithinValidity(tokenTime, expiresIn)) {
                StringBuilder sb = new StringBuilder();
                sb.append("grant_type=client_credentials");
                sb.append("&");
                sb.append("scope=select");
                sb.append("&");
                sb.append("client_id=YOUR_CLIENT_ID");
                sb.append("&");
                sb.append("client_secret=YOUR_CLIENT_SECRET");
                String encrypt = RsaUtils.encrypt("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC/hWj51BaSRpRjqL6MzQKftLnupxC6a2Z/QvFIU2tT2G4smV2T079d1IgLP4BWmKfDwY2rDmhHY++Wignw9kVCf7TCPIQ/hsZXts+zxo8ZwDfQVppvr8j/fC9Kytff6KFxSJ2TKUUixS0p0+1Q1wysi0xNzP9BW0EoetlHA+GLpQIDAQAB", sb.toString());
                Intrinsics.checkNotNullExpressionValue(encrypt, "rsaStr");
                this.mModel.requestAccessToken(encrypt).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle(this.mRootView)).subscribe(new ErrorHandleSubscriber<WifiTokenResult>(this.mErrorHandler) {
                    @Override
                    public void onNext(@NonNull WifiTokenResult baseJson) {
                        DataHelper.setIntergerSF(WifiPresenter.this.getMApplication(), "wifi_token_indate", baseJson.getExpires_in());
                        String accessToken = baseJson.getAccess_token();
                        if (!TextUtils.isEmpty(accessToken)) {
                            DataHelper.setStringSF(WifiPresenter.this.getMApplication(), "wifi_token", accessToken);
                            DataHelper.setStringSF(WifiPresenter.this.getMApplication(), "wifi_token_time", TimeUtils.getCurrentTime());
                            mRootView.handleResult("wifi_token_validity", accessToken);
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable t) {
                        super.onError(t);
                        mRootView.handleResult("wifi_token_error", 1);
                    }
                });
                return;
            }
            Intrinsics.checkNotNullExpressionValue(wifiToken, "wifiToken");
            this.mRootView.handleResult("wifi_token_validity", wifiToken);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public final void addAccount(@NotNull String phone, @NotNull String pwd, @NotNull String code, int schoolId, @NotNull String operator) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(pwd, "pwd");
        Intrinsics.checkNotNullParameter(operator, "operator");
        WifiAccountAddParam wifiAccountAddParam = new WifiAccountAddParam();
        wifiAccountAddParam.setUserId(phone);
        wifiAccountAddParam.setPasswd(pwd);
        wifiAccountAddParam.setSchoolId(schoolId);
        wifiAccountAddParam.setOperators(operator);
        wifiAccountAddParam.setCode(code);
        this.mModel.requestAddAccount(wifiAccountAddParam).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                mRootView.showLoading();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            @Override
            public void run() {
                mRootView.hideLoading();
            }
        }).compose(RxLifecycleUtils.bindToLifecycle(this.mRootView)).subscribe(new ErrorHandleSubscriber<BaseJson<?>>(this.mErrorHandler) {
            @Override
            public void onNext(@NonNull BaseJson<?> baseJson) {
                if (baseJson.isSuccess()) {
                    mRootView.handleResult("wifi_account_add", 1);
                } else {
                    mRootView.showMessage(baseJson.getMessage());
                }
            }
        });
    }

    public final void setDefaultAccount(int accountId) {
        WifiDefaultParam wifiDefaultParam = new WifiDefaultParam();
        wifiDefaultParam.setNpno_id(accountId);
        this.mModel.requestDefaultAccount(wifiDefaultParam).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(1, 12)).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                mRootView.showLoading();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            @Override
            public void run() {
                mRootView.hideLoading();
            }
        }).compose(RxLifecycleUtils.bindToLifecycle(this.mRootView)).subscribe(new ErrorHandleSubscriber<BaseJson<?>>(this.mErrorHandler) {
            @Override
            public void onNext(@NonNull BaseJson<?> baseJson) {
                mRootView.hideLoading();
                if (baseJson.isSuccess()) {
                    mRootView.handleResult("wifi_account_default", 1);
                } else {
                    mRootView.showMessage(baseJson.getMessage());
                }
            }
        });
    }

    public final void deleteAccount(@NotNull String phone, @NotNull String operator) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(operator, "operator");
        WifiAccountDeleteParam wifiAccountDeleteParam = new WifiAccountDeleteParam();
        wifiAccountDeleteParam.setMobile(phone);
        wifiAccountDeleteParam.setNetoperator(operator);
        this.mModel.requestDeleteAccount(wifiAccountDeleteParam).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(1, 12)).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                mRootView.showLoading();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            @Override
            public void run() {
                mRootView.hideLoading();
            }
        }).compose(RxLifecycleUtils.bindToLifecycle(this.mRootView)).subscribe(new ErrorHandleSubscriber<BaseJson<?>>(this.mErrorHandler) {
            @Override
            public void onNext(@NonNull BaseJson<?> baseJson) {
                mRootView.hideLoading();
                if (baseJson.isSuccess()) {
                    mRootView.handleResult("wifi_account_delete", "");
                } else {
                    mRootView.showMessage(baseJson.getMessage());
                }
            }
        });
    }

    public final void loadAccountList(final boolean isShowLoading) {
        this.mModel.requestAccountList().subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                if (isShowLoading) {
                    mRootView.showLoading();
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            @Override
            public void run() {
                mRootView.hideLoading();
            }
        }).compose(RxLifecycleUtils.bindToLifecycle(this.mRootView)).subscribe(new ErrorHandleSubscriber<BaseJson<List<WifiAccountListResult>>>(this.mErrorHandler) {
            @Override
            public void onNext(@NonNull BaseJson<List<WifiAccountListResult>> baseJson) {
                mRootView.hideLoading();
                if (baseJson.isSuccess()) {
                    mRootView.handleResult("wifi_account_list", baseJson.getData());
                } else {
                    mRootView.showMessage(baseJson.getMessage());
                }
            }
        });
    }

    public final void loadTimeSurplus(@NotNull String phone, @NotNull String pwd, int schoolId, @NotNull String operator) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(pwd, "pwd");
        Intrinsics.checkNotNullParameter(operator, "operator");
        WifiAccountTimeParam wifiAccountTimeParam = new WifiAccountTimeParam();
        wifiAccountTimeParam.setUserId(phone);
        wifiAccountTimeParam.setPassword(pwd);
        wifiAccountTimeParam.setSchoolId(schoolId);
        wifiAccountTimeParam.setOperator(operator);
        this.mModel.requestTimeSurplus(wifiAccountTimeParam).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                mRootView.showLoading();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            @Override
            public void run() {
                mRootView.hideLoading();
            }
        }).compose(RxLifecycleUtils.bindToLifecycle(this.mRootView)).subscribe(new ErrorHandleSubscriber<BaseJson<WifiAccountTimeNewResult>>(this.mErrorHandler) {
            @Override
            public void onNext(@NonNull BaseJson<WifiAccountTimeNewResult> baseJson) {
                if (baseJson.isSuccess()) {
                    mRootView.handleResult("wifi_time_surplus", baseJson.getData());
                } else {
                    mRootView.showMessage(baseJson.getMessage());
                }
            }
        });
    }

    public final void loadAccountTime(@NotNull String phone, @NotNull String pwd, @NotNull String token, @NotNull String operator, @NotNull String schoolId) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(pwd, "pwd");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(operator, "operator");
        Intrinsics.checkNotNullParameter(schoolId, "schoolId");
        StringBuilder sb = new StringBuilder();
        sb.append("userId=");
        sb.append(phone);
        sb.append("&");
        sb.append("password=");
        sb.append(pwd);
        sb.append("&");
        sb.append("schoolId=");
        sb.append(schoolId);
        sb.append("&");
        sb.append("operator=");
        sb.append(operator);
        sb.append("&");
        sb.append("access_token=");
        sb.append(token);
        try {
            String encrypt = RsaUtils.encrypt("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC/hWj51BaSRpRjqL6MzQKftLnupxC6a2Z/QvFIU2tT2G4smV2T079d1IgLP4BWmKfDwY2rDmhHY++Wignw9kVCf7TCPIQ/hsZXts+zxo8ZwDfQVppvr8j/fC9Kytff6KFxSJ2TKUUixS0p0+1Q1wysi0xNzP9BW0EoetlHA+GLpQIDAQAB", sb.toString());
            Intrinsics.checkNotNullExpressionValue(encrypt, "rsaStr");
            this.mModel.requestAccountTime(encrypt).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
                @Override
                public void run() {
                    mRootView.hideLoading();
                }
            }).compose(RxLifecycleUtils.bindToLifecycle(this.mRootView)).subscribe(new ErrorHandleSubscriber<BaseJsonWifiTime<WifiAccountTimeResult>>(this.mErrorHandler) {
                @Override
                public void onNext(@NonNull BaseJsonWifiTime<WifiAccountTimeResult> baseJson) {
                    if (baseJson.isSuccess()) {
                        mRootView.handleResult("wifi_account_time", baseJson.getDuration());
                    } else if (baseJson.getResult() == -401) {
                        DataHelper.removeSF(WifiPresenter.this.getMApplication(), "wifi_token");
                        WifiPresenter.this.obtainAccessToken();
                    } else {
                        mRootView.showMessage(baseJson.getMsg());
                    }
                }
            });
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public final void login(@NotNull String ip, @NotNull String mac, @NotNull String mobile, @NotNull String pwd, @NotNull String schoolId, @NotNull String token, @NotNull String operator) {
        Intrinsics.checkNotNullParameter(ip, "ip");
        Intrinsics.checkNotNullParameter(mac, "mac");
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(pwd, "pwd");
        Intrinsics.checkNotNullParameter(schoolId, "schoolId");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(operator, "operator");
        StringBuilder sb = new StringBuilder();
        sb.append("userId=");
        sb.append(mobile);
        sb.append("&");
        sb.append("passwd=");
        sb.append(pwd);
        sb.append("&");
        sb.append("userIp=");
        sb.append(ip);
        sb.append("&");
        sb.append("mac=");
        sb.append(mac);
        sb.append("&");
        sb.append("schoolId=");
        sb.append(schoolId);
        sb.append("&");
        sb.append("operator=");
        sb.append(operator);
        sb.append("&");
        sb.append("access_token=");
        sb.append(token);
        try {
            String encrypt = RsaUtils.encrypt("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC/hWj51BaSRpRjqL6MzQKftLnupxC6a2Z/QvFIU2tT2G4smV2T079d1IgLP4BWmKfDwY2rDmhHY++Wignw9kVCf7TCPIQ/hsZXts+zxo8ZwDfQVppvr8j/fC9Kytff6KFxSJ2TKUUixS0p0+1Q1wysi0xNzP9BW0EoetlHA+GLpQIDAQAB", sb.toString());
            Intrinsics.checkNotNullExpressionValue(encrypt, "rsaStr");
            this.mModel.requestLogin(encrypt).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
                @Override
                public void run() {
                    mRootView.hideLoading();
                }
            }).compose(RxLifecycleUtils.bindToLifecycle(this.mRootView)).subscribe(new ErrorHandleSubscriber<BaseJsonWifi<?>>(this.mErrorHandler) {
                @Override
                public void onNext(@NonNull BaseJsonWifi<?> baseJson) {
                    if (baseJson.isSuccess()) {
                        mRootView.handleResult("wifi_login", "wifi_login");
                    } else if (baseJson.getResult() == -401) {
                        DataHelper.removeSF(WifiPresenter.this.getMApplication(), "wifi_token");
                        WifiPresenter.this.obtainAccessToken();
                    } else if (baseJson.getResult() == -5) {
                        mRootView.handleResult("wifi_login_error", "\u5bc6\u7801\u9519\u8bef\uff0c\u8bf7\u91cd\u65b0\u7ed1\u5b9a\u4e0a\u7f51\u8d26\u6237");
                    } else {
                        mRootView.handleResult("wifi_login_error", baseJson.getMsg());
                    }
                }
            });
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public final void quit(@NotNull String phone, @NotNull String pwd, @NotNull String msg, int result, @NotNull String operator) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(pwd, "pwd");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(operator, "operator");
        WifiQuitNewParam wifiQuitNewParam = new WifiQuitNewParam();
        wifiQuitNewParam.setMobile(phone);
        wifiQuitNewParam.setPwd(pwd);
        wifiQuitNewParam.setMsg(msg);
        wifiQuitNewParam.setResult(result);
        wifiQuitNewParam.setNetoperator(operator);
        this.mModel.requestQuit(wifiQuitNewParam).subscribeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            @Override
            public void run() {
                mRootView.hideLoading();
            }
        }).compose(RxLifecycleUtils.bindToLifecycle(this.mRootView)).subscribe(new ErrorHandleSubscriber<BaseJson<?>>(this.mErrorHandler) {
            @Override
            public void onNext(@NonNull BaseJson<?> baseJson) {
                // Only reported to the server; the response is not used
            }
        });
    }

    public final void reportLogin(@NotNull String phone, @NotNull String pwd, @NotNull String ip, @NotNull String mac, @NotNull String msg, int result, int autoLogin, int savePwd, @NotNull String operator) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(pwd, "pwd");
        Intrinsics.checkNotNullParameter(ip, "ip");
        Intrinsics.checkNotNullParameter(mac, "mac");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(operator, "operator");
        WifiLoginNewParam wifiLoginNewParam = new WifiLoginNewParam();
        wifiLoginNewParam.setIp(ip);
        wifiLoginNewParam.setIsautologin(autoLogin);
        wifiLoginNewParam.setIssavepwd(savePwd);
        wifiLoginNewParam.setMac(mac);
        wifiLoginNewParam.setMobile(phone);
        wifiLoginNewParam.setPwd(pwd);
        wifiLoginNewParam.setMsg(msg);
        wifiLoginNewParam.setResult(result);
        wifiLoginNewParam.setNpno_netoperator(operator);
        this.mModel.requestReportLogin(wifiLoginNewParam).subscribeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle(this.mRootView)).subscribe(new ErrorHandleSubscriber<BaseJson<?>>(this.mErrorHandler) {
            @Override
            public void onNext(@NonNull BaseJson<?> baseJson) {
                // Only reported to the server; the response is not used
            }
        });
    }

    public final void sendPhoneCode(@NotNull String phone, @NotNull String operator) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(operator, "operator");
        PhoneParams phoneParams = new PhoneParams();
        phoneParams.setMobile(phone);
        phoneParams.setOperatortype(operator);
        this.mModel.requestPhoneCode(phoneParams).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                mRootView.showLoading();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            @Override
            public void run() {
                mRootView.hideLoading();
            }
        }).compose(RxLifecycleUtils.bindToLifecycle(this.mRootView)).subscribe(new ErrorHandleSubscriber<BaseJson<?>>(this.mErrorHandler) {
            @Override
            public void onNext(@NonNull BaseJson<?> baseJson) {
                Integer code = baseJson.getCode();
                if (code.intValue() == 1) {
                    mRootView.handleResult("wifi_phone_code", 1);
                } else {
                    mRootView.showMessage(baseJson.getMessage());
                }
            }
        });
    }

    public final void logout(@NotNull String phone, @NotNull String pwd, @NotNull String ip, @NotNull String mac, @NotNull String token, @NotNull String operator, @NotNull String schoolId, @NotNull String isNeedCheck) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(pwd, "pwd");
        Intrinsics.checkNotNullParameter(ip, "ip");
        Intrinsics.checkNotNullParameter(mac, "mac");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(operator, "operator");
        Intrinsics.checkNotNullParameter(schoolId, "schoolId");
        Intrinsics.checkNotNullParameter(isNeedCheck, "isNeedCheck");
        StringBuilder sb = new StringBuilder();
        sb.append("userId=");
        sb.append(phone);
        sb.append("&");
        sb.append("userIp=");
        sb.append(ip);
        sb.append("&");
        sb.append("userMac=");
        sb.append(mac);
        sb.append("&");
        sb.append("schoolId=");
        sb.append(schoolId);
        sb.append("&");
        sb.append("operator=");
        sb.append(operator);
        sb.append("&");
        sb.append("isNeedCheck=");
        sb.append(isNeedCheck);
        sb.append("&");
        sb.append("password=");
        sb.append(pwd);
        sb.append("&");
        sb.append("access_token=");
        sb.append(token);
        try {
            String encrypt = RsaUtils.encrypt("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC/hWj51BaSRpRjqL6MzQKftLnupxC6a2Z/QvFIU2tT2G4smV2T079d1IgLP4BWmKfDwY2rDmhHY++Wignw9kVCf7TCPIQ/hsZXts+zxo8ZwDfQVppvr8j/fC9Kytff6KFxSJ2TKUUixS0p0+1Q1wysi0xNzP9BW0EoetlHA+GLpQIDAQAB", sb.toString());
            Intrinsics.checkNotNullExpressionValue(encrypt, "rsaStr");
            this.mModel.requestLogout(encrypt).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
                @Override
                public void run() {
                    mRootView.hideLoading();
                }
            }).compose(RxLifecycleUtils.bindToLifecycle(this.mRootView)).subscribe(new ErrorHandleSubscriber<BaseJsonWifi<?>>(this.mErrorHandler) {
                @Override
                public void onNext(@NonNull BaseJsonWifi<?> baseJson) {
                    if (baseJson.isSuccess()) {
                        mRootView.handleResult("wifi_logout", "wifi_logout");
                    } else if (baseJson.getResult() == -401) {
                        DataHelper.removeSF(WifiPresenter.this.getMApplication(), "wifi_token");
                        WifiPresenter.this.obtainAccessToken();
                    } else {
                        mRootView.handleResult("wifi_logout_error", baseJson.getMsg());
                    }
                }
            });
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public final void checkAccountStatus(@NotNull String account, @NotNull String mac, @NotNull String ip, @NotNull String schoolId, @NotNull String operator, @NotNull String access_token) {
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(mac, "mac");
        Intrinsics.checkNotNullParameter(ip, "ip");
        Intrinsics.checkNotNullParameter(schoolId, "schoolId");
        Intrinsics.checkNotNullParameter(operator, "operator");
        Intrinsics.checkNotNullParameter(access_token, "access_token");
        StringBuilder sb = new StringBuilder();
        sb.append("userId=");
        sb.append(account);
        sb.append("&");
        sb.append("userIp=");
        sb.append(ip);
        sb.append("&");
        sb.append("userMac=");
        sb.append(mac);
        sb.append("&");
        sb.append("schoolId=");
        sb.append(schoolId);
        sb.append("&");
        sb.append("operator=");
        sb.append(operator);
        sb.append("&");
        sb.append("access_token=");
        sb.append(access_token);
        try {
            String encrypt = RsaUtils.encrypt("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC/hWj51BaSRpRjqL6MzQKftLnupxC6a2Z/QvFIU2tT2G4smV2T079d1IgLP4BWmKfDwY2rDmhHY++Wignw9kVCf7TCPIQ/hsZXts+zxo8ZwDfQVppvr8j/fC9Kytff6KFxSJ2TKUUixS0p0+1Q1wysi0xNzP9BW0EoetlHA+GLpQIDAQAB", sb.toString());
            Intrinsics.checkNotNullExpressionValue(encrypt, "rsaStr");
            this.mModel.requestAccountStatus(encrypt).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
                @Override
                public void run() {
                    mRootView.hideLoading();
                }
            }).compose(RxLifecycleUtils.bindToLifecycle(this.mRootView)).subscribe(new ErrorHandleSubscriber<BaseJsonWifi<?>>(this.mErrorHandler) {
                @Override
                public void onNext(@NonNull BaseJsonWifi<?> baseJson) {
                    int result = baseJson.getResult();
                    switch (result) {
                        case -401:
                            DataHelper.removeSF(WifiPresenter.this.getMApplication(), "wifi_token");
                            WifiPresenter.this.obtainAccessToken();
                            break;
                        case -2:
                            mRootView.handleResult("wifi_account_status_offline", 1);
                            break;
                        case 0:
                            mRootView.handleResult("wifi_account_status_offline", 1);
                            break;
                        case 1:
                            mRootView.handleResult("wifi_account_status_online", 1);
                            break;
                        default:
                            mRootView.showMessage(baseJson.getMsg());
                            break;
                    }
                }
            });
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public final void setMAppManager(@NotNull AppManager appManager) {
        Intrinsics.checkNotNullParameter(appManager, "<set-?>");
        this.mAppManager = appManager;
    }

    public final void setMApplication(@NotNull Application application) {
        Intrinsics.checkNotNullParameter(application, "<set-?>");
        this.mApplication = application;
    }
}
