/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: the view contract of the MVP screens.
 * Written from this project's callers, with only the members they use.
 */
package com.jess.arms.mvp;

import android.content.Intent;

import androidx.annotation.NonNull;

public interface IView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(@NonNull String message);

    /**
     * Empty here, while MVPArms starts the intent via ArmsUtils.startActivity.
     */
    default void launchActivity(@NonNull Intent intent) {
    }

    default void killMyself() {
    }
}
