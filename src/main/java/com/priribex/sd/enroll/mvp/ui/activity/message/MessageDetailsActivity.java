package com.priribex.sd.enroll.mvp.ui.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.OnClick;

import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.app.security.WebLauncher;
import com.priribex.sd.enroll.api.MessageContract;
import com.priribex.sd.enroll.mvp.ui.adapter.message.MessageDetailAdapter;
import com.priribex.sd.enroll.util.DialogUtils;
import com.priribex.sd.enroll.util.DialogUtils2;
import com.priribex.sd.enroll.component.MessageComponentImpl;
import com.priribex.sd.enroll.mvp.model.entity.ArrayContainer;
import com.priribex.sd.enroll.mvp.model.entity.message.MessageDetailDTO;
import com.priribex.sd.enroll.mvp.presenter.MessagePresenter;
import com.priribex.sd.enroll.mvp.ui.customerWidget.LoadingDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.simple.eventbus.EventBus;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000j\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0010\u0000\n\u0002\b\b\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\u0000 =2\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003:\u0001$B\u0007\u00a2\u0006\u0004\b<\u0010\u0006J\u000f\u0010\u0005\u001a\u00020\u0004H\u0002\u00a2\u0006\u0004\b\u0005\u0010\u0006J\u0017\u0010\t\u001a\u00020\u00042\u0006\u0010\b\u001a\u00020\u0007H\u0016\u00a2\u0006\u0004\b\t\u0010\nJ\u0019\u0010\u000e\u001a\u00020\r2\b\u0010\f\u001a\u0004\u0018\u00010\u000bH\u0016\u00a2\u0006\u0004\b\u000e\u0010\u000fJ\u0019\u0010\u0010\u001a\u00020\u00042\b\u0010\f\u001a\u0004\u0018\u00010\u000bH\u0016\u00a2\u0006\u0004\b\u0010\u0010\u0011J\u000f\u0010\u0012\u001a\u00020\u0004H\u0014\u00a2\u0006\u0004\b\u0012\u0010\u0006J\u0017\u0010\u0015\u001a\u00020\u00042\u0006\u0010\u0014\u001a\u00020\u0013H\u0007\u00a2\u0006\u0004\b\u0015\u0010\u0016J\u0015\u0010\u0019\u001a\u00020\u00042\u0006\u0010\u0018\u001a\u00020\u0017\u00a2\u0006\u0004\b\u0019\u0010\u001aJ\u000f\u0010\u001b\u001a\u00020\u0004H\u0016\u00a2\u0006\u0004\b\u001b\u0010\u0006J\u000f\u0010\u001c\u001a\u00020\u0004H\u0016\u00a2\u0006\u0004\b\u001c\u0010\u0006J\u0017\u0010\u001f\u001a\u00020\u00042\u0006\u0010\u001e\u001a\u00020\u001dH\u0016\u00a2\u0006\u0004\b\u001f\u0010 J!\u0010$\u001a\u00020\u00042\u0006\u0010!\u001a\u00020\u001d2\b\u0010#\u001a\u0004\u0018\u00010\"H\u0016\u00a2\u0006\u0004\b$\u0010%J\u000f\u0010&\u001a\u00020\u0017H\u0016\u00a2\u0006\u0004\b&\u0010'R\u0018\u0010*\u001a\u0004\u0018\u00010\u001d8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b(\u0010)R\u001e\u0010/\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010,0+8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b-\u0010.R\u0016\u00103\u001a\u0002008\u0002@\u0002X\u0082.\u00a2\u0006\u0006\n\u0004\b1\u00102R\u0016\u00105\u001a\u00020\r8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b4\u0010\u0005R\u0018\u00107\u001a\u0004\u0018\u00010\u001d8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b6\u0010)R\u0018\u0010;\u001a\u0004\u0018\u0001088\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b9\u0010:\u00a8\u0006>"}, d2 = {"Lcom/priribex/sd/enroll/mvp/ui/activity/message/MessageDetailsActivity;", "Lcom/jess/arms/base/BaseActivity;", "Lcom/priribex/sd/enroll/mvp/presenter/MessagePresenter;", "Lcom/priribex/sd/enroll/e/a/e$b;", "Lg/j2;", "I", "()V", "Lcom/jess/arms/b/a/a;", "appComponent", "g", "(Lcom/jess/arms/b/a/a;)V", "Landroid/os/Bundle;", "savedInstanceState", "", "h", "(Landroid/os/Bundle;)I", "f", "(Landroid/os/Bundle;)V", "onResume", "Landroid/view/View;", "view", "handlerClick", "(Landroid/view/View;)V", "", "isLoading", "J", "(Z)V", "n", "j", "", "message", "b", "(Ljava/lang/String;)V", "mFlag", "", "mObject", "a", "(Ljava/lang/String;Ljava/lang/Object;)V", "c", "()Z", "u", "Ljava/lang/String;", "messageGroupTag", "", "Lcom/priribex/sd/enroll/mvp/model/entity/message/MessageDetailDTO;", "r", "Ljava/util/List;", "messageDetailArray", "Lcom/priribex/sd/enroll/e/b/a/e/a;", "q", "Lcom/priribex/sd/enroll/e/b/a/e/a;", "messageDetailAdapter", "t", "mPageIndex", "v", "groupTagName", "Lcom/priribex/sd/enroll/mvp/ui/customerWidget/LoadingDialog;", "s", "Lcom/priribex/sd/enroll/mvp/ui/customerWidget/LoadingDialog;", "loadingDialog", "<init>", "z", "app_release"}, k = 1, mv = {1, 4, 1})
public final class MessageDetailsActivity extends BaseActivity<MessagePresenter> implements MessageContract.MessageView {
    @NotNull
    public static final String GROUP_TAG_EXTRA = "message_group_tag";
    @NotNull
    public static final String GROUP_TAG_NAME_EXTRA = "message_group_tag_name";
    @NotNull
    public static final MessageDetailsActivity.Companion Companion = new MessageDetailsActivity.Companion((DefaultConstructorMarker) null);
    private HashMap viewCache;
    private String messageGroupTag;
    private String groupTagName;
    private MessageDetailAdapter messageDetailAdapter;
    private List<MessageDetailDTO> messageDetailArray = new ArrayList();
    private LoadingDialog loadingDialog;
    private int mPageIndex = 1;

    @Metadata(bv = {1, 0, 3}, d1 = {"\u0000\u000e\n\u0000\n\u0002\u0010\u0000\n\u0002\u0010\u000e\n\u0002\b\u0006\b\u0086\u0003\u0018\u00002\u00020\u0001B\t\b\u0002¢\u0006\u0004\b\u0006\u0010\u0007R\u0016\u0010\u0003\u001a\u00020\u00028\u0006@\u0006X\u0086T¢\u0006\u0006\n\u0004\b\u0003\u0010\u0004R\u0016\u0010\u0005\u001a\u00020\u00028\u0006@\u0006X\u0086T¢\u0006\u0006\n\u0004\b\u0005\u0010\u0004¨\u0006\b"}, d2 = {"com/priribex/sd/enroll/mvp/ui/activity/message/MessageDetailsActivity$a", "", "", "MESSAGE_GROUP_TAG", "Ljava/lang/String;", "MESSAGE_GROUP_TAG_NAME", "<init>", "()V", "app_release"}, k = 1, mv = {1, 4, 1})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker wVar) {
            this();
        }
    }

    public static final String access$getMessageGroupTag$p(MessageDetailsActivity messageDetailsActivity) {
        return messageDetailsActivity.messageGroupTag;
    }

    public static final int access$getMPageIndex$p(MessageDetailsActivity messageDetailsActivity) {
        return messageDetailsActivity.mPageIndex;
    }

    public static final void access$setMPageIndex$p(MessageDetailsActivity messageDetailsActivity, int i2) {
        messageDetailsActivity.mPageIndex = i2;
    }

    public static final void access$setMPresenter$p(MessageDetailsActivity messageDetailsActivity, MessagePresenter messagePresenter) {
        messageDetailsActivity.mPresenter = messagePresenter;
    }

    public static final void access$setMessageDetailArray$p(MessageDetailsActivity messageDetailsActivity, List list) {
        messageDetailsActivity.messageDetailArray = list;
    }

    public static final void access$setMessageGroupTag$p(MessageDetailsActivity messageDetailsActivity, String str) {
        messageDetailsActivity.messageGroupTag = str;
    }

    private final void initViews() {
        this.messageDetailAdapter = new MessageDetailAdapter(this.messageDetailArray);
        DialogUtils2 dialogUtils2 = DialogUtils2.INSTANCE;
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.rv_message_detail);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rv_message_detail");
        dialogUtils2.initRecyclerView(recyclerView, this, ArmsUtils.dip2px(this, 0.0f), android.R.color.transparent);
        RecyclerView recyclerView2 = (RecyclerView) findCachedViewById(R.id.rv_message_detail);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "rv_message_detail");
        MessageDetailAdapter messageDetailAdapter = this.messageDetailAdapter;
        if (messageDetailAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("messageDetailAdapter");
        }
        recyclerView2.setAdapter(messageDetailAdapter);
        MessageDetailAdapter messageDetailAdapter2 = this.messageDetailAdapter;
        if (messageDetailAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("messageDetailAdapter");
        }
        messageDetailAdapter2.setEmptyView(R.layout.layout_empty);
        MessageDetailAdapter messageDetailAdapter3 = this.messageDetailAdapter;
        if (messageDetailAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("messageDetailAdapter");
        }
        messageDetailAdapter3.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore() {
                MessageDetailsActivity activity = MessageDetailsActivity.this;
                MessageDetailsActivity.access$setMPageIndex$p(activity, MessageDetailsActivity.access$getMPageIndex$p(activity) + 1);
                MessageDetailsActivity.this.loadMessageDetails(false);
            }
        });
        MessageDetailAdapter messageDetailAdapter4 = this.messageDetailAdapter;
        if (messageDetailAdapter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("messageDetailAdapter");
        }
        messageDetailAdapter4.getLoadMoreModule().setAutoLoadMore(true);
        MessageDetailAdapter messageDetailAdapter5 = this.messageDetailAdapter;
        if (messageDetailAdapter5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("messageDetailAdapter");
        }
        messageDetailAdapter5.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findCachedViewById(R.id.srl_message_detail);
        Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "srl_message_detail");
        dialogUtils2.initSwipeRefresh(swipeRefreshLayout, this);
        ((SwipeRefreshLayout) findCachedViewById(R.id.srl_message_detail)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // a refresh starts again from the first page
                MessageDetailsActivity.access$setMPageIndex$p(MessageDetailsActivity.this, 1);
                MessageDetailsActivity.this.loadMessageDetails(false);
            }
        });
        MessageDetailAdapter messageDetailAdapter6 = this.messageDetailAdapter;
        if (messageDetailAdapter6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("messageDetailAdapter");
        }
        messageDetailAdapter6.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
                Intrinsics.checkNotNullParameter(adapter, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                MessageDetailDTO dto = (MessageDetailDTO) MessageDetailsActivity.access$getMessageDetailArray$p(MessageDetailsActivity.this).get(position);
                if (dto != null) {
                    String mobileUrl = dto.getMobileUrl();
                    if (mobileUrl == null || mobileUrl.length() == 0) {
                        ArmsUtils.makeText(MessageDetailsActivity.this, "空的数据地址，无法查看详情");
                    } else if (!StringsKt.startsWith(mobileUrl, "http://", false) && !StringsKt.startsWith(mobileUrl, "https://", false)) {
                        ArmsUtils.makeText(MessageDetailsActivity.this, "无效的链接地址，无法查看详情");
                    } else {
                        WebLauncher.openUrl(mobileUrl, dto.getSubject(), MessageDetailsActivity.this, null, MessageDetailsActivity.this);
                    }
                }
            }
        });
    }

    public static final MessagePresenter access$getMPresenter$p(MessageDetailsActivity messageDetailsActivity) {
        return messageDetailsActivity.mPresenter;
    }

    public static final List access$getMessageDetailArray$p(MessageDetailsActivity messageDetailsActivity) {
        return messageDetailsActivity.messageDetailArray;
    }

    public final void loadMessageDetails(boolean isLoading) {
        if (this.mPresenter != null) {
            this.mPresenter.requestMessageDetails("0", this.messageGroupTag, this.mPageIndex, isLoading);
        }
    }

    @Override
    public void onSuccess(@NotNull String flag, @Nullable Object data) {
        Intrinsics.checkNotNullParameter(flag, "mFlag");
        int hashCode = flag.hashCode();
        if (hashCode != -778224543) {
            if (hashCode == 1373128676 && flag.equals("message_details_array")) {
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findCachedViewById(R.id.srl_message_detail);
                Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "srl_message_detail");
                if (swipeRefreshLayout.isRefreshing()) {
                    SwipeRefreshLayout swipeRefreshLayout2 = (SwipeRefreshLayout) findCachedViewById(R.id.srl_message_detail);
                    Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout2, "srl_message_detail");
                    swipeRefreshLayout2.setRefreshing(false);
                }
                if (data != null) {
                    List<MessageDetailDTO> list = ((ArrayContainer) data).getList();
                    if (list != null) {
                        if (this.mPageIndex == 1) {
                            if (this.messageDetailArray.size() != 0) {
                                this.messageDetailArray.clear();
                            }
                        }
                        if (this.messageDetailArray != null) {
                            this.messageDetailArray.addAll(list);
                        }
                        MessageDetailAdapter messageDetailAdapter2 = this.messageDetailAdapter;
                        if (messageDetailAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("messageDetailAdapter");
                        }
                        messageDetailAdapter2.notifyDataSetChanged();
                        // a page with fewer than PAGE_SIZE items is the last one
                        if (list.size() < MessagePresenter.PAGE_SIZE) {
                            MessageDetailAdapter messageDetailAdapter = this.messageDetailAdapter;
                            if (messageDetailAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("messageDetailAdapter");
                            }
                            messageDetailAdapter.getLoadMoreModule().loadMoreEnd(false);
                            return;
                        }
                        MessageDetailAdapter messageDetailAdapter3 = this.messageDetailAdapter;
                        if (messageDetailAdapter3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("messageDetailAdapter");
                        }
                        messageDetailAdapter3.getLoadMoreModule().loadMoreComplete();
                    }
                }
            }
        } else if (flag.equals("message_group_array")) {
            this.mPageIndex = 1;
            loadMessageDetails(false);
            Message message = new Message();
            message.what = 22;
            EventBus.getDefault().post(message, "tag_event_flag");
        }
    }

    @Override
    public void showMessage(@NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        ArmsUtils.makeText(this, message);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        Intent intent = getIntent();
        this.messageGroupTag = intent != null ? intent.getStringExtra(GROUP_TAG_EXTRA) : null;
        this.groupTagName = intent != null ? intent.getStringExtra(GROUP_TAG_NAME_EXTRA) : null;
        initViews();
        loadMessageDetails(true);
    }

    @Override
    public void setupActivityComponent(@NotNull AppComponent appComponent) {
        Intrinsics.checkNotNullParameter(appComponent, "appComponent");
        MessageComponentImpl.builder().appComponent(appComponent).module(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_message_details;
    }

    @Override
    public void hideLoading() {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
    }

    @Override
    public void killMyself() {
        MessageContract.MessageView.super.killMyself();
    }

    @Override
    public void launchActivity(Intent intent) {
        MessageContract.MessageView.super.launchActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TextView textView = (TextView) findCachedViewById(R.id.toolbar_title);
        Intrinsics.checkNotNullExpressionValue(textView, "toolbar_title");
        textView.setText(this.groupTagName + "消息");
    }

    @Override
    public void showLoading() {
        if (this.loadingDialog == null) {
            this.loadingDialog = DialogUtils2.INSTANCE.createLoadingDialog(this);
        }
        if (this.loadingDialog != null) {
            this.loadingDialog.show();
        }
    }

    @OnClick({R.id.btn_tm_clear})
    public final void handlerClick(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (view.getId() == R.id.btn_tm_clear) {
            if (this.messageGroupTag == null) {
                ArmsUtils.makeText(this, "分组ID为空，无法清除!");
            } else {
                DialogUtils.showConfirmDialog(this, "清除未读", "您确定要已读所有的信息吗？", new DialogUtils.ConfirmListener() {
                    @Override
                    public final void onConfirm(int which) {
                        MessagePresenter presenter = MessageDetailsActivity.access$getMPresenter$p(MessageDetailsActivity.this);
                        if (presenter != null) {
                            String groupTag = MessageDetailsActivity.access$getMessageGroupTag$p(MessageDetailsActivity.this);
                            Intrinsics.checkNotNull(groupTag);
                            presenter.markAllRead(true, groupTag);
                        }
                    }
                }, 1);
            }
        }
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        view = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), view);
        return view;
    }
}
