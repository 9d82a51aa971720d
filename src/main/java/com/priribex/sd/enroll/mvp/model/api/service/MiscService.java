/*
 * Declares a single GET for the app status. Its data is typed Object, so Gson yields maps, lists,
 * strings or doubles.
 */
package com.priribex.sd.enroll.mvp.model.api.service;

import com.priribex.sd.enroll.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * The app's status for the signed-in user: the count of unread messages shown on the Home tab.
 */
public interface MiscService {

    @GET("app/status")
    Observable<BaseJson<Object>> getAppStatus();
}
