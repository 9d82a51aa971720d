/*
 * Shows the news types as tabs, each backed by a NewsListFragment for that type's id, plus an
 * entry point to NewsSearchActivity. The pager starts with no pages because newsTypes is empty.
 * The answer to loadNewsTypes arrives in handleData, which fills newsTypes and notifies the pager
 * adapter. The TabLayoutMediator attached in initData follows that change and builds one tab per
 * page, titled with the type's className.
 */
package com.priribex.sd.enroll.mvp.ui.activity.news

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.priribex.sd.enroll.R
import com.priribex.sd.enroll.api.NewsContract
import com.priribex.sd.enroll.component.DaggerNewsComponent
import com.priribex.sd.enroll.feature.ui.fragment.news.NewsListFragment
import com.priribex.sd.enroll.mvp.model.entity.new_edition.news.NewsTypeDTO
import com.priribex.sd.enroll.mvp.presenter.NewsPresenter
import kotlinx.android.synthetic.main.activity_news_home_fit_old.*

/**
 * The FitOld edition's news screen: the news types as tabs over a page of each type's articles,
 * and the search entry.
 */
class NewsHomeActivityFitOld : BaseActivity<NewsPresenter>(), NewsContract.NewsView {

    // Read by both the pager adapter and the tab mediator, so the page at a position and its tab
    // title come from the same entry.
    private val newsTypes: MutableList<NewsTypeDTO> = mutableListOf()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerNewsComponent.builder().appComponent(appComponent).module(this).build().injectNewsHomeActivityFitOldMembers(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_news_home_fit_old

    override fun initData(savedInstanceState: Bundle?) {
        // getItemCount reads newsTypes on every call, so the page count follows the list after a
        // notify.
        vp_news_fit_old.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = newsTypes.size

            override fun createFragment(position: Int): Fragment = NewsListFragment.newInstance(newsTypes[position].id)
        }
        // Attached before the types arrive; it rebuilds the tabs whenever the adapter reports a
        // change.
        TabLayoutMediator(tab_news_fit_old, vp_news_fit_old) { tab, position ->
            tab.text = newsTypes[position].className
        }.attach()
        mPresenter?.loadNewsTypes()
    }

    override fun handleData(key: String, data: Any) {
        when (key) {
            "news_type_list" -> {
                // Clearing first makes a second answer replace the types instead of adding to
                // them.
                newsTypes.clear()
                newsTypes.addAll(data as List<NewsTypeDTO>)
                vp_news_fit_old.adapter?.notifyDataSetChanged()
            }
        }
    }

    fun handlerClick(view: View) {
        when (view.id) {
            // Any other view id does nothing.
            R.id.tvHeaderEntry -> startActivity(Intent(this, NewsSearchActivity::class.java))
        }
    }

    override fun showMessage(message: String) {
        ArmsUtils.makeText(this, message)
    }
}
