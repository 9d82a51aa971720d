/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: a RecyclerView adapter over a list,
 * with one layout and holder per view type.
 * Written from this project's callers, with only the members they use.
 */
package com.jess.arms.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class DefaultAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {
    protected List<T> mInfos;

    public DefaultAdapter(List<T> infos) {
        this.mInfos = infos;
    }

    public abstract int getLayoutId(int viewType);

    @NonNull
    public abstract BaseHolder<T> getHolder(@NonNull View view, int viewType);

    @NonNull
    @Override
    public BaseHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Unlike MVPArms, no item click listener is attached to the new holder.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return getHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder<T> holder, int position) {
        holder.setData(mInfos.get(position), position);
    }

    @Override
    public void onViewRecycled(@NonNull BaseHolder<T> holder) {
        holder.onRelease();
    }

    @Override
    public int getItemCount() {
        return mInfos == null ? 0 : mInfos.size();
    }
}
