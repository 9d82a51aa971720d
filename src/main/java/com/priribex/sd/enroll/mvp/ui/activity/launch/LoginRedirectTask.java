/*
 * A delayed task posted by LaunchActivity after a signature match; it opens LoginH5Activity and
 * closes the launch screen.
 */
package com.priribex.sd.enroll.mvp.ui.activity.launch;

import android.content.Intent;

import com.priribex.sd.enroll.mvp.ui.activity.login.LoginH5Activity;

import java.util.List;

final class LoginRedirectTask implements Runnable {
    /**
     * The signature list and sha1 are kept but run reads only the activity.
     */
    final List list;
    final LaunchActivity activity;
    final String sha1;

    @Override
    public final void run() {
        Intent intent = new Intent(this.activity, LoginH5Activity.class);
        this.activity.startActivity(intent);
        // Finishing removes the launch screen from the back stack, so Back from login does not
        // return to it.
        this.activity.finish();
    }

    LoginRedirectTask(List list, LaunchActivity launchActivity, String string) {
        this.list = list;
        this.activity = launchActivity;
        this.sha1 = string;
    }
}
