/*
 * Builds and immediately shows a reminder dialog with a title, two text lines, an optional image
 * and one confirm button. Builder collects the values, and its build() passes itself to the
 * constructor. The constructor copies the values and inflates the dialog_download layout with the
 * builder's themed context. initDialog then fills the views and wires the close icon to dismiss
 * only, and the confirm button to run the callback and then dismiss.
 */
package com.priribex.sd.enroll.mvp.ui.customerWidget;

import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.priribex.sd.enroll.R;

public class CommonRemindDialog extends Dialog {

    private ContextThemeWrapper contextThemeWrapper;
    private String title;
    private String content1;
    private String content2;
    private View layout;
    private SingleButtonCallback callback;
    private int imgResource;
    private String buttonText;

    public CommonRemindDialog(@NonNull Builder builder) {
        super(builder.contextThemeWrapper);
        contextThemeWrapper = builder.contextThemeWrapper;
        title = builder.title;
        content1 = builder.content1;
        content2 = builder.content2;
        callback = builder.onPositiveCallback;
        imgResource = builder.imgResource;
        // Inflating with a null parent means the layout's root layout params are not applied until
        // setContentView attaches it.
        LayoutInflater inflater = (LayoutInflater) contextThemeWrapper.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.dialog_download, null);
        // Must be assigned before initDialog runs on the next line, or the confirm button would be
        // given null text.
        buttonText = builder.buttonText;
        initDialog();
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onAffirmClicked(View view) {
        // The callback, if onPositive set one, runs before dismiss(), so it still sees the dialog
        // showing.
        if (callback != null) callback.onClick(this);
        dismiss();
    }

    private void initDialog() {
        setContentView(layout);
        // Swaps the window's default background for transparent, so only the inflated layout's own
        // background shows.
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back-key cancel stays enabled, while taps outside the dialog are ignored.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        layout.findViewById(R.id.ivClose).setOnClickListener(v -> onCloseClicked(v));
        layout.findViewById(R.id.btnAffirm).setOnClickListener(v -> onAffirmClicked(v));
        ((Button) layout.findViewById(R.id.btnAffirm)).setText(buttonText);
        TextView tvTitle = (TextView) layout.findViewById(R.id.tvTitle);
        TextView tvContent1 = (TextView) layout.findViewById(R.id.tvContent1);
        TextView tvContent2 = (TextView) layout.findViewById(R.id.tvContent2);
        ImageView imgView = (ImageView) layout.findViewById(R.id.ivImg);
        tvTitle.setText(title);
        tvContent1.setText(content1);
        tvContent2.setText(content2);
        // 0 is the Builder's default when imgResource() is never called, so the ImageView keeps
        // whatever the layout gives it.
        if (imgResource != 0) {
            imgView.setImageResource(imgResource);
        }
    }

    /**
     * Gets the dialog that fired it, so a handler can reach the dialog without holding a reference
     * of its own.
     */
    public interface SingleButtonCallback {
        void onClick(@NonNull CommonRemindDialog dialog);
    }

    public static class Builder {

        private ContextThemeWrapper contextThemeWrapper;
        private String title;
        private int imgResource;
        protected SingleButtonCallback onPositiveCallback;
        private String content1;
        private String content2;

        private String buttonText;

        /**
         * Every build() call creates a new dialog from this same context, which also supplies the
         * theme and the inflater.
         */
        public Builder(ContextThemeWrapper context) {
            this.contextThemeWrapper = context;
        }

        /**
         * Also calls show(), so the returned dialog is already on screen and callers need no
         * separate show().
         */
        public CommonRemindDialog build() {
            CommonRemindDialog dialog = new CommonRemindDialog(this);
            dialog.show();
            return dialog;
        }

        public Builder imgResource(int imgResource) {
            this.imgResource = imgResource;
            return this;
        }


        /**
         * Optional: without it, the confirm button only dismisses.
         */
        public Builder onPositive(@NonNull SingleButtonCallback callback) {
            this.onPositiveCallback = callback;
            return this;
        }

        public Builder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public Builder setContent1(String content1) {
            this.content1 = content1;
            return this;
        }

        public Builder setContent2(String content2) {
            this.content2 = content2;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
