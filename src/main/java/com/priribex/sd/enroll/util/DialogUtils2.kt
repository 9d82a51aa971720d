package com.priribex.sd.enroll.util

import android.content.Context
import com.priribex.sd.enroll.mvp.ui.customerWidget.LoadingDialog

/**
 * Dialogs and list set-ups the screens share.
 */
object DialogUtils2 {
    fun createLoadingDialog(context: Context): LoadingDialog = LoadingDialog(context)
}
