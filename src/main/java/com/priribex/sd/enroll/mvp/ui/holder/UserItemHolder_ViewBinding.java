/*
 * Butterknife view binding for UserItemHolder: the constructor finds the avatar ImageView and name
 * TextView in the source view and writes them into the holder's fields. unbind nulls those fields
 * and the stored target, so a second unbind throws.
 */
package com.priribex.sd.enroll.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priribex.sd.enroll.R;

public class UserItemHolder_ViewBinding implements Unbinder {
    private UserItemHolder target;

    @UiThread
    public UserItemHolder_ViewBinding(UserItemHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is of another type; the
        // quoted field name appears in that error.
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatar'", ImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserItemHolder target = this.target;
        // target is nulled just below, so any call after the first lands here and throws instead
        // of unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAvatar = null;
        target.mName = null;
    }
}
