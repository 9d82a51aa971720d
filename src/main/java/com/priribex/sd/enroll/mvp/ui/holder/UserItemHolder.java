/*
 * List item holder that shows one User as a name and an avatar image. The constructor resolves the
 * app component from the item view's context and keeps its image loader. setData writes the login
 * and starts loading the avatar URL into the image view. onRelease clears that image request and
 * then drops every reference, so the holder cannot show data again afterwards.
 */
package com.priribex.sd.enroll.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.mvp.model.entity.User;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

public class UserItemHolder extends BaseHolder<User> {

    @BindView(R.id.iv_avatar)
    ImageView mAvatar;
    @BindView(R.id.tv_name)
    TextView mName;

    private AppComponent appComponent;
    private ImageLoader imageLoader;

    public UserItemHolder(View itemView) {
        super(itemView);
        // The item view's context must lead to an application that provides an AppComponent; the
        // constructor uses it straight away to fetch the image loader.
        this.appComponent = ArmsUtils.obtainAppComponentFromContext(itemView.getContext());//这里可以自己创建 AppComponent
        this.imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void onRelease() {
        // Clears the avatar image request through the loader before the view reference is nulled,
        // since the clear call needs mAvatar.
        imageLoader.clear(appComponent.application(), ImageConfigImpl.builder().imageViews(mAvatar).build());
        // From here on, setData would throw NullPointerException on these fields.
        mAvatar = null;
        mName = null;
        appComponent = null;
        imageLoader = null;
    }

    @Override
    public void setData(@NonNull User data, int position) {
        // Shows the user's login as the name; the avatar loads through the image loader, keyed by
        // getAvatarUrl() and bound to mAvatar.
        mName.setText(data.getLogin());
        imageLoader.loadImage(itemView.getContext(), ImageConfigImpl.builder()
                .url(data.getAvatarUrl())
                .imageView(mAvatar)
                .build());
    }
}
