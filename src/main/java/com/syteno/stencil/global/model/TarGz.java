/*
 * Extracts a .tar.gz in one pass. The file is buffered, gunzipped and read as tar, and each entry
 * is recreated at destDir joined with its stored path. It returns false at the first I/O error, a
 * missing archive included, and leaves whatever was already written in place.
 */
package com.syteno.stencil.global.model;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Unpacks a gzip-compressed tar archive.
 */
public class TarGz {

    public static boolean unTargzFile(String archive, String destDir) {
        try (TarArchiveInputStream in = new TarArchiveInputStream(
                new GzipCompressorInputStream(new BufferedInputStream(new FileInputStream(archive))))) {
            for (TarArchiveEntry entry; (entry = in.getNextTarEntry()) != null; ) {
                File file = new File(destDir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parents are made for every file because an archive need not list a folder entry
                // before its files.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    // The tar stream reports -1 at the end of the current entry, so this loop
                    // copies exactly one entry.
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
