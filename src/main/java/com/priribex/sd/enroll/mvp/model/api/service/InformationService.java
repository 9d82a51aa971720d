/*
 * Declares the user-information endpoints for Retrofit: class and organisation lists, reading and
 * updating the profile, the avatar upload, password changes, record searches, a sign-in step and
 * the messaging signature. Most calls send a JSON body and reply in BaseJson. The record searches
 * reply in UndergraduateResult, the avatar upload in MsgJson, the sign-in in BaseResponse and the
 * absolute-URL password change in WiseduResponse, so each caller must unwrap the envelope its call
 * uses.
 */
package com.priribex.sd.enroll.mvp.model.api.service;

import com.priribex.sd.enroll.mvp.model.entity.BaseJson;
import com.priribex.sd.enroll.mvp.model.entity.BaseResponse;
import com.priribex.sd.enroll.mvp.model.entity.MsgJson;
import com.priribex.sd.enroll.mvp.model.entity.information.ClassMemberInfo;
import com.priribex.sd.enroll.mvp.model.entity.information.ClassParam;
import com.priribex.sd.enroll.mvp.model.entity.information.InformationDTO;
import com.priribex.sd.enroll.mvp.model.entity.information.InformationVerifyDTO;
import com.priribex.sd.enroll.mvp.model.entity.information.MajorInfo;
import com.priribex.sd.enroll.mvp.model.entity.information.MajorParam;
import com.priribex.sd.enroll.mvp.model.entity.information.TIMSignParam;
import com.priribex.sd.enroll.mvp.model.entity.information.TeacherAttribute;
import com.priribex.sd.enroll.mvp.model.entity.information.TeacherParam;
import com.priribex.sd.enroll.mvp.model.entity.information.UpdatePasswordManagerVO;
import com.priribex.sd.enroll.mvp.model.entity.information.UserInfoResult;
import com.priribex.sd.enroll.mvp.model.entity.wisedu.WiseduResponse;
import com.priribex.sd.enroll.mvp.model.entity.wisedu.params.UndergraduateParam;
import com.priribex.sd.enroll.mvp.model.entity.wisedu.result.GraduateAttribute;
import com.priribex.sd.enroll.mvp.model.entity.wisedu.result.UndergraduateAttribute;
import com.priribex.sd.enroll.mvp.model.entity.wisedu.result.UndergraduateResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The user's information: profile, avatar, passwords, organisation and student records.
 */
public interface InformationService {

    /**
     * A relative path like this one resolves under the base URL, including any path segment the
     * base URL carries.
     */
    @POST("information/classes_list")
    Observable<BaseJson<List<MajorInfo>>> getClassesList(@Body MajorParam param);

    @POST("information/organize_list")
    Observable<BaseJson<List<MajorInfo>>> getOrganizeList(@Body MajorParam param);

    /**
     * A POST with no parameters, which Retrofit sends with an empty body.
     */
    @POST("information/personal_info")
    Observable<BaseJson<UserInfoResult>> getPersonalInfo();

    @POST("information/modify_personal_info")
    Observable<BaseJson<Object>> modifyPersonalInfo(@Body UserInfoResult userInfoResult);

    @Multipart
    @POST("information/upload_avatar")
    Observable<MsgJson> uploadAvatar(@Part MultipartBody.Part photoParams);

    @POST("information/update_manager_password")
    Observable<BaseJson<Object>> updateManagerPassword(@Body UpdatePasswordManagerVO vo);

    @POST("information/update_member_password")
    Observable<BaseJson<Object>> updateMemberPassword(@Body UpdatePasswordManagerVO vo);

    @POST("information/user_info")
    Observable<BaseJson<InformationDTO>> getUserInfo();

    /**
     * The full URL in the annotation replaces the base URL, so this call alone goes to another
     * host. Its five arguments go out as form fields, and the encryptedPsw argument is sent under
     * the key password.
     */
    @FormUrlEncoded
    @POST("http://auth.campus.example/authserver/mobile/updatePassword")
    Observable<WiseduResponse> updatePassword(@Field("userId") String userId, @Field("timestamp") String timestamp,
                                              @Field("appId") String appId, @Field("password") String encryptedPsw,
                                              @Field("sign") String sign);

    /**
     * These three searches share the UndergraduateResult envelope and differ only in the element
     * type of the list and in the body they send.
     */
    @POST("information/select_graduates")
    Observable<UndergraduateResult<List<GraduateAttribute>>> selectGraduates(@Body UndergraduateParam param);

    @POST("information/select_undergraduates")
    Observable<UndergraduateResult<List<UndergraduateAttribute>>> selectUndergraduates(@Body UndergraduateParam param);

    @POST("information/select_teachers")
    Observable<UndergraduateResult<List<TeacherAttribute>>> selectTeachers(@Body TeacherParam param);

    /**
     * isRefresh is an int form field sent as its decimal text, so 1 becomes isRefresh=1. The time
     * and sign strings go out as given.
     */
    @FormUrlEncoded
    @POST("information/st_login")
    Observable<BaseResponse<Object>> stLogin(@Field("time") String time, @Field("sign") String sign,
                                             @Field("isRefresh") int isRefresh);

    /**
     * The only call here whose BaseJson data is typed as a String.
     */
    @POST("information/validate_user_info")
    Observable<BaseJson<String>> validateUserInfo(@Body InformationVerifyDTO dto);

    @POST("information/my_classes_list")
    Observable<BaseJson<List<ClassMemberInfo>>> getMyClassesList(@Body ClassParam param);

    @POST("information/im_sign")
    Observable<BaseJson<Object>> getImSign(@Body TIMSignParam param);
}
