/*
 * Binds NewsDTO rows into a layout the caller chooses and sets only the title. It also owns the
 * paging rule: callers hand each fetched page to showPage, which replaces or appends rows and
 * tells the load-more module whether more may follow. articleUrl picks the address a row opens.
 * The last-page test holds only while PAGE_SIZE equals the size actually requested.
 */
package com.priribex.sd.enroll.feature.ui.adapter.news;

import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.mvp.model.entity.new_edition.news.NewsDTO;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * The rows of a paged news list (the news pages, the search results, the news-API notices), with
 * load-more.
 */
public final class NewsPageAdapter extends BaseQuickAdapter<NewsDTO, BaseViewHolder> implements LoadMoreModule {
    /** The page size the news and notice pages are asked for. */
    public static final int PAGE_SIZE = 12;

    /**
     * The layout is passed in so each edition can use its own row; it must contain tv_news_title.
     */
    public NewsPageAdapter(int layoutResId, List<NewsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsDTO news) {
        holder.setText(R.id.tv_news_title, news.getArticleTitle());
    }

    /**
     * Shows page pageIndex: page 1 replaces the rows, a later page adds to them. A page shorter
     * than PAGE_SIZE is the last one and ends load-more.
     */
    public void showPage(int pageIndex, List<NewsDTO> page) {
        // Page 1 means a refresh, so the old rows are dropped; the caller must reset its page
        // counter to 1 before asking.
        if (pageIndex == 1) {
            setList(page);
        } else {
            addData(page);
        }
        // With PAGE_SIZE 12, a page of 12 keeps load-more open and a page of 5 ends it. When the
        // last page is exactly full, one more request is made; it returns fewer than 12 and ends
        // load-more then.
        if (page.size() < PAGE_SIZE) {
            getLoadMoreModule().loadMoreEnd();
        } else {
            getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * The page an article opens: its outside link when frame is "是", otherwise its article page.
     */
    public static String articleUrl(NewsDTO news) {
        // The comparison is exact, so any other value, or null, falls through to the article
        // address built from the id.
        return "是".equals(news.getFrame()) ? news.getFrameLink() : "http://app.campus.example/h5/article/" + news.getId();
    }
}
