/*
 * Dumps the current logcat buffer into a text file at the root of external storage. getLog
 * collects the lines between start and end markers, clears the buffer, and hands the text to
 * saveFile, which replaces any existing file of that name.
 */
package com.galnonia.newsapp.util;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class LogPrinter {

    public static void saveFile(String stringBuilder, String fileName) {
        try {
            File filsave = new File(Environment.getExternalStorageDirectory(), fileName);
            if (filsave.exists()) {
                // Deleting first means each save fully replaces the previous file; failures are
                // only printed.
                filsave.delete();
            }
            filsave.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(filsave);
            fileOutputStream.write(stringBuilder.getBytes());
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getLog() {
        String stringBuilder = "--------func start--------\n";
        try {
            ArrayList cmdLine = new ArrayList();
            cmdLine.add("logcat");
            cmdLine.add("-d");
            ArrayList cleanCmdLine = new ArrayList();
            cleanCmdLine.add("logcat");
            cleanCmdLine.add("-c");

            // logcat -d prints the buffered entries and exits, so the read loop ends; -c runs only
            // afterwards, so the next dump starts from entries logged after this one.
            Process process = Runtime.getRuntime().exec((String[]) cmdLine.toArray(new String[cmdLine.size()]));
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = "";
            while ((line = bufferedReader.readLine()) != null) {

                stringBuilder += line + "\n";
            }
            Runtime.getRuntime().exec((String[]) cleanCmdLine.toArray(new String[cleanCmdLine.size()]));
            // After the loop ends, line is always null, so this marker is added whenever reading
            // finishes without an exception.
            if (line == null) {
                stringBuilder += "--   is null   --\n";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        stringBuilder += "--------func end--------\n";

        saveFile(stringBuilder, "newsapp_debug_log.txt");
    }
}
