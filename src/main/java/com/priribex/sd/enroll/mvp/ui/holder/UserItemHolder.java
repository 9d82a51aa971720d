package com.priribex.sd.enroll.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.j0;

import butterknife.BindView;

import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.mvp.model.entity.User;
import com.jess.arms.base.h_2;
import com.jess.arms.c.e.c_2;
import com.jess.arms.http.imageloader.glide.k_2;

public class UserItemHolder extends h_2<User> {

    @BindView(R.id.iv_avatar)
    ImageView mAvatar;
    @BindView(R.id.tv_name)
    TextView mName;

    private com.jess.arms.b.a.a_2 appComponent;
    private c_2 imageLoader;

    public UserItemHolder(View itemView) {
        super(itemView);
        this.appComponent = com.jess.arms.e.a_2.x(itemView.getContext());//这里可以自己创建 AppComponent
        // Reads from appComponent, so the line above must run first.
        this.imageLoader = appComponent.e();
    }

    @Override
    protected void a() {
        // Must come before the fields are nulled, because it reads mAvatar and appComponent.
        imageLoader.a(appComponent.a(), k_2.e().w(mAvatar).q());
        // From here on, b() would throw NullPointerException on these fields.
        mAvatar = null;
        mName = null;
        appComponent = null;
        imageLoader = null;
    }

    @Override
    public void b(@j0 User data, int position) {
        // data must not be null; getLogin() is called on it directly.
        mName.setText(data.getLogin());
        imageLoader.c(itemView.getContext(), k_2.e()
                .E(data.getAvatarUrl())
                .v(mAvatar)
                .q());
    }
}
