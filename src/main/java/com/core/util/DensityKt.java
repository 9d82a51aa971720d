/*
 * Converts dp and sp amounts to whole pixels using the system display metrics from
 * Resources.getSystem().
 */
package com.core.util;

import android.content.res.Resources;

import org.jetbrains.annotations.NotNull;

public final class DensityKt {
    public static final int dp(@NotNull Number value) {
        float floatValue = value.floatValue();
        Resources system = Resources.getSystem();
        // Adding 0.5 before the cast rounds positive results, so 10 dp at density 2.75 gives 27.5
        // and then 28.
        return (int) ((system.getDisplayMetrics().density * floatValue) + 0.5);
    }

    public static final int sp(@NotNull Number value) {
        float floatValue = value.floatValue();
        Resources system = Resources.getSystem();
        return (int) ((system.getDisplayMetrics().scaledDensity * floatValue) + 0.5);
    }
}
