/*
 * Lists GitHub users page by page through a single Retrofit call pinned to the v3 JSON media type.
 */
package com.priribex.sd.enroll.mvp.model.api.service;

import com.priribex.sd.enroll.mvp.model.entity.User;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * <p>描述：获取 GitHub 用户列表</p>
 *
 */
public interface GithubUserService {

    final static String acceptHeader = "Accept: application/vnd.github.v3+json";

    /**
     * since is the last user id already seen, and per_page caps the page size.
     */
    @GET("/users")
    @Headers(acceptHeader)
    Observable<List<User>> listUsers(
            @Query("since") int lastIdQueried,
            @Query("per_page") int perPage);
}
