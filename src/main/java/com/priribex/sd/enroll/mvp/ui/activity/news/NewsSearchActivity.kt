/*
 * Searches the news with the same loadArticle call the news list uses, this time with a keyword. A
 * search stores the trimmed words in mKeyword and resets mPageIndex to 1. Load-more then raises
 * mPageIndex and repeats the stored keyword, so editing the box without searching again does not
 * change later pages. handleData passes each result to the adapter with the current page number.
 */
package com.priribex.sd.enroll.mvp.ui.activity.news

import android.os.Bundle
import android.view.View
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
import kotlinx.android.synthetic.main.activity_news_search.*

/**
 * Searches the news by title: tvHeaderEntry searches for the words typed, the results come page by
 * page with load-more, a row opens its article page, toolbar_back closes the screen.
 */
class NewsSearchActivity : BaseActivity<NewsPresenter>(), NewsContract.NewsView {

    private val newsArray: MutableList<NewsDTO> = mutableListOf()
    lateinit var newsAdapter: NewsPageAdapter
    // The keyword of the last search, not what the box holds now.
    private var mKeyword = ""
    private var mPageIndex = 1

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerNewsComponent.builder().appComponent(appComponent).module(this).build().injectNewsSearchActivityMembers(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_news_search

    override fun initData(savedInstanceState: Bundle?) {
        newsAdapter = NewsPageAdapter(R.layout.item_news_page, newsArray)
        DialogUtils2.initRecyclerView(rv_news_search, this, 1)
        rv_news_search.adapter = newsAdapter
        // There is no swipe refresh here, so a new search is the only way back to page 1.
        newsAdapter.loadMoreModule.setOnLoadMoreListener {
            mPageIndex++
            mPresenter?.loadArticle(mKeyword, null, mPageIndex, false)
        }
        newsAdapter.loadMoreModule.isAutoLoadMore = true
        newsAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        newsAdapter.setOnItemClickListener { _, _, position ->
            val news = newsArray[position]
            WebLauncher.openUrl(NewsPageAdapter.articleUrl(news), news.articleTitle, this, null, this)
        }
    }

    fun handlerClick(view: View) {
        when (view.id) {
            R.id.tvHeaderEntry -> {
                mKeyword = et_news_search.text.toString().trim()
                mPageIndex = 1
                // Set on the first search rather than in initData, so the empty layout does not
                // appear before the user has searched; later searches set it again.
                newsAdapter.setEmptyView(R.layout.layout_empty)
                // A blank box searches with an empty keyword, as NewsActivity does. Only the
                // opening request of each search passes true.
                mPresenter?.loadArticle(mKeyword, null, mPageIndex, true)
            }
            R.id.toolbar_back -> finish()
        }
    }

    override fun handleData(key: String, data: Any) {
        when (key) {
            "news_array_edition" -> newsAdapter.showPage(mPageIndex, (data as NewsArrayDTO).list)
        }
    }

    override fun showMessage(message: String) {
        ArmsUtils.makeText(this, message)
    }
}
