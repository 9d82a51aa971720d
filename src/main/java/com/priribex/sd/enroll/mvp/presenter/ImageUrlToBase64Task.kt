/*
 * On invoke, passes the image URL to CommonUtils.base64ByUrl and stores its text in the caller's
 * shared Ref holder.
 */
package com.priribex.sd.enroll.mvp.presenter

import com.priribex.sd.enroll.app.security.CommonUtils
import kotlin.jvm.internal.Ref

internal class ImageUrlToBase64Task(
    private val result: Ref.ObjectRef<String>,
    private val imageUrl: String,
) {
    operator fun invoke() {
        result.element = CommonUtils.base64ByUrl(imageUrl)
    }
}
