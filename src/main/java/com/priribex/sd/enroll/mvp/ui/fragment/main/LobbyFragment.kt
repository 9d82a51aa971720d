package com.priribex.sd.enroll.mvp.ui.fragment.main

import androidx.fragment.app.Fragment

/**
 * The app lobby tab; its issue brings in the tab.
 */
class LobbyFragment : Fragment()
