/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: a RecyclerView holder that binds
 * its views with ButterKnife and shows one item.
 * Written from this project's callers, with only the members they use.
 */
package com.jess.arms.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {
    /**
     * Unlike the MVPArms holder, no click listener is set on itemView, so item clicks are never
     * reported.
     */
    public BaseHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void setData(@NonNull T data, int position);

    protected void onRelease() {
    }
}
