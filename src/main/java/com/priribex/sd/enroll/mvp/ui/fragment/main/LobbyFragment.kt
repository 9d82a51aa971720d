/*
 * Shows two grids: favourite apps, and a flat list of LobbyEntity rows built from recommended apps
 * and app categories. initData connects both adapters to lists owned by this fragment, then asks
 * the presenter for favourites, recommendations and categories. Each answer arrives in
 * dispatchEvent under a string flag, replaces the matching data and refreshes its grid. Favourite
 * changes are sent as a full comma-joined id list. Subclasses change the layout, column count,
 * adapters and title type through the constructor and the open hooks.
 */
package com.priribex.sd.enroll.mvp.ui.fragment.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priribex.sd.enroll.R
import com.priribex.sd.enroll.api.LobbyContract
import com.priribex.sd.enroll.app.security.WebLauncher
import com.priribex.sd.enroll.component.LobbyComponentImpl
import com.priribex.sd.enroll.lobby.adapter.LobbyAdapter
import com.priribex.sd.enroll.lobby.adapter.LobbyEntryAdapter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priribex.sd.enroll.mvp.model.entity.lobby.ApplyInfoDTO
import com.priribex.sd.enroll.mvp.model.entity.lobby.ApplyRecommendDTO
import com.priribex.sd.enroll.mvp.model.entity.lobby.ApplyTypeAndInfoDTO
import com.priribex.sd.enroll.mvp.model.entity.lobby.LobbyEntity
import com.priribex.sd.enroll.mvp.presenter.LobbyPresenter
import com.priribex.sd.enroll.mvp.ui.activity.lobby.LobbySearchActivity
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils

/**
 * The app lobby tab: the user's favourite apps on top, then the recommended apps and every
 * category with its apps. In edit mode a tap on a favourite removes it
 * and a tap on another app adds it; otherwise a tap records
 * the visit and opens the app. The elderly edition's lobby is this one with its own layouts and
 * column count.
 */
open class LobbyFragment(private val layout: Int = R.layout.fragment_lobby, private val columns: Int = 4) :
    BaseFragment<LobbyPresenter>(), LobbyContract.LobbyView {

    /**
     * The adapters hold these same list instances, so the lists are cleared and refilled in place,
     * which keeps the adapters in step with the data.
     */
    private val favorites: MutableList<ApplyInfoDTO> = mutableListOf()
    private val lobbyEntities: MutableList<LobbyEntity> = mutableListOf()
    /**
     * Holds the latest answer from each of the two sources, so either answer alone can rebuild the
     * whole apply list.
     */
    private var recommendApplies: List<ApplyInfoDTO> = listOf()
    private var applyTypes: List<ApplyTypeAndInfoDTO> = listOf()
    private lateinit var entryAdapter: BaseQuickAdapter<ApplyInfoDTO, BaseViewHolder>
    protected lateinit var lobbyAdapter: BaseMultiItemQuickAdapter<LobbyEntity, BaseViewHolder>
    /**
     * Both click listeners read this flag: while it is true, taps edit favourites instead of
     * opening apps.
     */
    private var editMode = false

    override fun setupFragmentComponent(appComponent: AppComponent) {
        LobbyComponentImpl.builder().appComponent(appComponent).module(this).build().inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(layout, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        entryAdapter = newEntryAdapter(favorites)
        entryAdapter.setOnItemClickListener { _, _, position ->
            if (editMode) removeFavorite(position) else openApply(favorites[position])
        }
        val favoriteView = requireView().findViewById<RecyclerView>(R.id.rv_lobby_favorite)
        favoriteView.layoutManager = GridLayoutManager(context, columns)
        favoriteView.adapter = entryAdapter

        lobbyAdapter = newLobbyAdapter(lobbyEntities)
        // Only type-4 rows are apps, so taps on titles and on the footer do nothing.
        lobbyAdapter.setOnItemClickListener { _, _, position ->
            val entity = lobbyEntities[position]
            if (entity.itemType == 4 && !editMode) openApply(entity.mObject as ApplyInfoDTO)
            if (entity.itemType == 4 && editMode) addFavorite(entity.mObject as ApplyInfoDTO)
        }
        val layoutManager = GridLayoutManager(context, columns)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // App rows take one column and every other row spans the full width, so titles and the
            // footer each sit on their own line.
            override fun getSpanSize(position: Int): Int = if (lobbyEntities[position].itemType == 4) 1 else columns
        }
        val applyView = requireView().findViewById<RecyclerView>(R.id.rv_lobby_apply)
        applyView.layoutManager = layoutManager
        applyView.adapter = lobbyAdapter

        // The three requests are independent. The apply grid is rebuilt when either of its two
        // answers arrives, whichever comes first.
        mPresenter?.apply {
            fetchApplyInfoDtos()
            fetchRecommendApplies("app_recommend")
            fetchApplyTypes()
        }
    }

    protected open fun newEntryAdapter(favorites: MutableList<ApplyInfoDTO>): BaseQuickAdapter<ApplyInfoDTO, BaseViewHolder> =
        LobbyEntryAdapter(requireActivity(), favorites)

    protected open fun newLobbyAdapter(entities: MutableList<LobbyEntity>): BaseMultiItemQuickAdapter<LobbyEntity, BaseViewHolder> =
        LobbyAdapter(requireContext(), entities)

    protected open fun setAdapterEditMode(editMode: Boolean) = (lobbyAdapter as LobbyAdapter).setEditModel(editMode)

    /*分类标题的类型：第一个为 2，其余为 3*/
    protected open fun categoryTitleType(first: Boolean) = if (first) 2 else 3

    override fun setData(data: Any?) {
    }

    override fun showMessage(message: String) {
        ArmsUtils.makeText(activity, message)
    }

    override fun dispatchEvent(flag: String, data: Any?) {
        when (flag) {
            "apply_favorite" -> {
                // The list is replaced in place, so a reload after a favourite change shows
                // exactly the presenter's new list.
                favorites.clear()
                favorites.addAll(data as List<ApplyInfoDTO>)
                entryAdapter.notifyDataSetChanged()
            }
            "apply_lobby_recommend" -> {
                // Each recommendation is reduced to its ApplyInfoDTO, and a non-empty logoUrl on
                // the recommendation overwrites that object's own logo.
                recommendApplies = (data as List<ApplyRecommendDTO>).map {
                    val applicationTb = it.applicationTb
                    if (!it.logoUrl.isNullOrEmpty()) applicationTb.logoUrl = it.logoUrl
                    applicationTb
                }
                updateApplyList()
            }
            "apply_whole" -> {
                applyTypes = data as List<ApplyTypeAndInfoDTO>
                updateApplyList()
            }
            /*收藏变更后重新加载*/
            "apply_delete" -> mPresenter?.fetchApplyInfoDtos()
        }
    }

    fun handlerClick(view: View) {
        when (view.id) {
            R.id.tv_search -> startActivity(Intent(activity, LobbySearchActivity::class.java))
            R.id.btn_lobby_edit -> setEditMode(true)
            R.id.btn_lobby_finish -> setEditMode(false)
        }
    }

    private fun setEditMode(editMode: Boolean) {
        // The flag, the adapter and the buttons change together. The full notify redraws every row
        // in the new mode, and the two buttons swap visibility so that only one shows.
        this.editMode = editMode
        setAdapterEditMode(editMode)
        lobbyAdapter.notifyDataSetChanged()
        requireView().findViewById<View>(R.id.btn_lobby_edit).visibility = if (editMode) View.GONE else View.VISIBLE
        requireView().findViewById<View>(R.id.btn_lobby_finish).visibility = if (editMode) View.VISIBLE else View.GONE
    }

    /*推荐应用在前，其后每个分类一个标题*/
    private fun updateApplyList() {
        // For example, two recommended apps and one category of three apps give: title, 2 apps,
        // title, 3 apps, then the type-5 entry, for 8 rows in total. categoryTitleType receives
        // true only when nothing comes before that category.
        lobbyEntities.clear()
        if (recommendApplies.isNotEmpty()) {
            lobbyEntities.add(LobbyEntity(2, getString(R.string.lobby_recommend)))
            recommendApplies.forEach { lobbyEntities.add(LobbyEntity(4, it)) }
        }
        applyTypes.forEach { applyType ->
            lobbyEntities.add(LobbyEntity(categoryTitleType(lobbyEntities.isEmpty()), applyType.typeName))
            applyType.applicationTbs?.forEach { lobbyEntities.add(LobbyEntity(4, it)) }
        }
        lobbyEntities.add(LobbyEntity(5, ""))
        lobbyAdapter.notifyDataSetChanged()
    }

    /*收藏中去掉一个应用：提交其余应用的 id*/
    private fun removeFavorite(position: Int) {
        // With favourites a, b, c and position 1, the argument is "a,c", so the call carries the
        // list to keep rather than the app to drop.
        val idArgus = favorites.filterIndexed { index, _ -> index != position }.joinToString(",") { it.id }
        mPresenter?.deleteApply(idArgus)
    }

    /*收藏中加入一个应用：提交全部应用的 id，已收藏的不重复*/
    private fun addFavorite(applyInfo: ApplyInfoDTO) {
        // Appends the new id and removes duplicates while keeping order: favourites a, b plus b
        // sends "a,b", and plus c sends "a,b,c".
        mPresenter?.deleteApply((favorites.map { it.id } + applyInfo.id).distinct().joinToString(","))
    }

    private fun openApply(applyInfo: ApplyInfoDTO) {
        // The visit is recorded before the page opens, for every open from either grid.
        mPresenter?.recordApplyVisit(applyInfo.id)
        WebLauncher.openUrl(applyInfo.appUrl, applyInfo.appName, activity, this, null)
    }
}
