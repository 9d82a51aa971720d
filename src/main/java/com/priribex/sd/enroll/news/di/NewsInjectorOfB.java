package com.priribex.sd.enroll.news.di;

import com.priribex.sd.enroll.mvp.presenter.NewsPresenter;

import d.g_2;
import f.b.c_2;

/**
 * Injects a NewsPresenter into NewsTargetB. presenterProvider.get() runs on every call to a, not
 * when the injector is built.
 */
public final class NewsInjectorOfB implements g_2<NewsTargetB> {
    private final c_2<NewsPresenter> presenterProvider;

    public NewsInjectorOfB(c_2<NewsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static g_2<NewsTargetB> createInjector(c_2<NewsPresenter> presenterProvider) {
        return new NewsInjectorOfB(presenterProvider);
    }

    @Override
    public void a(NewsTargetB instance) {
        // hands the provided presenter to the fragment
        com.jess.arms.base.g_2.c(instance, presenterProvider.get());
    }
}
