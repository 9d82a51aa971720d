/*
 * Reuses the whole lobby flow of LobbyFragment and changes only what the parent exposes: the
 * layout, three columns, both adapters and the edit-mode switch, which goes to LobbyAdapterFitOld.
 */
package com.priribex.sd.enroll.mvp.ui.fragment.main

import com.priribex.sd.enroll.R
import com.priribex.sd.enroll.component.LobbyComponentImpl
import com.priribex.sd.enroll.lobby.adapter.LobbyAdapterFitOld
import com.priribex.sd.enroll.lobby.adapter.LobbyNewFitAdapter
import com.priribex.sd.enroll.mvp.model.entity.lobby.ApplyInfoDTO
import com.priribex.sd.enroll.mvp.model.entity.lobby.LobbyEntity
import com.jess.arms.di.component.AppComponent

/**
 * The app lobby tab of the elderly edition: the lobby with larger type in three columns, its own
 * adapters, and one kind of category title (its adapter only lays out type 2).
 */
class LobbyFragmentFitOld : LobbyFragment(R.layout.fragment_lobby_fit_old, 3) {

    /**
     * Uses the same LobbyComponentImpl injection as the parent, so this subclass gets its own
     * presenter as well.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        LobbyComponentImpl.builder().appComponent(appComponent).module(this).build().inject(this)
    }

    override fun newEntryAdapter(favorites: MutableList<ApplyInfoDTO>) = LobbyNewFitAdapter(requireContext(), favorites, 0)

    override fun newLobbyAdapter(entities: MutableList<LobbyEntity>) = LobbyAdapterFitOld(requireContext(), entities)

    override fun setAdapterEditMode(editMode: Boolean) = (lobbyAdapter as LobbyAdapterFitOld).setEditModel(editMode)

    /**
     * Ignores first, so when there are no recommendations the first category gets the same title
     * type as all the others.
     */
    override fun categoryTitleType(first: Boolean) = 2
}
