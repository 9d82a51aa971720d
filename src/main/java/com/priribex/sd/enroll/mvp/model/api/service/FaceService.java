/*
 * Declares face-verification endpoints. Two relative calls check a face photo under the auth or
 * member path and return an InformationVerifyVO. The remaining calls carry absolute URLs, which
 * Retrofit sends to that host instead of the configured base URL. They cover login, an image
 * quality check, image comparison against a person set or between two images, and person lookup by
 * uid or by page. Their responses come back as BaseResponse or as a bare SenseTimeLoginResult
 * rather than in BaseJson.
 */
package com.priribex.sd.enroll.mvp.model.api.service;

import com.priribex.sd.enroll.mvp.model.entity.BaseJson;
import com.priribex.sd.enroll.mvp.model.entity.BaseResponse;
import com.priribex.sd.enroll.mvp.model.entity.information.InformationVerifyVO;
import com.priribex.sd.enroll.mvp.model.entity.recognition.params.SenseTimeCodeDTO;
import com.priribex.sd.enroll.mvp.model.entity.recognition.params.SenseTimeCompareDTO;
import com.priribex.sd.enroll.mvp.model.entity.recognition.params.SenseTimeLoginParam;
import com.priribex.sd.enroll.mvp.model.entity.recognition.result.SenseTimeCompareResult;
import com.priribex.sd.enroll.mvp.model.entity.recognition.result.SenseTimeLoginResult;
import com.priribex.sd.enroll.mvp.model.entity.recognition.result.SenseTimeUserInfoResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FaceService {

    @POST("auth/validate_face_photo")
    Observable<BaseJson<InformationVerifyVO>> validateAuthFace(@Body SenseTimeCompareDTO senseTimeCompareDTO);

    @POST("member/validate_face_photo")
    Observable<BaseJson<InformationVerifyVO>> validateMemberFace(@Body SenseTimeCompareDTO senseTimeCompareDTO);

    /**
     * The base64 image is sent as a form field, so characters such as + and / are percent-encoded
     * in the body. personType and personGroup go alongside it as plain fields.
     */
    @FormUrlEncoded
    @POST("http://face.service.example/COGNITIVESVC/cognitive/face/compareFaceImage")
    Observable<BaseResponse<List<SenseTimeCompareResult>>>compareFaceImage(@Field("figureImageBase64")String image64, @Field("personType") String type, @Field("personGroup") String group);

    @POST("http://face.service.example/GUNS/mgr/login")
    Observable<SenseTimeLoginResult>loginFace(@Body SenseTimeLoginParam param);

    /**
     * This call reuses SenseTimeLoginResult as its response type, as do loginFace and
     * compareImages.
     */
    @FormUrlEncoded
    @POST("http://face.service.example/COGNITIVESVC/cognitive/face/getImageQualityByImageBase64")
    Observable<SenseTimeLoginResult>getImageQuality(@Field("figureImageBase64") String image64);

    @FormUrlEncoded
    @POST("http://face.service.example/PERSON/person/info")
    Observable<BaseResponse<SenseTimeUserInfoResult>>getPersonInfo(@Field("uid") String contextId);

    @FormUrlEncoded
    @POST("http://face.service.example/COGNITIVESVC/cognitive/face/compareImageBase64s")
    Observable<SenseTimeLoginResult>compareImages(@Field("figureImageBase64_1")String image64_1,@Field("figureImageBase64_2") String image64_2);

    /**
     * Unlike the other absolute-URL lookups, this one sends a converted request body instead of
     * form fields.
     */
    @POST("http://face.service.example/PERSON/person/pageList")
    Observable<BaseResponse<List<SenseTimeUserInfoResult>>>getPersonPage(@Body SenseTimeCodeDTO dto);
}
