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
import com.jess.arms.base.d_2;

import d.l.f_2;
import d.l.j_2;
import d.l.p;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * No app component or view is kept directly. Everything is reached through the providers set once
 * in initialize, and the presenter too comes from a provider.
 */
public final class MessageComponentImpl implements MessageComponent {
    private f.b.c_2<com.jess.arms.d.l> loggerProvider;
    private f.b.c_2<Gson> gsonProvider;
    private f.b.c_2<Application> applicationProvider;
    private f.b.c_2<MessageModel> messageModelProvider;
    private f.b.c_2<MessageContract.MessageView> moduleProvider;
    private f.b.c_2<RxErrorHandler> errorHandlerProvider;
    private f.b.c_2<com.jess.arms.c.e.c_2> imageLoaderProvider;
    private f.b.c_2<com.jess.arms.d.g_2> serviceProvider;
    private f.b.c_2<MessagePresenter> messagePresenterProvider;

    /**
     * initialize must run here; every inject method reads messagePresenterProvider.
     */
    private MessageComponentImpl(com.jess.arms.b.a.a_2 appComponentParam, MessageContract.MessageView moduleParam) {
        initialize(appComponentParam, moduleParam);
    }

    public static MessageComponent.Builder builder() {
        return new MessageComponentBuilder();
    }

    /**
     * Each provider must be assigned before it is passed to a create call. The model needs logger,
     * gson and application. The presenter needs the model and five more, so it comes last. Moving
     * a line up passes null.
     */
    private void initialize(final com.jess.arms.b.a.a_2 appComponentParam, final MessageContract.MessageView moduleParam) {
        this.loggerProvider = new LoggerProvider(appComponentParam);
        this.gsonProvider = new GsonProvider(appComponentParam);
        // applicationProvider feeds both the model and the presenter.
        this.applicationProvider = new ApplicationProvider(appComponentParam);
        this.messageModelProvider = f_2.b(MessageModel_Factory.create(loggerProvider, gsonProvider, applicationProvider));
        // The view goes through j_2.a instead of one of the provider classes below.
        this.moduleProvider = j_2.a(moduleParam);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
        this.serviceProvider = new ServiceProvider(appComponentParam);
        // The six providers are given in the order MessagePresenterFactory.create takes them. The
        // two image-loader and service types differ, so mixing up arguments of the same type would
        // go unnoticed.
        this.messagePresenterProvider = f_2.b(MessagePresenterFactory.create(messageModelProvider, moduleProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, serviceProvider));
    }

    /**
     * All three activities draw their presenter from the single messagePresenterProvider built in
     * initialize.
     */
    private MessageDetailsActivity injectMessageDetailsActivity(MessageDetailsActivity instance) {
        d_2.c(instance, messagePresenterProvider.get());
        return instance;
    }

    private MessageHomeActivity injectMessageHomeActivity(MessageHomeActivity instance) {
        d_2.c(instance, messagePresenterProvider.get());
        return instance;
    }

    private MessageHomeActivityFitOld injectMessageHomeActivityFitOld(MessageHomeActivityFitOld instance) {
        d_2.c(instance, messagePresenterProvider.get());
        return instance;
    }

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
     * Each provider class below calls its appComponent method again on every get and keeps
     * nothing. Repeated gets reach the app component again.
     */
    private static class ServiceProvider implements f.b.c_2<com.jess.arms.d.g_2> {
        private final com.jess.arms.b.a.a_2 appComponent;

        ServiceProvider(com.jess.arms.b.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.d.g_2 get() {
            return p.c(appComponent.g(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements f.b.c_2<com.jess.arms.c.e.c_2> {
        private final com.jess.arms.b.a.a_2 appComponent;

        ImageLoaderProvider(com.jess.arms.b.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.c.e.c_2 get() {
            return p.c(appComponent.e(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements f.b.c_2<RxErrorHandler> {
        private final com.jess.arms.b.a.a_2 appComponent;

        ErrorHandlerProvider(com.jess.arms.b.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return p.c(appComponent.d(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements f.b.c_2<Application> {
        private final com.jess.arms.b.a.a_2 appComponent;

        ApplicationProvider(com.jess.arms.b.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return p.c(appComponent.a(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements f.b.c_2<Gson> {
        private final com.jess.arms.b.a.a_2 appComponent;

        GsonProvider(com.jess.arms.b.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return p.c(appComponent.c(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class LoggerProvider implements f.b.c_2<com.jess.arms.d.l> {
        private final com.jess.arms.b.a.a_2 appComponent;

        LoggerProvider(com.jess.arms.b.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.d.l get() {
            return p.c(appComponent.i(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static final class MessageComponentBuilder implements MessageComponent.Builder {
        private com.jess.arms.b.a.a_2 appComponent;

        private MessageContract.MessageView module;

        @Override
        public MessageComponent build() {
            // The constructor takes both fields as they stand. Set module and appComponent before
            // build.
            p.a(module, MessageContract.MessageView.class);
            p.a(appComponent, com.jess.arms.b.a.a_2.class);
            return new MessageComponentImpl(appComponent, module);
        }

        @Override
        public MessageComponentBuilder appComponent(com.jess.arms.b.a.a_2 appComponentParam) {
            this.appComponent = p.b(appComponentParam);
            return this;
        }

        @Override
        public MessageComponentBuilder module(MessageContract.MessageView moduleParam) {
            this.module = p.b(moduleParam);
            return this;
        }
    }
}
