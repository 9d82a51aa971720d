/*
 * A plain Dialog showing the loading layout; because it is not cancelable, it stays up until the
 * owning screen dismisses it in code.
 */
package com.priribex.sd.enroll.mvp.ui.customerWidget;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.priribex.sd.enroll.R;

/**
 * The spinner a screen shows while its request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
    }
}
