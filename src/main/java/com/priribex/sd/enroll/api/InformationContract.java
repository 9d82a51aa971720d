/*
 * Declares the view and model contracts for one screen in an MVP setup built on the arms IView and
 * IModel interfaces and RxJava. The view gets results through one handleFlag callback that pairs a
 * string flag with an untyped payload. The model exposes each operation as an Observable whose
 * item type is one of several envelopes (BaseJson, BaseResponse, UndergraduateResult, MsgJson) or
 * a bare result type, so callers unwrap each call differently. Only wiseduLogin declares checked
 * exceptions, so it is the one call that must be wrapped in try/catch before subscribing.
 */
package com.priribex.sd.enroll.api;

import com.priribex.sd.enroll.mvp.model.entity.BaseJson;
import com.priribex.sd.enroll.mvp.model.entity.BaseResponse;
import com.priribex.sd.enroll.mvp.model.entity.MsgJson;
import com.priribex.sd.enroll.mvp.model.entity.information.ClassMemberInfo;
import com.priribex.sd.enroll.mvp.model.entity.information.ClassParam;
import com.priribex.sd.enroll.mvp.model.entity.information.InformationDTO;
import com.priribex.sd.enroll.mvp.model.entity.information.InformationVerifyVO;
import com.priribex.sd.enroll.mvp.model.entity.information.MajorInfo;
import com.priribex.sd.enroll.mvp.model.entity.information.MajorParam;
import com.priribex.sd.enroll.mvp.model.entity.information.TeacherAttribute;
import com.priribex.sd.enroll.mvp.model.entity.information.TeacherParam;
import com.priribex.sd.enroll.mvp.model.entity.information.UserInfoResult;
import com.priribex.sd.enroll.mvp.model.entity.login.wisedu.WiseduStatus;
import com.priribex.sd.enroll.mvp.model.entity.recognition.result.SenseTimeCompareResult;
import com.priribex.sd.enroll.mvp.model.entity.recognition.result.SenseTimeLoginResult;
import com.priribex.sd.enroll.mvp.model.entity.recognition.result.SenseTimeUserInfoResult;
import com.priribex.sd.enroll.mvp.model.entity.version.CheckVersionResult;
import com.priribex.sd.enroll.mvp.model.entity.wisedu.WiseduResponse;
import com.priribex.sd.enroll.mvp.model.entity.wisedu.params.UndergraduateParam;
import com.priribex.sd.enroll.mvp.model.entity.wisedu.result.GraduateAttribute;
import com.priribex.sd.enroll.mvp.model.entity.wisedu.result.UndergraduateAttribute;
import com.priribex.sd.enroll.mvp.model.entity.wisedu.result.UndergraduateResult;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import okhttp3.MultipartBody;

/**
 * Both contracts are nested here, so implementations refer to them as
 * InformationContract.InformationView and InformationContract.Model.
 */
public interface InformationContract {

    public static interface InformationView extends IView {

        /**
         * The type of mObject depends only on mFlag and the signature does not tie them together,
         * so sender and receiver must agree on each flag string and cast the payload to match.
         */
        void handleFlag(String mFlag, Object mObject);

        /**
         * Shows nothing unless the view overrides it.
         */
        @Override
        default void showMessage(String message) {
            // Default implementation does nothing.
        }
    }

    /**
     * Every method returns an Observable, so results and failures reach callers through the
     * subscription rather than as return values.
     */
    public static interface Model extends IModel {
        Observable<BaseResponse<List<SenseTimeUserInfoResult>>> getSenseTimeUsersByIdNumber(String idNumber);

        Observable<MsgJson> uploadPhoto(MultipartBody.Part photoParams);

        Observable<BaseJson<InformationVerifyVO>> verifyPhoto(String photoBase64Str);

        Observable<BaseJson<Object>> verifyPassword(String password, String sessionId);

        /**
         * These cryptographic exceptions are declared on the method itself, so they are thrown
         * when it is called, before any Observable exists, and never reach onError.
         */
        Observable<WiseduResponse> wiseduLogin(String userId, String password) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

        Observable<UndergraduateResult<List<UndergraduateAttribute>>> getUndergraduateInfo(UndergraduateParam undergraduateParam);

        /**
         * Returns the same envelope and payload type as verifyPhoto; the only difference in the
         * signature is the extra sessionId.
         */
        Observable<BaseJson<InformationVerifyVO>> verifyInformation(String photoBase64Str, String sessionId);

        Observable<BaseResponse<List<SenseTimeCompareResult>>> compareFace(String figureImageBase64, String personType);

        Observable<UndergraduateResult<List<TeacherAttribute>>> getTeacherInfo(TeacherParam teacherParam);

        Observable<BaseResponse<SenseTimeUserInfoResult>> getSenseTimeUserInfo(String userId);

        Observable<BaseJson<Object>> saveUserInfo(UserInfoResult userInfoResult);

        /**
         * Like faceLogin, this returns SenseTimeLoginResult directly, with no BaseJson or
         * BaseResponse wrapper around it.
         */
        Observable<SenseTimeLoginResult> compareFaceImages(String figureImageBase64_1, String figureImageBase64_2);

        Observable<WiseduStatus> getWiseduStatus(String appId, String token);

        Observable<UndergraduateResult<List<GraduateAttribute>>> getGraduateInfo(UndergraduateParam undergraduateParam);

        Observable<BaseJson<List<MajorInfo>>> queryMajorList(MajorParam param);

        Observable<BaseJson<CheckVersionResult>> checkVersion(String versionName);

        Observable<SenseTimeLoginResult> faceLogin(String figureImageBase64);

        Observable<BaseJson<List<ClassMemberInfo>>> getClassMembers(ClassParam param);

        /**
         * Has the same parameter and return types as queryMajorList, so only the method name tells
         * implementations apart.
         */
        Observable<BaseJson<List<MajorInfo>>> getMajorList(MajorParam param);

        /**
         * Takes no parameters, so the signature gives callers no way to choose whose data is
         * fetched.
         */
        Observable<BaseJson<UserInfoResult>> getUserInfo();

        Observable<BaseJson<InformationDTO>> getInformation();

        Observable<BaseJson<Object>> checkPassword(String password);

        Observable<BaseJson<String>> getUserData(String userCode, String userType, String userName);

        /**
         * The flag is a plain int, so the type allows any value, not just two states.
         */
        Observable<BaseResponse<Object>> refresh(int isRefresh);
    }
}
