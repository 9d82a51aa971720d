package com.priribex.sd.enroll.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * NewsModel takes only the com.jess.arms.d.l instance; nothing is field-injected.
 */
public final class NewsModel_Factory implements Factory<NewsModel> {
  private final Provider<com.jess.arms.d.l> repositoryManagerProvider;

  public NewsModel_Factory(Provider<com.jess.arms.d.l> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public NewsModel get() {
    // Each call builds a new NewsModel from the provider's current result.
    return newInstance(repositoryManagerProvider.get());
  }

  public static NewsModel_Factory create(Provider<com.jess.arms.d.l> repositoryManagerProvider) {
    return new NewsModel_Factory(repositoryManagerProvider);
  }

  public static NewsModel newInstance(com.jess.arms.d.l repositoryManager) {
    return new NewsModel(repositoryManager);
  }
}
