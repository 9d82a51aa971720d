/*
 * Runs the app's login, registration, password-reset and Wisedu sign-in flows for a view. Every
 * method builds one model request, runs it on the io scheduler, delivers the result on the main
 * thread and binds it to the view's lifecycle. Results reach the view either through onSuccess
 * with a string tag the view switches on, or through showMessage with the server's text. Methods
 * share state through shared preferences: requestWiseduToken and login write user_token, and
 * getWiseduProfile writes wisedu_user_id. checkWiseduUserExit, getWiseduProfile and
 * verifyWiseduLogin read those keys, so they only work after the writers have run.
 */
package com.priribex.sd.enroll.mvp.presenter

import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import com.priribex.sd.enroll.api.LoginContract
import com.priribex.sd.enroll.app.security.AndroidUtils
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
import com.jess.arms.mvp.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import java.security.MessageDigest
import javax.inject.Inject

/**
 * Model and view are injected through the constructor. The lateinit fields below are injected
 * after construction, so no method may run before injection completes.
 */
class LoginPresenter @Inject
constructor(model: LoginContract.Model, rootView: LoginContract.LoginView) : BasePresenter<LoginContract.Model, LoginContract.LoginView>(model, rootView) {
    // Passed to every ErrorHandleSubscriber, so request failures that never reach onNext are
    // reported in one shared place.
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    // Used as the Context for every preference read and write in this presenter.
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: com.jess.arms.http.imageloader.ImageLoader
    @Inject
    lateinit var mAppManager: com.jess.arms.integration.AppManager


    /**
     * 获取院校专业
     */
    fun loadSchoolAreas() {

        // RetryWithDelay(1, 12) resubscribes once, 12 seconds after a first failure; a second
        // failure goes to mErrorHandler. Example: attempts fail at 0 s and again at about 12 s, so
        // onError fires after the second attempt. hideLoading runs after completion or error, once
        // the result has been delivered on the main thread.
        val baseJsonObservable = mModel.getMajorInfoList()
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(1, 12))
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { mRootView.hideLoading() }
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
        baseJsonObservable
                .subscribe(object : ErrorHandleSubscriber<BaseJson<List<MajorInfo>>>(mErrorHandler) {

                    override fun onNext(baseJson: BaseJson<List<MajorInfo>>) {
                        // On success the data is assumed present, because `!!` throws if the
                        // server sends a success flag with null data. The list goes to the view
                        // under the register_school_area tag.
                        if (baseJson.isSuccess) {
                            mRootView.onSuccess("register_school_area", baseJson.data!!)

                        } else {
                            mRootView.showMessage(baseJson.message!!)
                        }


                    }
                })
    }

    /**
     * 检查该Wisedu用户的账户是否存在
     */
    fun checkWiseduUserExit() {
        // The token comes from whatever last stored user_token, either requestWiseduToken or
        // login.
        var mToken = com.jess.arms.utils.DataHelper.getStringSF(mApplication, "user_token")
        val baseJsonObservable = mModel.getWiseduExitStatus("YOUR_WISEDU_APP_ID", mToken)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(1, 12))
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { mRootView.hideLoading() }
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
        baseJsonObservable
                .subscribe(object : ErrorHandleSubscriber<WiseduStatus>(mErrorHandler) {
                    // The reply's fields are never inspected. Any WiseduStatus that arrives
                    // reports the tag with 1, and only transport or parse errors take the error
                    // path.
                    override fun onNext(baseJson: WiseduStatus) {
                        mRootView.onSuccess("wisedu_user_exit", 1)
                    }
                })
    }

    /**
     * 重置密码
     *
     * @param phone 手机号
     * @param pwd   密码
     * @param code  验证码
     */
    fun resetPassword(phone: String, pwd: String, code: String) {
        // The three-argument RegisterParams carries phone, new password and verification code for
        // the reset request.
        val params = RegisterParams(phone, pwd, code)
        // The first subscribeOn (io) decides where the request runs. The later subscribeOn (main)
        // makes doOnSubscribe call showLoading on the main thread. doFinally hides the loader on
        // success, error or disposal. This request has no retry, unlike most others here.
        val baseJsonObservable = mModel.resetPassword(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
        baseJsonObservable
                .subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(mErrorHandler) {

                    override fun onNext(baseJson: BaseJson<*>) {
                        if (baseJson.isSuccess) {
                            //修改本地密码
                            com.jess.arms.utils.DataHelper.setStringSF(mApplication, "app_account_pwd", pwd)
                            mRootView.onSuccess("login_update_password", 1)

                        } else {
                            mRootView.showMessage(baseJson.message!!)
                        }
                    }
                })
    }

    /**
     * 密码登录
     */
    fun login(phone: String, pwd: String, appVersion: String,
              androidVersion: String, appType: String,
              phoneModel: String, lat: String,
              lng: String, imei: String,
              imsi: String, mac: String) {
        //获取极光推送的id
        val jpushId: String = com.jess.arms.utils.DataHelper.getStringSF(mApplication, "jpush_id") ?: ""


        // jpushId falls back to an empty string when none is stored, so the params never carry a
        // null push id.
        val params = LoginParams(phone, pwd, appVersion, androidVersion, "YOUR_APP_KEY", appType,
                phoneModel, imei, imsi, mac, lng, lat, jpushId)


        // retryWhen sits above doOnSubscribe in the chain. A retry therefore resubscribes only the
        // request, and showLoading runs once per login call rather than once per attempt.
        val baseJsonObservable = mModel.login(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(1, 12))
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
        baseJsonObservable
                .subscribe(object : ErrorHandleSubscriber<BaseJson<LoginResult>>(mErrorHandler) {
                    override fun onNext(baseJson: BaseJson<LoginResult>) {
                        if (baseJson.isSuccess) {
                            val result = baseJson.data!!
                            var localAgentLoginUrl = result.localAgentLoginUrl
                            // All session fields go into the config file through one editor, so a
                            // single commit writes them together.
                            val editor = mApplication.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                            editor.putString("app_account_name", phone)
                            editor.putString("app_account_pwd", pwd)
                            editor.putString("user_token", result.token)
                            editor.putString("member_id", result.memberId)
                            editor.putString("user_role_str", result.roleoperator)
                            editor.putString("user_name", result.nickName)
                            editor.putString("user_photo", result.headUrl)
                            editor.putInt("school_id", result.schoolid)
                            editor.putFloat("school_lat", result.schoolLatitude)
                            editor.putFloat("school_lng", result.schoolLongitude)
                            editor.putString("school_name", result.schoolname)
                            editor.putString("qrcode_url", result.memb_qrcode)
                            // The boolean is stored as an int: true becomes 1 and false becomes 0.
                            editor.putInt("is_perfect", if (!result.isPerfect) 0 else 1)
                            editor.putString("wifi_account", result.newNetPlayAccount)
                            editor.putString("wifi_pwd", result.newNetPlayPwd)
                            editor.putString("phone_operator", result.operatorstr)
                            editor.putString("wifi_account_operator", result.netoperator)
                            editor.putString("wifi_is_auto_login", result.isNeedAutoLogin)
                            editor.putInt("mailfunctioin_state", result.breakdown)
                            editor.putString("mailfunctioin_describe", result.breakdownstr)
                            editor.putString("wifi_is_auto_login", result.isNeedAutoLogin)
                            editor.putString("wifi_url_local", localAgentLoginUrl)
                            editor.putString("wifi_is_open_approve", result.isopenauteapprove)
                            editor.putString("wifi_no_open_approve_message", result.noopenauteapproveMsg)
                            editor.putString("wifi_is_open_priribex", result.isopenautewifi)
                            editor.putString("wifi_no_open_priribex_message", result.noopenautewifiMsg)
                            editor.putInt("is_frozen", result.isfrozen)
                            //优惠权益
                            editor.putString("privilege_icon", result.m_privilegeicon)
                            editor.putString("member_vip_level", result.m_priv_customervip)
                            editor.putString("member_is_plus", result.m_priv_shopvip)
                            editor.putString("user_tim_sign", result.imSign)
                            // commit is synchronous, so every value is on disk before the view
                            // reacts to login_success and possibly reads these keys.
                            editor.commit()
                            // An empty or null URL leaves any existing school domain mapping
                            // untouched. A non-empty one redirects requests that target the school
                            // domain to that URL from now on.
                            if (!TextUtils.isEmpty(localAgentLoginUrl)) {
                                RetrofitUrlManager.getInstance().putDomain("school", localAgentLoginUrl)
                            }

                            mRootView.onSuccess("login_success", result)


                        } else {
                            mRootView.showMessage(baseJson.message!!)
                        }
                    }

                    // The view hears login_error first, so it can reset its UI, and then the base
                    // class passes the throwable to mErrorHandler. A reply with isSuccess false
                    // does not come here; it goes to showMessage in onNext.
                    override fun onError(t: Throwable) {
                        mRootView.onSuccess("login_error", 1)
                        super.onError(t)
                    }
                })
    }

    /**
     * 登录凭证校验
     */
    fun verifyWiseduLogin(registerId: String) {
        // wisedu_user_id is written by getWiseduProfile, so that call must finish before this one
        // for the user id to be present.
        val mToken: String = com.jess.arms.utils.DataHelper.getStringSF(mApplication, "user_token")
        val mUserId: String = com.jess.arms.utils.DataHelper.getStringSF(mApplication, "wisedu_user_id")
        val clientId: String = "YOUR_WISEDU_APP_ID"
        // The client id is hashed with ArmsUtils.encodeToMD5, and any spaces in the result are
        // stripped before it is sent as the app id argument.
        var appIdStr: String = com.jess.arms.utils.ArmsUtils.encodeToMD5(clientId)
        //去除空格
        appIdStr = appIdStr.replace(" ", "")

        val baseJsonObservable = mModel.verifyWiseduLogin(mUserId, mToken, registerId, appIdStr)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(1, 12))
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { mRootView.hideLoading() }
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
        baseJsonObservable
                .subscribe(object : ErrorHandleSubscriber<BaseJson<WisedeLoginVerifyData>>(mErrorHandler) {
                    override fun onNext(baseJson: BaseJson<WisedeLoginVerifyData>) {
                        if (baseJson.isSuccess) {
                            // Unlike login, a success with null data is tolerated: nothing is
                            // stored, but the view still gets wisedu_login_verify.
                            val result = baseJson.data
                            if (result != null) {
                                var localAgentLoginUrl = result.localAgentLoginUrl
                                val editor = mApplication.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                                // Only the school and network fields are overwritten. Account
                                // name, member id and the other login-time keys keep their earlier
                                // values.
                                editor.putInt("school_id", result.schoolid)
                                editor.putString("wifi_account", result.newNetPlayAccount)
                                editor.putString("wifi_pwd", result.newNetPlayPwd)
                                editor.putString("phone_operator", result.operatorstr)
                                editor.putString("wifi_account_operator", result.netoperator)
                                editor.putString("wifi_is_auto_login", result.isNeedAutoLogin)
                                editor.putString("wifi_is_auto_login", result.isNeedAutoLogin)
                                editor.putString("wifi_url_local", localAgentLoginUrl)
                                editor.putString("wifi_is_open_approve", result.isopenauteapprove)
                                editor.putString("wifi_no_open_approve_message", result.noopenauteapproveMsg)
                                editor.putString("wifi_is_open_priribex", result.isopenautewifi)
                                editor.putString("wifi_no_open_priribex_message", result.noopenautewifiMsg)
                                editor.commit()
                                if (!TextUtils.isEmpty(localAgentLoginUrl)) {
                                    RetrofitUrlManager.getInstance().putDomain("school", localAgentLoginUrl)
                                }
                            }

                            mRootView.onSuccess("wisedu_login_verify", 1)
                        } else {
                            mRootView.showMessage(baseJson.message!!)
                        }
                    }
                })
    }


    /**
     * 发送验证码(忘记密码)
     *
     * @param phone 手机号
     */
    fun sendForgetCode(phone: String) {
        // Requests a forgot-password code. It retries once after 12 seconds, and the loader is
        // shown once and hidden in doFinally.
        val baseJsonObservable = mModel.sendForgetPasswordCode(PhoneParams(phone))
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(1, 12))
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
        baseJsonObservable
                .subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(mErrorHandler) {

                    override fun onNext(baseJson: BaseJson<*>) {
                        if (baseJson.isSuccess) {
                            // Success carries no data; the view only learns that the code was
                            // sent.
                            mRootView.onSuccess("login_forget_code", 1)
                        } else {
                            mRootView.showMessage(baseJson.message!!)
                        }
                    }
                })
    }
    /**
     * 发送验证码（注册）
     *
     * @param phone 手机号
     */
    fun sendRegisterCode(phone: String) {
        // Same pipeline as sendForgetCode, but it calls the registration code endpoint and reports
        // a different tag.
        val baseJsonObservable = mModel.sendPhoneCode(PhoneParams(phone))
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(1, 12))
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
        baseJsonObservable
                .subscribe(object : ErrorHandleSubscriber<BaseJson<*>>(mErrorHandler) {

                    override fun onNext(baseJson: BaseJson<*>) {
                        if (baseJson.isSuccess) {
                            mRootView.onSuccess("login_register_code", 1)
                        } else {
                            mRootView.showMessage(baseJson.message!!)
                        }
                    }
                })
    }

    /**
     * 获取Wisedu用户信息
     */
    fun getWiseduProfile() {
        // It reads the token stored by requestWiseduToken. An empty token is still sent, and the
        // server's reply decides the outcome.
        val mToken: String = com.jess.arms.utils.DataHelper.getStringSF(mApplication, "user_token")
        val baseJsonObservable = mModel.getWiseduUserProfile("YOUR_WISEDU_APP_ID", mToken)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(1, 12))
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { mRootView.hideLoading() }
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
        baseJsonObservable
                .subscribe(object : ErrorHandleSubscriber<WiseduJson>(mErrorHandler) {
                    override fun onNext(baseJson: WiseduJson) {
                        // Status is compared as the string "1". Any other status is dropped
                        // silently, with no message shown and no tag sent.
                        if (baseJson.status == "1") {
                            val result = baseJson.data
                            if (result != null) {
                                // The uid is saved for verifyWiseduLogin, which reads it back as
                                // the Wisedu user id.
                                com.jess.arms.utils.DataHelper.setStringSF(mApplication, "wisedu_user_id", result.uid)
                                //根据memberOf判断用户类型
                                val userType: Int = AndroidUtils.detectSchoolType(result.memberOf.toString())
                                Log.d(TAG, "onNext: ${userType}")
                                // The type code comes from AndroidUtils.detectSchoolType applied
                                // to memberOf's string form, and it is stored as an int
                                // preference.
                                com.jess.arms.utils.DataHelper.setIntergerSF(mApplication, "wisedu_user_type", userType)
                            }
                            // The view receives baseJson.data even when it is null, so its handler
                            // must accept a null payload.
                            mRootView.onSuccess("wisedu_user_profile", baseJson.data)
                        }
                    }
                })
    }


    /**
     * 注册
     *
     * @param phone    手机号
     * @param pwd      密码
     * @param code     验证码
     * @param schoolId 学校id
     */
    fun register(phone: String, pwd: String, code: String, schoolId: String) {
        // The five-argument RegisterParams passes an empty string in the fourth position and the
        // school id last.
        val params = RegisterParams(phone, pwd, code,"",schoolId)
        val baseJsonObservable = mModel.register(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(1, 12))
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
        baseJsonObservable
                .subscribe(object : ErrorHandleSubscriber<BaseJson<RegisterResult>>(mErrorHandler) {

                    override fun onNext(baseJson: BaseJson<RegisterResult>) {
                        if (baseJson.isSuccess) {
                            // The member id from registration overwrites any member_id stored by
                            // an earlier login.
                            val data = baseJson.data!!
                            val memberId = data.memberId
                            com.jess.arms.utils.DataHelper.setStringSF(mApplication, "member_id", memberId)
                            mRootView.onSuccess("register_code", 1)
                        } else {
                            mRootView.showMessage(baseJson.message!!)
                        }
                    }
                })
    }


    /**
     * Wisedu验证码登录
     */
    fun fetchLoginToken(mobileCode: String) {
        // The code-verification request retries once after 12 seconds. The last
        // subscribeOn/observeOn pair keeps showLoading and result delivery on the main thread.
        val baseJsonObservable = mModel.verifyMobileCode(mobileCode)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(1, 12))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
        baseJsonObservable
                .subscribe(object : ErrorHandleSubscriber<BaseJson<LoginTokenCodeVO>>(mErrorHandler) {

                    override fun onNext(baseJson: BaseJson<LoginTokenCodeVO>) {
                        if (baseJson.isSuccess) {
                            val data = baseJson.data!!
                            // The LoginTokenCodeVO goes to the view unchanged; nothing is stored
                            // here.
                            mRootView.onSuccess("login_token_code", data)
                        } else {
                            mRootView.showMessage(baseJson.message!!)
                        }
                    }
                })
    }


    /**
     * Wisedu模块验证
     */
    fun requestWiseduToken(mobileCode: String) {
        // The signing input is app id, then mobile code, then secret, joined with no separators.
        val encodeKey: String = StringBuffer().append("YOUR_WISEDU_APP_ID").append(mobileCode).append("YOUR_WISEDU_SECRET").toString()
        val digest = MessageDigest.getInstance("MD5");
        //取MD5摘要,整体再Base64一下得到vtoken
        val basyToken = Base64.encodeToString(digest.digest(encodeKey.toByteArray()), Base64.DEFAULT)
        // Each "+" becomes "%2B" so it is not read as a space when sent as a query value. "/", "="
        // and the newline are left as they are.
        val replaceToken = basyToken.replace("+", "%2B", false)

        val baseJsonObservable = mModel.getWiseduToken("YOUR_WISEDU_APP_ID", mobileCode, replaceToken)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(1, 12))
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { mRootView.hideLoading() }
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
        baseJsonObservable
                .subscribe(object : ErrorHandleSubscriber<WiseduJsonToken>(mErrorHandler) {
                    override fun onNext(baseJson: WiseduJsonToken) {
                        // A null or empty token shows the server's errMsg. Otherwise the token
                        // replaces user_token, including one saved by a password login.
                        if (baseJson.token.isNullOrEmpty()) {
                            mRootView.showMessage(baseJson.errMsg)
                        } else if (!baseJson.token.isNullOrEmpty()) {
                            val token = baseJson.token
                            // Later Wisedu calls (checkWiseduUserExit, getWiseduProfile,
                            // verifyWiseduLogin) read the token from this key.
                            com.jess.arms.utils.DataHelper.setStringSF(mApplication, "user_token", token)
                            mRootView.onSuccess("wisedu_token", 1)
                        }
                    }
                })
    }

    // Fetches Wisedu apply data with one retry after 12 seconds. A code of 0 passes the whole
    // reply to the view, and any other code shows its message, or an empty string when the message
    // is null.
    fun fetchWiseduApply() {
        val baseJsonObservable = mModel.getWiseduApplyData()
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(1, 12))
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { mRootView.hideLoading() }
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
        baseJsonObservable
                .subscribe(object : ErrorHandleSubscriber<WiseduApplyData>(mErrorHandler) {
                    override fun onNext(baseJson: WiseduApplyData) {
                        if (baseJson.code == 0) {
                            mRootView.onSuccess("wisedu_user_apply", baseJson)
                        } else {
                            mRootView.showMessage(baseJson.message ?: "")
                        }
                    }
                })
    }
}
