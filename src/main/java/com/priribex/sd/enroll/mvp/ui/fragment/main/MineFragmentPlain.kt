package com.priribex.sd.enroll.mvp.ui.fragment.main

import androidx.fragment.app.Fragment

/**
 * The Mine tab in its plainest form, so the main screen compiles until the Mine issue brings in
 * MineFragment.kt beside this file; this file and its pom line go then.
 */
class MineFragment : Fragment()
