/*
 * Declares the Dagger graph for NoticeActivity, pulling shared objects from AppComponent and
 * bindings from NoticeModule. The activity builds it with the app component and its NoticeView,
 * then calls inject on itself to receive its @Inject members.
 */
package com.priribex.sd.enroll.component;

import com.priribex.sd.enroll.api.NoticeContract;
import com.priribex.sd.enroll.di.module.NoticeModule;
import com.priribex.sd.enroll.mvp.ui.activity.notice.NoticeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

import org.jetbrains.annotations.NotNull;

/**
 * @描述: notice
 */
@Component(dependencies = AppComponent.class, modules = NoticeModule.class)
@ActivityScope
public interface NoticeComponent {

    void  inject(@NotNull NoticeActivity activity);

    /**
     * build() throws IllegalStateException unless appComponent and module were called first.
     */
    @Component.Builder
    interface Builder{

        @NotNull
        com.priribex.sd.enroll.component.NoticeComponent.Builder appComponent(@NotNull AppComponent appComponent);

        /**
         * Hands this exact view to the graph as NoticeContract.NoticeView, rather than letting
         * Dagger construct one.
         */
        @BindsInstance
        @NotNull
        com.priribex.sd.enroll.component.NoticeComponent.Builder module(@NotNull NoticeContract.NoticeView view);

        @NotNull
        com.priribex.sd.enroll.component.NoticeComponent build();
    }

}
