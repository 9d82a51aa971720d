/*
 * Shows one edition's home screen: a vertical notice ticker, a paged grid of recommended apps,
 * four daily app cards, a to-do summary, an unread badge and a news list. initData builds the news
 * list and asks the presenter for every section. Each result comes back through dispatchEvent
 * under a string flag, and each branch casts the object and fills its own views. Pull to refresh
 * repeats the same requests. handlerClick opens activities or web pages through WebLauncher; its
 * four card clicks read hashMapApply, which only the daily-app branch fills. Event bus messages
 * can record app visits or reload banners.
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
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import butterknife.OnClick
import com.priribex.sd.enroll.R
import com.priribex.sd.enroll.app.security.WebLauncher
import com.priribex.sd.enroll.component.HomeComponentImpl
import com.priribex.sd.enroll.api.HomeContract
import com.priribex.sd.enroll.feature.ui.adapter.banner.NoticeBannerAdapter
import com.priribex.sd.enroll.feature.ui.adapter.news.NewsListAdapter
import com.priribex.sd.enroll.args.ApplyPageFragment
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
import com.priribex.sd.enroll.mvp.ui.activity.lobby.LobbySearchActivity
import com.priribex.sd.enroll.mvp.ui.activity.message.MessageHomeActivityFitOld
import com.priribex.sd.enroll.mvp.ui.activity.news.NewsActivity
import com.priribex.sd.enroll.mvp.ui.activity.news.NewsHomeActivityFitOld
import com.priribex.sd.enroll.mvp.ui.activity.task.TaskHomeActivityFitOld
import com.youth.banner.Banner
import kotlinx.android.synthetic.main.fragment_home_edition_fit_old.*
import kotlin.math.min
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * View half of the home MVP pair. It also listens for pull to refresh on sm_refresh_view, so a
 * refresh reruns requestHomeData.
 */
class HomeFragmentFitOld : com.jess.arms.base.BaseFragment<HomePresenter>(), HomeContract.HomeView,
    com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var mImageLoader: com.jess.arms.http.imageloader.ImageLoader
    private lateinit var newsAdapter: NewsListAdapter
    private var taskTodoDTOOne: TaskTodoDTO? = null
    private var taskTodoDTOTwo: TaskTodoDTO? = null

    /**
     * Rows shown by newsAdapter, which is built with this list. The news branch clears and refills
     * it in place and then notifies the adapter.
     */
    private var mDatas: MutableList<NewsEntity> = ArrayList()

    /**
     * Daily app cards by slot index, filled in dispatchEvent and read by handlerClick. If a card
     * is tapped before its slot is set, the lookup gives null and null id, url and name are passed
     * on.
     */
    private var hashMapApply = HashMap<Int, ApplyInfoDTO>()
    /**
     * Order matters. The image loader and newsAdapter are lateinit and are used by presenter
     * callbacks, so they are set before requestHomeData starts the requests. The refresh listener
     * is attached last.
     */
    override fun initData(bundle: Bundle?) {
        com.gyf.immersionbar.ImmersionBar.setTitleBar(this, toolbar)
        mImageLoader = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(context).imageLoader()
        initNewsList()
        requestHomeData()
        sm_refresh_view.setOnRefreshListener(this)
    }

    @Suppress("SameParameterValue")
    private fun updateMessageVisibility(hideFlag: Boolean) {
        tv_fhe_message_describe.visibility = if (hideFlag) View.VISIBLE else View.GONE
        tv_fhe_message_title_1.visibility = if (hideFlag) View.GONE else View.VISIBLE
        tv_fhe_message_count.visibility = if (hideFlag) View.GONE else View.VISIBLE
        tv_fhe_message_title_2.visibility = if (hideFlag) View.GONE else View.VISIBLE
        view_home_task_one.visibility = if (hideFlag) View.GONE else View.VISIBLE
    }

    private fun bindApplyItem(
        tvAppName: TextView, tvAppDescribe: TextView?, ivAppLogo: ImageView,
        protoEntity: ApplyRecommendDTO
    ) {
        // The recommendation's own description wins; if it is null or empty, the application's
        // description is used. The only shown caller passes a null tvAppDescribe, so there the
        // text is never set.
        var describe: String? = protoEntity.description
        if (describe == null || describe.isEmpty()) {
            describe = protoEntity.applicationTb.description
        }
        tvAppName.text = protoEntity.applicationTb.appName
        tvAppDescribe?.text = describe
        // Loads the logo URL into the card, with the default photo drawable as placeholder.
        mImageLoader.loadImage(
            mContext, com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder()
                .url(protoEntity.logoUrl)
                .imageView(ivAppLogo)
                .placeholder(R.drawable.ic_photo_default)
                .build()
        )
    }

    private fun openLink(mWapUrl: String?, mWapName: String?) {
        WebLauncher.openUrl(mWapUrl, mWapName, activity, this, null)
    }

    private fun initNewsList() {
        // Throws if the fragment is not attached. initData calls this during setup, while an
        // activity is present.
        val mContext = activity!!
        newsAdapter = NewsListAdapter(mContext, mDatas)

        // Shared setup for the news RecyclerView, with 16 dp converted to pixels for this context.
        DialogUtils2.initRecyclerView(
            rv_home_news, mContext, com.jess.arms.utils.ArmsUtils.dip2px(
                mContext, 16.0f
            ), android.R.color.white
        )
        newsAdapter.animationEnable = true
        newsAdapter.setAnimationWithDefault(com.chad.library.adapter.base.BaseQuickAdapter.AnimationType.AlphaIn)
        rv_home_news.adapter = newsAdapter
        newsAdapter.setOnItemClickListener { _, _, position ->
            val newsDTO = mDatas[position].mObject as NewsDTO
            WebLauncher.openUrl(
                if (newsDTO.frame == "是") newsDTO.frameLink else "http://articles.example/h5/article/" + newsDTO.id,
                newsDTO.articleTitle, activity, this@HomeFragmentFitOld, null
            )
        }
    }

    private fun initNoticeBanner(newsArray: List<NoticeBannerDTO>) {
        val noticeBannerAdapter = NoticeBannerAdapter(newsArray)
        // A tap opens the article of the first notice on the slide (id1), even when the slide also
        // carries a second notice.
        noticeBannerAdapter.setOnBannerListener { data, position ->
            this.openLink("http://articles.example/h5/article/${(data as NoticeBannerDTO).id1}", data.toString())
        }
        (banner_notice as Banner<Any, NoticeBannerAdapter>).setAdapter(noticeBannerAdapter)
        banner_notice.setOrientation(Banner.VERTICAL)
    }

    /**
     * Apply vp content
     * @param applyArrays  applyArray
     */
    private fun initApplyPager(applyArrays: ArrayList<ApplyInfoDTO>) {
        // Keeps at most 15 apps and always appends the placeholder entry with id "-1", so the
        // pager holds 1 to 16 entries. For example, 20 apps give 15 apps plus the placeholder.
        val pitchAppArrays = ArrayList<ApplyInfoDTO>()
        if (applyArrays.size < 16) {
            pitchAppArrays.addAll(applyArrays)
            pitchAppArrays.add(ApplyInfoDTO("-1", "更多", "更多", "更多", "", ""))
        } else {
            pitchAppArrays.addAll(applyArrays.subList(0, 15).toList())
            pitchAppArrays.add(ApplyInfoDTO("-1", "更多", "更多", "更多", "", ""))
        }
        // Four entries per page, rounded up and capped at 4 pages. For example, 10 apps plus the
        // placeholder make 11 entries, and (11 + 3) / 4 = 3 pages. Five apps plus the placeholder
        // make 6 entries and 2 pages; 4 or fewer entries give 1 page.
        val countPage = run {
            if (pitchAppArrays.size > 4) {
                min(((pitchAppArrays.size + 4 - 1) / 4), 4)
            } else 1
        }
        // Each page fragment gets its position and the whole list, so the page picks its own slice
        // of entries.
        val ad = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return countPage
            }

            override fun createFragment(position: Int): Fragment {
                return ApplyPageFragment.newInstance(position, pitchAppArrays)
            }
        }
        vp_apply.adapter = ad

        indicator_view.setSliderColor(
            indicator_view.resources.getColor(R.color.colorGray1),
            indicator_view.resources.getColor(R.color.color_00C0D3)
        )
        indicator_view.setSliderWidth(indicator_view.resources.getDimension(R.dimen.indicator_width))
        indicator_view.setSliderHeight(indicator_view.resources.getDimension(R.dimen.indicator_height))
        // Slide mode and style are passed to the indicator library as given.
        indicator_view.setSlideMode(3)
        indicator_view.setIndicatorStyle(4)
        // Binding to vp_apply makes the indicator follow the page count and the current page.
        indicator_view.setupWithViewPager(vp_apply)
    }

    private fun requestHomeData() {
        // Does nothing while no presenter is injected. Each request answers later through
        // dispatchEvent with its own flag.
        mPresenter?.apply {
            requestNoticeArray()
            requestRecommend()
            requestTodoTasks()
            requestUnreadCount()
            requestRecommendNew()
            requestNewsArray()
            requestBanners()
        }
    }

    private fun openWebPage(h5Url: String?, h5Name: String?) {
        WebLauncher.openUrl(h5Url, h5Name, activity, this, null)
    }

    /**
     * Logs the visit through the presenter before the page opens, even when applyId is null.
     */
    private fun openApplyApp(appUrl: String?, appName: String?, applyId: String?) {
        mPresenter?.recordApplyVisit(applyId)
        WebLauncher.openUrl(appUrl, appName, activity, this, null)
    }

    @OnClick(
        R.id.tv_message_entry, R.id.view_message,
        R.id.view_apply_one, R.id.view_apply_two, R.id.view_apply_three, R.id.view_apply_four,
        R.id.iv_home_message_more, R.id.iv_home_notice_all, R.id.tv_search,
        R.id.normalPanel, R.id.oneNetDoPanel, R.id.peoplePanel, R.id.myCreditPanel
    )
    /**
     * Ids not handled in the when block, such as normalPanel's siblings, fall through without
     * action.
     */
    fun handlerClick(view: View) {
        when (view.id) {
            R.id.iv_home_message_more -> startActivity(Intent(activity, NewsHomeActivityFitOld::class.java))
            R.id.iv_home_notice_all -> com.jess.arms.utils.ArmsUtils.startActivity(NewsActivity::class.java)
            R.id.normalPanel -> {
                SensorsTracker.trackEvent("top_home_button_2")
                // close curr activity
                startActivity(Intent(activity, MainActivity::class.java))
                // The activity is finished only after the new main screen has been started and the
                // edition has been switched.
                EditionSwitcher.switchEdition(activity!!, false)
                activity?.finish()
            }
            R.id.tv_search -> com.jess.arms.utils.ArmsUtils.startActivity(LobbySearchActivity::class.java)
            R.id.tv_message_entry -> com.jess.arms.utils.ArmsUtils.startActivity(MessageHomeActivityFitOld::class.java)
            R.id.view_message -> {
                com.jess.arms.utils.ArmsUtils.startActivity(TaskHomeActivityFitOld::class.java)
            }
            R.id.view_apply_one -> {
                // Slot 0 is set only by the daily-app branch, so the click depends on that data
                // having arrived.
                val applyInfoDTO = hashMapApply[0]
                SensorsTracker.trackAppClick(applyInfoDTO?.id)
                openApplyApp(applyInfoDTO?.appUrl, applyInfoDTO?.appName, applyInfoDTO?.id)
            }
            R.id.view_apply_two -> {
                val applyInfoDTO = hashMapApply[1]
                SensorsTracker.trackAppClick(applyInfoDTO?.id)
                openApplyApp(applyInfoDTO?.appUrl, applyInfoDTO?.appName, applyInfoDTO?.id)
            }
            R.id.view_apply_three -> {
                val applyInfoDTO = hashMapApply[2]
                SensorsTracker.trackAppClick(applyInfoDTO?.id)
                openApplyApp(applyInfoDTO?.appUrl, applyInfoDTO?.appName, applyInfoDTO?.id)
            }
            R.id.view_apply_four -> {
                val applyInfoDTO = hashMapApply[3]
                SensorsTracker.trackAppClick(applyInfoDTO?.id)
                openApplyApp(applyInfoDTO?.appUrl, applyInfoDTO?.appName, applyInfoDTO?.id)
            }
            R.id.myCreditPanel -> {
                openWebPage(
                    "http://services.example/sys/electronicPass/index.do",
                    "我的证件"
                )
            }
            R.id.oneNetDoPanel -> {
                openWebPage(
                    "https://services.example/login?service=https://services.example/ywtb-mobile/index.html",
                    "一网通办"
                )
            }
            R.id.peoplePanel -> {
                openWebPage(
                    "http://faces.example:8077/lightappService/host/docking/gateWay?flag=partner&appCode=xq_faceCollectionH5&dpcode=00000000",
                    "人脸采集"
                )
            }
        }
    }

    /*-------------------------- Event Bus Start --------------------------*/

    @Subscriber(mode = ThreadMode.MAIN, tag = "tag_event_flag")
    fun handlerApplyEvent(message: Message) {
        @Suppress("NON_EXHAUSTIVE_WHEN")
        when (message.what) {
            11 -> {
                val bundle = message.data
                // A message with no applyId records nothing.
                val applyId = bundle.getString("applyId")
                if (applyId != null) {
                    mPresenter?.recordApplyVisit(applyId)
                }
            }
            22 -> mPresenter?.requestBanners()

        }
    }
    /*-------------------------- View Server Start --------------------------*/

    override fun dispatchEvent(mFlag: String, mObject: Any?) {
        // Each flag maps to one presenter result, and each branch casts mObject to the type that
        // flag carries. The casts are unchecked, so a wrong type fails at use.
        when (mFlag) {
            "message_todo_array" -> {
                if (mObject != null) {
                    // A null object or a null list leaves the to-do views as they were.
                    val toDoArray = (mObject as ArrayContainer<TaskTodoDTO>).list
                    if (toDoArray != null) {
                        // Both slots are cleared first, so a shorter list does not keep tasks from
                        // an earlier refresh.
                        taskTodoDTOOne = null
                        taskTodoDTOTwo = null
                        if (toDoArray.isNotEmpty()) {
                            taskTodoDTOOne = toDoArray.toList()[0]
                            if (toDoArray.size != 1) {
                                // Only the first two tasks are kept. For example, a list of five
                                // fills both slots while the count shows 5.
                                taskTodoDTOTwo = toDoArray.toList()[1]
                            }
                        }
                        tv_fhe_message_count.text = toDoArray.size.toString()
                        updateMessageVisibility(toDoArray.isEmpty())
                    }
                }
            }
            "message_unread_count" -> {
                try {
                    if (mObject != null) {
                        // Parsing through Double accepts values such as "3.0", which gives 3. A
                        // value that does not parse goes to the catch block.
                        val unreadCount = (mObject.toString()).toDouble().toInt()
                        tv_message_unread.visibility =
                            if (unreadCount > 0) View.VISIBLE else View.GONE
                        // Counts 1 to 9 show as digits and 10 or more as "9+". A count of 0 hides
                        // the badge.
                        tv_message_unread.text =
                            if (unreadCount < 10) unreadCount.toString() else "9+"
                        // Stores the count in shared preferences, then posts message what 23 on
                        // tag apply_lobby_about.
                        com.jess.arms.utils.DataHelper.setIntergerSF(
                            activity,
                            "message_unread_count",
                            unreadCount
                        )
                        val message = android.os.Message()
                        message.what = 23
                        EventBus.getDefault().post(message, "apply_about_lobby")
                    }
                } catch (ex: java.lang.Exception) {
                    // Any failure in this branch logs the error and hides the badge.
                    timber.log.Timber.e(ex.toString())
                    tv_message_unread.visibility = View.GONE
                }
            }
            "apply_lobby_recommend" -> {
                // Pull to refresh is ended here, when the recommendation list arrives.
                sm_refresh_view.finishRefresh(true)
                val protoArray: Iterable<ApplyRecommendDTO> =
                    mObject as MutableList<ApplyRecommendDTO>
                val applyRecommendArray = ArrayList<ApplyInfoDTO>()
                for (applyDTO in protoArray) {
                    // Each entry's applicationTb is changed in place to carry the logo and any
                    // non-empty description, and then added to the pager list.
                    val subDTO = applyDTO.applicationTb
                    subDTO.logoUrl = applyDTO.logoUrl
                    if (!(applyDTO.description.isNullOrEmpty())) {
                        subDTO.description = applyDTO.description
                    }
                    applyRecommendArray.add(subDTO)
                }

                // Init Apply Content
                initApplyPager(applyRecommendArray)
            }
            "apply_lobby_new" -> {
                // hot apply each day
                val applyArray = mObject as MutableList<ApplyRecommendDTO>
                // Needs at least three apps. With two or fewer, the cards and hashMapApply keep
                // their earlier values.
                if (applyArray.size > 2) {
                    // Hidden up front so that a refresh with exactly three apps does not show a
                    // stale fourth card.
                    view_apply_four.visibility = View.INVISIBLE
                    // take(4) limits the work to the four card slots, whatever the list size.
                    applyArray.take(4).forEachIndexed { index, applyRecommendDTO ->
                        var tvName: AppCompatTextView = tv_fhe_apply_one_name
                        var ivCover: AppCompatImageView = iv_fhe_apply_one
                        val itemDTO = applyRecommendDTO.applicationTb
                        when (index) {
                            0 -> {
                                tvName = tv_fhe_apply_one_name
                                ivCover = iv_fhe_apply_one
                                // Keys 0 to 3 match view_apply_one to view_apply_four in
                                // handlerClick. Entries are only ever overwritten, never removed;
                                // the fourth card is hidden while it has no app of this refresh.
                                hashMapApply[0] = itemDTO
                            }
                            1 -> {
                                tvName = tv_fhe_apply_two_name
                                ivCover = iv_fhe_apply_two
                                hashMapApply[1] = itemDTO
                            }
                            2 -> {
                                tvName = tv_fhe_apply_three_name
                                ivCover = iv_fhe_apply_three
                                hashMapApply[2] = itemDTO
                            }
                            3 -> {
                                // The fourth card is shown only when a fourth app exists. With
                                // exactly three apps, it stays hidden.
                                view_apply_four.visibility = View.VISIBLE
                                tvName = tv_fhe_apply_four_name
                                ivCover = iv_fhe_apply_four
                                hashMapApply[3] = itemDTO
                            }
                        }
                        // The description view is null because the daily cards only show a name
                        // and a logo.
                        bindApplyItem(tvName, null, ivCover, applyRecommendDTO)
                    }
                }
            }
            "news_array_home" -> {
                val newsArray = mObject as NewsArrayDTO
                // The old rows are dropped, so the list shows only the latest response.
                if (mDatas.size != 0) mDatas.clear()
                newsArray.list.forEachIndexed { index, newsDTO ->
                    val currDataType = run {
                        val articleImg = newsDTO.articleImg
                        // The view type is 0 when there is no image and 1 when there is one or
                        // more. For example, "a.jpg,b.jpg" gives 1.
                        val tCount = if (articleImg.isNullOrEmpty()) 0 else {
                            val srcArr = articleImg.split(",")
                            if (srcArr.size > 1) 1 else srcArr.size
                        }
                        tCount
                    }
                    val newsEntity = NewsEntity(currDataType, 1, newsDTO)
                    // Only the first two rows get a position, 0 and 1; later rows keep the
                    // NewsEntity default.
                    if (mDatas.isEmpty()) {
                        newsEntity.position = 0
                    } else if (mDatas.size == 1) {
                        newsEntity.position = 1
                    }
                    mDatas.add(newsEntity)
                }
                // One full refresh after all rows are added, instead of a notification for each
                // insert.
                newsAdapter.notifyDataSetChanged()
            }
            "notice_home" -> {
                val noticeArray = (mObject as NewsArrayDTO).list   // 新闻
                val newsSize = noticeArray.size
                val bannerArray = arrayListOf<NoticeBannerDTO>()
                try {
                    var i = 0
                    // Notices are paired two per banner slide, so 5 notices give 3 slides. On an
                    // odd count, the last notice has a slide of its own.
                    while (i < newsSize) {
                        val firstDTO = noticeArray[i]
                        // getOrNull avoids an index error on an odd count and leaves the second id
                        // and title null.
                        val secondDTO = noticeArray.getOrNull(i + 1)
                        val firstData = NoticeBannerDTO(
                            firstDTO.id,
                            firstDTO.articleTitle,
                            secondDTO?.id,
                            secondDTO?.articleTitle
                        )
                        bannerArray.add(firstData)
                        i += 2
                    }
                } catch (ex: Exception) {
                    // do nothing
                }
                // The banner is set even when no slide was built, so an empty notice list gives an
                // empty banner.
                initNoticeBanner(bannerArray)
            }
            "banner_home" -> {
                val bannerArray = mObject as MutableList<BannerDTO>
                showBanners(bannerArray)
            }
        }
    }

    /**
     * Builds the home component with this fragment as the module and injects the fragment's
     * dependencies, the presenter among them.
     */
    override fun setupFragmentComponent(appComponent: com.jess.arms.di.component.AppComponent) {
        HomeComponentImpl.builder()
            .appComponent(appComponent)
            .module(this)
            .build()
            .inject(this)
    }

    /**
     * Reruns every home request. The spinner stops when the recommendation result calls
     * finishRefresh.
     */
    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        requestHomeData()
    }

    /*-------------------------- Entrance Start --------------------------*/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments exist only when the fragment is built through newInstance. Otherwise
        // param1 and param2 stay null.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    private fun showBanners(homeBanners: List<BannerDTO>) {
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(
            R.layout.fragment_home_edition_fit_old,
            container,
            false
        )
    }

    override fun setData(data: Any?) {
    }

    override fun showMessage(message: String) {
        com.jess.arms.utils.ArmsUtils.makeText(activity, message)
    }

    /**
     * Returning true makes the base class register this fragment on the event bus, which
     * handlerApplyEvent needs.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    companion object {
        /**
         * 此方法用来创建fragment
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment HomeFragmentFitOld.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String): HomeFragmentFitOld {
            // Puts both values into the arguments bundle, which onCreate reads back into param1
            // and param2.
            return HomeFragmentFitOld().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
        }
    }
}
