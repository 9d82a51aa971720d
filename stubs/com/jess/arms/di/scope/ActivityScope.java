/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: the scope of a screen component.
 * Written from this project's callers, with only the members they use.
 */
package com.jess.arms.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
