package com.priribex.sd.enroll.component;

import com.priribex.sd.enroll.api.MessageContract;
import com.priribex.sd.enroll.di.module.MessageModule;
import com.priribex.sd.enroll.mvp.ui.activity.message.MessageDetailsActivity;
import com.priribex.sd.enroll.mvp.ui.activity.message.MessageHomeActivity;
import com.priribex.sd.enroll.mvp.ui.activity.message.MessageHomeActivityFitOld;
import com.jess.arms.di.component.AppComponent;

import dagger.BindsInstance;
import dagger.Component;

/**
 * @Description: 消息主页面组件依赖注入池
 */

@Component(dependencies = AppComponent.class, modules = MessageModule.class)
@com.jess.arms.b.c.a_2
public interface MessageComponent {

    /**
     * Each overload fills the injectable members of that exact class; a subclass passed through a
     * parent type gets only the parent's members injected.
     */
    void  inject(@j.b.a.e_2 MessageHomeActivity messageHomeActivity);

    void  inject(@j.b.a.e_2 MessageHomeActivityFitOld messageHomeActivity);

    void  inject(@j.b.a.e_2 MessageDetailsActivity messageDetailsActivity);

    @Component.Builder
    interface Builder{

        @j.b.a.e_2
        com.priribex.sd.enroll.component.MessageComponent.Builder setAppComponent(@j.b.a.e_2 AppComponent appComponent);

        /**
         * The MessageView given here becomes injectable within this component, and build() fails
         * without it.
         */
        @BindsInstance
        @j.b.a.e_2
        com.priribex.sd.enroll.component.MessageComponent.Builder setView(@j.b.a.e_2 MessageContract.MessageView view);

        @j.b.a.e_2
        com.priribex.sd.enroll.component.MessageComponent build();
    }

}
