/*
 * Lists news articles page by page through the presenter's loadArticle, called with an empty
 * keyword. mPageIndex is the one page counter: load-more raises it before asking, pull-to-refresh
 * sets it back to 1, and handleData hands each arriving list to the adapter together with that
 * counter. A tapped row opens its article through WebLauncher.
 */
package com.priribex.sd.enroll.mvp.ui.activity.news

import android.os.Bundle
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.priribex.sd.enroll.R
import com.priribex.sd.enroll.api.NewsContract
import com.priribex.sd.enroll.app.security.WebLauncher
import com.priribex.sd.enroll.component.DaggerNewsComponent
import com.priribex.sd.enroll.feature.ui.adapter.news.NewsPageAdapter
import com.priribex.sd.enroll.mvp.model.entity.new_edition.news.NewsArrayDTO
import com.priribex.sd.enroll.mvp.model.entity.new_edition.news.NewsDTO
import com.priribex.sd.enroll.mvp.presenter.NewsPresenter
import com.priribex.sd.enroll.util.DialogUtils2
import kotlinx.android.synthetic.main.activity_news.*

/**
 * All the news, every type, page by page: pull to refresh, load-more at the end, a row opens its
 * article page.
 */
class NewsActivity : BaseActivity<NewsPresenter>(), NewsContract.NewsView {

    private val newsArray: MutableList<NewsDTO> = mutableListOf()
    lateinit var newsAdapter: NewsPageAdapter
    // Pages count from 1. For example, two load-mores after the first page ask for page 3, and a
    // refresh then asks for page 1 again.
    private var mPageIndex = 1

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerNewsComponent.builder().appComponent(appComponent).module(this).build().injectNewsActivityMembers(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_news

    override fun initData(savedInstanceState: Bundle?) {
        newsAdapter = NewsPageAdapter(R.layout.item_news_page, newsArray)
        DialogUtils2.initRecyclerView(rv_news, this, 1)
        rv_news.adapter = newsAdapter
        newsAdapter.setEmptyView(R.layout.layout_empty)
        newsAdapter.loadMoreModule.setOnLoadMoreListener {
            mPageIndex++
            loadNews(false)
        }
        newsAdapter.loadMoreModule.isAutoLoadMore = true
        // Load-more does not fire when the first page does not fill the screen.
        newsAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        newsAdapter.setOnItemClickListener { _, _, position ->
            val news = newsArray[position]
            // position indexes newsArray, the list the adapter was built on.
            WebLauncher.openUrl(NewsPageAdapter.articleUrl(news), news.articleTitle, this, null, this)
        }
        DialogUtils2.initSwipeRefresh(srl_news, this)
        srl_news.setOnRefreshListener {
            mPageIndex = 1
            loadNews(false)
        }
        // Only this opening load passes true; refresh and load-more pass false.
        loadNews(true)
    }

    private fun loadNews(isRefresh: Boolean) {
        // The keyword is empty here, while NewsSearchActivity calls the same method with the words
        // the user typed.
        mPresenter?.loadArticle("", null, mPageIndex, isRefresh)
    }

    override fun handleData(key: String, data: Any) {
        // Any result, whatever its key, ends the pull-to-refresh spinner.
        srl_news.isRefreshing = false
        when (key) {
            "news_array_edition" -> newsAdapter.showPage(mPageIndex, (data as NewsArrayDTO).list)
        }
    }

    override fun showMessage(message: String) {
        ArmsUtils.makeText(this, message)
    }
}
