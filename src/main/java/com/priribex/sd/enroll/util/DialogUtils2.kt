package com.priribex.sd.enroll.util

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.priribex.sd.enroll.R
import com.priribex.sd.enroll.mvp.ui.customerWidget.LoadingDialog

/**
 * Dialogs and list set-ups the screens share.
 */
object DialogUtils2 {
    fun createLoadingDialog(context: Context): LoadingDialog = LoadingDialog(context)


    /** A vertical list, with a divider between rows when dividerHeight is above 0. */
    fun initRecyclerView(recyclerView: RecyclerView, context: Context, dividerHeight: Int) {
        recyclerView.layoutManager = LinearLayoutManager(context)
        if (dividerHeight > 0) {
            recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
    }

    /** The refresh spinner in the app's colour. */
    fun initSwipeRefresh(swipeRefreshLayout: SwipeRefreshLayout, context: Context) {
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary))
    }

    /** A vertical list. */
    fun setupRecyclerView(recyclerView: RecyclerView, context: Context) {
        recyclerView.layoutManager = LinearLayoutManager(context)
    }
}
