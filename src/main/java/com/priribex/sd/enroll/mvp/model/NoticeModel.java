/*
 * Serves the notice list its pages by passing the page size and number straight to NoticeService's
 * paged call. The request goes out only when the returned Observable is subscribed.
 */
package com.priribex.sd.enroll.mvp.model;

import android.app.Application;

import com.priribex.sd.enroll.api.NoticeContract;
import com.priribex.sd.enroll.mvp.model.api.service.NoticeService;
import com.priribex.sd.enroll.mvp.model.entity.BaseJson;
import com.priribex.sd.enroll.mvp.model.entity.notice.NoticeListResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * The notice list's model: pages of notices from NoticeService.
 */
public final class NoticeModel extends BaseModel implements NoticeContract.Model {
   /**
    * These fields are filled by injection after the constructor runs, so the constructor cannot
    * use them.
    */
   @Inject
   Gson mGson;
   @Inject
   Application mApplication;

   @Inject
   public NoticeModel(@NotNull IRepositoryManager repositoryManager) {
      super(repositoryManager);
   }

   @Override
   @NotNull
   public Observable<BaseJson<List<NoticeListResult>>> getNoticePage(int pageSize, int pageNum) {
      // Both arguments are ints in the order size then number, so swapping them still compiles.
      // For example, (20, 2) sends pageSize=20&pageNum=2.
      return this.mRepositoryManager.obtainRetrofitService(NoticeService.class).getNoticePage(pageSize, pageNum);
   }
}
