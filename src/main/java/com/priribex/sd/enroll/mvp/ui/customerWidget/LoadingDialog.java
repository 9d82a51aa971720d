package com.priribex.sd.enroll.mvp.ui.customerWidget;

import android.app.Dialog;
import android.content.Context;

/**
 * The loading dialog (the login issue completes it).
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
    }
}
