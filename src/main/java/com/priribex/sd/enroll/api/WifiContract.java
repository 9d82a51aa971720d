/*
 * Declares the requests behind the campus Wi-Fi screens and the handleResult callback that gets
 * each result under a type string. The first six calls take one String and reply in
 * WifiTokenResult, BaseJsonWifi or BaseJsonWifiTime. The rest take parameter objects or nothing
 * and reply in BaseJson, so the two groups are unwrapped differently.
 */
package com.priribex.sd.enroll.api;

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
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * The campus Wi-Fi screens: one view type they share and the model calls WifiPresenter makes.
 * The String arguments of the portal calls are the RSA-encrypted query strings the presenter builds.
 */
public interface WifiContract {

    interface WifiView extends IView {
        /** A result of the presenter, under the flag that names it ("wifi_login", "wifi_account_list", ...). */
        void handleResult(String type, Object data);
    }

    interface Model extends IModel {
        Observable<WifiTokenResult> requestAccessToken(String param);

        /**
         * The wildcard body means callers of requestLogin, requestLogout, requestAccountStatus and
         * requestAccountCheck can read only the BaseJsonWifi envelope.
         */
        Observable<BaseJsonWifi<?>> requestLogin(String param);

        Observable<BaseJsonWifi<?>> requestLogout(String param);

        Observable<BaseJsonWifi<?>> requestAccountStatus(String param);

        Observable<BaseJsonWifi<?>> requestAccountCheck(String param);

        /**
         * The only portal call with a typed body, which it carries in BaseJsonWifiTime rather than
         * BaseJsonWifi.
         */
        Observable<BaseJsonWifiTime<WifiAccountTimeResult>> requestAccountTime(String param);

        Observable<BaseJson<List<WifiAccountListResult>>> requestAccountList();

        /**
         * The BaseJson<?> replies of this call and of the account, password, phone-code, report
         * and quit calls that follow give callers only the envelope.
         */
        Observable<BaseJson<?>> requestDefaultAccount(WifiDefaultParam param);

        Observable<BaseJson<?>> requestAddAccount(WifiAccountAddParam param);

        Observable<BaseJson<?>> requestDeleteAccount(WifiAccountDeleteParam param);

        /**
         * This call and requestPhoneCode reuse the RegisterParams and PhoneParams types of the
         * login requests.
         */
        Observable<BaseJson<?>> requestUpdatePassword(RegisterParams param);

        Observable<BaseJson<?>> requestPhoneCode(PhoneParams param);

        Observable<BaseJson<List<SchoolOperator>>> requestSchoolOperators();

        /**
         * The remaining time comes back as a WifiAccountTimeNewResult inside BaseJson, separate
         * from the portal reply of requestAccountTime.
         */
        Observable<BaseJson<WifiAccountTimeNewResult>> requestTimeSurplus(WifiAccountTimeParam param);

        Observable<BaseJson<?>> requestReportLogin(WifiLoginNewParam param);

        Observable<BaseJson<?>> requestQuit(WifiQuitNewParam param);
    }
}
