/*
 * Parses text as a long and falls back to 0 instead of throwing.
 */
package com.tuya.smart.utils;

public class NumberUtils {

    /**
     * The number the text holds, or 0 when it holds none.
     */
    public static long toLong(String text) {
        try {
            // trim lets " 42 " parse as 42, while null, empty, decimal or out-of-range text all
            // give 0.
            return Long.parseLong(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
