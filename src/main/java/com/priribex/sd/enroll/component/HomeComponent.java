/*
 * Each inject overload fills the fields of one screen type, chosen by the argument's static type.
 * The Builder takes the app-wide component and the HomeView that the presenter reports to, then
 * build returns the component.
 */
package com.priribex.sd.enroll.component;

import com.priribex.sd.enroll.api.HomeContract;
import com.priribex.sd.enroll.mvp.ui.activity.MainActivity;
import com.priribex.sd.enroll.mvp.ui.activity.MainActivityFitOld;
import com.priribex.sd.enroll.mvp.ui.fragment.main.HomeFragment;
import com.priribex.sd.enroll.mvp.ui.fragment.main.HomeFragmentFitOld;
import com.jess.arms.di.component.AppComponent;

/**
 * Gives the main screens of both editions and their Home tabs a HomePresenter bound to the view.
 */
public interface HomeComponent {
    void inject(MainActivity mainActivity);

    void inject(MainActivityFitOld mainActivityFitOld);

    void inject(HomeFragment homeFragment);

    void inject(HomeFragmentFitOld homeFragmentFitOld);

    /**
     * module takes the HomeView instance itself, despite its name; appComponent supplies the
     * app-wide dependencies.
     */
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(HomeContract.HomeView view);

        HomeComponent build();
    }
}
