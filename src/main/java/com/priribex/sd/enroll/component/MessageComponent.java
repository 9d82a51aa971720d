/*
 * Declares the Dagger graph that fills injected members of MessageHomeActivity,
 * MessageHomeActivityFitOld and MessageDetailsActivity. It uses AppComponent as a dependency and
 * MessageModule for bindings. Each activity builds it with the app component and a MessageView,
 * then passes itself to the matching inject overload. ActivityScope bindings live as long as that
 * built instance.
 */
package com.priribex.sd.enroll.component;

import com.priribex.sd.enroll.api.MessageContract;
import com.priribex.sd.enroll.di.module.MessageModule;
import com.priribex.sd.enroll.mvp.ui.activity.message.MessageDetailsActivity;
import com.priribex.sd.enroll.mvp.ui.activity.message.MessageHomeActivity;
import com.priribex.sd.enroll.mvp.ui.activity.message.MessageHomeActivityFitOld;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

import org.jetbrains.annotations.NotNull;

/**
 * @Description: 消息主页面组件依赖注入池
 */

@Component(dependencies = AppComponent.class, modules = MessageModule.class)
@ActivityScope
public interface MessageComponent {

    void  inject(@NotNull MessageHomeActivity messageHomeActivity);

    void  inject(@NotNull MessageHomeActivityFitOld messageHomeActivity);

    void  inject(@NotNull MessageDetailsActivity messageDetailsActivity);

    /**
     * Dagger's generated build() throws IllegalStateException if appComponent or module was not
     * called before it.
     */
    @Component.Builder
    interface Builder{

        @NotNull
        com.priribex.sd.enroll.component.MessageComponent.Builder appComponent(@NotNull AppComponent appComponent);

        /**
         * Binds the given instance as MessageContract.MessageView for any binding in this graph
         * that asks for that type.
         */
        @BindsInstance
        @NotNull
        com.priribex.sd.enroll.component.MessageComponent.Builder module(@NotNull MessageContract.MessageView view);

        @NotNull
        com.priribex.sd.enroll.component.MessageComponent build();
    }

}
