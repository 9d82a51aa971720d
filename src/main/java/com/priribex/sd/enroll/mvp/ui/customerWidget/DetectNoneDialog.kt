package com.priribex.sd.enroll.mvp.ui.customerWidget

import android.app.Dialog
import android.view.ContextThemeWrapper
import android.view.View

/**
 * Plainest form, for the face screen to compile: the face issue gives this dialog its content.
 */
class DetectNoneDialog private constructor(builder: Builder) : Dialog(builder.contextThemeWrapper!!) {
    val cancelClickListener: View.OnClickListener? = builder.cancelClickListener
    val againClickListener: View.OnClickListener? = builder.againClickListener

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
