/*
 * Supplies one shared MessagePresenter to three message activities through a chain of providers.
 * The constructor only calls initialize. That method wraps each AppComponent accessor in a small
 * provider class and feeds the repository manager, Gson and Application providers into a cached
 * MessageModel provider. It wraps the view with InstanceFactory, then feeds the model, the view
 * and four AppComponent providers into a cached MessagePresenter provider. Both providers go
 * through DoubleCheck.provider, so the first inject builds the presenter and every later inject on
 * the same component receives it. The AppComponent is held only inside the provider objects, not
 * in a field.
 */
package com.priribex.sd.enroll.component;

import android.app.Application;

import com.priribex.sd.enroll.api.MessageContract;
import com.priribex.sd.enroll.mvp.model.MessageModel;
import com.priribex.sd.enroll.mvp.model.MessageModel_Factory;
import com.priribex.sd.enroll.mvp.presenter.MessagePresenter;
import com.priribex.sd.enroll.mvp.presenter.MessagePresenterFactory;
import com.priribex.sd.enroll.mvp.ui.activity.message.MessageDetailsActivity;
import com.priribex.sd.enroll.mvp.ui.activity.message.MessageHomeActivity;
import com.priribex.sd.enroll.mvp.ui.activity.message.MessageHomeActivityFitOld;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MessageComponentImpl implements MessageComponent {
    /**
     * initialize sets all nine provider fields once and nothing reassigns them. They are not final
     * because they are assigned outside the constructor body.
     */
    private Provider<IRepositoryManager> loggerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    private Provider<MessageModel> messageModelProvider;
    private Provider<MessageContract.MessageView> moduleProvider;
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> serviceProvider;
    private Provider<MessagePresenter> messagePresenterProvider;

    private MessageComponentImpl(AppComponent appComponentParam, MessageContract.MessageView moduleParam) {
        // The provider classes read the AppComponent only when get is called, so nothing is
        // fetched from it during construction.
        initialize(appComponentParam, moduleParam);
    }

    public static MessageComponent.Builder builder() {
        return new MessageComponentBuilder();
    }

    private void initialize(final AppComponent appComponentParam, final MessageContract.MessageView moduleParam) {
        this.loggerProvider = new LoggerProvider(appComponentParam);
        this.gsonProvider = new GsonProvider(appComponentParam);
        this.applicationProvider = new ApplicationProvider(appComponentParam);
        // Gson and Application go to the model factory here, together with the repository manager,
        // rather than being set afterwards by a members injector.
        this.messageModelProvider = DoubleCheck.provider(MessageModel_Factory.create(loggerProvider, gsonProvider, applicationProvider));
        // The view goes through InstanceFactory.create instead of one of the provider classes below.
        this.moduleProvider = InstanceFactory.create(moduleParam);
        // applicationProvider is also passed to the presenter factory below, so the model and the
        // presenter read the Application through one provider.
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
        this.serviceProvider = new ServiceProvider(appComponentParam);
        // DoubleCheck.provider caches the presenter. The first get builds it, and every later get
        // returns that instance.
        this.messagePresenterProvider = DoubleCheck.provider(MessagePresenterFactory.create((Provider) messageModelProvider, moduleProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, serviceProvider));
    }

    private MessageDetailsActivity injectMessageDetailsActivity(MessageDetailsActivity instance) {
        // All three activities call messagePresenterProvider.get(), so on one component they hold
        // the same presenter object and see any state it keeps.
        BaseActivity_MembersInjector.injectMPresenter(instance, messagePresenterProvider.get());
        return instance;
    }

    private MessageHomeActivity injectMessageHomeActivity(MessageHomeActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, messagePresenterProvider.get());
        return instance;
    }

    private MessageHomeActivityFitOld injectMessageHomeActivityFitOld(MessageHomeActivityFitOld instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, messagePresenterProvider.get());
        return instance;
    }

    /**
     * Each overload only forwards to its private injector.
     */
    @Override
    public void inject(MessageHomeActivity messageHomeActivity) {
        injectMessageHomeActivity(messageHomeActivity);
    }

    @Override
    public void inject(MessageHomeActivityFitOld messageHomeActivityFitOld) {
        injectMessageHomeActivityFitOld(messageHomeActivityFitOld);
    }

    @Override
    public void inject(MessageDetailsActivity messageDetailsActivity) {
        injectMessageDetailsActivity(messageDetailsActivity);
    }

    /**
     * Returns appComponent.appManager() on every get without storing it, and throws a
     * NullPointerException if the result is null.
     */
    private static class ServiceProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        ServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns appComponent.imageLoader() on each get, with the same null check.
     */
    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns appComponent.rxErrorHandler() on each get, with the same null check.
     */
    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used by both the model factory and the presenter factory.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns appComponent.gson() on each get, with the same null check.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns appComponent.repositoryManager() on each get. It works the same way as
     * LoginComponentImpl's provider of the same name.
     */
    private static class LoggerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        LoggerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static final class MessageComponentBuilder implements MessageComponent.Builder {
        private AppComponent appComponent;

        private MessageContract.MessageView module;

        @Override
        public MessageComponent build() {
            // The view is checked before the AppComponent. A missing input makes build throw an
            // IllegalStateException naming its type.
            Preconditions.checkBuilderRequirement(module, MessageContract.MessageView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new MessageComponentImpl(appComponent, module);
        }

        @Override
        public MessageComponentBuilder appComponent(AppComponent appComponentParam) {
            this.appComponent = Preconditions.checkNotNull(appComponentParam);
            return this;
        }

        @Override
        public MessageComponentBuilder module(MessageContract.MessageView moduleParam) {
            // Null is rejected here, before InstanceFactory would see it. A repeated call replaces
            // the stored view.
            this.module = Preconditions.checkNotNull(moduleParam);
            return this;
        }
    }
}
