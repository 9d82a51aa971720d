package com.priribex.sd.enroll.mvp.ui.fragment.main

import androidx.fragment.app.Fragment

/**
 * The elderly edition's app lobby tab; its issue brings in the tab.
 */
class LobbyFragmentFitOld : Fragment()
