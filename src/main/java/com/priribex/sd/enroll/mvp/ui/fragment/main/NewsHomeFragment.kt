package com.priribex.sd.enroll.mvp.ui.fragment.main

import androidx.fragment.app.Fragment

/**
 * The news tab; its issue brings in the tab.
 */
class NewsHomeFragment : Fragment()
