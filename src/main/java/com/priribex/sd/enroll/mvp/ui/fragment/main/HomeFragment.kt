/*
 * Drives the home tab: it inflates one layout, asks the presenter for seven kinds of data, and
 * routes each result by a string flag in dispatchEvent to the part of the screen it fills.
 * Recommended apps go to a paged ViewPager2 of ApplyFragment pages. Quick apps go to four fixed
 * slots, whose data is kept in hashMapApply for the click handler. Notices go to a vertical banner
 * of paired titles, news to a RecyclerView backed by mDatas, and counts to the message and task
 * areas. Clicks, bus events and pull-to-refresh either call back into the presenter or open web
 * pages and activities. Views are looked up with requireView on each use, so every handler here
 * needs the view to exist.
 */
package com.priribex.sd.enroll.mvp.ui.fragment.main

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import butterknife.OnClick
import com.priribex.sd.enroll.R
import com.priribex.sd.enroll.app.security.WebLauncher
import com.priribex.sd.enroll.component.HomeComponentImpl
import com.priribex.sd.enroll.api.HomeContract
import com.priribex.sd.enroll.feature.ui.adapter.banner.BannerAdapter
import com.priribex.sd.enroll.feature.ui.adapter.news.NewsAdapter
import com.priribex.sd.enroll.args.ApplyFragment
import com.priribex.sd.enroll.util.DialogUtils2
import com.priribex.sd.enroll.util.EditionSwitcher
import com.priribex.sd.enroll.util.SensorsTracker
import com.priribex.sd.enroll.mvp.model.entity.ArrayContainer
import com.priribex.sd.enroll.mvp.model.entity.lobby.ApplyInfoDTO
import com.priribex.sd.enroll.mvp.model.entity.lobby.ApplyRecommendDTO
import com.priribex.sd.enroll.mvp.model.entity.new_edition.news.BannerDTO
import com.priribex.sd.enroll.mvp.model.entity.new_edition.news.NewsArrayDTO
import com.priribex.sd.enroll.mvp.model.entity.new_edition.news.NewsDTO
import com.priribex.sd.enroll.mvp.model.entity.new_edition.news.NoticeBannerDTO
import com.priribex.sd.enroll.mvp.model.entity.news.NewsEntity
import com.priribex.sd.enroll.mvp.model.entity.task.TaskTodoDTO
import com.priribex.sd.enroll.mvp.presenter.HomePresenter
import com.priribex.sd.enroll.mvp.ui.activity.MainActivity
import com.priribex.sd.enroll.mvp.ui.activity.MainActivityFitOld
import com.priribex.sd.enroll.mvp.ui.activity.lobby.LobbySearchActivity
import com.priribex.sd.enroll.mvp.ui.activity.message.MessageHomeActivity
import com.priribex.sd.enroll.mvp.ui.activity.news.NewsActivity
import com.priribex.sd.enroll.mvp.ui.activity.task.TaskHomeActivity
import com.jess.arms.base.BaseFragment
import com.jess.arms.utils.ArmsUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import com.zhpan.indicator.IndicatorView
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * Acts as the HomeContract view for HomePresenter and as its own pull-to-refresh listener; the
 * presenter is injected in setupFragmentComponent and reached through the nullable mPresenter.
 */
class HomeFragment : BaseFragment<HomePresenter>(), HomeContract.HomeView, OnRefreshListener {

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment HomeFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            HomeFragment().apply {
                // Stores the values under the same keys, param1 and param2, that onCreate reads
                // back.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    private var param1: String? = null
    private var param2: String? = null
    /**
     * Set in initData from the app component; bindApplyView uses it, so apply slots can only be
     * bound after initData has run.
     */
    private lateinit var mImageLoader: com.jess.arms.http.imageloader.ImageLoader
    /**
     * Created in initNewsList over mDatas; the news handler refills that list and then notifies
     * this adapter.
     */
    private lateinit var newsAdapter: NewsAdapter
    /**
     * Hold the first and second to-do task from the latest message_todo_array result; both are
     * reset to null before each update, so a shorter list does not leave old entries behind.
     */
    private var taskTodoDTOOne: TaskTodoDTO? = null
    private var taskTodoDTOTwo: TaskTodoDTO? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null when the fragment is built without newInstance, and both fields then
        // stay null.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    /**
     * Builds the component from the app component, passing this fragment as the module, then
     * injects this fragment's dependencies, including mPresenter.
     */
    override fun setupFragmentComponent(appComponent: com.jess.arms.di.component.AppComponent) {
        HomeComponentImpl.builder().appComponent(appComponent).module(this).build().inject(this)
    }

    /**
     * A true hideFlag means the to-do list is empty: only the describe text shows, while the first
     * title, count, second title and first task panel are removed with GONE. A false flag shows
     * the opposite set. For example, zero tasks pass true and three tasks pass false.
     */
    private fun updateMessageVisibility(hideFlag: Boolean) {
        requireView().findViewById<TextView>(R.id.tv_fhe_message_describe).visibility = if (hideFlag) {
            View.VISIBLE
        } else {
            View.GONE
        }
        requireView().findViewById<TextView>(R.id.tv_fhe_message_title_1).visibility = if (hideFlag) {
            View.GONE
        } else {
            View.VISIBLE
        }
        requireView().findViewById<TextView>(R.id.tv_fhe_message_count).visibility = if (hideFlag) {
            View.GONE
        } else {
            View.VISIBLE
        }
        requireView().findViewById<TextView>(R.id.tv_fhe_message_title_2).visibility = if (hideFlag) {
            View.GONE
        } else {
            View.VISIBLE
        }
        requireView().findViewById<View>(R.id.view_home_task_one).visibility = if (hideFlag) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Does nothing with the passed data; screen content is filled through dispatchEvent.
     */
    override fun setData(data: Any?) {

    }

    override fun showMessage(message: String) {
        ArmsUtils.makeText(activity, message)
    }

    /**
     * Backing list handed to newsAdapter in initNewsList; the news handler clears and refills this
     * same list before notifying the adapter.
     */
    private var mDatas: MutableList<NewsEntity> = mutableListOf()
    /**
     * Maps slot index 0 to 3 to the app shown in that slot, so the four view_apply click cases
     * open the matching app; filled by the apply_lobby_new handler.
     */
    private val hashMapApply = HashMap<Int, ApplyInfoDTO>()
    /**
     * Single entry point for presenter results: mFlag picks the handler and mObject is cast to the
     * type that flag carries, so a payload of another type fails the cast.
     */
    override fun dispatchEvent(mFlag: String, mObject: Any?) {
        when (mFlag) {
            /*应用大厅*/
           "apply_lobby_recommend" -> {
               // Only this response ends the pull-to-refresh animation, so the spinner stops when
               // the recommend list arrives, whatever the state of the other six requests.
               requireView().findViewById<SmartRefreshLayout>(R.id.sm_refresh_view).finishRefresh(true)
                val resultDTOS: List<ApplyRecommendDTO> = mObject as MutableList<ApplyRecommendDTO>


                val applyInfoDTOS: ArrayList<ApplyInfoDTO> = arrayListOf()
                // Copies each recommendation's logo onto its applicationTb, plus its description
                // when that is non-empty, so the pages work with ApplyInfoDTO alone.
                resultDTOS.forEach { it ->
                    val applicationTb = it.applicationTb
                    applicationTb.logoUrl = it.logoUrl
                    if (it.description.isNullOrEmpty().not()) applicationTb.description = it.description
                    applyInfoDTOS.add(applicationTb)
                }
                initApplyList(applyInfoDTOS)
            }
            /*通知公告*/
            "notice_home" -> {
                val newsArrayDTO = mObject as NewsArrayDTO
                val mDataList = newsArrayDTO.list
                val dataSize = mDataList.size
                val noticeBannerDTOS: MutableList<NoticeBannerDTO> = mutableListOf();
                try {
                    // Pairs notices two per banner page: with 5 notices the loop visits 0, 2 and
                    // 4, giving three pages, and the last page gets a null id and title for its
                    // missing second entry through getOrNull.
                    for (index in 0 until dataSize step 2) {
                        // A failure while building pages keeps the pages already built, and those
                        // are still handed to initBannerList.
                        noticeBannerDTOS.add(NoticeBannerDTO(
                            mDataList[index].id, mDataList[index].articleTitle ,
                            mDataList.getOrNull(index + 1)?.id, mDataList.getOrNull(index + 1)?.articleTitle))
                    }
                } catch (e: Exception) {

                }
                initBannerList(noticeBannerDTOS)
            }
            /*应用大厅：快速应用*/
            "apply_lobby_new" -> {
                val resultDTOS = mObject as MutableList<ApplyRecommendDTO>
                // The slots are filled only when more than two apps arrive. The fourth slot is
                // first made INVISIBLE, keeping its space, and is shown again only when a fourth
                // app exists. Example: 3 apps fill slots 0 to 2 and leave slot four hidden; 6 apps
                // fill all four, since take(4) stops there.
                if (resultDTOS.size > 2) {
                    requireView().findViewById<View>(R.id.view_apply_four).visibility = View.INVISIBLE
                    resultDTOS.take(4).forEachIndexed { i, it ->
                        val applicationTb = it.applicationTb

                        var applyNameView: TextView
                        var applyDescribeView: TextView
                        var applyLogoView: ImageView
                        // Each index picks its own name, describe and logo views and records the
                        // app in hashMapApply under the same index the click handler reads.
                        when (i) {
                            0 -> {
                                applyNameView = requireView().findViewById<TextView>(R.id.tv_fhe_apply_one_name)
                                applyDescribeView = requireView().findViewById<TextView>(R.id.tv_fhe_apply_one_describe)
                                applyLogoView = requireView().findViewById<ImageView>(R.id.iv_fhe_apply_one)
                                hashMapApply[0] = applicationTb
                            }
                            1 -> {
                                applyNameView = requireView().findViewById<TextView>(R.id.tv_fhe_apply_two_name)
                                applyDescribeView = requireView().findViewById<TextView>(R.id.tv_fhe_apply_two_describe)
                                applyLogoView = requireView().findViewById<ImageView>(R.id.iv_fhe_apply_two)
                                hashMapApply[1] = applicationTb
                            }
                            2 -> {
                                applyNameView = requireView().findViewById<TextView>(R.id.tv_fhe_apply_three_name)
                                applyDescribeView = requireView().findViewById<TextView>(R.id.tv_fhe_apply_three_describe)
                                applyLogoView = requireView().findViewById<ImageView>(R.id.iv_fhe_apply_three)
                                hashMapApply[2] = applicationTb
                            }
                            3 -> {
                                requireView().findViewById<View>(R.id.view_apply_four).visibility = View.VISIBLE
                                applyNameView = requireView().findViewById<TextView>(R.id.tv_fhe_apply_four_name)
                                applyDescribeView = requireView().findViewById<TextView>(R.id.tv_fhe_apply_four_describe)
                                applyLogoView = requireView().findViewById<ImageView>(R.id.iv_fhe_apply_four)
                                hashMapApply[3] = applicationTb
                            }
                            else -> return@forEachIndexed
                        }
                        bindApplyView(applyNameView, applyDescribeView, applyLogoView, it)
                    }
                }
            }
            /*学校新闻*/
            "news_array_home" -> {
                val newsArrayDTO = mObject as NewsArrayDTO

                // The list is cleared and refilled in place, so the adapter that holds it sees the
                // new items after notifyDataSetChanged.
                if (mDatas.size != 0) {
                    mDatas.clear()
                }

                newsArrayDTO.list.forEach {
                    // Item type is the image count capped at 1. An articleImg of "a.png,b.png"
                    // splits into 2 and becomes 1, a single image stays 1, and a null or empty
                    // value gives 0. The type therefore only separates items with images from
                    // items without.
                    val mItemType = if (it.articleImg.isNullOrEmpty().not() && it.articleImg!!.isNotEmpty()) {
                        val imgArray = it.articleImg!!.split(",")
                        var spanSize = imgArray.size
                        if (spanSize >= 2) {
                            spanSize = 1
                        }
                        spanSize
                    } else {
                        0
                    }
                    val mNewsEntity = NewsEntity(mItemType, 1, it)
                    // Only the first two entities get a position, 0 and 1; later ones keep
                    // whatever NewsEntity sets by default.
                    if (mDatas.isEmpty()) {
                        mNewsEntity.setPosition(0)
                    } else if (mDatas.size == 1) {
                        mNewsEntity.setPosition(1)
                    }
                    mDatas.add(mNewsEntity)
                }
                newsAdapter?.notifyDataSetChanged()
            }

            /*轮播图*/
            "banner_home" -> {
                setBannerList(mObject as MutableList<BannerDTO>)
            }
            "message_unread_count" -> {
                if (mObject != null) {
                    try {
                        // The count arrives as any object and goes through its string form to
                        // Double and then Int, so 3 and 3.0 both give 3. Text that does not parse
                        // as a number lands in the catch, which hides the badge.
                        val unreadCount = mObject.toString().toDouble().toInt()
                        requireView().findViewById<TextView>(R.id.tv_message_unread).visibility = if (unreadCount > 0) View.VISIBLE else View.GONE
                        // Counts under 10 show as digits, and 10 or more show 9+. With 0 the text
                        // is still set, but the badge is GONE.
                        requireView().findViewById<TextView>(R.id.tv_message_unread).text = if (unreadCount < 10) unreadCount.toString() else "9+"
                        /*更新消息未读数量*/
                        com.jess.arms.utils.DataHelper.setIntergerSF(activity, "message_unread_count", unreadCount)
                        // After storing the count under message_unread_count, posts a Message with
                        // what 23 on the apply_about_lobby tag, so subscribers of that tag learn
                        // of the new count.
                        val message = Message()
                        message.what = 23
                        EventBus.getDefault().post(message, "apply_about_lobby")
                    } catch (e: Exception) {
                        timber.log.Timber.e(e.toString())
                        requireView().findViewById<TextView>(R.id.tv_message_unread).visibility = View.GONE
                    }
                }
            }
            "message_todo_array" -> {
                if (mObject != null) {
                    val result = mObject as ArrayContainer<TaskTodoDTO>
                    // A null list changes nothing. An empty list clears both task fields, sets the
                    // count to 0 and switches the panel to its describe-only state.
                    val taskSumArray: List<TaskTodoDTO>? = result.list
                    if (taskSumArray != null) {
                        taskTodoDTOOne = null
                        taskTodoDTOTwo = null
                        if (taskSumArray.isNotEmpty()) {
                            // One task fills only the first field; two or more fill the first two,
                            // and the rest are counted but not kept.
                            taskTodoDTOOne = taskSumArray[0]
                            if (taskSumArray.size != 1) {
                                taskTodoDTOTwo = taskSumArray[1]
                            }
                        }
                        requireView().findViewById<TextView>(R.id.tv_fhe_message_count).text = taskSumArray.size.toString()
                        updateMessageVisibility(taskSumArray.isEmpty())
                    }
                }
            }
        }
    }


    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without attaching to the container, as a fragment's view must be; the fragment
        // machinery adds it itself.
        return inflater.inflate(R.layout.fragment_home_edition, container, false)
    }


    /**
     * Every step uses requireView, so this depends on the view from initView already existing. The
     * image loader and news adapter are set up before loadData asks for data, so results can bind
     * to them.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // Uses ImmersionBar to fit the toolbar under the status bar.
        com.gyf.immersionbar.ImmersionBar.setTitleBar(this, requireView().findViewById<View>(R.id.toolbar))
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader()
        initNewsList()
        loadData()
        requireView().findViewById<SmartRefreshLayout>(R.id.sm_refresh_view).setOnRefreshListener(this)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Receives messages posted on tag_event_flag on the main thread. A what of 11 carries an
     * applyId in its data bundle and records a visit for it, and 22 asks the presenter for a fresh
     * unread count; other values are ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "tag_event_flag")
    fun handlerApplyEvent(message: Message) {
        when (message.what) {
            11 -> {
                val bundle = message.data
                val applyId = bundle.getString("applyId")
                // A missing applyId is skipped rather than recorded.
                if (applyId != null) {
                    mPresenter?.recordApplyVisit(applyId)
                }
            }
            22 -> {
                mPresenter?.requestUnreadCount()
            }

        }
    }

    /**
     * ButterKnife binds every listed view id to this one method, so a new clickable id must be
     * added both to this list and to the when below.
     */
    @OnClick(R.id.myCreditPanel, R.id.oneNetDoPanel, R.id.peoplePanel, R.id.fitOldPanel, R.id.view_message, R.id.iv_home_message_more, R.id.view_apply_one, R.id.view_apply_two, R.id.view_apply_three, R.id.view_apply_four, R.id.iv_home_notice_all, R.id.tv_message_entry, R.id.tv_search)
    fun handlerClick(view: View) {
        when (view.id) {
            R.id.view_message -> {
                ArmsUtils.startActivity(TaskHomeActivity::class.java)
            }
            R.id.iv_home_message_more -> {
                (activity as MainActivity).switchTab(3)
            }
            R.id.myCreditPanel -> {
                SensorsTracker.trackEvent("top_home_certificate_4")
                openH5Page("http://portal.campus.example/qljfwapp/sys/lwElectronicPass/*default/index.do", "我的证件")
            }
            R.id.oneNetDoPanel -> {
                SensorsTracker.trackEvent("top_home_netcom_3")
                openH5Page("https://portal.campus.example/login?service=https://portal.campus.example/ywtb-mobile/index.html", "一网通办")
            }
            R.id.peoplePanel -> {
                SensorsTracker.trackEvent("top_home_app_6536478593490218")
                openH5Page("http://face.campus.example:8077/lightappService/host/docking/gateWayForWiscom?flag=wiscom&appCode=xq_faceCollectionH5&dpcode=00000000", "人脸采集")
            }
            // Starts the other edition's main activity, saves the edition choice as true, then
            // finishes the host activity so going back does not return to it.
            R.id.fitOldPanel -> {
                SensorsTracker.trackEvent("top_home_button_1")
                startActivity(Intent(activity, MainActivityFitOld::class.java))
                EditionSwitcher.switchEdition(activity!!, true)
                activity?.finish()
            }
            R.id.view_apply_one -> {
                // Slots are read from hashMapApply; a slot not yet filled gives null, and that
                // null is passed on to tracking and openApply unchanged.
                val applicationTb = hashMapApply[0]
                SensorsTracker.trackAppClick(applicationTb?.id)
                openApply(applicationTb?.appUrl, applicationTb?.appName, applicationTb?.id)
            }
            R.id.view_apply_two -> {
                val applicationTb = hashMapApply[1]
                SensorsTracker.trackAppClick(applicationTb?.id)
                openApply(applicationTb?.appUrl, applicationTb?.appName, applicationTb?.id)
            }
            R.id.view_apply_three -> {
                val applicationTb = hashMapApply[2]
                SensorsTracker.trackAppClick(applicationTb?.id)
                openApply(applicationTb?.appUrl, applicationTb?.appName, applicationTb?.id)
            }
            R.id.view_apply_four -> {
                val applicationTb = hashMapApply[3]
                SensorsTracker.trackAppClick(applicationTb?.id)
                openApply(applicationTb?.appUrl, applicationTb?.appName, applicationTb?.id)
            }
            R.id.iv_home_notice_all -> {
                ArmsUtils.startActivity(NewsActivity::class.java)
            }
            R.id.tv_message_entry -> {
                ArmsUtils.startActivity(MessageHomeActivity::class.java)
            }
            R.id.tv_search -> {
                ArmsUtils.startActivity(LobbySearchActivity::class.java)
            }
        }
    }

    /*加载申请数据*/
    private fun bindApplyView(applyNameView: TextView, applyDescribeView: TextView, applyLogoView: ImageView, applyInfoDTO: ApplyRecommendDTO) {
        // Prefers the recommendation's own description and falls back to the app's description
        // when that is null or empty. The logo comes from the recommendation's logoUrl, with a
        // default placeholder while it loads.
        var applyDescribe = applyInfoDTO.description
        applyDescribe = if (applyDescribe.isNullOrEmpty()) applyInfoDTO.applicationTb.description else applyDescribe
        applyNameView.text = applyInfoDTO.applicationTb.appName
        applyDescribeView.text = applyDescribe
        mImageLoader.loadImage(mContext, com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder().url(applyInfoDTO.logoUrl).imageView(applyLogoView).placeholder(R.drawable.ic_photo_default).build())
    }

    /**
     * Opens a web page without recording a visit, unlike openApply.
     */
    private fun openH5Page(h5Url: String?, h5Name: String?) {
        WebLauncher.openUrl(h5Url, h5Name, activity, this, null)
    }

    /**
     * Records the visit through the presenter before opening the app's URL; with no presenter, the
     * page still opens.
     */
    private fun openApply(mWapUrl: String?, mWapName: String?, applyId: String?) {
        mPresenter?.recordApplyVisit(applyId)
        WebLauncher.openUrl(mWapUrl, mWapName, activity, this, null)
    }

    /**
     * Pull-to-refresh reissues all seven requests, and the spinner is ended by the
     * apply_lobby_recommend handler.
     */
    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        loadData()
    }

    /**
     * Sends every home request together; each result comes back separately through dispatchEvent
     * under its own flag.
     */
    private fun loadData() {
        mPresenter?.apply {
            requestBanners()
            requestRecommendNew()
            requestRecommend()
            requestNewsArray()
            requestTodoTasks()
            requestNoticeArray()
            requestUnreadCount()
        }
    }

    private fun initNewsList() {
        // Needs the fragment to be attached to an activity, which both the adapter and the dp
        // conversion use.
        val fragmentActivity = activity!!
        newsAdapter = NewsAdapter(fragmentActivity, mDatas)
        val newsRv: RecyclerView = requireView().findViewById<RecyclerView>(R.id.rv_home_news)
        DialogUtils2.initRecyclerView(newsRv, fragmentActivity, ArmsUtils.dip2px(fragmentActivity, 16f), android.R.color.white)
        newsAdapter.animationEnable = true
        newsAdapter.setAnimationWithDefault(com.chad.library.adapter.base.BaseQuickAdapter.AnimationType.AlphaIn)
        requireView().findViewById<RecyclerView>(R.id.rv_home_news).adapter = newsAdapter
        newsAdapter.setOnItemClickListener(object : com.chad.library.adapter.base.listener.OnItemClickListener {
            override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Position indexes mDatas directly, the list the adapter was built on. Items whose
                // frame field equals the fixed marker string open frameLink, and all others open
                // the article page built from the news id.
                val newsDTO = (mDatas[position] as NewsEntity).mObject as NewsDTO
                val mWapName = newsDTO.articleTitle
                val mWapUrl = if ("是" == newsDTO.frame) newsDTO.frameLink else "http://app.campus.example/h5/article/" + newsDTO.id
                WebLauncher.openUrl(mWapUrl, mWapName, activity, this@HomeFragment, null)
            }
        })
    }


    private fun setBannerList(bannerArray: MutableList<BannerDTO>) {

    }

    private fun initApplyList(applyArrays: ArrayList<ApplyInfoDTO>) {
        // Caps the grid at 15 apps plus a trailing more entry with id -1, and uses at most two
        // pages of 8. Example: 5 apps become 6 entries on one page, 10 apps become 11 entries on
        // two pages, and 20 apps are cut to 15, giving 16 entries on two pages.
        val pageSize = 8
        val applyList = ArrayList<ApplyInfoDTO>()
        if (applyArrays.size < 16) {
            applyList.addAll(applyArrays)
            applyList.add(ApplyInfoDTO("-1", "更多", "更多", "更多", "", ""))
        } else {
            val rangeList = applyArrays.subList(0, 15)
            applyList.addAll(rangeList)
            applyList.add(ApplyInfoDTO("-1", "更多", "更多", "更多", "", ""))
        }
        val pageCount = if (applyList.size > pageSize) 2 else 1
        requireView().findViewById<ViewPager2>(R.id.vp_apply).apply {
            // Each page is built by ApplyFragment from its position and the whole list; the
            // adapter is replaced on every recommend result.
            adapter = object : FragmentStateAdapter(this@HomeFragment) {
                override fun getItemCount(): Int {
                    return pageCount
                }

                override fun createFragment(position: Int): Fragment {
                    return ApplyFragment.newInstance(position, applyList)
                }
            }
        }
        // The indicator is styled from resources and bound to the same ViewPager2, so it follows
        // the pages set above.
        requireView().findViewById<IndicatorView>(R.id.indicator_view).apply {
            setSliderColor(resources.getColor(R.color.colorGray1), resources.getColor(R.color.color_00C0D3))
            setSliderWidth(resources.getDimension(R.dimen.indicator_width))
            setSliderHeight(resources.getDimension(R.dimen.indicator_height))
            setSlideMode(3)
            setIndicatorStyle(4)
            setupWithViewPager(requireView().findViewById<ViewPager2>(R.id.vp_apply))
        }
    }

    private fun initBannerList(bannerList: List<NoticeBannerDTO>) {
        // Builds a new adapter for each notices result. A click opens the article for the page's
        // first id only and uses the page object's string form as the title.
        val bannerAdapter = BannerAdapter(bannerList)
        bannerAdapter.setOnBannerListener(object : OnBannerListener<Any> {
            override fun OnBannerClick(data: Any, position: Int) {
                openWebPage("http://app.campus.example/h5/article/" + (data as NoticeBannerDTO).id1, data.toString())
            }
        })
        requireView().findViewById<Banner<Any, BannerAdapter>>(R.id.banner_notice).apply {
            setAdapter(bannerAdapter);
            setOrientation(1)
        }
    }

    /**
     * Makes the same launcher call as openH5Page; used for notice pages.
     */
    private fun openWebPage(mWapUrl: String?, mWapName: String?) {
        WebLauncher.openUrl(mWapUrl, mWapName, activity, this, null)
    }
}
