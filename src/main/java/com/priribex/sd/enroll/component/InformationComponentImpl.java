package com.priribex.sd.enroll.component;

import com.priribex.sd.enroll.api.InformationContract;
import com.priribex.sd.enroll.mvp.model.InformationModel;
import com.priribex.sd.enroll.mvp.model.InformationModel_Factory;
import com.priribex.sd.enroll.mvp.model.InformationModel_MembersInjector;
import com.priribex.sd.enroll.mvp.presenter.InformationPresenter;
import com.priribex.sd.enroll.mvp.presenter.InformationPresenterMembersInjector;
import com.priribex.sd.enroll.mvp.presenter.InformationPresenter_Factory;
import com.priribex.sd.enroll.mvp.ui.activity.face.FaceAffirmActivity;
import com.priribex.sd.enroll.mvp.ui.activity.face.FaceDetectActivity;
import com.priribex.sd.enroll.mvp.ui.activity.face.FaceDetectActivityMembersInjector;
import com.priribex.sd.enroll.mvp.ui.activity.information.ChangePwdManagerActivity;
import com.priribex.sd.enroll.mvp.ui.activity.information.ClassMemberActivity;
import com.priribex.sd.enroll.mvp.ui.activity.information.ClassMemberSearchActivity;
import com.priribex.sd.enroll.mvp.ui.activity.information.InformationActivity;
import com.priribex.sd.enroll.mvp.ui.activity.information.InformationUpdateActivity;
import com.priribex.sd.enroll.mvp.ui.fragment.main.MineFragment;
import com.priribex.sd.enroll.mvp.ui.fragment.main.MineFragmentFitOld;
import com.jess.arms.base.d_2;

import d.l.p;

/**
 * One InformationPresenter type serves the profile, class-member, password, face and mine screens.
 * Each injected screen gets a freshly built presenter; no two screens share one.
 */
public final class InformationComponentImpl implements InformationComponent {
  private final com.jess.arms.b.a.a_2 appComponent;

  private final InformationContract.InformationView module;

  private InformationComponentImpl(com.jess.arms.b.a.a_2 appComponentParam, InformationContract.InformationView moduleParam) {
    this.appComponent = appComponentParam;
    this.module = moduleParam;

  }

  public static InformationComponent.Builder builder() {
    return new InformationComponentBuilder();
  }

  /**
   * Runs the factory and appComponent.i() again on every call, so models are never reused between
   * presenters.
   */
  private InformationModel informationModel() {
    return injectInformationModel(InformationModel_Factory.newInstance(p.c(appComponent.i(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Every call builds a new model and a new presenter. Injecting the same screen twice leaves it
   * with a different presenter each time.
   */
  private InformationPresenter informationPresenter() {
    return injectInformationPresenter(InformationPresenter_Factory.newInstance(informationModel(), module));
  }

  private ChangePwdManagerActivity injectChangePwdManagerActivity(ChangePwdManagerActivity instance) {
    d_2.c(instance, informationPresenter());
    return instance;
  }

  private ClassMemberActivity injectClassMemberActivity(ClassMemberActivity instance) {
    d_2.c(instance, informationPresenter());
    return instance;
  }

  private ClassMemberSearchActivity injectClassMemberSearchActivity(ClassMemberSearchActivity instance) {
    d_2.c(instance, informationPresenter());
    return instance;
  }

  private FaceAffirmActivity injectFaceAffirmActivity(FaceAffirmActivity instance) {
    d_2.c(instance, informationPresenter());
    return instance;
  }

  /**
   * This is the only screen here that gets its presenter through
   * FaceDetectActivityMembersInjector.injectPresenter rather than d_2.c. Keep the two paths
   * separate when changing either of them.
   */
  private FaceDetectActivity injectFaceDetectActivity(FaceDetectActivity instance) {
    FaceDetectActivityMembersInjector.injectPresenter(instance, informationPresenter());
    return instance;
  }

  private InformationActivity injectInformationActivity(InformationActivity instance) {
    d_2.c(instance, informationPresenter());
    return instance;
  }

  /**
   * Gson and Application are assigned after construction. InformationModel's constructor only has
   * the value of appComponent.i().
   */
  private InformationModel injectInformationModel(InformationModel instance) {
    InformationModel_MembersInjector.injectMGson(instance, p.c(appComponent.c(), "Cannot return null from a non-@Nullable component method"));
    InformationModel_MembersInjector.injectMApplication(instance, p.c(appComponent.a(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The model and view come in through the constructor. Error handler, application, image loader
   * and app manager are set later, in this order, so they aren't available during construction.
   */
  private InformationPresenter injectInformationPresenter(InformationPresenter instance) {
    InformationPresenterMembersInjector.injectErrorHandler(instance, p.c(appComponent.d(), "Cannot return null from a non-@Nullable component method"));
    InformationPresenterMembersInjector.injectApplication(instance, p.c(appComponent.a(), "Cannot return null from a non-@Nullable component method"));
    InformationPresenterMembersInjector.injectImageLoader(instance, p.c(appComponent.e(), "Cannot return null from a non-@Nullable component method"));
    InformationPresenterMembersInjector.injectAppManager(instance, p.c(appComponent.g(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MineFragment injectMineFragment(MineFragment instance) {
    // Both mine fragments use g_2.c, while the activities above use d_2.c.
    com.jess.arms.base.g_2.c(instance, informationPresenter());
    return instance;
  }

  private MineFragmentFitOld injectMineFragmentFitOld(MineFragmentFitOld instance) {
    com.jess.arms.base.g_2.c(instance, informationPresenter());
    return instance;
  }

  @Override
  public void inject(MineFragmentFitOld mineFragmentFitOld) {
    injectMineFragmentFitOld(mineFragmentFitOld);
  }

  @Override
  public void inject(ClassMemberSearchActivity classMemberSearchActivity) {
    injectClassMemberSearchActivity(classMemberSearchActivity);
  }

  // Nothing to inject into this activity.
  @Override
  public void inject(InformationUpdateActivity informationUpdateActivity) {
  }

  @Override
  public void inject(FaceAffirmActivity faceAffirmActivity) {
    injectFaceAffirmActivity(faceAffirmActivity);
  }

  @Override
  public void inject(ClassMemberActivity classMemberActivity) {
    injectClassMemberActivity(classMemberActivity);
  }

  @Override
  public void inject(FaceDetectActivity faceDetectActivity) {
    injectFaceDetectActivity(faceDetectActivity);
  }

  @Override
  public void inject(InformationActivity informationActivity) {
    injectInformationActivity(informationActivity);
  }

  @Override
  public void inject(ChangePwdManagerActivity changePwdManagerActivity) {
    injectChangePwdManagerActivity(changePwdManagerActivity);
  }

  @Override
  public void inject(MineFragment mineFragment) {
    injectMineFragment(mineFragment);
  }

  private static final class InformationComponentBuilder implements InformationComponent.Builder {
    private com.jess.arms.b.a.a_2 appComponent;

    private InformationContract.InformationView module;

    /**
     * The two fields are passed to the constructor unchanged, so both setters must run before
     * build.
     */
    @Override
    public InformationComponent build() {
      p.a(module, InformationContract.InformationView.class);
      p.a(appComponent, com.jess.arms.b.a.a_2.class);
      return new InformationComponentImpl(appComponent, module);
    }

    @Override
    public InformationComponentBuilder appComponent(com.jess.arms.b.a.a_2 appComponentParam) {
      this.appComponent = p.b(appComponentParam);
      return this;
    }

    @Override
    public InformationComponentBuilder module(InformationContract.InformationView moduleParam) {
      this.module = p.b(moduleParam);
      return this;
    }
  }
}
