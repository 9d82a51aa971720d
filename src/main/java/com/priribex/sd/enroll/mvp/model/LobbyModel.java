/*
 * Lobby screen data layer: each contract method obtains a Retrofit service from the repository
 * manager and returns that service call's Observable, with no caching, mapping or error handling
 * here. Requests therefore run only when the caller subscribes. Gson and Application are
 * field-injected, and the accessor pairs at the end read and write those same fields.
 */
package com.priribex.sd.enroll.mvp.model;

import android.app.Application;

import com.priribex.sd.enroll.api.LobbyContract;
import com.priribex.sd.enroll.mvp.model.api.service.ApplyService;
import com.priribex.sd.enroll.mvp.model.api.service.LoginService;
import com.priribex.sd.enroll.mvp.model.entity.BaseJson;
import com.priribex.sd.enroll.mvp.model.entity.lobby.ApplyInfo;
import com.priribex.sd.enroll.mvp.model.entity.lobby.ApplyInfoDTO;
import com.priribex.sd.enroll.mvp.model.entity.lobby.ApplyRecommendDTO;
import com.priribex.sd.enroll.mvp.model.entity.lobby.ApplyTypeAndInfoDTO;
import com.priribex.sd.enroll.mvp.model.entity.lobby.WholeApplyParam;
import com.priribex.sd.enroll.mvp.model.entity.wisedu.WiseduApplyData;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import javax.inject.Inject;

import io.reactivex.Observable;

import java.util.List;

public final class LobbyModel extends BaseModel implements LobbyContract.Model {

  /**
   * Field injection happens after the constructor returns, so these fields cannot be used inside
   * the constructor.
   */
  @Inject
  public Gson mGson;
  @Inject
  public Application mApplication;

  /**
   * BaseModel keeps this manager as mRepositoryManager, which every fetch and submit method below
   * reads.
   */
  @Inject
  public LobbyModel(@NotNull IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  @NotNull
  public Observable<BaseJson<List<ApplyInfoDTO>>> fetchApplyInfoDtos() {
    return mRepositoryManager.obtainRetrofitService(ApplyService.class).getFavoriteListNew();
  }

  @Override
  @NotNull
  public Observable<WiseduApplyData> fetchWiseduApplyData() {
    // This call goes through LoginService rather than ApplyService, and its result is not wrapped
    // in BaseJson, so callers receive raw WiseduApplyData.
    Observable<WiseduApplyData> observable = mRepositoryManager.obtainRetrofitService(LoginService.class).getWiseduApplications();
    return observable;
  }

  @Override
  @NotNull
  public Observable<BaseJson<List<ApplyInfo>>> fetchApplyInfos() {
    return mRepositoryManager.obtainRetrofitService(ApplyService.class).getMyTopApply();
  }

  @Override
  @NotNull
  public Observable<BaseJson<List<ApplyInfo>>> submitWholeApply(@NotNull WholeApplyParam param) {
    // The parameter object is passed to getServiceApplyList as given, and the response is a list
    // of ApplyInfo like fetchApplyInfos.
    return mRepositoryManager.obtainRetrofitService(ApplyService.class).getServiceApplyList(param);
  }

  @Override
  @NotNull
  public Observable<BaseJson<List<ApplyTypeAndInfoDTO>>> fetchApplyTypes() {
    return mRepositoryManager.obtainRetrofitService(ApplyService.class).getCascadeAllNew();
  }

  @Override
  @NotNull
  public Observable<BaseJson<List<ApplyRecommendDTO>>> fetchRecommendApplies(@NotNull String moduleCode) {
    return mRepositoryManager.obtainRetrofitService(ApplyService.class).getPopularityNew(moduleCode);
  }

  @Override
  @NotNull
  public Observable<BaseJson<Object>> deleteApply(@NotNull String idArgus) {
    // Deletion goes through the editFavoriteNew endpoint with the id string as given, and the
    // response body is left untyped as Object.
    return mRepositoryManager.obtainRetrofitService(ApplyService.class).editFavoriteNew(idArgus);
  }

  @Override
  @NotNull
  public Observable<BaseJson<Object>> recordApplyVisit(@Nullable String applicationId) {
    // A null applicationId is passed straight to getVisits without a check.
    return mRepositoryManager.obtainRetrofitService(ApplyService.class).getVisits(applicationId);
  }

  /**
   * Writes the same field that injection fills, so the last write wins.
   */
  public final void setApplication(@NotNull Application application) {
    this.mApplication = application;
  }

  @NotNull
  public final Application getApplication() {
    return this.mApplication;
  }

  public final void setGson(@NotNull Gson gson) {
    this.mGson = gson;
  }

  @NotNull
  public final Gson getGson() {
    return this.mGson;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }
}
