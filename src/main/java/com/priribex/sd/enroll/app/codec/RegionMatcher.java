/*
 * Compares a region of one character sequence with a region of another, optionally ignoring case,
 * and delegates to String.regionMatches when both are Strings.
 */
package com.priribex.sd.enroll.app.codec;

public class RegionMatcher {
    static boolean regionMatches(CharSequence cs, boolean ignoreCase, int thisStart, CharSequence substring, int start, int length) {
        if (cs instanceof String && substring instanceof String) {
            return ((String)cs).regionMatches(ignoreCase, thisStart, (String)substring, start, length);
        } else {
            int index1 = thisStart;
            int index2 = start;

            // tmpLen counts down from length while both indexes advance together, so a zero or
            // negative length compares nothing and returns true.
            for(int tmpLen = length; tmpLen-- > 0; ++index2) {
                char c1 = cs.charAt(index1++);
                char c2 = substring.charAt(index2);
                if (c1 != c2) {
                    if (!ignoreCase) {
                        return false;
                    }

                    // Both case directions are checked, so characters that match in only one case
                    // still count as equal.
                    if (Character.toUpperCase(c1) != Character.toUpperCase(c2) && Character.toLowerCase(c1) != Character.toLowerCase(c2)) {
                        return false;
                    }
                }
            }
            return true;
        }
    }
}
