/*
 * Creates LoginModel objects by passing the repository manager provider's value to the LoginModel
 * constructor. That value is fetched again on every get() call.
 */
package com.priribex.sd.enroll.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * LoginModel needs only the com.jess.arms.integration.IRepositoryManager instance; no fields are injected here.
 */
public final class LoginModel_Factory implements Factory<LoginModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  public LoginModel_Factory(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public LoginModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static LoginModel_Factory create(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider) {
    return new LoginModel_Factory(repositoryManagerProvider);
  }

  /**
   * Works without a provider and returns a new LoginModel for the given repository manager on each
   * call.
   */
  public static LoginModel newInstance(com.jess.arms.integration.IRepositoryManager repositoryManager) {
    return new LoginModel(repositoryManager);
  }
}
