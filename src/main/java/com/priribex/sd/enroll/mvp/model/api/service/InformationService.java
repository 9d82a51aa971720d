package com.priribex.sd.enroll.mvp.model.api.service;

import com.priribex.sd.enroll.mvp.model.entity.BaseJson;
import com.priribex.sd.enroll.mvp.model.entity.information.TIMSignParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The signed-in user's information.
 */
public interface InformationService {

    @POST("information/im_sign")
    Observable<BaseJson<Object>> getImSign(@Body TIMSignParam param);
}
