/*
 * Serves the account screens: loading and editing the profile, uploading an avatar, checking the
 * version, logging out, face verification with a fallback face search, renewing the face session,
 * and setting a password after a face check. Every request comes from the model as an Observable,
 * runs on the IO scheduler, is delivered on the main thread and is bound to the view's lifecycle,
 * so a closed screen receives nothing. Rejections mostly go to showMessage and transport errors go
 * to mErrorHandler, while the face calls report failures as flags so the page can react. Two
 * shared helpers, subscribeMessage and subscribeData, give the password, profile and list calls
 * the same loader and routing.
 */
package com.priribex.sd.enroll.mvp.presenter

import android.app.Application
import com.priribex.sd.enroll.api.InformationContract
import com.priribex.sd.enroll.mvp.model.entity.BaseJson
import com.priribex.sd.enroll.mvp.model.entity.BaseResponse
import com.priribex.sd.enroll.mvp.model.entity.MsgJson
import com.priribex.sd.enroll.mvp.model.entity.information.ClassParam
import com.priribex.sd.enroll.mvp.model.entity.information.InformationDTO
import com.priribex.sd.enroll.mvp.model.entity.information.InformationVerifyVO
import com.priribex.sd.enroll.mvp.model.entity.information.MajorParam
import com.priribex.sd.enroll.mvp.model.entity.information.UserInfoResult
import com.priribex.sd.enroll.mvp.model.entity.login.wisedu.WiseduStatus
import com.priribex.sd.enroll.mvp.model.entity.recognition.result.SenseTimeCompareResult
import com.priribex.sd.enroll.mvp.model.entity.version.CheckVersionResult
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.DataHelper
import com.jess.arms.utils.DeviceUtils
import com.jess.arms.utils.RxLifecycleUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.HttpException
import java.io.File
import javax.inject.Inject
import kotlin.jvm.internal.Ref

/**
 * The user's information for the Mine tab (and the face and information screens): each result goes
 * to the view's handleFlag under its flag.
 */
class InformationPresenter @Inject
constructor(model: InformationContract.Model, rootView: InformationContract.InformationView) :
        BasePresenter<InformationContract.Model, InformationContract.InformationView>(model, rootView) {
    // Every subscriber here is an ErrorHandleSubscriber built with this handler, so each transport
    // or HTTP error that onNext never sees ends up here; being lateinit, it must be injected
    // before any request method runs.
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    // Context for the SP reads and writes of "user_token" and "user_session" and for reading the
    // installed version name.
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    /**
     * 获取用户信息
     */
    fun loadUserInformation() {
        // The subscribeOn(io) nearest the source decides where the request runs; the later
        // subscribeOn(mainThread) only moves doOnSubscribe, so showLoading touches the view on the
        // main thread. doFinally hides the loader after success, error or disposal alike.
        mModel.getInformation()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<InformationDTO>>(mErrorHandler) {
                    override fun onNext(baseJson: BaseJson<InformationDTO>) {
                        if (baseJson.isSuccess) {
                            mRootView.handleFlag("user_information", baseJson.data!!)
                        } else {
                            mRootView.showMessage(baseJson.message!!)
                        }
                    }
                })
    }

    /**
     * 用户信息修改后刷新
     */
    fun refreshUserInformation() {
        // Silent variant for use after an edit: there is no loader, a failure is retried once
        // after 12 seconds (RetryWithDelay(1, 12)), and a rejected reply is dropped rather than
        // shown, so the screen keeps its current data.
        mModel.getInformation()
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(1, 12))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<InformationDTO>>(mErrorHandler) {
                    override fun onNext(baseJson: BaseJson<InformationDTO>) {
                        if (baseJson.isSuccess) {
                            mRootView.handleFlag("user_information", baseJson.data!!)
                        }
                    }
                })
    }

    /**
     * 上传头像
     */
    fun uploadAvatar(file: File) {
        val body = RequestBody.create(MediaType.parse("image/*"), file)
        val part = MultipartBody.Part.createFormData("file", file.name, body)
        mModel.uploadPhoto(part)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<MsgJson>(mErrorHandler) {
                    override fun onNext(msgJson: MsgJson) {
                        if (msgJson.isSuccess) {
                            // Success passes the server's message, not data, to the view; a null
                            // message becomes an empty string here and in the rejection branch.
                            mRootView.handleFlag("user_upload_file", msgJson.message ?: "")
                        } else {
                            mRootView.showMessage(msgJson.message ?: "")
                        }
                    }
                })
    }

    /**
     * 检查版本更新
     */
    fun checkVersion() {
        // Prefixes the installed versionName with v, so 2.3.1 becomes v2.3.1, and the check then
        // runs without a loader.
        val version = "v" + DeviceUtils.getVersionName(mApplication)
        mModel.checkVersion(version)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(1, 12))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<CheckVersionResult>>(mErrorHandler) {
                    override fun onNext(baseJson: BaseJson<CheckVersionResult>) {
                        if (baseJson.isSuccess) {
                            mRootView.handleFlag("version_check_edition", baseJson.data!!)
                        } else {
                            mRootView.showMessage(baseJson.message!!)
                        }
                    }
                })
    }

    /**
     * 退出登录
     */
    fun logout() {
        // A missing token becomes an empty string, so the status call is still made.
        val mToken = DataHelper.getStringSF(mApplication, "user_token") ?: ""
        mModel.getWiseduStatus("YOUR_WISEDU_APP_ID", mToken)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(1, 12))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<WiseduStatus>(mErrorHandler) {
                    // The reply's content is never read: any delivered reply raises
                    // "wisedu_user_exit" with 1. A call that still fails after its one retry goes
                    // only to mErrorHandler and raises no exit flag.
                    override fun onNext(status: WiseduStatus) {
                        mRootView.handleFlag("wisedu_user_exit", 1)
                    }
                })
    }

    /**
     * 人脸照片核验（未登录）：与账号底库照片比对得出相似度；账号没有底库照片时，按照片在人脸库中查找本人
     */
    fun uploadPhoto(file: File) {
        // A mutable box shared by the IO-side callable and onNext. The Base64 string written while
        // encoding stays readable after the reply, so a rejected verification can reuse it without
        // encoding the file again.
        val photo = Ref.ObjectRef<String>()
        // fromCallable defers the encoding until subscription, so it runs on the IO scheduler
        // before flatMap sends the result. ImageFileToBase64Task is expected to leave the string
        // in photo.element, which the callable then returns.
        Observable.fromCallable { ImageFileToBase64Task(file, photo)(); photo.element }
                .flatMap { mModel.verifyPhoto(it) }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<InformationVerifyVO>>(mErrorHandler) {
                    override fun onNext(baseJson: BaseJson<InformationVerifyVO>) {
                        if (baseJson.isSuccess) {
                            // Null data or a null similarity reaches the view as an empty string.
                            mRootView.handleFlag("recognition_compare_value", baseJson.data?.similarity ?: "")
                        } else {
                            // Only a reply with isSuccess false falls back to the search; a
                            // network or HTTP error goes to mErrorHandler and never triggers it.
                            compareFace(photo.element)
                        }
                    }
                })
    }

    /**
     * 按照片在人脸库中查找本人
     */
    private fun compareFace(photoBase64: String) {
        // Has no loader of its own: the caller's doFinally hides the loader once its onNext
        // returns, while this search is still running. Errors here also go to mErrorHandler.
        mModel.compareFace(photoBase64, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<SenseTimeCompareResult>>>(mErrorHandler) {
                    override fun onNext(response: BaseResponse<List<SenseTimeCompareResult>>) {
                        val found = response.data
                        // isNullOrEmpty treats a missing list and an empty one alike and reports
                        // the server message under the error flag. With several matches, only the
                        // first, found[0], goes to the view.
                        if (found.isNullOrEmpty()) {
                            mRootView.handleFlag("recognition_id_by_image_error", response.message ?: "")
                        } else {
                            mRootView.handleFlag("recognition_id_by_image", found[0])
                        }
                    }
                })
    }

    /**
     * 人脸照片核验（已登录）：以人脸会话与账号底库照片比对；会话失效时交由页面重新获取
     */
    fun uploadPhotoWithToken(file: File, token: String?) {
        // Same encode-then-send shape as uploadPhoto; the token is forwarded as given, null
        // included.
        val photo = Ref.ObjectRef<String>()
        Observable.fromCallable { ImageFileToBase64Task(file, photo)(); photo.element }
                .flatMap { mModel.verifyInformation(it, token) }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<InformationVerifyVO>>(mErrorHandler) {
                    override fun onNext(baseJson: BaseJson<InformationVerifyVO>) {
                        if (baseJson.isSuccess) {
                            mRootView.handleFlag("recognition_compare_auth", baseJson.data!!)
                        } else {
                            // A rejected comparison is flagged instead of shown as a message, so
                            // the page decides how to react.
                            mRootView.handleFlag("recognition_compare_auth_error", baseJson.message ?: "")
                        }
                    }

                    // A 401 is taken as an expired face session and goes to the page with the HTTP
                    // status message, bypassing mErrorHandler. Every other error, other HTTP codes
                    // included, keeps the default handling through super.
                    override fun onError(t: Throwable) {
                        if (t is HttpException && t.code() == 401) {
                            mRootView.handleFlag("recognition_user_token_unauthorized", t.message())
                        } else {
                            super.onError(t)
                        }
                    }
                })
    }

    /**
     * 人脸会话：0 登录，1 失效后重新获取；会话存为 user_session，结果以状态告知页面
     */
    fun setFaceState(state: Int) {
        mModel.refresh(state)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
                    override fun onNext(response: BaseResponse<Any>) {
                        // Success here means code 200, not isSuccess as elsewhere, and any other
                        // code is dropped without a message. The session is written before the
                        // flag is raised, so a page that reacts by reading "user_session" gets the
                        // new one. The flag carries state as text, so 1 becomes "1".
                        if (response.code == 200) {
                            DataHelper.setStringSF(mApplication, "user_session", response.data.toString())
                            mRootView.handleFlag("recognition_user_token", state.toString())
                        }
                    }
                })
    }

    /**
     * 人脸核验后设置新密码（未登录）
     */
    fun checkPassword(password: String) {
        // Both password calls share subscribeMessage and the flag "user_password_update", so the
        // page handles either outcome in one place.
        subscribeMessage(mModel.checkPassword(password), "user_password_update")
    }

    /**
     * 人脸核验后设置新密码（已登录，带人脸会话）
     */
    fun verifyPassword(password: String, sessionId: String?) {
        subscribeMessage(mModel.verifyPassword(password, sessionId), "user_password_update")
    }

    // For calls whose answer is only a status: success sends the server message under flag, and
    // rejection shows it. A null message becomes "" in both cases, and the loader is handled as in
    // loadUserInformation.
    private fun subscribeMessage(observable: Observable<BaseJson<Any>>, flag: String) {
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<Any>>(mErrorHandler) {
                    override fun onNext(baseJson: BaseJson<Any>) {
                        if (baseJson.isSuccess) {
                            mRootView.handleFlag(flag, baseJson.message ?: "")
                        } else {
                            mRootView.showMessage(baseJson.message ?: "")
                        }
                    }
                })
    }

    /**
     * 个人资料
     */
    fun loadUserInfo() {
        subscribeData(mModel.getUserInfo(), "user_info")
    }

    /**
     * 保存个人资料
     */
    fun saveUserInfo(userInfo: UserInfoResult) {
        subscribeMessage(mModel.saveUserInfo(userInfo), "user_info_save")
    }

    /**
     * 学院下的专业
     */
    fun loadMajors(collegeId: String?) {
        // A fresh MajorParam per call carries the college as partentId; a null collegeId is sent
        // as is.
        val param = MajorParam()
        param.partentId = collegeId
        subscribeData(mModel.getMajorList(param), "information_majors")
    }

    /**
     * 专业下的班级
     */
    fun loadClasses(majorId: String?) {
        // Classes use the same MajorParam type, with the major as partentId, but are fetched
        // through queryMajorList.
        val param = MajorParam()
        param.partentId = majorId
        subscribeData(mModel.queryMajorList(param), "information_classes")
    }

    /**
     * 班级成员，keyword 为空时全班
     */
    fun loadClassMembers(keyword: String?) {
        subscribeData(mModel.getClassMembers(ClassParam(keyword)), "class_members")
    }

    // T is bounded by Any so that data!! yields a non-null T for handleFlag. A rejection shows the
    // message, or "" when it is null, and the loader is handled as in loadUserInformation.
    private fun <T : Any> subscribeData(observable: Observable<BaseJson<T>>, flag: String) {
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseJson<T>>(mErrorHandler) {
                    override fun onNext(baseJson: BaseJson<T>) {
                        if (baseJson.isSuccess) {
                            mRootView.handleFlag(flag, baseJson.data!!)
                        } else {
                            mRootView.showMessage(baseJson.message ?: "")
                        }
                    }
                })
    }
}
