/*
 * Declares the Wi-Fi endpoints for Retrofit in two groups. The portal calls carry a static
 * Domain-Name header, send one form field named param, and reply in BaseJsonWifi or
 * BaseJsonWifiTime. The account calls under api/Wifi send a request object as the body and reply
 * in BaseJson. Every call passes the member id as the member_id header, which Retrofit leaves off
 * when the value is null.
 */
package com.priribex.sd.enroll.mvp.model.api.service;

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

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The campus Wi-Fi calls. The portal's calls go to the "school" domain (the campus's local portal,
 * SP "wifi_url_local") and carry the RSA-encrypted query string as "param"; the account calls go to
 * the app server. Each call names the user by the "member_id" header.
 */
public interface WifiService {
    /**
     * The token call replies with WifiTokenResult itself, with no BaseJsonWifi envelope around it.
     */
    @Headers("Domain-Name: school")
    @FormUrlEncoded
    @POST("portal/token")
    Observable<WifiTokenResult> getAccessToken(@Header("member_id") String memberId, @Field("param") String param);

    /**
     * The reply is a raw BaseJsonWifi with no type argument, so WifiModel widens it through a raw
     * Observable to match its contract.
     */
    @Headers("Domain-Name: school")
    @FormUrlEncoded
    @POST("portal/login")
    Observable<BaseJsonWifi> login(@Header("member_id") String memberId, @Field("param") String param);

    @Headers("Domain-Name: school")
    @FormUrlEncoded
    @POST("portal/logout")
    Observable<BaseJsonWifi> logout(@Header("member_id") String memberId, @Field("param") String param);

    @Headers("Domain-Name: school")
    @FormUrlEncoded
    @POST("portal/status")
    Observable<BaseJsonWifi> getAccountStatus(@Header("member_id") String memberId, @Field("param") String param);

    @Headers("Domain-Name: school")
    @FormUrlEncoded
    @POST("portal/check")
    Observable<BaseJsonWifi> checkAccount(@Header("member_id") String memberId, @Field("param") String param);

    /**
     * Unlike the other portal calls, the time reply has its own envelope, BaseJsonWifiTime, which
     * carries a typed WifiAccountTimeResult.
     */
    @Headers("Domain-Name: school")
    @FormUrlEncoded
    @POST("portal/time")
    Observable<BaseJsonWifiTime<WifiAccountTimeResult>> getAccountTime(@Header("member_id") String memberId, @Field("param") String param);

    /**
     * The account calls carry no Domain-Name header, unlike the portal calls above. This one and
     * the operator list send no body, so Retrofit posts an empty one.
     */
    @POST("api/Wifi/AccountList")
    Observable<BaseJson<List<WifiAccountListResult>>> getAccountList(@Header("member_id") String memberId);

    /**
     * The reply is a raw BaseJson here too, and WifiModel converts it to BaseJson<?> through a raw
     * Observable.
     */
    @POST("api/Wifi/DefaultAccount")
    Observable<BaseJson> setDefaultAccount(@Header("member_id") String memberId, @Body WifiDefaultParam param);

    @POST("api/Wifi/AddAccount")
    Observable<BaseJson> addAccount(@Header("member_id") String memberId, @Body WifiAccountAddParam param);

    @POST("api/Wifi/DeleteAccount")
    Observable<BaseJson> deleteAccount(@Header("member_id") String memberId, @Body WifiAccountDeleteParam param);

    @POST("api/Wifi/UpdatePassword")
    Observable<BaseJson> updatePassword(@Header("member_id") String memberId, @Body RegisterParams param);

    @POST("api/Wifi/PhoneCode")
    Observable<BaseJson> sendPhoneCode(@Header("member_id") String memberId, @Body PhoneParams param);

    @POST("api/Wifi/SchoolOperators")
    Observable<BaseJson<List<SchoolOperator>>> getSchoolOperators(@Header("member_id") String memberId);

    /**
     * Typed account replies like this one need no such conversion in WifiModel.
     */
    @POST("api/Wifi/TimeSurplus")
    Observable<BaseJson<WifiAccountTimeNewResult>> getTimeSurplus(@Header("member_id") String memberId, @Body WifiAccountTimeParam param);

    @POST("api/Wifi/ReportLogin")
    Observable<BaseJson> reportLogin(@Header("member_id") String memberId, @Body WifiLoginNewParam param);

    @POST("api/Wifi/ReportLogout")
    Observable<BaseJson> reportLogout(@Header("member_id") String memberId, @Body WifiQuitNewParam param);
}
