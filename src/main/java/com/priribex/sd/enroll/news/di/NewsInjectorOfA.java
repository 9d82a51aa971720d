package com.priribex.sd.enroll.news.di;

import com.priribex.sd.enroll.mvp.presenter.NewsPresenter;

import d.g_2;
import f.b.c_2;

/**
 * Injects a NewsPresenter into NewsTargetA. presenterProvider.get() runs on every call to a, not
 * when the injector is built.
 */
public final class NewsInjectorOfA implements g_2<NewsTargetA> {
    private final c_2<NewsPresenter> presenterProvider;

    public NewsInjectorOfA(c_2<NewsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static g_2<NewsTargetA> createInjector(c_2<NewsPresenter> presenterProvider) {
        return new NewsInjectorOfA(presenterProvider);
    }

    @Override
    public void a(NewsTargetA instance) {
        // hands the provided presenter to the fragment
        com.jess.arms.base.g_2.c(instance, presenterProvider.get());
    }
}
