package com.priribex.sd.enroll.news.di;

import com.priribex.sd.enroll.mvp.presenter.NewsPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a NewsPresenter into NewsTargetA. presenterProvider.get() runs on every call to injectMembers, not
 * when the injector is built.
 */
public final class NewsInjectorOfA implements MembersInjector<NewsTargetA> {
    private final Provider<NewsPresenter> presenterProvider;

    public NewsInjectorOfA(Provider<NewsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NewsTargetA> createInjector(Provider<NewsPresenter> presenterProvider) {
        return new NewsInjectorOfA(presenterProvider);
    }

    @Override
    public void injectMembers(NewsTargetA instance) {
        // hands the provided presenter to the fragment
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
