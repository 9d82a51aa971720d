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
import com.jess.arms.base.d_2;
import com.jess.arms.base.g_2;

import d.l.p;

/**
 * Supplies LobbyPresenter to the lobby fragments and the lobby search activity. The presenter is
 * rebuilt on every injection.
 */
public final class LobbyComponentImpl implements LobbyComponent {
  private final com.jess.arms.b.a.a_2 appComponent;

  private final LobbyContract.LobbyView module;

  private LobbyComponentImpl(com.jess.arms.b.a.a_2 appComponentParam, LobbyContract.LobbyView moduleParam) {
    this.appComponent = appComponentParam;
    this.module = moduleParam;

  }

  public static LobbyComponent.Builder builder() {
    return new LobbyComponentBuilder();
  }

  /**
   * A new model on every call. appComponent.i() is its only constructor argument.
   */
  private LobbyModel lobbyModel() {
    return injectLobbyModel(LobbyModel_Factory.newInstance(p.c(appComponent.i(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * No presenter is kept in a field. The two fragments and the search activity each end up with
   * their own presenter and model.
   */
  private LobbyPresenter lobbyPresenter() {
    return injectLobbyPresenter(LobbyPresenterFactory.newInstance(lobbyModel(), module));
  }

  private LobbyFragment injectLobbyFragment(LobbyFragment instance) {
    g_2.c(instance, lobbyPresenter());
    return instance;
  }

  private LobbyFragmentFitOld injectLobbyFragmentFitOld(LobbyFragmentFitOld instance) {
    g_2.c(instance, lobbyPresenter());
    return instance;
  }

  /**
   * Gson and Application are set after the constructor runs, so the LobbyModel constructor must
   * not use them.
   */
  private LobbyModel injectLobbyModel(LobbyModel instance) {
    LobbyModel_MembersInjector.injectMGson(instance, p.c(appComponent.c(), "Cannot return null from a non-@Nullable component method"));
    LobbyModel_MembersInjector.injectMApplication(instance, p.c(appComponent.a(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * These four members arrive after the model and view, which the constructor has already
   * received.
   */
  private LobbyPresenter injectLobbyPresenter(LobbyPresenter instance) {
    LobbyPresenterMembersInjector.injectErrorHandler(instance, p.c(appComponent.d(), "Cannot return null from a non-@Nullable component method"));
    LobbyPresenterMembersInjector.injectApplication(instance, p.c(appComponent.a(), "Cannot return null from a non-@Nullable component method"));
    LobbyPresenterMembersInjector.injectImageLoader(instance, p.c(appComponent.e(), "Cannot return null from a non-@Nullable component method"));
    LobbyPresenterMembersInjector.injectAppManager(instance, p.c(appComponent.g(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The activity receives the presenter through d_2.c; the fragments above use g_2.c.
   */
  private LobbySearchActivity injectLobbySearchActivity(LobbySearchActivity instance) {
    d_2.c(instance, lobbyPresenter());
    return instance;
  }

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
    private com.jess.arms.b.a.a_2 appComponent;

    private LobbyContract.LobbyView module;

    @Override
    public LobbyComponent build() {
      // The constructor copies both fields as they are. Set module and appComponent before calling
      // build.
      p.a(module, LobbyContract.LobbyView.class);
      p.a(appComponent, com.jess.arms.b.a.a_2.class);
      return new LobbyComponentImpl(appComponent, module);
    }

    @Override
    public LobbyComponentBuilder appComponent(com.jess.arms.b.a.a_2 appComponentParam) {
      this.appComponent = p.b(appComponentParam);
      return this;
    }

    @Override
    public LobbyComponentBuilder module(LobbyContract.LobbyView moduleParam) {
      this.module = p.b(moduleParam);
      return this;
    }
  }
}
