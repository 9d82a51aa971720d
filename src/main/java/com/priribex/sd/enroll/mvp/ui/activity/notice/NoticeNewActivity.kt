/*
 * Lists notices page by page through the presenter's loadNoticeList, and opens a tapped notice
 * with the same link builder the news screens use. mPageIndex drives paging: load-more raises it,
 * pull-to-refresh resets it to 1, and handleData hands each list to the adapter with that number.
 */
package com.priribex.sd.enroll.mvp.ui.activity.notice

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
import kotlinx.android.synthetic.main.activity_notice_new.*

/**
 * The notices as the news API serves them, page by page: pull to refresh, load-more at the end, a
 * row opens its page.
 */
class NoticeNewActivity : BaseActivity<NewsPresenter>(), NewsContract.NewsView {

    private val noticeArray: MutableList<NewsDTO> = mutableListOf()
    lateinit var noticeAdapter: NewsPageAdapter
    // Starts at 1. After a refresh while showing page 4, the next request is for page 1, and
    // load-more then asks for page 2.
    private var mPageIndex = 1

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerNewsComponent.builder().appComponent(appComponent).module(this).build().injectNoticeNewActivityMembers(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_notice_new

    override fun initData(savedInstanceState: Bundle?) {
        noticeAdapter = NewsPageAdapter(R.layout.item_news_page, noticeArray)
        DialogUtils2.initRecyclerView(rv_notice_new, this, 1)
        rv_notice_new.adapter = noticeAdapter
        noticeAdapter.setEmptyView(R.layout.layout_empty)
        noticeAdapter.loadMoreModule.setOnLoadMoreListener {
            mPageIndex++
            loadNoticeList(false)
        }
        noticeAdapter.loadMoreModule.isAutoLoadMore = true
        // If the first page is short enough to fit the screen, load-more does not fire.
        noticeAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        noticeAdapter.setOnItemClickListener { _, _, position ->
            val notice = noticeArray[position]
            WebLauncher.openUrl(NewsPageAdapter.articleUrl(notice), notice.articleTitle, this, null, this)
        }
        DialogUtils2.initSwipeRefresh(srl_notice_new, this)
        srl_notice_new.setOnRefreshListener {
            mPageIndex = 1
            loadNoticeList(false)
        }
        // Only the opening load passes true for showFlag.
        loadNoticeList(true)
    }

    private fun loadNoticeList(showFlag: Boolean) {
        // Only the page and the flag go to the presenter; there is no keyword.
        mPresenter?.loadNoticeList(mPageIndex, showFlag)
    }

    override fun handleData(key: String, data: Any) {
        // Any result stops the refresh spinner, even one with a different key.
        srl_notice_new.isRefreshing = false
        when (key) {
            "notice_list" -> noticeAdapter.showPage(mPageIndex, (data as NewsArrayDTO).list)
        }
    }

    override fun showMessage(message: String) {
        ArmsUtils.makeText(this, message)
    }
}
