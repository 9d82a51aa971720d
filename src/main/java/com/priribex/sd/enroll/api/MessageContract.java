/*
 * Declares the message centre's model calls, each an Observable of a BaseJson reply, and the view
 * that a presenter feeds through onSuccess under a flag and through showMessage.
 */
package com.priribex.sd.enroll.api;

import com.priribex.sd.enroll.mvp.model.entity.ArrayContainer;
import com.priribex.sd.enroll.mvp.model.entity.BaseJson;
import com.priribex.sd.enroll.mvp.model.entity.message.MessageDetailDTO;
import com.priribex.sd.enroll.mvp.model.entity.message.MessageGroupDTO;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The message centre: the groups of the user's messages, a group's messages page by page, and
 * marking a group read.
 */
public interface MessageContract {

    /**
     * Results arrive as a string flag plus data: "message_group_array" (the groups) and
     * "message_details_array" (a page of one group's messages).
     */
    interface MessageView extends IView {

        void onSuccess(@NotNull String flag, @Nullable Object data);

        @Override
        void showMessage(@NotNull String message);
    }

    interface Model extends IModel {

        @NotNull
        Observable<BaseJson<List<MessageGroupDTO>>> getMessageGroups(@Nullable String memberId);

        /**
         * The page index comes before the page size, the opposite of the (pageSize, pageNum) order
         * in the other contracts; both are int, so a swap compiles. groupTag may be null, while
         * type may not.
         */
        @NotNull
        Observable<BaseJson<ArrayContainer<MessageDetailDTO>>> getMessageDetails(@Nullable String memberId, @NotNull String type,
                                                                                 @Nullable String groupTag, int pageIndex, int pageSize);

        /**
         * Every message of the group gets the read state {@code all}; the reply is the groups again.
         */
        @NotNull
        Observable<BaseJson<List<MessageGroupDTO>>> markAllRead(@Nullable String memberId, boolean all, @NotNull String groupTag);
    }
}
