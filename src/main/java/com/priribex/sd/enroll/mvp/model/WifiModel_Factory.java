/*
 * Creates WifiModel objects by passing the repository manager provider's value to the WifiModel
 * constructor, fetching it anew each time get() is called.
 */
package com.priribex.sd.enroll.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * WifiModel needs only the IRepositoryManager instance; no fields are injected here.
 */
public final class WifiModel_Factory implements Factory<WifiModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WifiModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WifiModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static WifiModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WifiModel_Factory(repositoryManagerProvider);
  }

  /**
   * Needs no provider; each call builds a separate WifiModel around the given repository manager.
   */
  public static WifiModel newInstance(IRepositoryManager repositoryManager) {
    return new WifiModel(repositoryManager);
  }
}
