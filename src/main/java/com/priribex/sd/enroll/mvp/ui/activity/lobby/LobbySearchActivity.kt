/*
 * Loads every app once when the page opens through fetchApplyTypes and keeps them in allApplies
 * when the apply_whole answer arrives. A click on tvHeaderEntry filters that list into
 * searchApplies, the same list the grid adapter holds. Clearing and refilling it and notifying the
 * adapter redraws the grid without a new adapter.
 */
package com.priribex.sd.enroll.mvp.ui.activity.lobby

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priribex.sd.enroll.R
import com.priribex.sd.enroll.api.LobbyContract
import com.priribex.sd.enroll.app.security.WebLauncher
import com.priribex.sd.enroll.component.LobbyComponentImpl
import com.priribex.sd.enroll.lobby.adapter.LobbyEntryAdapter
import com.priribex.sd.enroll.mvp.model.entity.lobby.ApplyInfoDTO
import com.priribex.sd.enroll.mvp.model.entity.lobby.ApplyTypeAndInfoDTO
import com.priribex.sd.enroll.mvp.presenter.LobbyPresenter
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils

/**
 * Searches the lobby's apps by name: tvHeaderEntry shows the apps whose name contains the typed
 * text, a tap on one records the visit and opens it, toolbar_back closes the screen.
 */
class LobbySearchActivity : BaseActivity<LobbyPresenter>(), LobbyContract.LobbyView {

    /**
     * Empty until apply_whole arrives, so a search before then finds nothing.
     */
    private var allApplies: List<ApplyInfoDTO> = listOf()
    /**
     * Held by searchAdapter as its data, so it is changed in place and never reassigned.
     */
    private val searchApplies: MutableList<ApplyInfoDTO> = mutableListOf()
    private lateinit var searchAdapter: LobbyEntryAdapter

    override fun setupActivityComponent(appComponent: AppComponent) {
        LobbyComponentImpl.builder().appComponent(appComponent).module(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_lobby_search
    }

    override fun initData(savedInstanceState: Bundle?) {
        searchAdapter = LobbyEntryAdapter(this, searchApplies)
        searchAdapter.setOnItemClickListener { _, _, position ->
            val applyInfo = searchApplies[position]
            mPresenter?.recordApplyVisit(applyInfo.id)
            WebLauncher.openUrl(applyInfo.appUrl, applyInfo.appName, this, null, this)
        }
        val searchView = findViewById<RecyclerView>(R.id.rv_lobby_search)
        // Four results per row.
        searchView.layoutManager = GridLayoutManager(this, 4)
        searchView.adapter = searchAdapter
        mPresenter?.fetchApplyTypes()
    }

    override fun showMessage(message: String) {
        ArmsUtils.makeText(this, message)
    }

    override fun dispatchEvent(flag: String, data: Any?) {
        when (flag) {
            "apply_whole" -> {
                // Flattens the apps of every type into one list, treating a null type list as
                // empty; distinctBy keeps the first app with each id, so an app filed under two
                // types is listed once.
                allApplies = (data as List<ApplyTypeAndInfoDTO>)
                    .flatMap { it.applicationTbs ?: listOf() }
                    .distinctBy { it.id }
            }
        }
    }

    fun handlerClick(view: View) {
        when (view.id) {
            R.id.tvHeaderEntry -> {
                val keyword = findViewById<EditText>(R.id.et_lobby_search).text.toString().trim()
                searchApplies.clear()
                // The match is case-sensitive and apps without a name never match; an empty
                // keyword matches every named app, because every string contains the empty string.
                searchApplies.addAll(allApplies.filter { it.appName?.contains(keyword) == true })
                searchAdapter.notifyDataSetChanged()
            }
            R.id.toolbar_back -> finish()
        }
    }
}
