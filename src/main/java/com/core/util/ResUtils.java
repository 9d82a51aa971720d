/*
 * Fetches colors, dimensions, strings, string arrays and drawables from resources, using either a
 * Context the caller gives or the application context. Each overload without a Context calls a
 * matching $default method with the mask bit for the Context position set, and that method puts
 * AppContext.Companion.getContext() in place of the null. The overloads that take a Context do the
 * actual lookup through Resources or ContextCompat. So every call without a Context depends on
 * AppContext returning a usable context.
 */
package com.core.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import app.base.AppContext;

import java.util.Arrays;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResUtils {
    @NotNull
    public static final ResUtils instance = new ResUtils();

    private ResUtils() {
    }

    @JvmStatic
    @JvmOverloads
    public static final int getColor(@ColorRes int resId, @NotNull Context context) {
        // ContextCompat.getColor resolves the color against the context's theme on newer platforms
        // and returns a packed ARGB int.
        return ContextCompat.getColor(context, resId);
    }

    @JvmStatic
    @JvmOverloads
    public static final int getDimension(@DimenRes int resId, @NotNull Context context) {
        // getDimension returns a float in pixels, already scaled for density; the cast drops the
        // fraction, so 10.5 px becomes 10.
        return (int) context.getResources().getDimension(resId);
    }

    @JvmStatic
    @JvmOverloads
    @NotNull
    public static final String getString(@StringRes int resId, int num, @NotNull Context context) {
        // num is boxed so it fills a format placeholder such as %d in the string resource.
        String string = context.getResources().getString(resId, Integer.valueOf(num));
        return string;
    }

    @JvmStatic
    @JvmOverloads
    @NotNull
    public static final String getString(@StringRes int resId, @NotNull Context context) {
        String string = context.getResources().getString(resId);
        return string;
    }

    @JvmStatic
    @JvmOverloads
    @NotNull
    public static final String getString(@StringRes int resID, @Nullable String strings, @NotNull Context context) {
        // The single nullable value is one format argument; a null fills %s with the text null.
        String string = context.getResources().getString(resID, strings);
        return string;
    }

    @JvmStatic
    @JvmOverloads
    @Nullable
    public static final Drawable getDrawable(@DrawableRes int resId, @NotNull Context context) {
        // The result can be null, since ContextCompat.getDrawable is nullable.
        return ContextCompat.getDrawable(context, resId);
    }

    @JvmStatic
    @JvmOverloads
    @NotNull
    public static final String getString(@StringRes int resId, @NotNull Object[] content, @NotNull Context context) {
        // Arrays.copyOf gives getString a copy of content as its format arguments, so the caller's
        // own array is not the one passed on.
        String string = context.getResources().getString(resId, Arrays.copyOf(content, content.length));
        return string;
    }

    @JvmStatic
    @JvmOverloads
    @NotNull
    public static final String[] getStringArray(@ArrayRes int resId, @NotNull Context context) {
        String[] stringArray = context.getResources().getStringArray(resId);
        return stringArray;
    }

    @JvmStatic
    @JvmOverloads
    @NotNull
    public static final String getString(@StringRes int resId, @Nullable String one, @Nullable String two, @Nullable String three, @NotNull Context context) {
        // Exactly three format arguments are passed, so a resource with a fourth placeholder has
        // nothing to fill it.
        String string = context.getResources().getString(resId, one, two, three);
        return string;
    }


    // Substitutes the application context when the mask marks the context argument as left out
    public static int getColor$default(int resId, Context context, int mask, Object unused) {
        return getColor(
            resId,
            (mask & 2) != 0 ? AppContext.Companion.getContext() : context
        );
    }


    public static int getDimension$default(int resId, Context context, int mask, Object unused) {
        return getDimension(
            resId,
            (mask & 2) != 0 ? AppContext.Companion.getContext() : context
        );
    }


    public static Drawable getDrawable$default(int resId, Context context, int mask, Object unused) {
        return getDrawable(
            resId,
            (mask & 2) != 0 ? AppContext.Companion.getContext() : context
        );
    }


    /**
     * Context is the third parameter here, so its mask bit is 4 rather than 2.
     */
    public static String getString$default(int resId, int num, Context context, int mask, Object unused) {
        return getString(
            resId,
            num,
            (mask & 4) != 0 ? AppContext.Companion.getContext() : context
        );
    }


    public static String getString$default(int resId, Context context, int mask, Object unused) {
        return getString(
            resId,
            (mask & 2) != 0 ? AppContext.Companion.getContext() : context
        );
    }


    /**
     * Context again comes after two arguments, so bit 4 selects the application context.
     */
    public static String getString$default(int resId, String strings, Context context, int mask, Object unused) {
        return getString(
            resId,
            strings,
            (mask & 4) != 0 ? AppContext.Companion.getContext() : context
        );
    }


    /**
     * With resId, one, two and three ahead of it, Context is the fifth parameter, so its bit is
     * 16.
     */
    public static String getString$default(int resId, String one, String two, String three, Context context, int mask, Object unused) {
        return getString(
            resId,
            one,
            two,
            three,
            (mask & 16) != 0 ? AppContext.Companion.getContext() : context
        );
    }


    /**
     * Context follows resId and content, so bit 4 marks it as left out.
     */
    public static String getString$default(int resId, Object[] content, Context context, int mask, Object unused) {
        return getString(
            resId,
            content,
            (mask & 4) != 0 ? AppContext.Companion.getContext() : context
        );
    }


    /**
     * Context is the second parameter, so bit 2 applies, as in getColor$default.
     */
    public static String[] getStringArray$default(int resId, Context context, int mask, Object unused) {
        return getStringArray(
            resId,
            (mask & 2) != 0 ? AppContext.Companion.getContext() : context
        );
    }
    @JvmStatic
    @JvmOverloads
    public static final int getColor(@ColorRes int resId) {
        // Mask 2 marks the Context as left out, so the null here is replaced by the application
        // context.
        int color = getColor$default(resId, null, 2, null);
        return color;
    }

    @JvmStatic
    @JvmOverloads
    public static final int getDimension(@DimenRes int resId) {
        int dimension = getDimension$default(resId, null, 2, null);
        return dimension;
    }

    @JvmStatic
    @JvmOverloads
    @Nullable
    public static final Drawable getDrawable(@DrawableRes int resId) {
        Drawable drawable = getDrawable$default(resId, null, 2, null);
        return drawable;
    }

    @JvmStatic
    @JvmOverloads
    @NotNull
    public static final String getString(@StringRes int resId) {
        String string = getString$default(resId, null, 2, null);
        return string;
    }

    @JvmStatic
    @JvmOverloads
    @NotNull
    public static final String getString(@StringRes int resId, int num) {
        // Passes mask 4, which matches where Context sits in the (resId, num, Context) form.
        String formattedIntString = getString$default(resId, num, null, 4, null);
        return formattedIntString;
    }

    @JvmStatic
    @JvmOverloads
    @NotNull
    public static final String getString(@StringRes int resId, @Nullable String strings) {
        // Mask 4 again, pairing with the (resId, strings, Context) form.
        String formattedString = getString$default(resId, strings, null, 4, null);
        return formattedString;
    }

    @JvmStatic
    @JvmOverloads
    @NotNull
    public static final String getString(@StringRes int resId, @Nullable String one, @Nullable String two, @Nullable String three) {
        // Mask 16 pairs with the five-parameter $default variant, so the three strings are kept
        // and only the Context is filled in.
        String formattedString3 = getString$default(resId, one, two, three, null, 16, null);
        return formattedString3;
    }

    @JvmStatic
    @JvmOverloads
    @NotNull
    public static final String getString(@StringRes int resId, @NotNull Object... content) {
        // Varargs content arrives as an Object[] and goes to the Object[] overload; a call with
        // one String argument or with none picks the non-varargs overload instead.
        String formattedArgs = getString$default(resId, content, null, 4, null);
        return formattedArgs;
    }

    @JvmStatic
    @JvmOverloads
    @NotNull
    public static final String[] getStringArray(@ArrayRes int resId) {
        // Resolves the string array through the application context, using bit 2 for the Context
        // position.
        String[] stringArray = getStringArray$default(resId, null, 2, null);
        return stringArray;
    }
}
