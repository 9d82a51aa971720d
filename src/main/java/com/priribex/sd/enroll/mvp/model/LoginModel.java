/*
 * Data layer for the login and registration screens. Each method obtains the LoginService Retrofit
 * interface from the repository manager and returns the request Observable, so nothing is sent
 * until a caller subscribes. Besides the app's own login, register, password-reset and SMS code
 * calls, it wraps a Wisedu flow: token, profile, apply data, logout and verifying the Wisedu
 * login. Only getWiseduApplyData adds logic, routing its request through the ApplyDataCache
 * provider and unwrapping the Reply. The class keeps no state beyond the inherited repository
 * manager.
 */
package com.priribex.sd.enroll.mvp.model;

import com.priribex.sd.enroll.api.LoginContract;
import com.priribex.sd.enroll.mvp.model.cache.ApplyDataCache;
import com.priribex.sd.enroll.mvp.model.api.service.LoginService;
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
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Activity-scoped, so Dagger reuses one instance within each activity component that injects it.
 */
@ActivityScope
public final class LoginModel extends BaseModel implements LoginContract.Model {
   @Override
   @NotNull
   public Observable<BaseJson<WisedeLoginVerifyData>> verifyWiseduLogin(@NotNull String userno, @NotNull String token, @NotNull String registration_id, @NotNull String appid) {
      // All four strings are bundled into one LoginVerifyParam body, and its constructor takes
      // them in this order. Swapping arguments would compile but send the wrong fields.
      Observable<BaseJson<WisedeLoginVerifyData>> observable = this.mRepositoryManager.obtainRetrofitService(LoginService.class).loginJz(new LoginVerifyParam(userno, token, registration_id, appid));
      return observable;
   }

   @Override
   @NotNull
   public Observable<BaseJson<LoginTokenCodeVO>> verifyMobileCode(@Nullable String mobileCode) {
      // mobileCode is nullable here and is forwarded as-is.
      Observable<BaseJson<LoginTokenCodeVO>> observable = this.mRepositoryManager.obtainRetrofitService(LoginService.class).loginByMobileCode(mobileCode);
      return observable;
   }

   @Override
   @NotNull
   public Observable<WiseduJsonToken> getWiseduToken(@NotNull String appId, @NotNull String code, @NotNull String sign) {
      // The token reply is returned as WiseduJsonToken without being checked or unwrapped here.
      Observable<WiseduJsonToken> observable = this.mRepositoryManager.obtainRetrofitService(LoginService.class).getWiseduToken(appId, code, sign);
      return observable;
   }

   @Override
   @NotNull
   public Observable<WiseduJson> getWiseduUserProfile(@NotNull String appId, @NotNull String token) {
      Observable<WiseduJson> observable = this.mRepositoryManager.obtainRetrofitService(LoginService.class).getWiseduProfile(appId, token);
      return observable;
   }

   @Override
   @NotNull
   public Observable<WiseduApplyData> getWiseduApplyData() {
      // The request is passed through the cache under the "whole" key without evicting it.
      Observable observable = Observable.just(this.mRepositoryManager.obtainRetrofitService(LoginService.class).getWiseduApplications()).flatMap(new Function<Observable<WiseduApplyData>, ObservableSource<? extends WiseduApplyData>>() {
         @Override
         public final ObservableSource<? extends WiseduApplyData> apply(@NotNull Observable<WiseduApplyData> it) {
            // it is the service's request Observable, not yet subscribed. The cache provider
            // decides whether to subscribe to it or serve its stored copy, and ApplyDataMapper
            // strips the Reply so callers receive plain WiseduApplyData.
            return mRepositoryManager.obtainCacheService(ApplyDataCache.class).applyData(it, new DynamicKey("whole"), new EvictDynamicKey(false)).map(ApplyDataMapper.INSTANCE);
         }
      });
      // getWiseduApplications is called as soon as this method runs, but the cache lookup inside
      // flatMap happens only when the result is subscribed to.
      return observable;
   }

   @Override
   @NotNull
   public Observable<WiseduStatus> getWiseduExitStatus(@NotNull String appId, @NotNull String token) {
      // Like the token and profile calls, the reply is a Wisedu type rather than BaseJson.
      Observable<WiseduStatus> observable = this.mRepositoryManager.obtainRetrofitService(LoginService.class).logoutWisedu(appId, token);
      return observable;
   }

   @Override
   @NotNull
   public Observable<BaseJson<List<MajorInfo>>> getMajorInfoList() {
      // The major info list comes from the service method getSchoolIdList.
      Observable<BaseJson<List<MajorInfo>>> observable = this.mRepositoryManager.obtainRetrofitService(LoginService.class).getSchoolIdList();
      return observable;
   }

   @Override
   @NotNull
   public Observable<BaseJson<RegisterResult>> register(@NotNull RegisterParams registerParams) {
      Observable<BaseJson<RegisterResult>> observable = this.mRepositoryManager.obtainRetrofitService(LoginService.class).registerMember(registerParams);
      return observable;
   }

   @Override
   @NotNull
   public Observable<BaseJson<?>> resetPassword(@NotNull RegisterParams registerParams) {
      // Password reset reuses RegisterParams as its body. The raw Observable is returned as
      // BaseJson<?>, so callers get no typed payload.
      Observable observable = this.mRepositoryManager.obtainRetrofitService(LoginService.class).findBackPassword(registerParams);
      return observable;
   }

   @Override
   @NotNull
   public Observable<BaseJson<LoginResult>> login(@NotNull LoginParams loginParams) {
      Observable<BaseJson<LoginResult>> observable = this.mRepositoryManager.obtainRetrofitService(LoginService.class).login(loginParams);
      return observable;
   }

   @Override
   @NotNull
   public Observable<BaseJson<?>> sendForgetPasswordCode(@NotNull PhoneParams phoneParams) {
      // Both code senders take PhoneParams but call different endpoints; this one requests the
      // password-recovery code.
      Observable observable = this.mRepositoryManager.obtainRetrofitService(LoginService.class).sendFindPasswordCode(phoneParams);
      return observable;
   }

   @Override
   @NotNull
   public Observable<BaseJson<?>> sendPhoneCode(@NotNull PhoneParams phoneParams) {
      // Requests the registration code, using the same PhoneParams shape as the recovery code.
      Observable observable = this.mRepositoryManager.obtainRetrofitService(LoginService.class).sendRegisterCode(phoneParams);
      return observable;
   }

   @Inject
   public LoginModel(@NotNull IRepositoryManager repositoryManager) {
      // Dagger supplies the repository manager, which every method above relies on.
      super(repositoryManager);
   }
}
