package com.priribex.sd.enroll.mvp.presenter

import android.app.Application
import com.priribex.sd.enroll.api.InformationContract
import com.priribex.sd.enroll.mvp.model.entity.BaseJson
import com.priribex.sd.enroll.mvp.model.entity.MsgJson
import com.priribex.sd.enroll.mvp.model.entity.information.InformationDTO
import com.priribex.sd.enroll.mvp.model.entity.login.wisedu.WiseduStatus
import com.priribex.sd.enroll.mvp.model.entity.version.CheckVersionResult
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.DataHelper
import com.jess.arms.utils.DeviceUtils
import com.jess.arms.utils.RxLifecycleUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import javax.inject.Inject

/**
 * The user's information for the Mine tab (and the face and information screens): each result goes
 * to the view's handleFlag under its flag.
 */
class InformationPresenter @Inject
constructor(model: InformationContract.InformationModel2, rootView: InformationContract.InformationView) :
        BasePresenter<InformationContract.InformationModel2, InformationContract.InformationView>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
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
        val mToken = DataHelper.getStringSF(mApplication, "user_token") ?: ""
        mModel.getWiseduStatus("YOUR_WISEDU_APP_ID", mToken)
                .subscribeOn(Schedulers.io())
                .retryWhen(RetryWithDelay(1, 12))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<WiseduStatus>(mErrorHandler) {
                    override fun onNext(status: WiseduStatus) {
                        mRootView.handleFlag("wisedu_user_exit", 1)
                    }
                })
    }

    /**
     * Plainest form, for the face screen to compile: the face issue writes the face uploads.
     */
    fun uploadPhoto(file: File) {
    }

    /**
     * Plainest form, for the face screen to compile: the face issue writes the face uploads.
     */
    fun uploadPhotoWithToken(file: File, token: String?) {
    }

    /**
     * Plainest form, for the face screen to compile: the face issue writes the face states.
     */
    fun setFaceState(state: Int) {
    }
}
