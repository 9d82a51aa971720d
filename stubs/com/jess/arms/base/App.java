/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: what the Application hands to the components.
 * Written from this project's callers, with only the members they use.
 */
package com.jess.arms.base;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

public interface App {
    @NonNull
    AppComponent getAppComponent();
}
