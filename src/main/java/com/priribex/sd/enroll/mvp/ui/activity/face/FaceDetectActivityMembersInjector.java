/*
 * Fills FaceDetectActivity's presenter field directly. That activity extends a liveness screen
 * rather than the framework base activity, so the base injector used by the other activities does
 * not apply. injectMembers takes one InformationPresenter from the provider, and the static
 * injectPresenter does the assignment and can also be called on its own.
 */
package com.priribex.sd.enroll.mvp.ui.activity.face;

import com.priribex.sd.enroll.mvp.presenter.InformationPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FaceDetectActivityMembersInjector implements MembersInjector<FaceDetectActivity> {
  private final Provider<InformationPresenter> presenterProvider;

  public FaceDetectActivityMembersInjector(
      Provider<InformationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FaceDetectActivity> create(
      Provider<InformationPresenter> presenterProvider) {
    return new FaceDetectActivityMembersInjector(presenterProvider
    );
  }

  @Override
  public void injectMembers(FaceDetectActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The annotation names the field being written. That field is the protected, nullable
   * mPresenter, which the activity checks for null before each use and clears in onDestroy.
   */
  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.ui.activity.face.FaceDetectActivity.mPresenter")
  public static void injectPresenter(
      FaceDetectActivity instance, InformationPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
