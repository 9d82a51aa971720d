package com.priribex.sd.enroll.component;

import com.priribex.sd.enroll.api.NoticeContract;
import com.priribex.sd.enroll.di.module.NoticeModule;
import com.priribex.sd.enroll.mvp.ui.activity.notice.NoticeActivity;
import com.jess.arms.di.component.AppComponent;

import dagger.BindsInstance;
import dagger.Component;

/**
 * @描述: notice
 */
@Component(dependencies = AppComponent.class, modules = NoticeModule.class)
@com.jess.arms.b.c.a_2
public interface NoticeComponent {

    void  inject(@j.b.a.e_2 NoticeActivity activity);

    /**
     * build() throws IllegalStateException unless both setters were called first.
     */
    @Component.Builder
    interface Builder{

        @j.b.a.e_2
        com.priribex.sd.enroll.component.NoticeComponent.Builder setAppComponent(@j.b.a.e_2 AppComponent appComponent);

        /**
         * The NoticeView passed here becomes injectable within this component.
         */
        @BindsInstance
        @j.b.a.e_2
        com.priribex.sd.enroll.component.NoticeComponent.Builder setView(@j.b.a.e_2 NoticeContract.NoticeView view);

        @j.b.a.e_2
        com.priribex.sd.enroll.component.NoticeComponent build();
    }

}
