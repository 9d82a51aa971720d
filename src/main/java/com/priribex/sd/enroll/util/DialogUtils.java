package com.priribex.sd.enroll.util;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Plainest form (its owner brings the full one): a confirmation dialog whose confirm button tells
 * the listener, with the index the caller gave.
 */
public class DialogUtils {

    public interface ConfirmListener {
        void onConfirm(int position);
    }

    public static void showConfirmDialog(Context context, String title, String message, ConfirmListener listener, int position) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> listener.onConfirm(position))
                .show();
    }
}
