/*
 * Reads the whole file into memory and stores its Base64 text in the caller's Ref holder, so the
 * caller reads result.element after invoke.
 */
package com.priribex.sd.enroll.mvp.presenter

import android.util.Base64
import java.io.File
import java.io.FileInputStream
import kotlin.jvm.internal.Ref

internal class ImageFileToBase64Task(
    private val file: File,
    private val result: Ref.ObjectRef<String>,
) {
    operator fun invoke() {
        val fin = FileInputStream(file)
        val buffer = ByteArray(file.length().toInt())
        fin.read(buffer)
        fin.close()
        // DEFAULT mode breaks the output into lines.
        result.element = Base64.encodeToString(buffer, Base64.DEFAULT)
    }
}
