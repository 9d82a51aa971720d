package com.priribex.sd.enroll.mvp.ui.activity.login;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import g.b3.w.u0;
import g.h0;

import j.b.a.f_2;

@h0(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 1})
final class LoginH5BottomSheetDialogProperty extends u0 {
    @Override
    @f_2
    public Object get() {
        // Reads bottomSheetDialog through LoginH5Activity's static accessor.
        return LoginH5Activity.access$getBottomSheetDialog$p((LoginH5Activity) this.j);
    }

    @Override
    public void set(@f_2 Object obj) {
        // A non-null value of another type throws ClassCastException here; null passes through.
        LoginH5Activity.access$setBottomSheetDialog$p((LoginH5Activity) this.j, (BottomSheetDialog) obj);
    }

    LoginH5BottomSheetDialogProperty(LoginH5Activity loginH5Activity) {
        // The name and signature strings must match the getBottomSheetDialog getter.
        super(loginH5Activity, LoginH5Activity.class, "bottomSheetDialog", "getBottomSheetDialog()Lcom/google/android/material/bottomsheet/BottomSheetDialog;", 0);
    }
}
