/*
 * Checks the app version by posting a CheckVersionParam as the body to a base-relative path. The
 * BaseJson reply carries a CheckVersionResult.
 */
package com.priribex.sd.enroll.mvp.model.api.service;

import com.priribex.sd.enroll.mvp.model.entity.BaseJson;
import com.priribex.sd.enroll.mvp.model.entity.version.CheckVersionParam;
import com.priribex.sd.enroll.mvp.model.entity.version.CheckVersionResult;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VersionService {

    @POST("app_version/check_version")
    Observable<BaseJson<CheckVersionResult>>checkVersion(@Body CheckVersionParam param);
}
