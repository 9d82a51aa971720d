/*
 * Kotlin mutable property reference bound to one MineFragment instance, standing for its
 * bottomSheetDialog property; get and set forward to the fragment's static accessor methods.
 */
package com.priribex.sd.enroll.mvp.ui.fragment.main;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

import org.jetbrains.annotations.Nullable;

final class MineFragmentBottomSheetDialogProperty extends MutablePropertyReference0Impl {
    MineFragmentBottomSheetDialogProperty(MineFragment mineFragment) {
        // Passes the bound receiver, owner class, property name, JVM getter signature and flags 0
        // to the Kotlin runtime base.
        super(mineFragment, MineFragment.class, "bottomSheetDialog",
                "getBottomSheetDialog()Lcom/google/android/material/bottomsheet/BottomSheetDialog;", 0);
    }

    @Override
    @Nullable
    public Object get() {
        return MineFragment.accessGetBottomSheetDialog((MineFragment) this.receiver);
    }

    @Override
    public void set(@Nullable Object obj) {
        // A non-null value that is not a BottomSheetDialog fails this cast with
        // ClassCastException; null passes through.
        MineFragment.accessSetBottomSheetDialog((MineFragment) this.receiver, (BottomSheetDialog) obj);
    }
}
