/*
 * Forwards requests to the FaceService, InformationService, LoginService and VersionService
 * Retrofit interfaces, fetching the interface from the injected IRepositoryManager on every call
 * and returning its Observable unchanged, so callers choose threads and subscribe. Most methods
 * only wrap their arguments in a request object, and several method names differ from the endpoint
 * they reach. wiseduLogin and refresh also build a timestamp and a signature locally before the
 * request. Apart from injected fields the class keeps no state between calls, so its methods can
 * be called in any order.
 */
package com.priribex.sd.enroll.mvp.model

import android.app.Application
import com.priribex.sd.enroll.api.InformationContract
import com.priribex.sd.enroll.app.security.CryptoUtils
import com.priribex.sd.enroll.app.security.Md5Utils
import com.priribex.sd.enroll.mvp.model.api.service.FaceService
import com.priribex.sd.enroll.mvp.model.api.service.InformationService
import com.priribex.sd.enroll.mvp.model.api.service.LoginService
import com.priribex.sd.enroll.mvp.model.api.service.VersionService
import com.priribex.sd.enroll.mvp.model.entity.BaseJson
import com.priribex.sd.enroll.mvp.model.entity.BaseResponse
import com.priribex.sd.enroll.mvp.model.entity.MsgJson
import com.priribex.sd.enroll.mvp.model.entity.information.ClassMemberInfo
import com.priribex.sd.enroll.mvp.model.entity.information.ClassParam
import com.priribex.sd.enroll.mvp.model.entity.information.InformationDTO
import com.priribex.sd.enroll.mvp.model.entity.information.InformationVerifyDTO
import com.priribex.sd.enroll.mvp.model.entity.information.InformationVerifyVO
import com.priribex.sd.enroll.mvp.model.entity.information.MajorInfo
import com.priribex.sd.enroll.mvp.model.entity.information.MajorParam
import com.priribex.sd.enroll.mvp.model.entity.information.TeacherAttribute
import com.priribex.sd.enroll.mvp.model.entity.information.TeacherParam
import com.priribex.sd.enroll.mvp.model.entity.information.UpdatePasswordManagerVO
import com.priribex.sd.enroll.mvp.model.entity.information.UserInfoResult
import com.priribex.sd.enroll.mvp.model.entity.login.wisedu.WiseduStatus
import com.priribex.sd.enroll.mvp.model.entity.recognition.params.SenseTimeCodeDTO
import com.priribex.sd.enroll.mvp.model.entity.recognition.params.SenseTimeCompareDTO
import com.priribex.sd.enroll.mvp.model.entity.recognition.result.SenseTimeCompareResult
import com.priribex.sd.enroll.mvp.model.entity.recognition.result.SenseTimeLoginResult
import com.priribex.sd.enroll.mvp.model.entity.recognition.result.SenseTimeUserInfoResult
import com.priribex.sd.enroll.mvp.model.entity.version.CheckVersionParam
import com.priribex.sd.enroll.mvp.model.entity.version.CheckVersionResult
import com.priribex.sd.enroll.mvp.model.entity.wisedu.WiseduResponse
import com.priribex.sd.enroll.mvp.model.entity.wisedu.params.UndergraduateParam
import com.priribex.sd.enroll.mvp.model.entity.wisedu.result.GraduateAttribute
import com.priribex.sd.enroll.mvp.model.entity.wisedu.result.UndergraduateAttribute
import com.priribex.sd.enroll.mvp.model.entity.wisedu.result.UndergraduateResult
import com.google.gson.Gson
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.inject.Inject
import okhttp3.MultipartBody

class InformationModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), InformationContract.Model {
    /**
     * Field-injected after construction, so as a lateinit property it throws
     * UninitializedPropertyAccessException if read before injection has run; the same holds for
     * mApplication.
     */
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    /**
     * Despite the name, the base64 image goes to getImageQuality, and the reply is typed as
     * SenseTimeLoginResult.
     */
    override fun faceLogin(figureImageBase64: String): Observable<SenseTimeLoginResult> {
        return mRepositoryManager.obtainRetrofitService(FaceService::class.java)
                .getImageQuality(figureImageBase64)
    }
    /**
     * versionName may be null and is passed through as is, next to a fixed "0" first argument.
     */
    override fun checkVersion(versionName: String?): Observable<BaseJson<CheckVersionResult>> {
        return mRepositoryManager.obtainRetrofitService(VersionService::class.java)
                .checkVersion(CheckVersionParam("0",versionName))
    }
    /**
     * Takes the same MajorParam and returns the same type as getMajorList, but calls
     * getClassesList rather than getOrganizeList.
     */
    override fun queryMajorList(param: MajorParam): Observable<BaseJson<List<MajorInfo>>> {
        return mRepositoryManager.obtainRetrofitService(InformationService::class.java)
                .getClassesList(param)
    }

    override fun getSenseTimeUserInfo(userId: String): Observable<BaseResponse<SenseTimeUserInfoResult>> {
        return mRepositoryManager.obtainRetrofitService(FaceService::class.java)
                .getPersonInfo(userId)
    }

    /**
     * The first two constructor arguments are fixed at 1 and 10 for every call, so only idNumber
     * changes between requests.
     */
    override fun getSenseTimeUsersByIdNumber(idNumber: String): Observable<BaseResponse<List<SenseTimeUserInfoResult>>> {
        return mRepositoryManager.obtainRetrofitService(FaceService::class.java)
                .getPersonPage(SenseTimeCodeDTO(1,10,idNumber))
    }

    /**
     * Adds nothing to BaseModel's teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
    override fun getUserInfo(): Observable<BaseJson<UserInfoResult>> {
        return mRepositoryManager.obtainRetrofitService(InformationService::class.java)
                .getPersonalInfo()
    }
    override fun saveUserInfo(userInfoResult: UserInfoResult): Observable<BaseJson<Any>> {
        return mRepositoryManager.obtainRetrofitService(InformationService::class.java)
                .modifyPersonalInfo(userInfoResult)
    }
    override fun uploadPhoto(photoParams: MultipartBody.Part): Observable<MsgJson> {
        return mRepositoryManager.obtainRetrofitService(InformationService::class.java)
                .uploadAvatar(photoParams)
    }

    /**
     * Both values may be null and go unchecked into UpdatePasswordManagerVO for
     * updateManagerPassword.
     */
    override fun verifyPassword(oldPassword: String?, newPassword: String?): Observable<BaseJson<Any>> {
        return mRepositoryManager.obtainRetrofitService(InformationService::class.java)
                .updateManagerPassword(UpdatePasswordManagerVO(oldPassword,newPassword))
    }

    override fun getInformation(): Observable<BaseJson<InformationDTO>> {
        return mRepositoryManager.obtainRetrofitService(InformationService::class.java)
                .getUserInfo()
    }

    /**
     * Sends a null second field, while verifyInformation fills it with a session id and calls
     * validateAuthFace instead of validateMemberFace.
     */
    override fun verifyPhoto(photoBase64Str: String?): Observable<BaseJson<InformationVerifyVO>> {
        return mRepositoryManager.obtainRetrofitService(FaceService::class.java)
                .validateMemberFace(SenseTimeCompareDTO(photoBase64Str,null))
    }

    override fun verifyInformation(photoBase64Str: String, sessionId: String?): Observable<BaseJson<InformationVerifyVO>> {
        return mRepositoryManager.obtainRetrofitService(FaceService::class.java)
                .validateAuthFace(SenseTimeCompareDTO(photoBase64Str,sessionId))
    }

    /**
     * Unlike verifyPassword, psw fills the first UpdatePasswordManagerVO slot and the second is
     * null, and the request goes to updateMemberPassword.
     */
    override fun checkPassword(psw: String?): Observable<BaseJson<Any>> {
        return mRepositoryManager.obtainRetrofitService(InformationService::class.java)
                .updateMemberPassword(UpdatePasswordManagerVO(psw,null))
    }

    @Throws(InvalidAlgorithmParameterException::class, InvalidKeyException::class, NoSuchAlgorithmException::class,
            BadPaddingException::class, IllegalBlockSizeException::class, NoSuchPaddingException::class)
    /**
     * Despite its name this calls updatePassword, sending the user id, a timestamp, the app id,
     * the encrypted password and a signature; any cryptographic failure in CryptoUtils is thrown
     * here, before any Observable exists.
     */
    override fun wiseduLogin(userId: String, password: String): Observable<WiseduResponse> {
        //本地对密码进行加密
        val timestamp = System.currentTimeMillis().toString()
        val appSecret = "YOUR_APP_SECRET"
        val appId = "YOUR_APP_ID"
        val encryptedPsw = CryptoUtils.encrypt(appSecret,appId,password)
        // The signature covers userId followed by the encrypted password, so encryption must run
        // first; signing the plain password would yield a different value.
        val sign = CryptoUtils.sign(appSecret,timestamp,appId,userId+encryptedPsw)
        return mRepositoryManager.obtainRetrofitService(InformationService::class.java)
                .updatePassword(userId,timestamp,appId,encryptedPsw,sign)
    }


    /**
     * The third argument is always "4,5,6"; only the image and personType vary.
     */
    override fun compareFace(figureImageBase64: String,personType: String): Observable<BaseResponse<List<SenseTimeCompareResult>>> {
        return mRepositoryManager.obtainRetrofitService(FaceService::class.java)
                .compareFaceImage(figureImageBase64,personType,"4,5,6")
    }

    /**
     * Either image may be null and is forwarded without a check.
     */
    override fun compareFaceImages(figureImageBase64_1: String?, figureImageBase64_2: String?): Observable<SenseTimeLoginResult> {
        return mRepositoryManager.obtainRetrofitService(FaceService::class.java)
                .compareImages(figureImageBase64_1,figureImageBase64_2)
    }

    /**
     * Same parameter type as getUndergraduateInfo, but it calls selectGraduates and yields
     * GraduateAttribute elements.
     */
    override fun getGraduateInfo(undergraduateParam: UndergraduateParam):  Observable<UndergraduateResult<List<GraduateAttribute>>> {
        return  mRepositoryManager.obtainRetrofitService(InformationService::class.java)
                .selectGraduates(undergraduateParam)
    }

    /**
     * Calls selectUndergraduates and yields UndergraduateAttribute elements.
     */
    override fun getUndergraduateInfo(undergraduateParam: UndergraduateParam):  Observable<UndergraduateResult<List<UndergraduateAttribute>>> {
        return  mRepositoryManager.obtainRetrofitService(InformationService::class.java)
                .selectUndergraduates(undergraduateParam)
    }


    /**
     * Sends the current time, a rotated MD5 signature and isRefresh to stLogin.
     */
    override fun refresh(isRefresh: Int): Observable<BaseResponse<Any>> {
        val time = System.currentTimeMillis().toString()
        // The digest covers the salt followed by the millisecond time, so each call signs a new
        // value; a 32-character hex digest with characters c0 to c31 becomes c27 to c31 followed
        // by c0 to c26.
        val sign = Md5Utils.md5Hex("YOUR_SIGN_SALT"+time)
        // move the last five characters of the digest to the front
        val newSign = sign.substring(sign.length-5)+sign.substring(0,sign.length-5)
        // time and newSign must be sent together, since newSign was computed from this exact time
        // string.
        return mRepositoryManager.obtainRetrofitService(InformationService::class.java)
                .stLogin(time,newSign,isRefresh)
    }

    /**
     * The three strings are packed into InformationVerifyDTO for validateUserInfo, and the reply
     * body is a plain String.
     */
    override fun getUserData(userCode: String, userType: String, userName: String): Observable<BaseJson<String>> {
        return  mRepositoryManager.obtainRetrofitService(InformationService::class.java)
                .validateUserInfo(InformationVerifyDTO(userCode,userType,userName))
    }

    /**
     * Shares the UndergraduateResult wrapper with the graduate and undergraduate lookups but takes
     * a TeacherParam.
     */
    override fun getTeacherInfo(teacherParam: TeacherParam): Observable<UndergraduateResult<List<TeacherAttribute>>> {
        return  mRepositoryManager.obtainRetrofitService(InformationService::class.java)
                .selectTeachers(teacherParam)
    }

    /**
     * Calls getMyClassesList with the ClassParam and returns ClassMemberInfo entries.
     */
    override fun getClassMembers(param: ClassParam): Observable<BaseJson<List<ClassMemberInfo>>> {
        return mRepositoryManager.obtainRetrofitService(InformationService::class.java)
                .getMyClassesList(param)
    }

    /**
     * Despite the name, this calls LoginService.logoutWisedu with the app id and token.
     */
    override fun getWiseduStatus(appId: String,token: String): Observable<WiseduStatus> {
        return mRepositoryManager.obtainRetrofitService(LoginService::class.java)
                .logoutWisedu(appId,token)
    }

    /**
     * Calls getOrganizeList; see queryMajorList for the method with the same signature.
     */
    override fun getMajorList(param: MajorParam): Observable<BaseJson<List<MajorInfo>>> {
        return mRepositoryManager.obtainRetrofitService(InformationService::class.java)
                .getOrganizeList(param)
    }
}
