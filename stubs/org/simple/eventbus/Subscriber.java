/*
 * Stand-in for AndroidEventBus (org.simple.eventbus), which no registry serves: marks a method that receives events of its parameter's type posted under its tag.
 * Written from this project's callers, with only the members they use.
 */
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
    String tag() default EventBus.DEFAULT_TAG;

    ThreadMode mode() default ThreadMode.MAIN;
}
