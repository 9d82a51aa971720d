/*
 * Shows the news types as tabs over a ViewPager2, with each page a NewsPageFragment built from one
 * type's id. initData wires the pager adapter and the TabLayoutMediator to the shared newsTypes
 * list, which both read by position, and then asks the presenter for the types. handleData refills
 * that list when the key is "news_type_list" and makes the adapter rebuild. handlerClick opens the
 * search screen.
 */
package com.priribex.sd.enroll.mvp.ui.fragment.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.priribex.sd.enroll.R
import com.priribex.sd.enroll.api.NewsContract
import com.priribex.sd.enroll.component.DaggerNewsComponent
import com.priribex.sd.enroll.feature.ui.fragment.news.NewsPageFragment
import com.priribex.sd.enroll.mvp.model.entity.new_edition.news.NewsTypeDTO
import com.priribex.sd.enroll.mvp.presenter.NewsPresenter
import com.priribex.sd.enroll.mvp.ui.activity.news.NewsSearchActivity
import kotlinx.android.synthetic.main.fragment_news_home.*

/**
 * The main screen's news tab: the news types as tabs over a page of each type's articles, and the
 * search entry.
 */
class NewsHomeFragment : BaseFragment<NewsPresenter>(), NewsContract.NewsView {

    // Both the pager adapter and the tab mediator read this list by position. It stays empty until
    // the presenter answers, so the pager starts with no pages and no tabs.
    private val newsTypes: MutableList<NewsTypeDTO> = mutableListOf()

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerNewsComponent.builder().appComponent(appComponent).module(this).build().injectNewsHomeFragmentMembers(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_news_home, container, false)

    override fun initData(savedInstanceState: Bundle?) {
        // The adapter counts pages and builds each one from newsTypes at the moment it is asked,
        // so it always follows the list's current contents.
        vp_news_home.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = newsTypes.size

            override fun createFragment(position: Int): Fragment = NewsPageFragment.newInstance(newsTypes[position].id)
        }
        TabLayoutMediator(tab_news_home, vp_news_home) { tab, position ->
            tab.text = newsTypes[position].className
        }.attach()
        // With no injected presenter, this call does nothing and the list stays empty.
        mPresenter?.loadNewsTypes()
    }

    override fun handleData(key: String, data: Any) {
        when (key) {
            "news_type_list" -> {
                newsTypes.clear()
                // The cast fails here only if data is not a List at all. The element type is
                // checked only when newsTypes[position] is read later.
                newsTypes.addAll(data as List<NewsTypeDTO>)
                // After this the adapter counts pages again. The mediator, attached with attach(),
                // rebuilds its tabs when the adapter reports the change.
                vp_news_home.adapter?.notifyDataSetChanged()
            }
        }
    }

    fun handlerClick(view: View) {
        when (view.id) {
            R.id.tv_search -> startActivity(Intent(activity, NewsSearchActivity::class.java))
        }
    }

    override fun setData(data: Any?) {
    }

    override fun showMessage(message: String) {
        ArmsUtils.makeText(requireContext(), message)
    }
}
