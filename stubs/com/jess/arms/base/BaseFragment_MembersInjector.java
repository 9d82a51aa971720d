/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: sets the presenter that a screen component builds.
 * Written from this project's callers, with only the members they use.
 */
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

public final class BaseFragment_MembersInjector {
    private BaseFragment_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(BaseFragment<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
