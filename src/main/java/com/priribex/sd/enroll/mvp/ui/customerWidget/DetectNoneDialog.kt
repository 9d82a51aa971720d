/*
 * Builds a dialog that the user cannot cancel, with two buttons whose click listeners come from a
 * Builder. The Builder's values are copied into the dialog when it is constructed and attached to
 * the views in onCreate, so they must be set before build(). The theme wrapper is required because
 * the constructor asserts that it is non-null.
 */
package com.priribex.sd.enroll.mvp.ui.customerWidget

import android.app.Dialog
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import com.priribex.sd.enroll.R

/**
 * 人脸识别未找到本人时的弹窗：取消或重新识别
 */
class DetectNoneDialog private constructor(builder: Builder) : Dialog(builder.contextThemeWrapper!!) {
    val cancelClickListener: View.OnClickListener? = builder.cancelClickListener
    val againClickListener: View.OnClickListener? = builder.againClickListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_detect_none)
        setCancelable(false)
        // Listeners are attached exactly as given. Neither button dismisses the dialog here, so
        // closing it is left to the supplied listeners.
        findViewById<View>(R.id.tv_ddn_cancel).setOnClickListener(cancelClickListener)
        findViewById<View>(R.id.tv_ddn_again).setOnClickListener(againClickListener)
    }

    class Builder {
        var contextThemeWrapper: ContextThemeWrapper? = null
        var cancelClickListener: View.OnClickListener? = null
        var againClickListener: View.OnClickListener? = null

        fun contextThemeWrapper(contextThemeWrapper: ContextThemeWrapper) = apply { this.contextThemeWrapper = contextThemeWrapper }

        fun cancelClickListener(listener: View.OnClickListener) = apply { cancelClickListener = listener }

        fun againClickListener(listener: View.OnClickListener) = apply { againClickListener = listener }

        fun build() = DetectNoneDialog(this)
    }

    companion object {
        fun builder() = Builder()
    }
}
