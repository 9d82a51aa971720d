/*
 * Gives FaceAffirmActivity its presenter. Each injectMembers call takes an InformationPresenter
 * from the provider and passes it to the shared base-activity injector, which assigns it to the
 * activity's presenter field.
 */
package com.priribex.sd.enroll.mvp.ui.activity.face;

import com.priribex.sd.enroll.mvp.presenter.InformationPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaceAffirmActivityMembersInjector implements MembersInjector<FaceAffirmActivity> {
  private final Provider<InformationPresenter> presenterProvider;

  public FaceAffirmActivityMembersInjector(Provider<InformationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FaceAffirmActivity> create(
      Provider<InformationPresenter> presenterProvider) {
    return new FaceAffirmActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FaceAffirmActivity instance) {
      // A presenter is fetched on each call, so its sharing between activities is set by the
      // provider's scope.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
