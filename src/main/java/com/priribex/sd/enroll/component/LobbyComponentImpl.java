/*
 * Hands a newly built LobbyPresenter to two lobby fragments and one search activity. The builder
 * requires an AppComponent and a LobbyView. Each inject call reaches lobbyPresenter(), which makes
 * a LobbyModel from the repository manager and sets its Gson and Application. It then builds the
 * presenter from that model and the stored view through LobbyPresenterFactory.newLobbyPresenter
 * and sets four more fields from the AppComponent. Nothing is cached, so each injected screen
 * holds its own presenter and model.
 */
package com.priribex.sd.enroll.component;

import com.priribex.sd.enroll.api.LobbyContract;
import com.priribex.sd.enroll.mvp.model.LobbyModel;
import com.priribex.sd.enroll.mvp.model.LobbyModel_Factory;
import com.priribex.sd.enroll.mvp.model.LobbyModel_MembersInjector;
import com.priribex.sd.enroll.mvp.presenter.LobbyPresenter;
import com.priribex.sd.enroll.mvp.presenter.LobbyPresenterFactory;
import com.priribex.sd.enroll.mvp.presenter.LobbyPresenterMembersInjector;
import com.priribex.sd.enroll.mvp.ui.activity.lobby.LobbySearchActivity;
import com.priribex.sd.enroll.mvp.ui.fragment.main.LobbyFragment;
import com.priribex.sd.enroll.mvp.ui.fragment.main.LobbyFragmentFitOld;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

public final class LobbyComponentImpl implements LobbyComponent {
  private final AppComponent appComponent;

  private final LobbyContract.LobbyView module;

  private LobbyComponentImpl(AppComponent appComponentParam, LobbyContract.LobbyView moduleParam) {
    this.appComponent = appComponentParam;
    this.module = moduleParam;

  }

  public static LobbyComponent.Builder builder() {
    return new LobbyComponentBuilder();
  }

  /**
   * A new model on every call. appComponent.repositoryManager() is its only constructor argument.
   */
  private LobbyModel lobbyModel() {
    // A null repository manager throws a NullPointerException with this message before any model
    // is created.
    return injectLobbyModel(LobbyModel_Factory.newInstance(Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method")));
  }

  private LobbyPresenter lobbyPresenter() {
    // The model is created first since the factory takes it as its first argument. The presenter's
    // other dependencies are set afterwards by injectLobbyPresenter, so its constructor cannot
    // rely on them.
    return injectLobbyPresenter(LobbyPresenterFactory.newLobbyPresenter(lobbyModel(), module));
  }

  private LobbyFragment injectLobbyFragment(LobbyFragment instance) {
    // Every fragment injection builds a new model and presenter. The plain and FitOld fragments
    // follow the same path.
    BaseFragment_MembersInjector.injectMPresenter(instance, lobbyPresenter());
    return instance;
  }

  private LobbyFragmentFitOld injectLobbyFragmentFitOld(LobbyFragmentFitOld instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, lobbyPresenter());
    return instance;
  }

  private LobbyModel injectLobbyModel(LobbyModel instance) {
    // Runs after construction. A null from gson() throws before application() is read.
    LobbyModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    LobbyModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LobbyPresenter injectLobbyPresenter(LobbyPresenter instance) {
    // Each accessor is null-checked in order, and the first null aborts with a
    // NullPointerException before the presenter is returned.
    LobbyPresenterMembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    LobbyPresenterMembersInjector.injectMApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    LobbyPresenterMembersInjector.injectMImageLoader(instance, Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
    LobbyPresenterMembersInjector.injectMAppManager(instance, Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The activity receives the presenter through BaseActivity_MembersInjector; the fragments above
   * use BaseFragment_MembersInjector.
   */
  private LobbySearchActivity injectLobbySearchActivity(LobbySearchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, lobbyPresenter());
    return instance;
  }

  /**
   * Each overload only forwards to its private injector.
   */
  @Override
  public void inject(LobbyFragment lobbyFragment) {
    injectLobbyFragment(lobbyFragment);
  }

  @Override
  public void inject(LobbySearchActivity lobbySearchActivity) {
    injectLobbySearchActivity(lobbySearchActivity);
  }

  @Override
  public void inject(LobbyFragmentFitOld lobbyFragmentFitOld) {
    injectLobbyFragmentFitOld(lobbyFragmentFitOld);
  }

  private static final class LobbyComponentBuilder implements LobbyComponent.Builder {
    private AppComponent appComponent;

    private LobbyContract.LobbyView module;

    @Override
    public LobbyComponent build() {
      // The view is checked before the AppComponent, so when both are missing the
      // IllegalStateException names LobbyView.
      Preconditions.checkBuilderRequirement(module, LobbyContract.LobbyView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new LobbyComponentImpl(appComponent, module);
    }

    @Override
    public LobbyComponentBuilder appComponent(AppComponent appComponentParam) {
      // Throws NullPointerException on null. A later call replaces the stored value.
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public LobbyComponentBuilder module(LobbyContract.LobbyView moduleParam) {
      this.module = Preconditions.checkNotNull(moduleParam);
      return this;
    }
  }
}
