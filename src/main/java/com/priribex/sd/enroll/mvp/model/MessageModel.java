/*
 * Turns the message screens' requests into Rx streams from MessageService: the group list, one
 * group's messages a page at a time, and the mark-read call, whose reply has the same group-list
 * type. Each method asks the repository manager for the service when it is called and passes its
 * arguments through unchanged, so their order must match MessageService exactly. Nothing is sent
 * until the returned Observable is subscribed.
 */
package com.priribex.sd.enroll.mvp.model;

import android.app.Application;

import com.priribex.sd.enroll.api.MessageContract;
import com.priribex.sd.enroll.mvp.model.api.service.MessageService;
import com.priribex.sd.enroll.mvp.model.entity.ArrayContainer;
import com.priribex.sd.enroll.mvp.model.entity.BaseJson;
import com.priribex.sd.enroll.mvp.model.entity.message.MessageDetailDTO;
import com.priribex.sd.enroll.mvp.model.entity.message.MessageGroupDTO;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import javax.inject.Inject;

import io.reactivex.Observable;

import java.util.List;

/**
 * Each method only forwards to MessageService obtained from the repository manager.
 */
public final class MessageModel extends BaseModel implements MessageContract.Model {

  /**
   * Field injection needs these fields to be non-private. They are still null inside the
   * constructor and are filled by the injector right after it runs.
   */
  @Inject
  public Gson mGson;
  @Inject
  public Application mApplication;

  @Inject
  public MessageModel(@NotNull IRepositoryManager repositoryManager) {
    // BaseModel keeps the manager as mRepositoryManager, which every request method below reads.
    super(repositoryManager);
  }

  @Override
  @NotNull
  public Observable<BaseJson<List<MessageGroupDTO>>> getMessageGroups(@Nullable String memberId) {
    // A null memberId makes Retrofit leave the memberId query parameter out of the URL instead of
    // sending an empty value.
    return mRepositoryManager.obtainRetrofitService(MessageService.class).getMessageGroups(memberId);
  }

  @Override
  @NotNull
  public Observable<BaseJson<ArrayContainer<MessageDetailDTO>>> getMessageDetails(@Nullable String memberId, @NotNull String type,
                                                                                  @Nullable String groupTag, int pageIndex, int pageSize) {
    // Example: ("m1", "t1", null, 1, 20) becomes ?memberId=m1&type=t1&pageIndex=1&pageSize=20, and
    // groupTag is dropped because it is null.
    return mRepositoryManager.obtainRetrofitService(MessageService.class).getMessageDetails(memberId, type, groupTag, pageIndex, pageSize);
  }

  @Override
  @NotNull
  public Observable<BaseJson<List<MessageGroupDTO>>> markAllRead(@Nullable String memberId, boolean all, @NotNull String groupTag) {
    // Sent as a form body. The boolean goes out as the text true or false, and a null memberId is
    // left out of the form.
    return mRepositoryManager.obtainRetrofitService(MessageService.class).markAllRead(memberId, all, groupTag);
  }
}
