/*
 * Builds a non-cancelable dialog that shows a description text and a single button. The Builder
 * collects the text and the button's listener. builder() then creates the dialog, sets its layout
 * and binds both values, so the setters must be called before builder().
 */
package com.priribex.sd.enroll.mvp.ui.customerWidget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.priribex.sd.enroll.R;

/**
 * Tells that the campus network is out of order, with the server's description and one button.
 */
public class WifiMalfunctionDialog extends Dialog {
    /**
     * The constructor is private, so a dialog can only come from Builder.builder(), which sets the
     * layout before it looks up any views.
     */
    private WifiMalfunctionDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String describe;
        private View.OnClickListener buttonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDescribe(String describe) {
            this.describe = describe;
            return this;
        }

        public Builder setButtonClickListener(View.OnClickListener listener) {
            this.buttonClickListener = listener;
            return this;
        }

        public WifiMalfunctionDialog builder() {
            WifiMalfunctionDialog dialog = new WifiMalfunctionDialog(context);
            dialog.setContentView(R.layout.dialog_wifi_malfunction);
            dialog.setCancelable(false);
            ((TextView) dialog.findViewById(R.id.tv_malfunction_describe)).setText(describe);
            dialog.findViewById(R.id.tv_malfunction_confirm).setOnClickListener(buttonClickListener);
            return dialog;
        }
    }
}
