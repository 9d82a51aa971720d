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
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * One InformationPresenter type serves the profile, class-member, password, face and mine screens.
 * Each injected screen gets a freshly built presenter; no two screens share one.
 */
public final class InformationComponentImpl implements InformationComponent {
  private final AppComponent appComponent;

  private final InformationContract.InformationView module;

  private InformationComponentImpl(AppComponent appComponentParam, InformationContract.InformationView moduleParam) {
    this.appComponent = appComponentParam;
    this.module = moduleParam;

  }

  public static InformationComponent.Builder builder() {
    return new InformationComponentBuilder();
  }

  /**
   * Runs the factory and appComponent.repositoryManager() again on every call, so models are never reused between
   * presenters.
   */
  private InformationModel informationModel() {
    return injectInformationModel(InformationModel_Factory.newInstance(Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Every call builds a new model and a new presenter. Injecting the same screen twice leaves it
   * with a different presenter each time.
   */
  private InformationPresenter informationPresenter() {
    return injectInformationPresenter(InformationPresenter_Factory.newInstance(informationModel(), module));
  }

  private ChangePwdManagerActivity injectChangePwdManagerActivity(ChangePwdManagerActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, informationPresenter());
    return instance;
  }

  private ClassMemberActivity injectClassMemberActivity(ClassMemberActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, informationPresenter());
    return instance;
  }

  private ClassMemberSearchActivity injectClassMemberSearchActivity(ClassMemberSearchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, informationPresenter());
    return instance;
  }

  private FaceAffirmActivity injectFaceAffirmActivity(FaceAffirmActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, informationPresenter());
    return instance;
  }

  /**
   * This is the only screen here that gets its presenter through
   * FaceDetectActivityMembersInjector.injectPresenter rather than BaseActivity_MembersInjector.injectMPresenter. Keep the two paths
   * separate when changing either of them.
   */
  private FaceDetectActivity injectFaceDetectActivity(FaceDetectActivity instance) {
    FaceDetectActivityMembersInjector.injectPresenter(instance, informationPresenter());
    return instance;
  }

  private InformationActivity injectInformationActivity(InformationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, informationPresenter());
    return instance;
  }

  /**
   * Gson and Application are assigned after construction. InformationModel's constructor only has
   * the value of appComponent.repositoryManager().
   */
  private InformationModel injectInformationModel(InformationModel instance) {
    InformationModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    InformationModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The model and view come in through the constructor. Error handler, application, image loader
   * and app manager are set later, in this order, so they aren't available during construction.
   */
  private InformationPresenter injectInformationPresenter(InformationPresenter instance) {
    InformationPresenterMembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    InformationPresenterMembersInjector.injectMApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    InformationPresenterMembersInjector.injectMImageLoader(instance, Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
    InformationPresenterMembersInjector.injectMAppManager(instance, Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MineFragment injectMineFragment(MineFragment instance) {
    // Both mine fragments use BaseFragment_MembersInjector, while the activities above use BaseActivity_MembersInjector.
    BaseFragment_MembersInjector.injectMPresenter(instance, informationPresenter());
    return instance;
  }

  private MineFragmentFitOld injectMineFragmentFitOld(MineFragmentFitOld instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, informationPresenter());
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
    private AppComponent appComponent;

    private InformationContract.InformationView module;

    /**
     * The two fields are passed to the constructor unchanged, so both setters must run before
     * build.
     */
    @Override
    public InformationComponent build() {
      Preconditions.checkBuilderRequirement(module, InformationContract.InformationView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new InformationComponentImpl(appComponent, module);
    }

    @Override
    public InformationComponentBuilder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public InformationComponentBuilder module(InformationContract.InformationView moduleParam) {
      this.module = Preconditions.checkNotNull(moduleParam);
      return this;
    }
  }
}
