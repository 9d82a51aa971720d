/*
 * Hosts a three-page task screen, with a ViewPager2 of in-progress, completed and initiated task
 * fragments linked to a TabLayout. The base activity inflates the layout returned by initView,
 * then initData wires the pager and tabs. Tab titles are matched to the fragment list by index.
 * The selected tab's text switches to a medium font, and unselected tabs go back to regular.
 */
package com.priribex.sd.enroll.mvp.ui.activity.task

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.priribex.sd.enroll.R
import com.priribex.sd.enroll.task.di.CompletedTaskFragment
import com.priribex.sd.enroll.task.di.InProgressTaskFragment
import com.priribex.sd.enroll.task.di.MyInitiatedTaskFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter

class TaskHomeActivity : BaseActivity<IPresenter>() {

    override fun setupActivityComponent(appComponent: AppComponent) {
        // 无需依赖注入
    }

    /**
     * The base activity inflates this layout as the screen's content, so it must contain
     * vp_task_ath and tab_layout_ath.
     */
    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_task_home


    override fun initData(savedInstanceState: Bundle?) {
        // 设置 ViewPager2 和 TabLayout 的联动
        setupViewPagerAndTabs()
    }

    private fun setupViewPagerAndTabs() {
        val fragments = listOf(
            InProgressTaskFragment(),
            CompletedTaskFragment(),
            MyInitiatedTaskFragment()
        )
        // Titles are looked up at the same position as fragments, so both lists must keep the same
        // order and length.
        val titles = listOf("进行中", "已完成", "我发起的")

        val viewPager = findViewById<ViewPager2>(R.id.vp_task_ath)
        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }

        // With three fragments the limit is 2, so every page stays alive whichever page is
        // current.
        viewPager.offscreenPageLimit = fragments.size - 1

        val tabLayout = findViewById<TabLayout>(R.id.tab_layout_ath)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tab_text)?.typeface =
                    ResourcesCompat.getFont(this@TaskHomeActivity, R.font.poppins_medium)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tab_text)?.typeface =
                    ResourcesCompat.getFont(this@TaskHomeActivity, R.font.poppins_regular)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })

        TabLayoutMediator(tabLayout, viewPager, true, object : TabLayoutMediator.TabConfigurationStrategy {
            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                // 加载自定义TabItem布局
                val customView = LayoutInflater.from(this@TaskHomeActivity).inflate(R.layout.custom_tab, null)
                // The root of custom_tab is cast straight to TextView, so that root must be a
                // TextView. The selection listener finds the text by the id tab_text, so the root
                // itself needs that id for the font change to apply.
                val tabText = customView as TextView
                tab.customView = tabText
                tabText.text = titles[position]
            }
        }).attach()
    }


}
