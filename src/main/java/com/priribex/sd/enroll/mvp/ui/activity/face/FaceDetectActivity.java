/*
 * Runs a face liveness check, then verifies the captured face with the backend and opens
 * ChangePwdManagerActivity on success. The best liveness frame is decoded and written to a file on
 * an IO thread. The file is then compressed and uploaded through the presenter, with the stored
 * session token when the intent's login status is 2. The presenter reports back through
 * handleFlag, and the flag string picks the outcome: open the next screen, upload the same photo
 * again, show the not-found dialog, or close. The class extends the liveness screen rather than
 * the framework base activity, so it supplies its own lifecycle subject and cache and calls
 * initData from onCreate.
 */
package com.priribex.sd.enroll.mvp.ui.activity.face;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priribex.sd.enroll.app.security.AndroidUtils;
import com.priribex.sd.enroll.api.InformationContract;
import com.priribex.sd.enroll.component.InformationComponentImpl;
import com.priribex.sd.enroll.mvp.model.entity.information.InformationVerifyVO;
import com.priribex.sd.enroll.mvp.model.entity.recognition.result.SenseTimeCompareResult;
import com.priribex.sd.enroll.mvp.presenter.InformationPresenter;
import com.priribex.sd.enroll.mvp.ui.activity.information.ChangePwdManagerActivity;
import com.priribex.sd.enroll.mvp.ui.customerWidget.DetectNoneDialog;
import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.delegate.IActivity;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import timber.log.Timber;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 人脸识别核验页面
 */
public class FaceDetectActivity extends FaceLivenessActivity implements InformationContract.InformationView, IActivity, ActivityLifecycleable {
     /**
      * Intent extra keys. initData reads them, and handleFlag reuses them when it builds the
      * outgoing intents.
      */
     public static final String EXTRA_ROLE = "user_role";
     public static final String EXTRA_LOGIN_STATUS = "user_login_status";
     public static final String EXTRA_PHOTO_URL = "user_photo_sensetime_url";
     public static final String EXTRA_ID_NUMBER = "user_id_number";

    /**
     * Filled by the component's inject call in setupActivityComponent. It is nulled in onDestroy,
     * so every use checks for null first.
     */
    @Inject
    @Nullable
    protected InformationPresenter mPresenter;//用户信息请求presenter

    protected final String className = this.getClass().getSimpleName();
    /**
     * A BehaviorSubject gives the latest lifecycle event to each new subscriber. It is exposed
     * through provideLifecycleSubject.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    /**
     * Created lazily by provideCache.
     */
    private Cache<String, Object> cache;
    /**
     * Both defaults of 1 stay when the intent lacks the extra. A loginStatus of 2 switches the
     * upload to the call that carries the session token.
     */
    private int userRole = 1;
    private int loginStatus = 1;
    /**
     * The empty-string defaults are also the fallbacks used in initData, so these fields stay
     * non-null.
     */
    private String photoUrl = "";
    private String idNumber = "";
    private String lastPersonId;
    /**
     * Kept by uploadPhoto so a "recognition_user_token" reply can compress and upload the same
     * file again.
     */
    private String photoPath;
    /**
     * Built in initData. It is shown when the backend finds no match, and its two buttons either
     * retry or close the screen.
     */
    private DetectNoneDialog noneDialog;//识别异常弹窗

    /**
     * 照片上传
     *
     * @param path 照片路径
     * @throws Exception
     */
    private void uploadPhoto(String path) throws Exception {
        // An empty path skips the upload and leaves photoPath unchanged.
        if (!path.isEmpty()) {
            photoPath = path;
            compressAndUpload(path);
        }
    }

    private void onCancelClick(View view) {
        // The dialog is dismissed before finish so it does not outlive the activity's window.
        noneDialog.dismiss();
        finish();
    }

    private void onAgainClick(View view) {
        userAgainDetect();
        noneDialog.dismiss();
    }

    /**
     * 处理活体的认证图片
     *
     * @param base64ImageMap 活体结果图片
     */
    private void handleLivenessImages(HashMap<String, String> base64ImageMap) {
        // Stops at the first entry keyed "bestImage0"; every other frame in the map is ignored.
        Iterator<Map.Entry<String, String>> iterator = base64ImageMap.entrySet().iterator();
        Bitmap bestImage = null;
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            if (entry.getKey().equals("bestImage0")) {
                bestImage = AndroidUtils.decodeBase64Bitmap(entry.getValue());
                break;
            }
        }
        // If no bitmap came out, nothing is saved or uploaded, and the user sees no message.
        if (bestImage != null) {
            saveBitmapAndUpload(bestImage);
        }
    }

    /**
     * 保存并上报图片至服务器
     *
     * @param bitmap 照片bitmap
     */
    private void saveBitmapAndUpload(Bitmap bitmap) {
        // saveBitmap runs on an IO thread, and the path comes back on the main thread, where
        // uploadPhoto starts compression. An exception from saving or from uploadPhoto reaches the
        // error handler, which shows the failure toast.
        Observable.create((ObservableOnSubscribe<String>) emitter -> saveBitmap(bitmap, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> uploadPhoto(path), error -> ArmsUtils.makeText(this, "人脸识别核验失败"));
    }

    /**
     * 对照片进行压缩-上报到自己的后台
     *
     * @param path 照片路径
     */
    private void compressAndUpload(String path) {
        // Compressed files go to the app cache directory. ignoreBy(100) leaves images of 100 KB or
        // less uncompressed.
        String pathCache = AndroidUtils.getCacheDirPath(this);
        Luban.with(this)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(pathCache)
                .setCompressListener(new OnCompressListener() {// 压缩监听
                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        if (mPresenter != null) {
                            // A loginStatus of 2 sends the stored "user_session" value with the
                            // file. Any other value uses the plain upload.
                            if (loginStatus == 2) {
                                mPresenter.uploadPhotoWithToken(file, DataHelper.getStringSF(FaceDetectActivity.this, "user_session"));
                            } else {
                                mPresenter.uploadPhoto(file);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure is logged and shown. No upload happens.
                        Timber.e("onError" + e);
                        ArmsUtils.makeText(FaceDetectActivity.this, "人脸识别核验失败");
                    }

                    @Override
                    public void onStart() {
                        Timber.e("onStart");
                    }
                }).launch();
    }

    /**
     * 将图片存储到本地
     *
     * @param base64Bitmap 照片bitmap
     * @param emitter      emitter
     * @throws Exception
     */
    private void saveBitmap(Bitmap base64Bitmap, ObservableEmitter emitter) throws Exception {
        // This runs inside Observable.create, so a throw from saveFaceImage ends the stream with
        // an error and emits no path.
        String path = AndroidUtils.saveFaceImage(base64Bitmap, this);
        emitter.onNext(path);
        emitter.onComplete();
    }

    @Override
    public void handleFlag(@NotNull String flag, @NotNull Object data) {
        // The presenter's flag string picks the branch. Unknown flags fall to default and are
        // ignored.
        switch (flag) {
            case "recognition_compare_value":
                //有身份证信息和照片信息，比较阈值
                String compareValue = data.toString();
                // An empty value, a non-numeric value and a score below the threshold all end with
                // the same failure toast.
                if (compareValue.isEmpty()) {
                    ArmsUtils.makeText(this, "人脸识别核验失败");
                } else {
                    try {
                        float compareNumber = Float.valueOf(compareValue);
                        // Scores of 0.85 and above pass. For example, 0.9 opens
                        // ChangePwdManagerActivity with the photo URL, ID number and role, while
                        // 0.84 only shows the toast.
                        if (compareNumber >= 0.85f) {
                            Intent updatePwdIntent = new Intent(this, ChangePwdManagerActivity.class);
                            updatePwdIntent.putExtra(EXTRA_PHOTO_URL, photoUrl);
                            updatePwdIntent.putExtra(EXTRA_ID_NUMBER, idNumber);
                            updatePwdIntent.putExtra(EXTRA_ROLE, userRole);
                            ArmsUtils.startActivity(updatePwdIntent);
                            finish();
                        } else {
                            ArmsUtils.makeText(this, "人脸识别核验失败");
                        }
                    } catch (NumberFormatException exception) {
                        ArmsUtils.makeText(this, "人脸识别核验失败");
                    }
                }
                break;
            case "recognition_id_by_image":
                //根据照片返回身份证信息
                SenseTimeCompareResult compareResult = (SenseTimeCompareResult) data;
                if (compareResult != null) {
                    // This local shadows the idNumber field, which is not updated.
                    String idNumber = compareResult.getPersonID();
                    if (idNumber != null && !idNumber.isEmpty()) {
                        Intent infoIntent = new Intent(this, ChangePwdManagerActivity.class);
                        // The ID travels under "user_code", not under EXTRA_ID_NUMBER.
                        infoIntent.putExtra("user_code", idNumber);
                        ArmsUtils.startActivity(infoIntent);
                        finish();
                    }
                }

                break;
            case "recognition_user_token":
                // Only the value "1" triggers the retry, which compresses and uploads the
                // photoPath saved earlier by uploadPhoto.
                if (data.equals("1")) {
                    compressAndUpload(photoPath);
                }
                break;
            case "recognition_id_by_image_error":
                //未找到
                noneDialog.show();
                break;
            case "recognition_compare_auth":
                ArmsUtils.makeText(this, "人脸核验成功！");
                Intent updatePwdIntent = new Intent(this, ChangePwdManagerActivity.class);
                // data has to be an InformationVerifyVO. It is passed whole as an intent extra.
                InformationVerifyVO verifyVO = (InformationVerifyVO) data;
                updatePwdIntent.putExtra(EXTRA_LOGIN_STATUS, loginStatus);
                updatePwdIntent.putExtra("user_information_verify", verifyVO);
                ArmsUtils.startActivity(updatePwdIntent);
                finish();
                break;
            case "recognition_user_token_unauthorized":
                //登录令牌过期
                if (mPresenter != null) {
                    // Sets face state 1, against the 0 set in initData; the presenter decides what
                    // follows.
                    mPresenter.setFaceState(1);
                }
                break;
            case "recognition_compare_auth_error":
                //人脸信息有误
                ArmsUtils.makeText(this, data.toString() + "，页面将关闭！");
                // The one-second delay keeps the error toast visible before the screen closes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage(@NotNull String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public @NonNull
    synchronized Cache<String, Object> provideCache() {
        // The cache is built on the first call from the application's cache factory and reused
        // afterwards. synchronized stops two threads from each building one.
        if (cache == null) {
            cache = ArmsUtils.obtainAppComponentFromContext(this).cacheFactory().build(CacheType.ACTIVITY_CACHE);
        }
        return cache;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (mPresenter != null) {
            // The face state is reset to 0 on every creation, before the intent is read.
            mPresenter.setFaceState(0);
        }
        // When an extra is missing, loginStatus falls back to 1 and userRole keeps its field
        // default of 1.
        loginStatus = getIntent().getIntExtra(EXTRA_LOGIN_STATUS, 1);
        userRole = getIntent().getIntExtra(EXTRA_ROLE, userRole);
        // Objects.toString returns the current empty string when the extra is absent, so these
        // fields never become null.
        photoUrl = Objects.toString(getIntent().getStringExtra(EXTRA_PHOTO_URL), photoUrl);
        idNumber = Objects.toString(getIntent().getStringExtra(EXTRA_ID_NUMBER), idNumber);
        // The dialog must exist before handleFlag receives "recognition_id_by_image_error" or a
        // retry or cancel click arrives.
        noneDialog = DetectNoneDialog.Companion.builder()
                .contextThemeWrapper(this)
                .cancelClickListener(this::onCancelClick)
                .againClickListener(this::onAgainClick)
                .build();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the information component with this activity as its module, and injects
        // mPresenter.
        InformationComponentImpl
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    @NonNull
    public final Subject<ActivityEvent> provideLifecycleSubject() {
        return this.lifecycleSubject;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs after the liveness screen's own onCreate setup, so the intent values and
        // dialog are ready before any result arrives.
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after the parent teardown, and then the field is nulled, so
        // any later callback skips its presenter calls.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        this.mPresenter = null;
    }

    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        super.onLivenessCompletion(status, message, base64ImageMap);
        // Success needs both an OK status and the parent's mIsCompletion flag before the best
        // image is processed. The three timeout statuses only show a toast, and other statuses do
        // nothing here.
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            ArmsUtils.makeText(this, "检测成功");
            handleLivenessImages(base64ImageMap);
        } else if (status == FaceStatusEnum.Error_DetectTimeout
                || status == FaceStatusEnum.Error_LivenessTimeout
                || status == FaceStatusEnum.Error_Timeout) {
            ArmsUtils.makeText(this, "采集超时");
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        InformationContract.InformationView.super.launchActivity(intent);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public boolean useFragment() {
        return false;
    }

    @Override
    public void hideLoading() {
        InformationContract.InformationView.super.hideLoading();
    }

    @Override
    public void showLoading() {
        InformationContract.InformationView.super.showLoading();
    }

    @Override
    public void killMyself() {
        InformationContract.InformationView.super.killMyself();
    }
}
