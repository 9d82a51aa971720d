package com.priribex.sd.enroll.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * WifiModel needs only the com.jess.arms.d.l instance; no fields are injected here.
 */
public final class WifiModel_Factory implements Factory<WifiModel> {
  private final Provider<com.jess.arms.d.l> repositoryManagerProvider;

  public WifiModel_Factory(Provider<com.jess.arms.d.l> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WifiModel get() {
    // Each call builds a new WifiModel from the provider's current result.
    return newInstance(repositoryManagerProvider.get());
  }

  public static WifiModel_Factory create(Provider<com.jess.arms.d.l> repositoryManagerProvider) {
    return new WifiModel_Factory(repositoryManagerProvider);
  }

  public static WifiModel newInstance(com.jess.arms.d.l repositoryManager) {
    return new WifiModel(repositoryManager);
  }
}
