/*
 * Declares what LobbyPresenter calls on LobbyModel and what it calls back on the lobby screen.
 * Each model call returns an Observable, and results reach the view only through dispatchEvent.
 */
package com.priribex.sd.enroll.api;

import com.priribex.sd.enroll.mvp.model.entity.BaseJson;
import com.priribex.sd.enroll.mvp.model.entity.lobby.ApplyInfo;
import com.priribex.sd.enroll.mvp.model.entity.lobby.ApplyInfoDTO;
import com.priribex.sd.enroll.mvp.model.entity.lobby.ApplyRecommendDTO;
import com.priribex.sd.enroll.mvp.model.entity.lobby.ApplyTypeAndInfoDTO;
import com.priribex.sd.enroll.mvp.model.entity.lobby.WholeApplyParam;
import com.priribex.sd.enroll.mvp.model.entity.wisedu.WiseduApplyData;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * The view and model interfaces of the app lobby (its two tab editions and its search).
 */
public interface LobbyContract {

    interface LobbyView extends IView {

        /**
         * The single result callback: LobbyPresenter hands each result here under a flag.
         */
        void dispatchEvent(String flag, Object data);
    }

    /**
     * The model calls; LobbyModel implements them.
     */
    interface Model extends IModel {

        /**
         * Lists ApplyInfoDTO items, which are a different type from the ApplyInfo items of
         * fetchApplyInfos and submitWholeApply.
         */
        Observable<BaseJson<List<ApplyInfoDTO>>> fetchApplyInfoDtos();

        /**
         * The one call here whose reply is not wrapped in BaseJson.
         */
        Observable<WiseduApplyData> fetchWiseduApplyData();

        Observable<BaseJson<List<ApplyInfo>>> fetchApplyInfos();

        /**
         * Replies with a list of the same type as fetchApplyInfos rather than with a bare status.
         */
        Observable<BaseJson<List<ApplyInfo>>> submitWholeApply(WholeApplyParam param);

        Observable<BaseJson<List<ApplyTypeAndInfoDTO>>> fetchApplyTypes();

        Observable<BaseJson<List<ApplyRecommendDTO>>> fetchRecommendApplies(String moduleCode);

        /**
         * Both this call and recordApplyVisit return BaseJson<Object>, so callers can read only
         * the envelope.
         */
        Observable<BaseJson<Object>> deleteApply(String idArgus);

        Observable<BaseJson<Object>> recordApplyVisit(String applicationId);
    }
}
