/*
 * Shared helpers for the screens: they give a RecyclerView a vertical linear layout, optionally
 * add a divider, colour a SwipeRefreshLayout and create a LoadingDialog. Each helper acts only on
 * the view passed in and keeps no state.
 */
package com.priribex.sd.enroll.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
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
        // The layout manager is replaced on every call.
        recyclerView.layoutManager = LinearLayoutManager(context)
        if (dividerHeight > 0) {
            // DividerItemDecoration draws the theme's divider drawable, so dividerHeight only
            // turns the divider on and does not set its thickness. Each call adds another
            // decoration, so calling this twice on one list draws two dividers.
            recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
    }

    /** A vertical list with a divider of the given height and colour between its items. */
    fun initRecyclerView(recyclerView: RecyclerView, context: Context, dividerPx: Int, colorRes: Int) {
        // This replaces any layout manager already set. Each call adds one more decoration, as the
        // other overload does.
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The colour is resolved once here, so a later change to the resource or theme does not
        // reach this list.
        val paint = Paint().apply { color = ContextCompat.getColor(context, colorRes) }
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Every item gets the gap below it, including the last one.
                outRect.set(0, 0, 0, dividerPx)
            }

            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                // Only the rows attached at the time are drawn, since parent.childCount counts
                // only those.
                for (i in 0 until parent.childCount) {
                    val child = parent.getChildAt(i)
                    // The bar fills the gap from the row's bottom edge downwards and keeps inside
                    // the parent's horizontal padding. For example, with dividerPx 2 and a row
                    // whose bottom is at 100, the bar spans y 100 to 102.
                    c.drawRect(parent.paddingLeft.toFloat(), child.bottom.toFloat(),
                        (parent.width - parent.paddingRight).toFloat(), (child.bottom + dividerPx).toFloat(), paint)
                }
            }
        })
    }

    /** The refresh spinner in the app's colour. */
    fun initSwipeRefresh(swipeRefreshLayout: SwipeRefreshLayout, context: Context) {
        // The spinner is given a single colour, the app's colorPrimary.
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary))
    }

    /** A vertical list. */
    fun setupRecyclerView(recyclerView: RecyclerView, context: Context) {
        recyclerView.layoutManager = LinearLayoutManager(context)
    }
}
