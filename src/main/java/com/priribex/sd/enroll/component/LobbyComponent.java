package com.priribex.sd.enroll.component;

import com.priribex.sd.enroll.api.LobbyContract;
import com.priribex.sd.enroll.di.module.LobbyModule;
import com.priribex.sd.enroll.mvp.ui.activity.lobby.LobbySearchActivity;
import com.priribex.sd.enroll.mvp.ui.fragment.main.LobbyFragment;
import com.priribex.sd.enroll.mvp.ui.fragment.main.LobbyFragmentFitOld;
import com.jess.arms.di.component.AppComponent;

import dagger.BindsInstance;
import dagger.Component;

/**
 * @Description: 迎新主体组件的依赖注入池
 */
@Component(dependencies = AppComponent.class, modules = LobbyModule.class)
@com.jess.arms.b.c.a_2
public interface LobbyComponent {

    /**
     * Only the three classes listed here can be injected, and Dagger chooses the overload by the
     * argument's declared type.
     */
    void  inject(@j.b.a.e_2 LobbyFragment lobbyFragment);

    void  inject(@j.b.a.e_2 LobbySearchActivity lobbySearchActivity);

    void  inject(@j.b.a.e_2 LobbyFragmentFitOld lobbyFragment);

    /**
     * build() throws IllegalStateException unless setAppComponent and setView were both called
     * first.
     */
    @Component.Builder
    interface Builder{

        @j.b.a.e_2
        com.priribex.sd.enroll.component.LobbyComponent.Builder setAppComponent(@j.b.a.e_2 AppComponent appComponent);

        /**
         * The LobbyView passed here becomes injectable within this component.
         */
        @BindsInstance
        @j.b.a.e_2
        com.priribex.sd.enroll.component.LobbyComponent.Builder setView(@j.b.a.e_2 LobbyContract.LobbyView view);

        @j.b.a.e_2
        com.priribex.sd.enroll.component.LobbyComponent build();
    }

}
