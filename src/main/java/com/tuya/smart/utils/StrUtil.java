/*
 * Small string helpers: a reversible character shift, a suffix-after-last-dot extractor and a
 * resource formatter that falls back to the raw string.
 */
package com.tuya.smart.utils;

import android.content.Context;

public class StrUtil {
    public static String unSecString(String str) {
        int length = str.length();
        String result = "";
        for (int i = 0; i < length; i++) {
            char c = str.charAt(i);
            if (c <= '$') {
                c += 90;
            }
            // Reverses secString: characters at or below '$' are first raised by 90 to undo the
            // wrap, then the index shift i % 5 is removed. For example, 'z' at index 1 is encoded
            // as 33 ('!'), which becomes 123 here and then 122.
            c -= i % 5;
            result = result + c;
        }
        return result;
    }

    public static String secString(String str) {
        String result = "";
        for (int i = 0; i < str.length(); i++) {
            char c = (char) (str.charAt(i) + (i % 5));
            if (c >= 123) {
                c = (char) (c - 90);
            }
            result = result + c;
        }
        return result;
    }

    public static String secString2(String str) {
        // Encodes the input, wraps it in fixed characters, then encodes the whole result again.
        return secString("1ha" + '4' + '@' + '6' + secString(str) + '!' + "+A" + '|');
    }

    public static final String getLastStringWithOutDot(String str) {
        int length = str.length();
        length--;
        // Scans backward for the last dot: "a.b.txt" gives "txt", and a string ending in a dot
        // gives an empty string.
        while (length >= 0) {
            if (str.charAt(length) == '.') {
                length++;
                break;
            }
            length--;
        }
        // no dot found: keep the whole string
        return str.substring(Math.max(length, 0), str.length());
    }

    public static final String format(Context context, int resId, Object... args) {

        try {
            return String.format(context.getString(resId), args);
        } catch (Exception e) {
            return context.getString(resId);
        }
    }
}
