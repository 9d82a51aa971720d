/*
 * Declares the Dagger graph that fills injected members of LobbyFragment, LobbyFragmentFitOld and
 * LobbySearchActivity, taking app-wide objects from AppComponent and further bindings from
 * LobbyModule. A caller builds one instance through Builder, then calls the inject overload
 * matching its own type. Bindings marked ActivityScope are shared only within that one built
 * component.
 */
package com.priribex.sd.enroll.component;

import com.priribex.sd.enroll.api.LobbyContract;
import com.priribex.sd.enroll.di.module.LobbyModule;
import com.priribex.sd.enroll.mvp.ui.activity.lobby.LobbySearchActivity;
import com.priribex.sd.enroll.mvp.ui.fragment.main.LobbyFragment;
import com.priribex.sd.enroll.mvp.ui.fragment.main.LobbyFragmentFitOld;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import org.jetbrains.annotations.NotNull;

import dagger.BindsInstance;
import dagger.Component;

/**
 * @Description: 迎新主体组件的依赖注入池
 */
@Component(dependencies = AppComponent.class, modules = LobbyModule.class)
@ActivityScope
public interface LobbyComponent {

    void  inject(@NotNull LobbyFragment lobbyFragment);

    void  inject(@NotNull LobbySearchActivity lobbySearchActivity);

    void  inject(@NotNull LobbyFragmentFitOld lobbyFragment);

    /**
     * build() throws IllegalStateException unless appComponent and module were both called
     * first.
     */
    @Component.Builder
    interface Builder{

        @NotNull
        com.priribex.sd.enroll.component.LobbyComponent.Builder appComponent(@NotNull AppComponent appComponent);

        /**
         * Binds the passed view as LobbyContract.LobbyView, so each binding needing that type gets
         * this exact instance.
         */
        @BindsInstance
        @NotNull
        com.priribex.sd.enroll.component.LobbyComponent.Builder module(@NotNull LobbyContract.LobbyView view);

        @NotNull
        com.priribex.sd.enroll.component.LobbyComponent build();
    }

}
