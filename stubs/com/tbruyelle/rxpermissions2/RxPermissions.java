/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry serves: tells whether
 * every requested permission is granted to the app, as the system (here Robolectric's shadow) says.
 * Written from this project's callers, with only the members they use.
 */
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

public class RxPermissions {
    private final Context context;

    public RxPermissions(FragmentActivity activity) {
        this.context = activity;
    }

    public RxPermissions(Fragment fragment) {
        this.context = fragment.requireContext();
    }

    /** Emits true when all the permissions are granted, false otherwise. */
    public Observable<Boolean> request(String... permissions) {
        // Only checks the grants already held and never shows the system prompt, while
        // RxPermissions asks the user for any not yet granted.
        return Observable.fromCallable(() -> {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        });
    }
}
