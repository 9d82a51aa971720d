/*
 * Lists the six Wi-Fi screens that get the Wi-Fi presenter's dependencies: password change, time,
 * accounts, adding an account, home and logout. A caller passes the app-wide component and a
 * WifiView to the Builder, builds it, and calls the overload that matches the screen's type.
 */
package com.priribex.sd.enroll.component;

import com.priribex.sd.enroll.api.WifiContract;
import com.priribex.sd.enroll.mvp.ui.activity.wifi.WifiAccountActivity;
import com.priribex.sd.enroll.mvp.ui.activity.wifi.WifiAccountAddActivity;
import com.priribex.sd.enroll.mvp.ui.activity.wifi.WifiHomeActivity;
import com.priribex.sd.enroll.mvp.ui.activity.wifi.WifiLogoutActivity;
import com.priribex.sd.enroll.mvp.ui.activity.wifi.WifiTimeActivity;
import com.priribex.sd.enroll.mvp.ui.activity.wifi.WifiUpdatePwdActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * The campus Wi-Fi screens' component: each screen gets a WifiPresenter around the one WifiModel.
 */
public interface WifiComponent {

    void inject(WifiUpdatePwdActivity activity);

    void inject(WifiTimeActivity activity);

    void inject(WifiAccountActivity activity);

    void inject(WifiHomeActivity activity);

    void inject(WifiAccountAddActivity activity);

    void inject(WifiLogoutActivity activity);

    interface Builder {
        /**
         * Supplies the app-wide dependencies.
         */
        Builder appComponent(AppComponent appComponent);

        /** The screen, which the presenter reports to. */
        Builder module(WifiContract.WifiView view);

        WifiComponent build();
    }
}
