package com.priribex.sd.enroll.component;

import com.priribex.sd.enroll.api.contract.HomeContract;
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
import com.jess.arms.base.d_2;
import com.jess.arms.base.g_2;

import d.l.p;

/**
 * Supplies HomePresenter to the two main activities and the two home fragments, both the FitOld
 * and current variants. Only the app component and the view from the builder are kept. Nothing
 * built from them is stored.
 */
public final class HomeComponentImpl implements HomeComponent {
    private final com.jess.arms.b.a.a_2 appComponent;
    private final HomeContract.HomeView module;

    private HomeComponentImpl(com.jess.arms.b.a.a_2 appComponentParam, HomeContract.HomeView moduleParam) {
        this.appComponent = appComponentParam;
        this.module = moduleParam;
    }

    public static HomeComponent.Builder builder() {
        return new HomeComponentBuilder();
    }

    /**
     * Calls the factory and appComponent.i() again on every call, so each presenter gets a
     * HomeModel of its own.
     */
    private HomeModel homeModel() {
        return injectHomeModel(HomeModelFactory.newInstance(p.c(appComponent.i(), "Cannot return null from a non-@Nullable component method")));
    }

    /**
     * Each call builds a new model and a new presenter. An activity and a fragment injected from
     * one component therefore never share a presenter.
     */
    private HomePresenter homePresenter() {
        return injectHomePresenter(HomePresenter_Factory.newInstance(homeModel(), module));
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
        g_2.c(instance, homePresenter());
        return instance;
    }

    private HomeFragmentFitOld injectHomeFragmentFitOld(HomeFragmentFitOld instance) {
        g_2.c(instance, homePresenter());
        return instance;
    }

    /**
     * Gson and Application are set only after the constructor has returned. HomeModel's
     * constructor must not touch them; the value of appComponent.i() is all it receives.
     */
    private HomeModel injectHomeModel(HomeModel instance) {
        HomeModel_MembersInjector.injectMGson(instance, p.c(appComponent.c(), "Cannot return null from a non-@Nullable component method"));
        HomeModel_MembersInjector.injectMApplication(instance, p.c(appComponent.a(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The presenter already holds its model and view at this point. The four members below arrive
     * afterwards, so its constructor can't use them.
     */
    private HomePresenter injectHomePresenter(HomePresenter instance) {
        HomePresenter_MembersInjector.injectErrorHandler(instance, p.c(appComponent.d(), "Cannot return null from a non-@Nullable component method"));
        HomePresenter_MembersInjector.injectApplication(instance, p.c(appComponent.a(), "Cannot return null from a non-@Nullable component method"));
        HomePresenter_MembersInjector.injectImageLoader(instance, p.c(appComponent.e(), "Cannot return null from a non-@Nullable component method"));
        HomePresenter_MembersInjector.injectAppManager(instance, p.c(appComponent.g(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private MainActivity injectMainActivity(MainActivity instance) {
        // Activities receive the presenter through d_2.c and fragments through g_2.c; keep each
        // screen on the call that matches its kind.
        d_2.c(instance, homePresenter());
        return instance;
    }

    private MainActivityFitOld injectMainActivityFitOld(MainActivityFitOld instance) {
        d_2.c(instance, homePresenter());
        return instance;
    }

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
        private com.jess.arms.b.a.a_2 appComponent;

        private HomeContract.HomeView module;

        /**
         * The constructor receives whatever the two fields hold. Both appComponent and module must
         * be set before build.
         */
        @Override
        public HomeComponent build() {
            p.a(module, HomeContract.HomeView.class);
            p.a(appComponent, com.jess.arms.b.a.a_2.class);
            return new HomeComponentImpl(appComponent, module);
        }

        @Override
        public HomeComponentBuilder appComponent(com.jess.arms.b.a.a_2 appComponentParam) {
            this.appComponent = p.b(appComponentParam);
            return this;
        }

        @Override
        public HomeComponentBuilder module(HomeContract.HomeView moduleParam) {
            this.module = p.b(moduleParam);
            return this;
        }
    }
}
