package com.priribex.sd.enroll.mvp.ui.activity.notice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.app.security.WebLauncher;
import com.priribex.sd.enroll.api.NoticeContract;
import com.priribex.sd.enroll.core.ui.adapter.notice.NoticeAdapter;
import com.priribex.sd.enroll.util.DialogUtils2;
import com.priribex.sd.enroll.component.DaggerNoticeComponent;
import com.priribex.sd.enroll.mvp.model.entity.notice.NoticeListResult;
import com.priribex.sd.enroll.mvp.presenter.NoticePresenter;
import com.priribex.sd.enroll.mvp.ui.customerWidget.LoadingDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000`\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\b\n\u0002\b\u0006\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0010\u0000\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003B\u0007\u00a2\u0006\u0004\b/\u0010\u0015J\u0017\u0010\u0007\u001a\u00020\u00062\u0006\u0010\u0005\u001a\u00020\u0004H\u0002\u00a2\u0006\u0004\b\u0007\u0010\bJ\u0017\u0010\u000b\u001a\u00020\u00062\u0006\u0010\n\u001a\u00020\tH\u0016\u00a2\u0006\u0004\b\u000b\u0010\fJ\u0019\u0010\u0010\u001a\u00020\u000f2\b\u0010\u000e\u001a\u0004\u0018\u00010\rH\u0016\u00a2\u0006\u0004\b\u0010\u0010\u0011J\u0019\u0010\u0012\u001a\u00020\u00062\b\u0010\u000e\u001a\u0004\u0018\u00010\rH\u0016\u00a2\u0006\u0004\b\u0012\u0010\u0013J\r\u0010\u0014\u001a\u00020\u0006\u00a2\u0006\u0004\b\u0014\u0010\u0015J\u0017\u0010\u0018\u001a\u00020\u00062\u0006\u0010\u0017\u001a\u00020\u0016H\u0016\u00a2\u0006\u0004\b\u0018\u0010\u0019J\u001f\u0010\u001d\u001a\u00020\u00062\u0006\u0010\u001a\u001a\u00020\u00162\u0006\u0010\u001c\u001a\u00020\u001bH\u0016\u00a2\u0006\u0004\b\u001d\u0010\u001eR\u0016\u0010\"\u001a\u00020\u001f8\u0002@\u0002X\u0082.\u00a2\u0006\u0006\n\u0004\b \u0010!R\u001c\u0010'\u001a\b\u0012\u0004\u0012\u00020$0#8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b%\u0010&R\u0016\u0010*\u001a\u00020\u000f8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b(\u0010)R\u0018\u0010.\u001a\u0004\u0018\u00010+8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b,\u0010-\u00a8\u00060"}, d2 = {"Lcom/priribex/sd/enroll/mvp/ui/activity/notice/NoticeActivity;", "Lcom/jess/arms/base/BaseActivity;", "Lcom/priribex/sd/enroll/mvp/presenter/NoticePresenter;", "Lcom/priribex/sd/enroll/e/a/g$b;", "", "isRefresh", "Lg/j2;", "G", "(Z)V", "Lcom/jess/arms/b/a/a;", "appComponent", "g", "(Lcom/jess/arms/b/a/a;)V", "Landroid/os/Bundle;", "savedInstanceState", "", "h", "(Landroid/os/Bundle;)I", "f", "(Landroid/os/Bundle;)V", "C", "()V", "", "message", "b", "(Ljava/lang/String;)V", "mFlag", "", "mObject", "a", "(Ljava/lang/String;Ljava/lang/Object;)V", "Lcom/priribex/sd/enroll/e/b/a/g/a;", "r", "Lcom/priribex/sd/enroll/e/b/a/g/a;", "noticeAdapter", "", "Lcom/priribex/sd/enroll/mvp/model/entity/notice/NoticeListResult;", "q", "Ljava/util/List;", "noticeArrays", "s", "I", "mPageIndex", "Lcom/priribex/sd/enroll/mvp/ui/customerWidget/LoadingDialog;", "t", "Lcom/priribex/sd/enroll/mvp/ui/customerWidget/LoadingDialog;", "loadingDialog", "<init>", "app_release"}, k = 1, mv = {1, 4, 1})
public final class NoticeActivity extends BaseActivity<NoticePresenter> implements NoticeContract.NoticeView {

    private NoticeAdapter noticeAdapter;

    private LoadingDialog loadingDialog;

    // Views already looked up, keyed by id
    private HashMap viewCache;

    private List<NoticeListResult> noticeArrays = new ArrayList();

    private int mPageIndex = 1;

    private final void loadNoticeList(boolean isRefresh) {
        if (this.mPresenter != null) {
            this.mPresenter.requestNoticeList(this.mPageIndex, isRefresh);
        }
    }

    public final void initViews() {
        this.noticeAdapter = new NoticeAdapter(this, this.noticeArrays);
        DialogUtils2 dialogUtils2 = DialogUtils2.INSTANCE;
        RecyclerView rv_an = (RecyclerView) findViewCached(R.id.rv_an);
        Intrinsics.checkNotNullExpressionValue(rv_an, "rv_an");
        dialogUtils2.initRecyclerView(rv_an, this, 0);
        RecyclerView rv_an2 = (RecyclerView) findViewCached(R.id.rv_an);
        Intrinsics.checkNotNullExpressionValue(rv_an2, "rv_an");
        NoticeAdapter noticeAdapter = this.noticeAdapter;
        if (noticeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("noticeAdapter");
        }
        rv_an2.setAdapter(noticeAdapter);
        NoticeAdapter noticeAdapter2 = this.noticeAdapter;
        if (noticeAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("noticeAdapter");
        }
        noticeAdapter2.setEmptyView(R.layout.layout_empty);
        NoticeAdapter noticeAdapter3 = this.noticeAdapter;
        if (noticeAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("noticeAdapter");
        }
        noticeAdapter3.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore() {
                NoticeActivity.this.mPageIndex++;
                NoticeActivity.this.loadNoticeList(false);
            }
        });
        NoticeAdapter noticeAdapter4 = this.noticeAdapter;
        if (noticeAdapter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("noticeAdapter");
        }
        noticeAdapter4.getLoadMoreModule().setAutoLoadMore(true);
        NoticeAdapter noticeAdapter5 = this.noticeAdapter;
        if (noticeAdapter5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("noticeAdapter");
        }
        noticeAdapter5.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        NoticeAdapter noticeAdapter6 = this.noticeAdapter;
        if (noticeAdapter6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("noticeAdapter");
        }
        noticeAdapter6.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int i) {
                Intrinsics.checkNotNullParameter(adapter, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                NoticeListResult noticeListResult = NoticeActivity.this.noticeArrays.get(i);
                String noti_url = noticeListResult.getNoti_url();
                if (noti_url == null || noti_url.length() == 0) {
                    noti_url = "http://203.0.113.10:8012//AppInfo/NoticeInfo?id=" + noticeListResult.getNoti_id();
                }
                WebLauncher.openUrl(noti_url, noticeListResult.getNoti_title(), NoticeActivity.this, null, NoticeActivity.this);
            }
        });
        SwipeRefreshLayout srl_an = (SwipeRefreshLayout) findViewCached(R.id.srl_an);
        Intrinsics.checkNotNullExpressionValue(srl_an, "srl_an");
        dialogUtils2.initSwipeRefresh(srl_an, this);
        ((SwipeRefreshLayout) findViewCached(R.id.srl_an)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                NoticeActivity.this.mPageIndex = 1;
                NoticeActivity.this.loadNoticeList(false);
            }
        });
    }

    @Override
    public void onResult(@NotNull String mFlag, @NotNull Object mObject) {
        Intrinsics.checkNotNullParameter(mFlag, "mFlag");
        Intrinsics.checkNotNullParameter(mObject, "mObject");
        SwipeRefreshLayout srl_an = (SwipeRefreshLayout) findViewCached(R.id.srl_an);
        Intrinsics.checkNotNullExpressionValue(srl_an, "srl_an");
        if (srl_an.isRefreshing()) {
            SwipeRefreshLayout srl_an2 = (SwipeRefreshLayout) findViewCached(R.id.srl_an);
            Intrinsics.checkNotNullExpressionValue(srl_an2, "srl_an");
            srl_an2.setRefreshing(false);
        }
        int hashCode = mFlag.hashCode();
        if (hashCode != -682993243 || !mFlag.equals("notice_list")) {
            return;
        }
        java.util.List asMutableList = TypeIntrinsics.asMutableList(mObject);
        if (asMutableList.isEmpty()) {
            NoticeAdapter noticeAdapter = this.noticeAdapter;
            if (noticeAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("noticeAdapter");
            }
            noticeAdapter.getLoadMoreModule().loadMoreEnd(false);
            return;
        }
        if (this.mPageIndex == 1 && (!this.noticeArrays.isEmpty())) {
            this.noticeArrays.clear();
        }
        this.noticeArrays.addAll(asMutableList);
        NoticeAdapter noticeAdapter2 = this.noticeAdapter;
        if (noticeAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("noticeAdapter");
        }
        noticeAdapter2.notifyDataSetChanged();
        NoticeAdapter noticeAdapter3 = this.noticeAdapter;
        if (noticeAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("noticeAdapter");
        }
        noticeAdapter3.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void showMessage(@NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initViews();
        showLoading();
        loadNoticeList(false);
    }

    @Override
    public void setupActivityComponent(@NotNull AppComponent appComponent) {
        Intrinsics.checkNotNullParameter(appComponent, "appComponent");
        DaggerNoticeComponent.builder().appComponent(appComponent).module(this).build().inject(this);
    }

    @Override
    public void launchActivity(Intent intent) {
        NoticeContract.NoticeView.super.launchActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_notice;
    }

    @Override
    public void killMyself() {
        NoticeContract.NoticeView.super.killMyself();
    }

    @Override
    public void hideLoading() {
        NoticeContract.NoticeView.super.hideLoading();
    }

    @Override
    public void showLoading() {
        NoticeContract.NoticeView.super.showLoading();
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
