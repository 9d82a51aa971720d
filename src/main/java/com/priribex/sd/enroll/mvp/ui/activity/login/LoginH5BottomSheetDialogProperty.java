/*
 * Exposes LoginH5Activity's private bottomSheetDialog field as a readable and writable Kotlin
 * property reference bound to one activity. Get and set go through the activity's static access
 * methods, because this separate class cannot reach the private field.
 */
package com.priribex.sd.enroll.mvp.ui.activity.login;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Metadata;
import kotlin.jvm.internal.MutablePropertyReference0Impl;

import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 1})
final class LoginH5BottomSheetDialogProperty extends MutablePropertyReference0Impl {
    @Override
    @Nullable
    public Object get() {
        return LoginH5Activity.access$getBottomSheetDialog$p((LoginH5Activity) this.receiver);
    }

    @Override
    public void set(@Nullable Object obj) {
        // Passing null works, but any object that is not a BottomSheetDialog fails here with a
        // ClassCastException.
        LoginH5Activity.access$setBottomSheetDialog$p((LoginH5Activity) this.receiver, (BottomSheetDialog) obj);
    }

    LoginH5BottomSheetDialogProperty(LoginH5Activity loginH5Activity) {
        // Sets the given activity as the receiver and records the property name and its getter's
        // JVM signature.
        super(loginH5Activity, LoginH5Activity.class, "bottomSheetDialog", "getBottomSheetDialog()Lcom/google/android/material/bottomsheet/BottomSheetDialog;", 0);
    }
}
