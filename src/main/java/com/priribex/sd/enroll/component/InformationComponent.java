/*
 * Lists the screens that receive the information presenter's dependencies: both editions' Mine
 * tabs, the two face screens, and the password, class-member, information and information-edit
 * screens. A caller builds it with the app-wide component and an InformationView, then calls the
 * inject overload for the screen's type. The compiler picks the overload by the argument's static
 * type, so each screen class needs its own method.
 */
package com.priribex.sd.enroll.component;

import com.priribex.sd.enroll.api.InformationContract;
import com.priribex.sd.enroll.mvp.ui.activity.face.FaceAffirmActivity;
import com.priribex.sd.enroll.mvp.ui.activity.face.FaceDetectActivity;
import com.priribex.sd.enroll.mvp.ui.activity.information.ChangePwdManagerActivity;
import com.priribex.sd.enroll.mvp.ui.activity.information.ClassMemberActivity;
import com.priribex.sd.enroll.mvp.ui.activity.information.ClassMemberSearchActivity;
import com.priribex.sd.enroll.mvp.ui.activity.information.InformationActivity;
import com.priribex.sd.enroll.mvp.ui.activity.information.InformationUpdateActivity;
import com.priribex.sd.enroll.mvp.ui.fragment.main.MineFragment;
import com.priribex.sd.enroll.mvp.ui.fragment.main.MineFragmentFitOld;
import com.jess.arms.di.component.AppComponent;

/**
 * The information screens' injection: the Mine tabs, the face screens and the user's information.
 */
public interface InformationComponent {

    /**
     * The standard Mine tab; MineFragmentFitOld below is a separate type, so it has its own
     * overload.
     */
    void inject(MineFragment mineFragment);

    void inject(MineFragmentFitOld mineFragmentFitOld);

    void inject(FaceDetectActivity faceDetectActivity);

    void inject(FaceAffirmActivity faceAffirmActivity);

    void inject(ChangePwdManagerActivity changePwdManagerActivity);

    void inject(ClassMemberActivity classMemberActivity);

    void inject(ClassMemberSearchActivity classMemberSearchActivity);

    void inject(InformationActivity informationActivity);

    void inject(InformationUpdateActivity informationUpdateActivity);

    /**
     * module takes an InformationView instance, not a module class; appComponent supplies the
     * app-wide dependencies.
     */
    interface Builder {

        Builder appComponent(AppComponent appComponent);

        Builder module(InformationContract.InformationView view);

        InformationComponent build();
    }
}
