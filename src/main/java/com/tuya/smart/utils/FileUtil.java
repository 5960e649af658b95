/*
 * File helpers that return false or ignore failure instead of throwing.
 */
package com.tuya.smart.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    public static boolean deleteFileSafely(File file) {
        // Null gives false, as does a non-empty folder, which File.delete leaves alone.
        return file != null && file.delete();
    }

    /**
     * Moves from into to's place; what stood at to before is deleted first.
     */
    public static boolean renameFilePath(String from, String to) {
        File target = new File(to);
        delete(target);
        return new File(from).renameTo(target);
    }

    public static boolean isExists(String path) {
        return new File(path).exists();
    }

    /**
     * Deletes a file, or a folder with all it holds.
     */
    public static void delete(File file) {
        // listFiles is null for a plain file or a missing path, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Runs after the children are gone, since a folder must be empty to be deleted; its result
        // is ignored.
        file.delete();
    }

    public static boolean byteToFile(byte[] bytes, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
