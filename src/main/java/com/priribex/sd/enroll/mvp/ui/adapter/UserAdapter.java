/*
 * Adapts a list of User objects for a RecyclerView through DefaultAdapter. Every view type
 * inflates recycle_list and is wrapped in a UserItemHolder, which binds each User to its row.
 */
package com.priribex.sd.enroll.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.mvp.model.entity.User;
import com.priribex.sd.enroll.mvp.ui.holder.UserItemHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class UserAdapter extends DefaultAdapter<User> {

  public UserAdapter(List<User> infos) {
    super(infos);
  }

  @Override
  public int getLayoutId(int viewType) {
    // viewType is ignored, so all rows share this layout.
    return R.layout.recycle_list;
  }

  @Override
  @NonNull
  public BaseHolder<User> getHolder(@NonNull View view, int viewType) {
    return new UserItemHolder(view);
  }
}
