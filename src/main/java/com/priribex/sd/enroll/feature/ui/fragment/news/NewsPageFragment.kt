/*
 * Drives one paged news list through the presenter. setupFragmentComponent builds a news component
 * with this fragment as the view. initData wires the adapter, load-more, row clicks and
 * pull-to-refresh, then asks for page 1, and the presenter answers through handleData. mPageIndex
 * is the shared state: load-more raises it, refresh resets it to 1, and handleData passes it to
 * showPage. Results are therefore placed by whatever index is current when they arrive.
 */
package com.priribex.sd.enroll.feature.ui.fragment.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.priribex.sd.enroll.R
import com.priribex.sd.enroll.api.NewsContract
import com.priribex.sd.enroll.app.security.WebLauncher
import com.priribex.sd.enroll.component.DaggerNewsComponent
import com.priribex.sd.enroll.component.NewsComponent
import com.priribex.sd.enroll.feature.ui.adapter.news.NewsPageAdapter
import com.priribex.sd.enroll.mvp.model.entity.new_edition.news.NewsArrayDTO
import com.priribex.sd.enroll.mvp.model.entity.new_edition.news.NewsDTO
import com.priribex.sd.enroll.mvp.presenter.NewsPresenter
import com.priribex.sd.enroll.util.DialogUtils2
import kotlinx.android.synthetic.main.fragment_news_page.*

/**
 * One news type's articles, page by page: pull to refresh, load-more at the end, a row opens its
 * article page.
 */
open class NewsPageFragment : BaseFragment<NewsPresenter>(), NewsContract.NewsView {

    private val newsArray: MutableList<NewsDTO> = mutableListOf()
    lateinit var newsAdapter: NewsPageAdapter
    private var newsTypeId: String? = null
    // The page last requested, starting at 1.
    private var mPageIndex = 1

    /** The row layout of this edition. */
    protected open val itemLayout: Int = R.layout.item_news_page

    // Open so NewsListFragment can call its own inject method; setupFragmentComponent always goes
    // through this.
    protected open fun inject(component: NewsComponent) = component.injectNewsPageFragmentMembers(this)

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // This fragment is the NewsView, so the presenter's replies come back to handleData.
        inject(DaggerNewsComponent.builder().appComponent(appComponent).module(this).build())
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_news_page, container, false)

    override fun initData(savedInstanceState: Bundle?) {
        newsTypeId = arguments?.getString(NEWS_TYPE_ID)
        // itemLayout is read here, after construction, not in a property initializer. During the
        // base constructor, a subclass override's backing field is not yet set.
        newsAdapter = NewsPageAdapter(itemLayout, newsArray)
        DialogUtils2.initRecyclerView(rv_news_page, requireContext(), 1)
        rv_news_page.adapter = newsAdapter
        newsAdapter.setEmptyView(R.layout.layout_empty)
        // The index is raised before the request, so handleData sees the new page number and
        // showPage appends it.
        newsAdapter.loadMoreModule.setOnLoadMoreListener {
            mPageIndex++
            loadNews(false)
        }
        newsAdapter.loadMoreModule.isAutoLoadMore = true
        // Load-more stays off until the rows fill the screen, so a short first page triggers no
        // request for page 2.
        newsAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        newsAdapter.setOnItemClickListener { _, _, position ->
            val news = newsArray[position]
            // articleUrl chooses between the outside link and the article page.
            WebLauncher.openUrl(NewsPageAdapter.articleUrl(news), news.articleTitle, activity, this, null)
        }
        DialogUtils2.initSwipeRefresh(srl_news_page, requireContext())
        srl_news_page.setOnRefreshListener {
            // Resetting to 1 makes showPage replace the rows instead of appending.
            mPageIndex = 1
            loadNews(false)
        }
        // The first load passes true, while refresh and load-more pass false; the flag reaches the
        // presenter unchanged.
        loadNews(true)
    }

    private fun loadNews(isRefresh: Boolean) {
        // An empty first argument and the type id go to the presenter; a null type id is passed as
        // is.
        mPresenter?.loadArticle("", newsTypeId, mPageIndex, isRefresh)
    }

    override fun handleData(key: String, data: Any) {
        // Any reply stops the refresh spinner, including one with another key.
        srl_news_page.isRefreshing = false
        // Only "news_array_edition" shows rows, and other keys are ignored. That reply is read as
        // a NewsArrayDTO, and its list goes to showPage with the current page index.
        when (key) {
            "news_array_edition" -> newsAdapter.showPage(mPageIndex, (data as NewsArrayDTO).list)
        }
    }

    // Results arrive through handleData, so nothing is done here.
    override fun setData(data: Any?) {
    }

    override fun showMessage(message: String) {
        ArmsUtils.makeText(requireContext(), message)
    }

    companion object {
        /**
         * The argument key, shared with NewsListFragment.newInstance.
         */
        const val NEWS_TYPE_ID = "news_type_id"

        @JvmStatic
        fun newInstance(newsTypeId: String?): NewsPageFragment = NewsPageFragment().apply {
            arguments = Bundle().apply { putString(NEWS_TYPE_ID, newsTypeId) }
        }
    }
}
