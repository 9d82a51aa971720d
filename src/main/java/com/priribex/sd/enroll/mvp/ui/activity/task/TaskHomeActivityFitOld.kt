/*
 * Builds a task screen with three pages in a ViewPager2, each page a fragment, and a TabLayout
 * whose tabs are custom TextViews. initData calls setupTabs, which finds the pager and tab views
 * by id in the layout returned by initView. A TabLayoutMediator links the tabs to the pages, and a
 * selection listener makes the selected tab's text medium weight and the others regular.
 */
package com.priribex.sd.enroll.mvp.ui.activity.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.priribex.sd.enroll.R
import com.priribex.sd.enroll.task.di.CompletedTaskFragment2
import com.priribex.sd.enroll.task.di.InProgressTaskFragment2
import com.priribex.sd.enroll.task.di.InitiatedTaskFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter

/**
 * 任务管理
 */
class TaskHomeActivityFitOld : BaseActivity<IPresenter>() {

    /**
     * Left empty, so nothing is injected for this screen.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initView(savedInstanceState: Bundle?): Int =R.layout.activity_task_home_fit_old

    override fun initData(savedInstanceState: Bundle?) {

        setupTabs()
    }

    // Tab + ViewPager2
    private fun setupTabs() {
        // 创建Fragment列表
        val fragmentList = ArrayList<Fragment>().apply {
            // The order of this list must match tabTitles, because both are read by the same
            // position: 0 is in progress, 1 is completed and 2 is initiated by the user.
            add(InProgressTaskFragment2())
            add(CompletedTaskFragment2())
            add(InitiatedTaskFragment())
        }
        // 创建标签文本
        val tabTitles = ArrayList<String>().apply {
            add("进行中")
            add("已完成")
            add("我发起的")
        }

        val viewPager: ViewPager2 = findViewById(R.id.vp_task_ath)
        viewPager.adapter = object : FragmentStateAdapter(this) {

            override fun getItemCount(): Int {
                return fragmentList.size
            }

            // Returns the instance built above for that position instead of creating a new
            // fragment.
            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }
        }
        // With three pages this is 3 - 1 = 2, so every page stays alive once it has been created,
        // even when it is off screen.
        viewPager.offscreenPageLimit = fragmentList.size - 1

        // 监听Tab选中状态的改变
        findViewById<TabLayout>(R.id.tab_layout_ath).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // customView is null until onConfigureTab has set it, so the safe calls skip any tab
            // that has not been configured yet.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // findViewById also matches the view itself, so the root TextView of the
                    // custom tab layout must carry the tab_text id, or the font never changes.
                    val textView = it.customView?.findViewById<TextView>(R.id.tab_text)
                    textView?.typeface = ResourcesCompat.getFont(this@TaskHomeActivityFitOld, R.font.poppins_medium)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    val textView = it.customView?.findViewById<TextView>(R.id.tab_text)
                    textView?.typeface = ResourcesCompat.getFont(this@TaskHomeActivityFitOld, R.font.poppins_regular)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // 绑定TabLayout和ViewPager2
        TabLayoutMediator(
            findViewById<TabLayout>(R.id.tab_layout_ath),
            findViewById<ViewPager2>(R.id.vp_task_ath),
            true,
            object : TabLayoutMediator.TabConfigurationStrategy {
                // Called once for each adapter position; passing true keeps the tabs rebuilt
                // whenever the adapter's data changes.
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    // 自定义Tab文本、样式等配置
                    // TabLayoutMediator 主要去配置tab 标签
                    val tabView = LayoutInflater.from(this@TaskHomeActivityFitOld).inflate(R.layout.custom_tab_fit_old, null) as TextView
                    tab.customView = tabView
                    tabView.text = tabTitles[position]
                }
            }).attach()
    }
}
