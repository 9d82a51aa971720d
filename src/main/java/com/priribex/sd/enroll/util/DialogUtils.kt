/*
 * Builds and shows an AlertDialog with a cancel button and a confirm button. The position passes
 * through unchanged to the listener, so one listener can serve every row of a list.
 */
package com.priribex.sd.enroll.util

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * The app's confirm dialog: a title, a message, and a confirm button that hands the caller's index
 * back to its listener.
 */
object DialogUtils {

    interface ConfirmListener {
        fun onConfirm(position: Int)
    }

    @JvmStatic
    fun showConfirmDialog(context: Context, title: String, message: String, listener: ConfirmListener, position: Int) {
        // The cancel button has no listener and only closes the dialog. The confirm button calls
        // onConfirm once with the position given here.
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ -> listener.onConfirm(position) }
            .show()
    }
}
