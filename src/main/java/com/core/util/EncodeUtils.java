/*
 * Wraps Android Base64, Html and the java.net URL coders in static helpers for byte, text and URL
 * conversion. Most Base64 helpers pass flag 2 (NO_WRAP), so their output has no line breaks;
 * base64UrlSafeEncode instead passes 8 (URL_SAFE). HTML escaping uses either the platform escaper
 * or a hand-written loop, chosen by API level. The one-argument URL helpers go through the
 * $default methods, which put in UTF-8 when a mask bit is set.
 */
package com.core.util;

import android.os.Build;
import android.text.Html;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.JvmStatic;
import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EncodeUtils {
    @NotNull
    public static final EncodeUtils instance = new EncodeUtils();

    private EncodeUtils() {
    }

    @JvmStatic
    @NotNull
    public static final byte[] base64Decode(@Nullable String input) {
        // Flag 2 is NO_WRAP; input that is not valid Base64 makes Base64.decode throw
        // IllegalArgumentException.
        byte[] bytes = Base64.decode(input, 2);
        return bytes;
    }

    @JvmStatic
    @NotNull
    public static final byte[] base64Decode(@Nullable byte[] input) {
        byte[] bytes = Base64.decode(input, 2);
        return bytes;
    }

    @JvmStatic
    @NotNull
    public static final byte[] toBase64Bytes(@NotNull String input) {
        // Encodes the UTF-8 bytes of the string, so decoding the result as UTF-8 gives the same
        // text back, non-ASCII characters included.
        byte[] bytes = input.getBytes(Charsets.UTF_8);
        return encodeBase64(bytes);
    }

    @JvmStatic
    @NotNull
    public static final byte[] encodeBase64(@Nullable byte[] input) {
        // NO_WRAP leaves out the line breaks that the default mode would insert every 76
        // characters.
        byte[] bytes = Base64.encode(input, 2);
        return bytes;
    }

    @JvmStatic
    @NotNull
    public static final String encodeBase64ToString(@Nullable byte[] input) {
        String S = Base64.encodeToString(input, 2);
        return S;
    }

    @JvmStatic
    @NotNull
    public static final byte[] base64UrlSafeEncode(@NotNull String input) {
        byte[] bytes = input.getBytes(Charsets.UTF_8);
        // Flag 8 is URL_SAFE, which writes '-' and '_' in place of '+' and '/'; because NO_WRAP is
        // not set, long output still gets line breaks.
        byte[] encode = Base64.encode(bytes, 8);
        return encode;
    }

    @JvmStatic
    @NotNull
    public static final String htmlToText(@Nullable String input) {
        // API 24 added the overload that takes flags; 0 selects legacy mode, matching the
        // one-argument form used on older releases.
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(input, 0).toString();
        }
        return Html.fromHtml(input).toString();
    }

    @JvmStatic
    @NotNull
    public static final String escapeHtml(@NotNull String input) {
        if (Build.VERSION.SDK_INT < 16) {
            // Manual escaping where Html.escapeHtml is not available
            StringBuilder out = new StringBuilder();
            int length = input.length();
            // The space and surrogate branches advance i themselves, so the loop steps by hand
            // instead of using a fixed-step for loop.
            int i = 0;
            while (i < length) {
                char c = input.charAt(i);
                if (c == '<') {
                    out.append("&lt;");
                } else if (c == '>') {
                    out.append("&gt;");
                } else if (c == '&') {
                    out.append("&amp;");
                } else if (55296 > c || 57343 < c) {
                    // Control characters and anything past '~' become decimal entities, e.g. 'é'
                    // becomes &#233;.
                    if (c > '~' || c < ' ') {
                        out.append("&#");
                        out.append((int) c);
                        out.append(";");
                    } else if (c == ' ') {
                        // A run of spaces becomes &nbsp; entities followed by one plain space
                        while (true) {
                            int next = i + 1;
                            if (next >= length || input.charAt(next) != ' ') {
                                break;
                            }
                            out.append("&nbsp;");
                            i = next;
                        }
                        // Three spaces therefore give two &nbsp; then one plain space.
                        out.append(' ');
                    } else {
                        out.append(c);
                    }
                } else if (c < 56320 && i + 1 < length) {
                    // High surrogate followed by a low surrogate: write the code point
                    char low = input.charAt(i + 1);
                    // Only 56320 to 57343 are low surrogates; with any other follower the high
                    // surrogate writes nothing and the follower is handled on the next pass.
                    if (56320 <= low) {
                        char low2 =
                            low;
                        if (57343 >= low) {
                            out.append("&#");
                            // Combines the pair into one code point: 0xD83D then 0xDE00 gives
                            // 65536 + (61 << 10) + 512 = 128512, written as &#128512;.
                            out.append(65536 + ((c - 55296) << 10) + (low2 - 56320));
                            out.append(";");
                            // Consumes the low surrogate so that the i++ at the end of the loop
                            // moves past it.
                            i++;
                        }
                    }
                }
                // A low surrogate on its own, or a high surrogate as the last character, falls
                // through every branch and writes nothing.
                i++;
            }
            String S = out.toString();
            return S;
        }

        String str = Html.escapeHtml(input);
        return str;
    }

    @JvmStatic
    @JvmOverloads
    @NotNull
    public static final String urlDecode(@NotNull String input, @Nullable String charset) {
        try {
            // If the charset name is not supported, the catch returns the original input unchanged
            // rather than reporting an error.
            input = URLDecoder.decode(input, charset);
            return input;
        }
        catch (UnsupportedEncodingException e) {
            return input;
        }
    }

    @JvmStatic
    @JvmOverloads
    @NotNull
    public static final String urlEncode(@NotNull String input, @Nullable String charset) {
        try {
            // URLEncoder turns spaces into '+', not %20; an unsupported charset name makes the
            // method return the input as given.
            input = URLEncoder.encode(input, charset);
            return input;
        }
        catch (UnsupportedEncodingException e) {
            return input;
        }
    }


    // Uses UTF-8 when bit 2 of mask marks the charset argument as left out
    public static String urlDecode$default(String input, String charset, int mask, Object unused) {
        return urlDecode(
            input,
            (mask & 2) != 0 ? "UTF-8" : charset
        );
    }


    /**
     * Same mask rule as urlDecode$default: bit 2 swaps the charset for UTF-8.
     */
    public static String urlEncode$default(String input, String charset, int mask, Object unused) {
        return urlEncode(
            input,
            (mask & 2) != 0 ? "UTF-8" : charset
        );
    }
    @JvmStatic
    @JvmOverloads
    @NotNull
    public static final String urlDecode(@NotNull String input) {
        // Mask 2 marks the charset as left out, so decoding uses UTF-8 and the null passed here is
        // never read.
        String decoded = urlDecode$default(input, null, 2, null);
        return decoded;
    }

    @JvmStatic
    @JvmOverloads
    @NotNull
    public static final String urlEncode(@NotNull String input) {
        // Encodes with UTF-8 through the same mask rule as urlDecode.
        String encoded = urlEncode$default(input, null, 2, null);
        return encoded;
    }
}
