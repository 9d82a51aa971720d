/*
 * Dagger factory that builds HomeModel for the injection graph. get() constructs the model from
 * the repository manager through newInstance, then sets its Gson and Application members through
 * HomeModel_MembersInjector. A model from get() is therefore fully injected, while one made by
 * newInstance alone has neither of those two members set.
 */
package com.priribex.sd.enroll.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeModelFactory implements Factory<HomeModel> {
   private final Provider<IRepositoryManager> repositoryManagerProvider;
   private final Provider<Gson> gsonProvider;
   private final Provider<Application> applicationProvider;

   @Override
   public HomeModel get() {
      HomeModel model = newInstance(this.repositoryManagerProvider.get());
      // Member injection can only run after construction. Each get() call pulls values from the
      // providers again, so their own scoping decides whether instances are shared.
      HomeModel_MembersInjector.injectMGson(model, this.gsonProvider.get());
      HomeModel_MembersInjector.injectMApplication(model, this.applicationProvider.get());
      return model;
   }

   public static HomeModelFactory create(Provider<IRepositoryManager> repositoryManager, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
      return new HomeModelFactory(repositoryManager, gsonProvider, applicationProvider);
   }

   public static HomeModel newInstance(IRepositoryManager repositoryManager) {
      return new HomeModel(repositoryManager);
   }

   public HomeModelFactory(Provider<IRepositoryManager> repositoryManager, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
      this.repositoryManagerProvider = repositoryManager;
      this.gsonProvider = gsonProvider;
      this.applicationProvider = applicationProvider;
   }
}
