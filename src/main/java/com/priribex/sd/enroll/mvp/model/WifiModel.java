/*
 * Bridges the Wi-Fi screens to WifiService. Every method fetches the service from the repository
 * manager, reads the stored member id, and passes both, with the caller's argument, to one service
 * call. Portal calls take a prepared String param and return BaseJsonWifi or BaseJsonWifiTime
 * envelopes. Account calls take a request object and return BaseJson. The member id is read when
 * the method is called, not when the stream is subscribed, so a stream built before a login change
 * still carries the old id.
 */
package com.priribex.sd.enroll.mvp.model;

import com.priribex.sd.enroll.api.WifiContract;
import com.priribex.sd.enroll.mvp.model.api.service.WifiService;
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
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.utils.DataHelper;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * The campus Wi-Fi calls through WifiService, each naming the logged-in user (SP "member_id").
 * No request is sent until the returned Observable is subscribed.
 */
public final class WifiModel extends BaseModel implements WifiContract.Model {

    /**
     * BaseModel keeps this manager as mRepositoryManager, which service() and memberId() both
     * read.
     */
    @Inject
    public WifiModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Looked up on every call rather than stored in a field, so each request uses whatever
     * instance the repository manager hands back at that moment.
     */
    private WifiService service() {
        return this.mRepositoryManager.obtainRetrofitService(WifiService.class);
    }

    private String memberId() {
        // Reads the member_id entry from the app's shared preferences through DataHelper on every
        // call, so the header follows the latest stored value. If that value is null, Retrofit
        // sends no member_id header at all.
        return DataHelper.getStringSF(this.mRepositoryManager.getContext(), "member_id");
    }

    @Override
    public Observable<WifiTokenResult> requestAccessToken(String param) {
        // The token reply is passed back as the service declares it, with no envelope to unwrap.
        return service().getAccessToken(memberId(), param);
    }

    @Override
    public Observable<BaseJsonWifi<?>> requestLogin(String param) {
        // The service declares a raw BaseJsonWifi, and Observable<BaseJsonWifi> is not assignable
        // to Observable<BaseJsonWifi<?>>. Going through a raw local makes the conversion an
        // unchecked one. The same pattern repeats in every method below that uses a local.
        Observable observable = service().login(memberId(), param);
        return observable;
    }

    @Override
    public Observable<BaseJsonWifi<?>> requestLogout(String param) {
        Observable observable = service().logout(memberId(), param);
        return observable;
    }

    @Override
    public Observable<BaseJsonWifi<?>> requestAccountStatus(String param) {
        Observable observable = service().getAccountStatus(memberId(), param);
        return observable;
    }

    @Override
    public Observable<BaseJsonWifi<?>> requestAccountCheck(String param) {
        Observable observable = service().checkAccount(memberId(), param);
        return observable;
    }

    @Override
    public Observable<BaseJsonWifiTime<WifiAccountTimeResult>> requestAccountTime(String param) {
        // Returned directly because the service's generic type already matches the contract's, so
        // no raw local is needed.
        return service().getAccountTime(memberId(), param);
    }

    @Override
    public Observable<BaseJson<List<WifiAccountListResult>>> requestAccountList() {
        // Sends only the member id header, with no body of its own.
        return service().getAccountList(memberId());
    }

    @Override
    public Observable<BaseJson<?>> requestDefaultAccount(WifiDefaultParam param) {
        // The same raw-local conversion, here from the service's raw BaseJson to BaseJson<?>.
        Observable observable = service().setDefaultAccount(memberId(), param);
        return observable;
    }

    @Override
    public Observable<BaseJson<?>> requestAddAccount(WifiAccountAddParam param) {
        Observable observable = service().addAccount(memberId(), param);
        return observable;
    }

    @Override
    public Observable<BaseJson<?>> requestDeleteAccount(WifiAccountDeleteParam param) {
        Observable observable = service().deleteAccount(memberId(), param);
        return observable;
    }

    @Override
    public Observable<BaseJson<?>> requestUpdatePassword(RegisterParams param) {
        // The password update and the phone-code request go to the Wi-Fi account endpoints, each
        // with the caller's body unchanged and the member id added as a header.
        Observable observable = service().updatePassword(memberId(), param);
        return observable;
    }

    @Override
    public Observable<BaseJson<?>> requestPhoneCode(PhoneParams param) {
        Observable observable = service().sendPhoneCode(memberId(), param);
        return observable;
    }

    @Override
    public Observable<BaseJson<List<SchoolOperator>>> requestSchoolOperators() {
        return service().getSchoolOperators(memberId());
    }

    @Override
    public Observable<BaseJson<WifiAccountTimeNewResult>> requestTimeSurplus(WifiAccountTimeParam param) {
        return service().getTimeSurplus(memberId(), param);
    }

    @Override
    public Observable<BaseJson<?>> requestReportLogin(WifiLoginNewParam param) {
        Observable observable = service().reportLogin(memberId(), param);
        return observable;
    }

    @Override
    public Observable<BaseJson<?>> requestQuit(WifiQuitNewParam param) {
        // The contract's requestQuit maps to the service's reportLogout, so the two layers use
        // different names for the same request.
        Observable observable = service().reportLogout(memberId(), param);
        return observable;
    }
}
