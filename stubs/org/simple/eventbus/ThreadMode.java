/*
 * Stand-in for AndroidEventBus (org.simple.eventbus), which no registry serves: where a subscriber runs.
 * Written from this project's callers, with only the members they use.
 */
package org.simple.eventbus;

public enum ThreadMode {
    MAIN, POST, ASYNC
}
