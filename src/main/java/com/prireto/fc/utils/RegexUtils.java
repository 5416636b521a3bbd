package com.prireto.fc.utils;

public class RegexUtils {
    /**
     * A mainland China mobile number: 11 digits starting with 13-19.
     */
    public static boolean isMobileExact(String input) {
        // Throws NullPointerException on null. Spaces, dashes or a +86 prefix fail the match.
        return input.matches("^1[3-9]\\d{9}$");
    }
}
