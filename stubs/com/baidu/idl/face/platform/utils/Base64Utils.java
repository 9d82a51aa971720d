/*
 * Plain stand-in for the Baidu face SDK (com.baidu.idl.face.platform), which cannot be had: Base64 through android.util.Base64.
 * Written from this project's callers, with only the members they use.
 */
package com.baidu.idl.face.platform.utils;

import android.util.Base64;

public final class Base64Utils {
    private Base64Utils() {
    }

    public static byte[] decode(String str, int flags) {
        return Base64.decode(str, flags);
    }
}
