/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: the presenter contract.
 * Written from this project's callers, with only the members they use.
 */
package com.jess.arms.mvp;

public interface IPresenter {
    void onStart();

    void onDestroy();
}
