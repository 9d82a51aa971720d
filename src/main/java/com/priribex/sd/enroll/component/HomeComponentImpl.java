/*
 * Wires two home activities and two home fragments to a HomePresenter built from an AppComponent
 * and a HomeView. The builder checks both inputs and passes them to the private constructor. Each
 * inject call then runs homePresenter(), which builds a new HomeModel, constructs the presenter
 * from that model and the stored view, and sets the presenter's remaining fields from the
 * AppComponent. Nothing is cached between calls, so screens injected from one component share only
 * the view and whatever objects the AppComponent returns.
 */
package com.priribex.sd.enroll.component;

import com.priribex.sd.enroll.api.HomeContract;
import com.priribex.sd.enroll.mvp.model.HomeModel;
import com.priribex.sd.enroll.mvp.model.HomeModelFactory;
import com.priribex.sd.enroll.mvp.model.HomeModel_MembersInjector;
import com.priribex.sd.enroll.mvp.presenter.HomePresenter;
import com.priribex.sd.enroll.mvp.presenter.HomePresenter_Factory;
import com.priribex.sd.enroll.mvp.presenter.HomePresenter_MembersInjector;
import com.priribex.sd.enroll.mvp.ui.activity.MainActivity;
import com.priribex.sd.enroll.mvp.ui.activity.MainActivityFitOld;
import com.priribex.sd.enroll.mvp.ui.fragment.main.HomeFragment;
import com.priribex.sd.enroll.mvp.ui.fragment.main.HomeFragmentFitOld;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

public final class HomeComponentImpl implements HomeComponent {
    private final AppComponent appComponent;
    /**
     * Every presenter built here gets this same view instance as its second constructor argument.
     */
    private final HomeContract.HomeView module;

    private HomeComponentImpl(AppComponent appComponentParam, HomeContract.HomeView moduleParam) {
        this.appComponent = appComponentParam;
        this.module = moduleParam;
    }

    public static HomeComponent.Builder builder() {
        return new HomeComponentBuilder();
    }

    /**
     * Calls the factory and appComponent.repositoryManager() again on every call, so each presenter gets a
     * HomeModel of its own.
     */
    private HomeModel homeModel() {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the
        // AppComponent returns null, so a missing repository manager fails while the screen is
        // being injected.
        return injectHomeModel(HomeModelFactory.newInstance(Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method")));
    }

    private HomePresenter homePresenter() {
        // The model is built first because it is the presenter's first constructor argument.
        // injectHomePresenter sets its other four fields only after construction, so the
        // presenter's constructor cannot use them.
        return injectHomePresenter(HomePresenter_Factory.newInstance(homeModel(), module));
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
        // homePresenter() runs here, so each injected fragment causes a full model-and-presenter
        // build. Injecting the same fragment again builds and assigns another presenter.
        BaseFragment_MembersInjector.injectMPresenter(instance, homePresenter());
        return instance;
    }

    private HomeFragmentFitOld injectHomeFragmentFitOld(HomeFragmentFitOld instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, homePresenter());
        return instance;
    }

    /**
     * Gson and Application are set only after the constructor has returned. HomeModel's
     * constructor must not touch them; the value of appComponent.repositoryManager() is all it receives.
     */
    private HomeModel injectHomeModel(HomeModel instance) {
        // Gson is set before Application, so a null from gson() throws before application() is
        // called.
        HomeModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
        HomeModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private HomePresenter injectHomePresenter(HomePresenter instance) {
        // The first null among these four accessors throws before injectHomePresenter returns, so
        // no screen is handed a half-filled presenter.
        HomePresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        HomePresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
        HomePresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
        HomePresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private MainActivity injectMainActivity(MainActivity instance) {
        // Activities receive the presenter through BaseActivity_MembersInjector and fragments through BaseFragment_MembersInjector; keep each
        // screen on the call that matches its kind.
        BaseActivity_MembersInjector.injectMPresenter(instance, homePresenter());
        return instance;
    }

    private MainActivityFitOld injectMainActivityFitOld(MainActivityFitOld instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, homePresenter());
        return instance;
    }

    /**
     * Java picks one of these overloads from the argument's compile-time type. Each overload only
     * forwards to its private injector and drops the returned instance.
     */
    @Override
    public void inject(MainActivityFitOld mainActivityFitOld) {
        injectMainActivityFitOld(mainActivityFitOld);
    }

    @Override
    public void inject(HomeFragment homeFragment) {
        injectHomeFragment(homeFragment);
    }

    @Override
    public void inject(MainActivity mainActivity) {
        injectMainActivity(mainActivity);
    }

    @Override
    public void inject(HomeFragmentFitOld homeFragmentFitOld) {
        injectHomeFragmentFitOld(homeFragmentFitOld);
    }

    private static final class HomeComponentBuilder implements HomeComponent.Builder {
        private AppComponent appComponent;

        private HomeContract.HomeView module;

        @Override
        public HomeComponent build() {
            // The view is checked first, so when both inputs are missing the IllegalStateException
            // names HomeView. Each build call makes a separate component.
            Preconditions.checkBuilderRequirement(module, HomeContract.HomeView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new HomeComponentImpl(appComponent, module);
        }

        @Override
        public HomeComponentBuilder appComponent(AppComponent appComponentParam) {
            // Rejects null at once. Calling the setter again replaces the earlier value.
            this.appComponent = Preconditions.checkNotNull(appComponentParam);
            return this;
        }

        @Override
        public HomeComponentBuilder module(HomeContract.HomeView moduleParam) {
            this.module = Preconditions.checkNotNull(moduleParam);
            return this;
        }
    }
}
