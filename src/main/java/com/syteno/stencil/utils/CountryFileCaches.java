package com.syteno.stencil.utils;

import android.content.Context;

import com.tuya.smart.android.common.utils.L;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;

/**
 * Plain-text files under the app cache directory, which the system may clear, so a missing file
 * has to mean "no cache".
 */
public class CountryFileCaches {


    public static final String TAG = "CountryFileCaches";

    /**
     * Writes content to a file in the cache directory
     * @param context The context
     * @param fileName The document name
     * @param writestr write content
     * @throws IOException
     */

    public static synchronized void writeFile(Context context,String fileName,String writestr) throws IOException {
        // writeFile and readFile share the class lock, so a read never interleaves with a write
        // made through this class.
        L.i(TAG, "writeFile writeFile start");
        String path = context.getCacheDir() +"/"+ fileName;
        File file = new File(path);
        if (!file.exists()){
            L.i(TAG, "writeFile file not exist");
            file.createNewFile();
        }
        // FileOutputStream without append truncates, so each call replaces the whole file.
        // Uses the platform default charset; readFile's FileReader uses the same default, so both
        // must change together.
        try (FileOutputStream fout = new FileOutputStream(file);
             OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fout)) {
            outputStreamWriter.write(writestr);
        }
        L.i(TAG, "writeFile finish");
    }

    /**
     * Reading file content from the cache directory
     * @param context context
     * @param fileName Document name
     * @return the file content, or an empty string if the file does not exist
     * @throws IOException
     */
    public static synchronized String readFile(Context context,String fileName) throws IOException{
        L.i(TAG, "writeFile readFile start");
        String content="";
        int c;
        File file = new File(context.getCacheDir() +"/"+ fileName);
        if (!file.exists()){
            // Callers treat "" as no cache, so an existing empty file looks the same as a missing
            // one.
            return "";
        }
        try (BufferedReader br = new BufferedReader(new FileReader(file))) {
            while((c=br.read())!=-1){
                 content=content + (char)c;
            }
        }
        L.i(TAG, "readFile finish");
        return content;
    }

    /**
     * Judged if the file exists
     * @param context the context
     * @param fileName The document name
     * @return true: if the file exists, false: if the file does not exist
     */
    public static boolean fileExist(Context context, String fileName){
        // Not synchronized; it only checks presence.
        File file = new File(context.getCacheDir() +"/"+ fileName);
        if (!file.exists()){
            return false;
        }
        return true;
    }
}
