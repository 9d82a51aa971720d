/*
 * Lists the requests of the login flow: password login, phone codes, registration, password reset,
 * and the Wisedu token, profile and exit-status calls. It also declares the single onSuccess
 * callback through which the screens get each result. The Wisedu token, profile, apply-data and
 * status replies come back in their own types rather than in BaseJson.
 */
package com.priribex.sd.enroll.api

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.priribex.sd.enroll.mvp.model.entity.BaseJson
import com.priribex.sd.enroll.mvp.model.entity.information.MajorInfo
import com.priribex.sd.enroll.mvp.model.entity.login.LoginParams
import com.priribex.sd.enroll.mvp.model.entity.login.LoginResult
import com.priribex.sd.enroll.mvp.model.entity.login.LoginTokenCodeVO
import com.priribex.sd.enroll.mvp.model.entity.login.PhoneParams
import com.priribex.sd.enroll.mvp.model.entity.login.RegisterParams
import com.priribex.sd.enroll.mvp.model.entity.login.RegisterResult
import com.priribex.sd.enroll.mvp.model.entity.login.wisedu.WisedeLoginVerifyData
import com.priribex.sd.enroll.mvp.model.entity.login.wisedu.WiseduJson
import com.priribex.sd.enroll.mvp.model.entity.login.wisedu.WiseduJsonToken
import com.priribex.sd.enroll.mvp.model.entity.login.wisedu.WiseduStatus
import com.priribex.sd.enroll.mvp.model.entity.wisedu.WiseduApplyData
import io.reactivex.Observable

/**
 * The login, registration, password-reset and H5 login screens (the view) and LoginModel (the
 * model) that LoginPresenter works between.
 */
interface LoginContract {

    interface LoginView : IView {
        /** What a presenter call brought back, named by its flag. */
        fun onSuccess(flag: String, data: Any)

        /**
         * The default body does nothing, so a screen that does not override it shows no message at
         * all.
         */
        override fun showMessage(message: String) {
        }
    }

    interface Model : IModel {
        /**
         * Takes four non-null Strings in this order; because all four are Strings, swapping two of
         * them still compiles.
         */
        fun verifyWiseduLogin(userno: String, token: String, registration_id: String, appid: String): Observable<BaseJson<WisedeLoginVerifyData>>

        /**
         * The code may be null here, which makes it the only nullable argument in this model.
         */
        fun verifyMobileCode(mobileCode: String?): Observable<BaseJson<LoginTokenCodeVO>>

        fun getWiseduToken(appId: String, code: String, sign: String): Observable<WiseduJsonToken>

        fun getWiseduUserProfile(appId: String, token: String): Observable<WiseduJson>

        fun getWiseduApplyData(): Observable<WiseduApplyData>

        fun getWiseduExitStatus(appId: String, token: String): Observable<WiseduStatus>

        fun getMajorInfoList(): Observable<BaseJson<List<MajorInfo>>>

        fun register(registerParams: RegisterParams): Observable<BaseJson<RegisterResult>>

        /**
         * Uses the same RegisterParams type as register. The star projection means callers read
         * only the envelope, as with both code-sending calls.
         */
        fun resetPassword(registerParams: RegisterParams): Observable<BaseJson<*>>

        fun login(loginParams: LoginParams): Observable<BaseJson<LoginResult>>

        fun sendForgetPasswordCode(phoneParams: PhoneParams): Observable<BaseJson<*>>

        fun sendPhoneCode(phoneParams: PhoneParams): Observable<BaseJson<*>>
    }
}
