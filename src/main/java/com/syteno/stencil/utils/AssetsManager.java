/*
 * Reads a whole asset into memory and decodes it as text.
 */
package com.syteno.stencil.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetsManager {

    /**
     * The asset's text in UTF-8, or "" when there is no such asset.
     */
    public static String getStringFromAssets(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Decoding once at the end keeps intact a multi-byte character split across two 8 KB
            // reads.
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A read error midway also lands here, giving the same result as a missing asset.
            return "";
        }
    }
}
