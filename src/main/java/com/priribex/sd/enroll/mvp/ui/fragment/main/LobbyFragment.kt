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
 * the visit and opens the app.
 */
class LobbyFragment : BaseFragment<LobbyPresenter>(), LobbyContract.LobbyView {

    private val favorites: MutableList<ApplyInfoDTO> = mutableListOf()
    private val lobbyEntities: MutableList<LobbyEntity> = mutableListOf()
    private var recommendApplies: List<ApplyInfoDTO> = listOf()
    private var applyTypes: List<ApplyTypeAndInfoDTO> = listOf()
    private lateinit var entryAdapter: LobbyEntryAdapter
    private lateinit var lobbyAdapter: LobbyAdapter
    private var editMode = false

    override fun setupFragmentComponent(appComponent: AppComponent) {
        LobbyComponentImpl.builder().appComponent(appComponent).module(this).build().inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_lobby, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        entryAdapter = LobbyEntryAdapter(requireActivity(), favorites)
        entryAdapter.setOnItemClickListener { _, _, position ->
            if (editMode) removeFavorite(position) else openApply(favorites[position])
        }
        val favoriteView = requireView().findViewById<RecyclerView>(R.id.rv_lobby_favorite)
        favoriteView.layoutManager = GridLayoutManager(context, 4)
        favoriteView.adapter = entryAdapter

        lobbyAdapter = LobbyAdapter(requireContext(), lobbyEntities)
        lobbyAdapter.setOnItemClickListener { _, _, position ->
            val entity = lobbyEntities[position]
            if (entity.itemType == 4 && !editMode) openApply(entity.mObject as ApplyInfoDTO)
            if (entity.itemType == 4 && editMode) addFavorite(entity.mObject as ApplyInfoDTO)
        }
        val layoutManager = GridLayoutManager(context, 4)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = if (lobbyEntities[position].itemType == 4) 1 else 4
        }
        val applyView = requireView().findViewById<RecyclerView>(R.id.rv_lobby_apply)
        applyView.layoutManager = layoutManager
        applyView.adapter = lobbyAdapter

        mPresenter?.apply {
            fetchApplyInfoDtos()
            fetchRecommendApplies("app_recommend")
            fetchApplyTypes()
        }
    }

    override fun setData(data: Any?) {
    }

    override fun showMessage(message: String) {
        ArmsUtils.makeText(activity, message)
    }

    override fun dispatchEvent(flag: String, data: Any?) {
        when (flag) {
            "apply_favorite" -> {
                favorites.clear()
                favorites.addAll(data as List<ApplyInfoDTO>)
                entryAdapter.notifyDataSetChanged()
            }
            "apply_lobby_recommend" -> {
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
        this.editMode = editMode
        lobbyAdapter.setEditModel(editMode)
        lobbyAdapter.notifyDataSetChanged()
        requireView().findViewById<View>(R.id.btn_lobby_edit).visibility = if (editMode) View.GONE else View.VISIBLE
        requireView().findViewById<View>(R.id.btn_lobby_finish).visibility = if (editMode) View.VISIBLE else View.GONE
    }

    /*推荐应用在前，其后每个分类一个标题*/
    private fun updateApplyList() {
        lobbyEntities.clear()
        if (recommendApplies.isNotEmpty()) {
            lobbyEntities.add(LobbyEntity(2, getString(R.string.lobby_recommend)))
            recommendApplies.forEach { lobbyEntities.add(LobbyEntity(4, it)) }
        }
        applyTypes.forEach { applyType ->
            lobbyEntities.add(LobbyEntity(if (lobbyEntities.isEmpty()) 2 else 3, applyType.typeName))
            applyType.applicationTbs?.forEach { lobbyEntities.add(LobbyEntity(4, it)) }
        }
        lobbyEntities.add(LobbyEntity(5, ""))
        lobbyAdapter.notifyDataSetChanged()
    }

    /*收藏中去掉一个应用：提交其余应用的 id*/
    private fun removeFavorite(position: Int) {
        val idArgus = favorites.filterIndexed { index, _ -> index != position }.joinToString(",") { it.id }
        mPresenter?.deleteApply(idArgus)
    }

    /*收藏中加入一个应用：提交全部应用的 id，已收藏的不重复*/
    private fun addFavorite(applyInfo: ApplyInfoDTO) {
        mPresenter?.deleteApply((favorites.map { it.id } + applyInfo.id).distinct().joinToString(","))
    }

    private fun openApply(applyInfo: ApplyInfoDTO) {
        mPresenter?.fetchApplicationById(applyInfo.id)
        WebLauncher.openUrl(applyInfo.appUrl, applyInfo.appName, activity, this, null)
    }
}
