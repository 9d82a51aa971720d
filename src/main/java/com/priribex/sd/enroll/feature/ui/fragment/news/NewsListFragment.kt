/*
 * Changes only the row layout and the inject call, so the component fills fields through this
 * subclass type. newInstance stores the news type id under the shared NEWS_TYPE_ID key that the
 * base class reads.
 */
package com.priribex.sd.enroll.feature.ui.fragment.news

import android.os.Bundle
import com.priribex.sd.enroll.R
import com.priribex.sd.enroll.component.NewsComponent

/**
 * One news type's articles in the FitOld edition: the same pages as NewsPageFragment, in larger
 * rows.
 */
class NewsListFragment : NewsPageFragment() {

    override val itemLayout: Int = R.layout.item_news_page_fit_old

    override fun inject(component: NewsComponent) = component.injectNewsListFragmentMembers(this)

    companion object {
        @JvmStatic
        fun newInstance(newsTypeId: String?): NewsListFragment = NewsListFragment().apply {
            arguments = Bundle().apply { putString(NEWS_TYPE_ID, newsTypeId) }
        }
    }
}
