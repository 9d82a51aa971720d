package com.priribex.sd.enroll.util

import android.content.Context
import android.graphics.drawable.GradientDrawable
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

    /**
     * A vertical list, with a divider between rows when dividerHeight is above 0: a line that high
     * in the colour colorRes, or the theme's divider when no colour is given.
     */
    @JvmOverloads
    fun initRecyclerView(recyclerView: RecyclerView, context: Context, dividerHeight: Int, colorRes: Int? = null) {
        recyclerView.layoutManager = LinearLayoutManager(context)
        if (dividerHeight > 0) {
            val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            if (colorRes != null) {
                divider.setDrawable(GradientDrawable().apply {
                    setColor(ContextCompat.getColor(context, colorRes))
                    setSize(0, dividerHeight)
                })
            }
            recyclerView.addItemDecoration(divider)
        }
    }

    /** A plain vertical list. */
    fun setupRecyclerView(recyclerView: RecyclerView, context: Context) {
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    /** The refresh spinner in the app's colour. */
    fun initSwipeRefresh(swipeRefreshLayout: SwipeRefreshLayout, context: Context) {
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary))
    }
}
