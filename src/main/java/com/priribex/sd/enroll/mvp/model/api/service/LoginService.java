/*
 * Declares account endpoints under /api/Security for the school list, registration, password
 * recovery, login and the verification codes these flows send. Because those paths start with a
 * slash, they resolve from the base URL's host root. A mobile-code login sits on a slash-free path
 * appended to the base URL's path. A second group uses absolute URLs on external auth and portal
 * hosts, which Retrofit calls in place of the base URL. There, token, profile and logout calls all
 * take an appId field. loginJz posts a verification payload back under /api/Security.
 */
package com.priribex.sd.enroll.mvp.model.api.service;

import com.priribex.sd.enroll.mvp.model.entity.BaseJson;
import com.priribex.sd.enroll.mvp.model.entity.information.MajorInfo;
import com.priribex.sd.enroll.mvp.model.entity.login.LoginParams;
import com.priribex.sd.enroll.mvp.model.entity.login.LoginResult;
import com.priribex.sd.enroll.mvp.model.entity.login.LoginTokenCodeVO;
import com.priribex.sd.enroll.mvp.model.entity.login.PhoneParams;
import com.priribex.sd.enroll.mvp.model.entity.login.RegisterParams;
import com.priribex.sd.enroll.mvp.model.entity.login.RegisterResult;
import com.priribex.sd.enroll.mvp.model.entity.login.wisedu.LoginVerifyParam;
import com.priribex.sd.enroll.mvp.model.entity.login.wisedu.WisedeLoginVerifyData;
import com.priribex.sd.enroll.mvp.model.entity.login.wisedu.WiseduJson;
import com.priribex.sd.enroll.mvp.model.entity.login.wisedu.WiseduJsonToken;
import com.priribex.sd.enroll.mvp.model.entity.login.wisedu.WiseduStatus;
import com.priribex.sd.enroll.mvp.model.entity.wisedu.WiseduApplyData;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginService {
    @POST("/api/Security/GetSchoolIdList")
    Observable<BaseJson<List<MajorInfo>>> getSchoolIdList();

    @POST("/api/Security/RegisterMember")
    Observable<BaseJson<RegisterResult>> registerMember(@Body RegisterParams registerParams);

    /**
     * The body type here is RegisterParams, not PhoneParams. The raw BaseJson leaves the reply's
     * data untyped.
     */
    @POST("/api/Security/FindBackPwd")
    Observable<BaseJson> findBackPassword(@Body RegisterParams phoneParams);

    @POST("/api/Security/Login")
    Observable<BaseJson<LoginResult>> login(@Body LoginParams loginParams);

    @POST("/api/Security/RegisterVerifiCode")
    Observable<BaseJson> sendRegisterCode(@Body PhoneParams phoneParams);

    @POST("/api/Security/FindBackPwdVerifiCode")
    Observable<BaseJson> sendFindPasswordCode(@Body PhoneParams phoneParams);

    /**
     * sign is marked encoded, so Retrofit sends it exactly as given and the caller must pass an
     * already URL-safe value. appId and code are escaped normally.
     */
    @FormUrlEncoded
    @POST("http://auth.campus.example/authserver/mobile/getTokenByCode")
    Observable<WiseduJsonToken> getWiseduToken(@Field("appId")String appId,@Field("code")String code,@Field(value = "sign",encoded = true)String sign);

    /**
     * The token goes as a plain String field, so callers must take it out of the token response
     * first. logoutWisedu takes the same pair of fields.
     */
    @FormUrlEncoded
    @POST("http://auth.campus.example/authserver/mobile/userProfile")
    Observable<WiseduJson> getWiseduProfile(@Field("appId") String appId,@Field("token")String token);

    /**
     * With no body or fields, this POST sends an empty request body.
     */
    @POST("http://portal.campus.example/newmobile/client/userAppListGroupByCategory")
    Observable<WiseduApplyData>getWiseduApplications();

    @FormUrlEncoded
    @POST("http://auth.campus.example/authserver/mobile/logout")
    Observable<WiseduStatus>logoutWisedu(@Field("appId") String appId,@Field("token")String token);

    @POST("/api/Security/JzLogin")
    Observable<BaseJson<WisedeLoginVerifyData>> loginJz(@Body LoginVerifyParam param);

    /**
     * There is no leading slash, so this path is appended to the base URL's path, unlike the
     * /api/Security calls.
     */
    @FormUrlEncoded
    @POST("auth/ids/login")
    Observable<BaseJson<LoginTokenCodeVO>> loginByMobileCode(@Field("mobileCode") String mobileCode);

}
