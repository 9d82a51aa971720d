package com.priribex.sd.enroll.news.di;

import com.priribex.sd.enroll.mvp.presenter.NewsPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a NewsPresenter into NewsTargetB. presenterProvider.get() runs on every call to injectMembers, not
 * when the injector is built.
 */
public final class NewsInjectorOfB implements MembersInjector<NewsTargetB> {
    private final Provider<NewsPresenter> presenterProvider;

    public NewsInjectorOfB(Provider<NewsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NewsTargetB> createInjector(Provider<NewsPresenter> presenterProvider) {
        return new NewsInjectorOfB(presenterProvider);
    }

    @Override
    public void injectMembers(NewsTargetB instance) {
        // hands the provided presenter to the fragment
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
