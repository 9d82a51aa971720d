/*
 * Holds a single shared instance and has no state or behavior.
 */
package com.core.util;

import org.jetbrains.annotations.NotNull;

public final class PlaceholderObject {
    @NotNull
    public static final PlaceholderObject instance = new PlaceholderObject();

    private PlaceholderObject() {
    }
}
