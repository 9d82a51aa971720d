/*
 * Kotlin mutable property reference bound to a single MineFragmentFitOld, standing for its
 * bottomSheetDialog property; reads and writes go through the fragment's static accessor methods.
 */
package com.priribex.sd.enroll.mvp.ui.fragment.main;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

import org.jetbrains.annotations.Nullable;

final class MineFragmentFitOldBottomSheetDialogProperty extends MutablePropertyReference0Impl {
    MineFragmentFitOldBottomSheetDialogProperty(MineFragmentFitOld mineFragmentFitOld) {
        // Supplies the receiver, owner class, property name, JVM getter signature and flags 0 that
        // the Kotlin runtime base stores.
        super(mineFragmentFitOld, MineFragmentFitOld.class, "bottomSheetDialog",
                "getBottomSheetDialog()Lcom/google/android/material/bottomsheet/BottomSheetDialog;", 0);
    }

    @Override
    @Nullable
    public Object get() {
        return MineFragmentFitOld.accessGetBottomSheetDialog((MineFragmentFitOld) this.receiver);
    }

    @Override
    public void set(@Nullable Object obj) {
        // The cast throws ClassCastException for any non-null value that is not a
        // BottomSheetDialog; null is passed on unchanged.
        MineFragmentFitOld.accessSetBottomSheetDialog((MineFragmentFitOld) this.receiver, (BottomSheetDialog) obj);
    }
}
