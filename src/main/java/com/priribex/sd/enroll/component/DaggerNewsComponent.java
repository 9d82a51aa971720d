/*
 * Supplies presenters to seven news and notice screens from an AppComponent and one
 * NewsContract.NewsView. The builder must receive both before build, and the component keeps them.
 * On each inject call it builds a fresh NewsModel around the repository manager and passes it with
 * the view to a new NewsPresenter. It then sets the presenter's error handler, application and app
 * manager and stores the presenter in the screen's mPresenter. Nothing is cached, so two screens
 * injected through one component get separate presenters and models that share only the view and
 * the AppComponent's objects.
 */
package com.priribex.sd.enroll.component;

import com.priribex.sd.enroll.api.NewsContract;
import com.priribex.sd.enroll.feature.ui.fragment.news.NewsListFragment;
import com.priribex.sd.enroll.feature.ui.fragment.news.NewsPageFragment;
import com.priribex.sd.enroll.mvp.model.NewsModel;
import com.priribex.sd.enroll.mvp.presenter.NewsPresenter;
import com.priribex.sd.enroll.mvp.presenter.NewsPresenterFactory;
import com.priribex.sd.enroll.mvp.presenter.NewsPresenterMembersInjector;
import com.priribex.sd.enroll.mvp.ui.activity.news.NewsActivity;
import com.priribex.sd.enroll.mvp.ui.activity.news.NewsHomeActivityFitOld;
import com.priribex.sd.enroll.mvp.ui.activity.news.NewsSearchActivity;
import com.priribex.sd.enroll.mvp.ui.activity.notice.NoticeNewActivity;
import com.priribex.sd.enroll.mvp.ui.fragment.main.NewsHomeFragment;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerNewsComponent implements NewsComponent {
  /**
   * The view handed to the builder. Every presenter this component builds is constructed with this
   * same object, whichever screen is being injected.
   */
  private final NewsContract.NewsView module;

  /**
   * The AppComponent is kept rather than its values, so the repository manager and the presenter's
   * three members are fetched again for every presenter built.
   */
  private final AppComponent appComponent;

  private DaggerNewsComponent(AppComponent appComponentParam, NewsContract.NewsView moduleParam) {
    this.module = moduleParam;
    this.appComponent = appComponentParam;
  }

  public static NewsComponent.Builder builder() {
    return new Builder();
  }

  /**
   * appComponent.repositoryManager() is read again on every call. A null result throws NullPointerException with
   * this message instead of reaching the model.
   */
  private NewsModel newsModel() {
    return new NewsModel(Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the presenter in two steps: the constructor gets a fresh model and the stored view,
   * then member injection runs. The error handler, application and app manager are therefore still
   * unset while the NewsPresenter constructor runs.
   */
  private NewsPresenter newsPresenter() {
    return injectNewsPresenter(NewsPresenterFactory.newNewsPresenter(newsModel(), module));
  }

  private NewsActivity injectNewsActivity(NewsActivity instance) {
    // Each injector builds a new presenter. Injecting the same activity twice gives it a second
    // presenter and model instead of reusing the first.
    BaseActivity_MembersInjector.injectMPresenter(instance, newsPresenter());
    return instance;
  }

  private NewsListFragment injectNewsListFragment(NewsListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, newsPresenter());
    return instance;
  }

  private NewsPageFragment injectNewsPageFragment(NewsPageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, newsPresenter());
    return instance;
  }

  private NewsHomeActivityFitOld injectNewsHomeActivityFitOld(NewsHomeActivityFitOld instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, newsPresenter());
    return instance;
  }

  private NewsHomeFragment injectNewsHomeFragment(NewsHomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, newsPresenter());
    return instance;
  }

  /**
   * Each value from appComponent.rxErrorHandler(), a() and g() is checked before it is set. A null from any of
   * them throws NullPointerException while the screen is still being injected.
   */
  private NewsPresenter injectNewsPresenter(NewsPresenter instance) {
    NewsPresenterMembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    NewsPresenterMembersInjector.injectMApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    NewsPresenterMembersInjector.injectMAppManager(instance, Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private NewsSearchActivity injectNewsSearchActivity(NewsSearchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, newsPresenter());
    return instance;
  }

  private NoticeNewActivity injectNoticeNewActivity(NoticeNewActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, newsPresenter());
    return instance;
  }

  /**
   * The public entry points only forward to the private injectors and fill the screen in place.
   * All seven lead to the same presenter construction and differ only in the type they accept.
   */
  @Override
  public void injectNewsSearchActivityMembers(NewsSearchActivity activity) {
    injectNewsSearchActivity(activity);
  }

  @Override
  public void injectNewsListFragmentMembers(NewsListFragment fragment) {
    injectNewsListFragment(fragment);
  }

  @Override
  public void injectNoticeNewActivityMembers(NoticeNewActivity activity) {
    injectNoticeNewActivity(activity);
  }

  @Override
  public void injectNewsActivityMembers(NewsActivity activity) {
    injectNewsActivity(activity);
  }

  @Override
  public void injectNewsPageFragmentMembers(NewsPageFragment fragment) {
    injectNewsPageFragment(fragment);
  }

  @Override
  public void injectNewsHomeFragmentMembers(NewsHomeFragment fragment) {
    injectNewsHomeFragment(fragment);
  }

  @Override
  public void injectNewsHomeActivityFitOldMembers(NewsHomeActivityFitOld activity) {
    injectNewsHomeActivityFitOld(activity);
  }

  private static final class Builder implements NewsComponent.Builder {
    private NewsContract.NewsView module;

    private AppComponent appComponent;

    @Override
    public NewsComponent build() {
      // Both requirements are checked before construction. Skipping either setter fails here with
      // IllegalStateException naming the missing type, instead of leaving a null field to fail on
      // the first injection.
      Preconditions.checkBuilderRequirement(module, NewsContract.NewsView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerNewsComponent(appComponent, module);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException at once. Calling a setter again replaces the
      // earlier value, and build uses whichever was set last.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder module(NewsContract.NewsView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
