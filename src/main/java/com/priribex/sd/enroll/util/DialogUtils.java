package com.priribex.sd.enroll.util;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A confirmation dialog that hands the index it was opened for back to its listener.
 */
public final class DialogUtils {
    private DialogUtils() {
    }

    public interface ConfirmListener {
        void onConfirm(int index);
    }

    public static void showConfirmDialog(Context context, String title, String message, ConfirmListener listener, int index) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> listener.onConfirm(index))
                .show();
    }
}
