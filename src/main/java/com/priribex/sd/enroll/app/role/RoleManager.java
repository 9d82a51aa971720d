/*
 * Stores and reads the face-setup role as an int preference under one key.
 */
package com.priribex.sd.enroll.app.role;

import android.content.Context;

import com.jess.arms.utils.DataHelper;

import app.base.AppContext;

/**
 * Whether face detection has been set up on this device: role 0 until init runs (after the camera
 * and storage permissions are granted), 1 afterwards. Kept in the preferences.
 */
public class RoleManager {
    private static final String FACE_ROLE = "face_role";

    public static int getRole() {
        // Reads through AppContext's static context, so it works only after AppContext.onCreate
        // has run; Math.max turns any negative stored value into 0.
        return Math.max(DataHelper.getIntergerSF(AppContext.getContext(), FACE_ROLE), 0);
    }

    public static void init(Context context) {
        // Nothing here writes 0 back, so once set, the role stays 1.
        DataHelper.setIntergerSF(context, FACE_ROLE, 1);
    }
}
