/*
 * Dagger members injector for NewsHomeFragment: injectMembers takes a NewsPresenter from the
 * stored provider and passes it to the imported base fragment injector, which sets the fragment's
 * presenter field.
 */
package com.priribex.sd.enroll.mvp.ui.fragment.main;

import com.priribex.sd.enroll.mvp.presenter.NewsPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsHomeFragmentMembersInjector implements MembersInjector<NewsHomeFragment> {
  private final Provider<NewsPresenter> newsPresenterProvider;

  public NewsHomeFragmentMembersInjector(Provider<NewsPresenter> newsPresenterProvider) {
    this.newsPresenterProvider = newsPresenterProvider;
  }

  public static MembersInjector<NewsHomeFragment> create(
      Provider<NewsPresenter> newsPresenterProvider) {
    return new NewsHomeFragmentMembersInjector(newsPresenterProvider);
  }

  @Override
  public void injectMembers(NewsHomeFragment instance) {
    // The provider is asked on every call, so injecting the same fragment again swaps in whatever
    // presenter get() now returns.
    BaseFragment_MembersInjector.injectMPresenter(instance, newsPresenterProvider.get());
  }
}
