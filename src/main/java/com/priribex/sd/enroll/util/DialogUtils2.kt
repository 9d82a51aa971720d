package com.priribex.sd.enroll.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priribex.sd.enroll.mvp.ui.customerWidget.LoadingDialog

/**
 * Dialogs and lists the screens set up the same way.
 */
object DialogUtils2 {
    fun createLoadingDialog(context: Context): LoadingDialog {
        return LoadingDialog(context)
    }

    /** A vertical list. */
    fun setupRecyclerView(recyclerView: RecyclerView, context: Context) {
        recyclerView.layoutManager = LinearLayoutManager(context)
    }
}
