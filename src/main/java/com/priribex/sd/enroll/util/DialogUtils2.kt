package com.priribex.sd.enroll.util

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.priribex.sd.enroll.R

/**
 * The screens' shared set-ups: vertical lists with a divider, pull-to-refresh.
 */
object DialogUtils2 {

    /** A vertical list whose rows are parted by a line dividerPx high in the colour colorRes. */
    @JvmOverloads
    fun initRecyclerView(recyclerView: RecyclerView, context: Context, dividerPx: Int, colorRes: Int = android.R.color.transparent) {
        recyclerView.layoutManager = LinearLayoutManager(context)
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        divider.setDrawable(GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, colorRes))
            setSize(0, dividerPx)
        })
        recyclerView.addItemDecoration(divider)
    }

    /** A plain vertical list. */
    fun setupRecyclerView(recyclerView: RecyclerView, context: Context) {
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    fun initSwipeRefresh(swipeRefreshLayout: SwipeRefreshLayout, context: Context) {
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary))
    }
}
