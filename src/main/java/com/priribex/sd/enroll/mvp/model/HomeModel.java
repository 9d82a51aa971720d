package com.priribex.sd.enroll.mvp.model;

import android.app.Application;

import com.priribex.sd.enroll.api.HomeContract;
import com.priribex.sd.enroll.mvp.model.cache.ApplyDataCache;
import com.priribex.sd.enroll.mvp.model.api.service.ApplyService;
import com.priribex.sd.enroll.mvp.model.api.service.InformationService;
import com.priribex.sd.enroll.mvp.model.api.service.LoginService;
import com.priribex.sd.enroll.mvp.model.api.service.MiscService;
import com.priribex.sd.enroll.mvp.model.api.service.NewsApi;
import com.priribex.sd.enroll.mvp.model.api.service.NoticeService;
import com.priribex.sd.enroll.mvp.model.api.service.TodoService;
import com.priribex.sd.enroll.mvp.model.api.service.VersionService;
import com.priribex.sd.enroll.mvp.model.entity.ArrayContainer;
import com.priribex.sd.enroll.mvp.model.entity.BaseJson;
import com.priribex.sd.enroll.mvp.model.entity.IdParam;
import com.priribex.sd.enroll.mvp.model.entity.information.TIMSignParam;
import com.priribex.sd.enroll.mvp.model.entity.lobby.ApplyInfo;
import com.priribex.sd.enroll.mvp.model.entity.lobby.ApplyRecommendDTO;
import com.priribex.sd.enroll.mvp.model.entity.lobby.ApplyTypeAndInfoDTO;
import com.priribex.sd.enroll.mvp.model.entity.new_edition.news.BannerDTO;
import com.priribex.sd.enroll.mvp.model.entity.new_edition.news.NewsArrayDTO;
import com.priribex.sd.enroll.mvp.model.entity.news.BannerParam;
import com.priribex.sd.enroll.mvp.model.entity.news.BannerResult;
import com.priribex.sd.enroll.mvp.model.entity.news.NewsListParam;
import com.priribex.sd.enroll.mvp.model.entity.news.NewsListResult;
import com.priribex.sd.enroll.mvp.model.entity.notice.NoticeListResult;
import com.priribex.sd.enroll.mvp.model.entity.notice.NoticeNewResult;
import com.priribex.sd.enroll.mvp.model.entity.task.TaskTodoDTO;
import com.priribex.sd.enroll.mvp.model.entity.version.CheckVersionParam;
import com.priribex.sd.enroll.mvp.model.entity.version.CheckVersionResult;
import com.priribex.sd.enroll.mvp.model.entity.wisedu.WiseduApplyData;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import kotlin.Metadata;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 主界面逻辑运行在这, 数据从网络和缓存中获取
 */
@Metadata(bv = {1, 0, 3}, d1 = {"\0\u00c6\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u00012\u00020\u0002B\u0011\b\u0007\u0012\u0006\u0010R\u001a\u00020Q\u00a2\u0006\u0004\bS\u0010TJ%\u0010\b\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00070\u00060\u00052\b\u0010\u0004\u001a\u0004\u0018\u00010\u0003H\u0016\u00a2\u0006\u0004\b\b\u0010\tJ!\u0010\f\u001a\u0014\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u000b0\n0\u00060\u0005H\u0016\u00a2\u0006\u0004\b\f\u0010\rJ)\u0010\u0012\u001a\u0014\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00110\u00100\u00060\u00052\u0006\u0010\u000f\u001a\u00020\u000eH\u0016\u00a2\u0006\u0004\b\u0012\u0010\u0013J!\u0010\u0015\u001a\u0014\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00140\n0\u00060\u0005H\u0016\u00a2\u0006\u0004\b\u0015\u0010\rJ#\u0010\u0018\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00140\u00060\u00052\u0006\u0010\u0017\u001a\u00020\u0016H\u0016\u00a2\u0006\u0004\b\u0018\u0010\u0019J)\u0010\u001d\u001a\u0014\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u001c0\n0\u00060\u00052\u0006\u0010\u001b\u001a\u00020\u001aH\u0016\u00a2\u0006\u0004\b\u001d\u0010\u001eJ%\u0010!\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020 0\u00060\u00052\b\u0010\u001f\u001a\u0004\u0018\u00010\u0003H\u0016\u00a2\u0006\u0004\b!\u0010\tJ\u001b\u0010#\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\"0\u00060\u0005H\u0016\u00a2\u0006\u0004\b#\u0010\rJ#\u0010%\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020 0\u00060\u00052\u0006\u0010\u000f\u001a\u00020$H\u0016\u00a2\u0006\u0004\b%\u0010&J\u0015\u0010(\u001a\b\u0012\u0004\u0012\u00020'0\u0005H\u0016\u00a2\u0006\u0004\b(\u0010\rJ!\u0010*\u001a\u0014\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020)0\n0\u00060\u0005H\u0016\u00a2\u0006\u0004\b*\u0010\rJ)\u0010-\u001a\u0014\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020,0\n0\u00060\u00052\u0006\u0010+\u001a\u00020\u0003H\u0016\u00a2\u0006\u0004\b-\u0010\tJ+\u00102\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u0002010\u00060\u00052\u0006\u0010/\u001a\u00020.2\u0006\u00100\u001a\u00020.H\u0016\u00a2\u0006\u0004\b2\u00103J+\u00105\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u0002010\u00060\u00052\u0006\u00104\u001a\u00020.2\u0006\u00100\u001a\u00020.H\u0016\u00a2\u0006\u0004\b5\u00103J#\u00106\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u0002010\u00060\u00052\u0006\u00100\u001a\u00020.H\u0016\u00a2\u0006\u0004\b6\u00107J!\u00109\u001a\u0014\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u0002080\n0\u00060\u0005H\u0016\u00a2\u0006\u0004\b9\u0010\rJ7\u0010<\u001a\u001a\u0012\u0016\u0012\u0014\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020;0\n0:0\u00060\u00052\u0006\u00104\u001a\u00020.2\u0006\u00100\u001a\u00020.H\u0016\u00a2\u0006\u0004\b<\u00103J\u001d\u0010=\u001a\u0010\u0012\f\u0012\n\u0012\u0006\u0012\u0004\u0018\u00010 0\u00060\u0005H\u0016\u00a2\u0006\u0004\b=\u0010\rJ\u000f\u0010?\u001a\u00020>H\u0016\u00a2\u0006\u0004\b?\u0010@R\"\u0010H\u001a\u00020A8\u0006@\u0006X\u0087.\u00a2\u0006\u0012\n\u0004\bB\u0010C\u001a\u0004\bD\u0010E\"\u0004\bF\u0010GR\"\u0010P\u001a\u00020I8\u0006@\u0006X\u0087.\u00a2\u0006\u0012\n\u0004\bJ\u0010K\u001a\u0004\bL\u0010M\"\u0004\bN\u0010O\u00a8\u0006U"}, d2 = {"Lcom/priribex/sd/enroll/mvp/model/HomeModel;",
        "Lcom/jess/arms/mvp/BaseModel;", "Lcom/priribex/sd/enroll/e/a/a$a;", "", "versionName",
        "Lio/reactivex/Observable;", "Lcom/priribex/sd/enroll/mvp/model/entity/BaseJson;",
        "Lcom/priribex/sd/enroll/mvp/model/entity/version/CheckVersionResult;", "h0",
        "(Ljava/lang/String;)Lio/reactivex/Observable;", "",
        "Lcom/priribex/sd/enroll/mvp/model/entity/lobby/ApplyInfo;", "r", "()Lio/reactivex/Observable;",
        "Lcom/priribex/sd/enroll/mvp/model/entity/news/BannerParam;", "param", "",
        "Lcom/priribex/sd/enroll/mvp/model/entity/news/BannerResult;", "H",
        "(Lcom/priribex/sd/enroll/mvp/model/entity/news/BannerParam;)Lio/reactivex/Observable;",
        "Lcom/priribex/sd/enroll/mvp/model/entity/notice/NoticeListResult;", "q0",
        "Lcom/priribex/sd/enroll/mvp/model/entity/IdParam;", "idParam", "Y",
        "(Lcom/priribex/sd/enroll/mvp/model/entity/IdParam;)Lio/reactivex/Observable;",
        "Lcom/priribex/sd/enroll/mvp/model/entity/news/NewsListParam;", "params",
        "Lcom/priribex/sd/enroll/mvp/model/entity/news/NewsListResult;", "g",
        "(Lcom/priribex/sd/enroll/mvp/model/entity/news/NewsListParam;)Lio/reactivex/Observable;", "applicationId", "",
        "f", "Lcom/priribex/sd/enroll/mvp/model/entity/notice/NoticeNewResult;", "i",
        "Lcom/priribex/sd/enroll/mvp/model/entity/information/TIMSignParam;", "i0",
        "(Lcom/priribex/sd/enroll/mvp/model/entity/information/TIMSignParam;)Lio/reactivex/Observable;",
        "Lcom/priribex/sd/enroll/mvp/model/entity/wisedu/WiseduApplyData;", "a",
        "Lcom/priribex/sd/enroll/mvp/model/entity/new_edition/news/BannerDTO;", "s", "moduleCode",
        "Lcom/priribex/sd/enroll/mvp/model/entity/lobby/ApplyRecommendDTO;", "d", "", "newClassId", "pageNum",
        "Lcom/priribex/sd/enroll/mvp/model/entity/new_edition/news/NewsArrayDTO;", "x0",
        "(II)Lio/reactivex/Observable;", "pageSize", "h", "D0", "(I)Lio/reactivex/Observable;",
        "Lcom/priribex/sd/enroll/mvp/model/entity/lobby/ApplyTypeAndInfoDTO;", "c",
        "Lcom/priribex/sd/enroll/mvp/model/entity/ArrayContainer;",
        "Lcom/priribex/sd/enroll/mvp/model/entity/task/TaskTodoDTO;", "e", "g0", "Lg/j2;", "onDestroy", "()V",
        "Landroid/app/Application;", "m", "Landroid/app/Application;", "J0", "()Landroid/app/Application;", "L0",
        "(Landroid/app/Application;)V", "mApplication", "Lcom/google/gson/Gson;", "j", "Lcom/google/gson/Gson;", "K0",
        "()Lcom/google/gson/Gson;", "M0", "(Lcom/google/gson/Gson;)V", "mGson", "Lcom/jess/arms/d/l;",
        "repositoryManager", "<init>", "(Lcom/jess/arms/d/l;)V", "app_release"}, k = 1, mv = {1, 4, 1})
public final class HomeModel extends BaseModel implements HomeContract.Model {
    @Inject
    public Application mApplication;

    @Inject
    public Gson mGson;

    @Inject
    public HomeModel(@NotNull IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @NotNull
    public final Application getMApplication() {
        return this.mApplication;
    }

    @NotNull
    public final Gson getMGson() {
        return this.mGson;
    }

    public final void setMApplication(@NotNull Application application) {
        this.mApplication = application;
    }

    public final void setMGson(@NotNull Gson gson) {
        this.mGson = gson;
    }

    @Override
    @NotNull
    public Observable<BaseJson<Object>> recordApplyVisit(@Nullable String applicationId) {
        return mRepositoryManager.obtainRetrofitService(ApplyService.class).getVisits(applicationId);
    }

    @Override
    @NotNull
    public Observable<BaseJson<CheckVersionResult>> checkVersion(@Nullable String versionName) {
        return mRepositoryManager.obtainRetrofitService(VersionService.class).checkVersion(new CheckVersionParam("0", versionName));
    }

    @Override
    @NotNull
    public Observable<BaseJson<List<ApplyInfo>>> getApplyInfoList() {
        return mRepositoryManager.obtainRetrofitService(ApplyService.class).getHomeApplyList();
    }

    @Override
    @NotNull
    public Observable<BaseJson<Object>> getAppStatus() {
        return mRepositoryManager.obtainRetrofitService(MiscService.class).getAppStatus();
    }

    @Override
    @NotNull
    public Observable<BaseJson<List<BannerDTO>>> getBannerList() {
        return mRepositoryManager.obtainRetrofitService(NewsApi.class).getBannerList();
    }

    @Override
    @NotNull
    public Observable<BaseJson<List<ApplyTypeAndInfoDTO>>> getApplyTypes () {
        return mRepositoryManager.obtainRetrofitService(ApplyService.class).getCascadeAllNew();
    }

    @Override
    @NotNull
    public Observable<BaseJson<ArrayContainer<TaskTodoDTO>>> getTodoTasks(int pageSize, int pageNum) {
        return mRepositoryManager.obtainRetrofitService(TodoService.class).getTodoTasks(pageSize, pageNum);
    }

    @Override
    @NotNull
    public Observable<BaseJson<List<NoticeListResult>>> getNoticeList() {
        return mRepositoryManager.obtainRetrofitService(NoticeService.class).getNoticeList();
    }

    @Override
    @NotNull
    public Observable<BaseJson<List<ApplyRecommendDTO>>> getRecommendApplies(@NotNull String moduleCode) {
        return mRepositoryManager.obtainRetrofitService(ApplyService.class).getPopularityNew(moduleCode);
    }

    @Override
    @NotNull
    public Observable<BaseJson<NewsArrayDTO>> getNewsByClass(int pageNum) {
        return mRepositoryManager.obtainRetrofitService(NewsApi.class).getNewsByClass(16, pageNum);
    }

    @Override
    @NotNull
    public Observable<BaseJson<List<BannerResult>>> getBannerResults(@NotNull BannerParam param) {
        return mRepositoryManager.obtainRetrofitService(NewsApi.class).getBannerResults(param);
    }

    @Override
    @NotNull
    public Observable<WiseduApplyData> getWiseduApplyData() {

        Observable observable = Observable.just(mRepositoryManager.obtainRetrofitService(LoginService.class).getWiseduApplications())
                .flatMap(new Function<Observable<WiseduApplyData>, ObservableSource<? extends WiseduApplyData>>() {
                    @Override
                    public final ObservableSource<? extends WiseduApplyData> apply(@NotNull Observable<WiseduApplyData> observable) {
                        return mRepositoryManager.obtainCacheService(ApplyDataCache.class)
                                .applyData(observable,new DynamicKey("whole"),new io.rx_cache2.EvictDynamicKey(false)).map(ApplyDataMapper.INSTANCE);
                    }
                });
        return observable;
    }

    @Override
    @NotNull
    public Observable<BaseJson<List<NewsListResult>>> getNewsList(@NotNull NewsListParam params) {
        return mRepositoryManager.obtainRetrofitService(NewsApi.class).getNewsList(params);
    }

    @Override
    @NotNull
    public Observable<BaseJson<NewsArrayDTO>> getNewsPage(int pageSize, int pageNum) {
        return mRepositoryManager.obtainRetrofitService(NewsApi.class).getNewsPage(pageSize,pageNum);
    }

    @Override
    @NotNull
    public Observable<BaseJson<NoticeListResult>> getNoticeDetail(@NotNull IdParam idParam) {
        return mRepositoryManager.obtainRetrofitService(NoticeService.class).getNoticeDetail(idParam);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    @NotNull
    public Observable<BaseJson<NewsArrayDTO>> getNewsPageByClass(int newClassId, int pageNum) {
        return mRepositoryManager.obtainRetrofitService(NewsApi.class).searchNews("", String.valueOf(newClassId), 6, pageNum);
    }

    @Override
    @NotNull
    public Observable<BaseJson<NoticeNewResult>> getLatestNotice() {
        return mRepositoryManager.obtainRetrofitService(NoticeService.class).getLatestNotice();
    }

    @Override
    @NotNull
    public Observable<BaseJson<Object>> signIn(@NotNull TIMSignParam param) {
        return mRepositoryManager.obtainRetrofitService(InformationService.class).getImSign(param);
    }
}
