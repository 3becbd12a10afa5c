/*
 * Records an app crash as a text report. The constructor picks a crashlog.xml path in the external
 * cache directory or, when that is unavailable, in a private "log" directory. When registered as a
 * thread's uncaught-exception handler, uncaughtException gathers version and device fields from
 * Tool, thread details and the stack trace. It overwrites the file with the result and then passes
 * the same text to the optional listener. getCrashLog, getCrashLogFile and clearCrashLog read,
 * expose and delete that single file, so each new crash replaces the previous report.
 */
package com.galnonia.newsapp.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @description 崩溃日志录制
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {

    private Context mContext;
    private File file;
    private DateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
    private CrashListener onCrashListener;

    public interface CrashListener {
        void onCrash(String log, Thread t, Throwable e);
    }

    public CrashReporter(Context context) {
        mContext = context;
        file = mContext.getExternalCacheDir();

        // getExternalCacheDir returns null when external storage is unavailable, so the report
        // falls back to app-private storage.
        if (file == null) {
            file = new File(mContext.getDir("log", Context.MODE_PRIVATE), "crashlog.xml");
        } else {
            file = new File(file, "crashlog.xml");
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        StringBuilder sb = new StringBuilder();
        sb.append("APP版本号：" + Tool.getVerCode(mContext) + "\n");
        sb.append("APP版本名：" + Tool.getAPPVersion(mContext) + "\n");
        sb.append("手机型号：" + Tool.getMOBILE_MODEL() + "\n");
        sb.append("系统版本：" + Tool.getSYSTEM() + "\n");
        sb.append("手机厂商：" + Tool.getManufacturer() + "\n");
        sb.append("运营商：" + Tool.getOperator(mContext) + "\n");
        sb.append("IMEI：" + Tool.getIMEI(mContext) + "\n");
        sb.append("日期：" + format.format(new Date(System.currentTimeMillis())) + "\n");

        long threadId = t.getId();
        sb.append("ThreadInfo : Thread.getName()=" + t.getName() + " id=" + threadId + " state=" + t.getState() + "\n");

        // The stack trace is printed into an in-memory stream so it can be appended to the same
        // text as the header fields.
        ByteArrayOutputStream baos = null;
        PrintStream printStream = null;
        try {
            baos = new ByteArrayOutputStream();
            printStream = new PrintStream(baos);
            e.printStackTrace(printStream);
            byte[] data = baos.toByteArray();
            sb.append(new String(data));

        } catch (Exception e1) {
        } finally {
            try {
                if (printStream != null) {
                    printStream.close();
                }
                if (baos != null) {
                    baos.close();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        String logInfo = sb.toString();
        writeCrashLog(logInfo);

        // The listener runs only after the file is written, so getCrashLog already returns this
        // report inside the callback.
        if (onCrashListener != null) {
            onCrashListener.onCrash(logInfo, t, e);
        }
    }

    private void writeCrashLog(String logInfo) {
        FileOutputStream fos = null;
        try {
            // Deleting first means the file holds only the latest report; the parent directories
            // are created only when no file exists yet.
            if (file.exists()) {
                file.delete();
            } else {
                file.getParentFile().mkdirs();
            }
            file.createNewFile();
            fos = new FileOutputStream(file);
            // getBytes uses the platform default charset, the same one getCrashLog decodes with.
            fos.write(logInfo.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns the whole file as one string, using a buffer sized from file.length(), or an empty
     * string when the file is missing or reading fails.
     */
    public String getCrashLog() {
        String result = "";
        FileInputStream fis = null;
        try {
            if (file.exists()) {
                byte[] input = new byte[(int) file.length()];
                fis = new FileInputStream(file);
                fis.read(input);
                result = new String(input);
                fis.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public File getCrashLogFile() {
        return file;
    }

    public void clearCrashLog() {
        if (file.exists()) {
            try {
                file.delete();
            } catch (Exception e) {
            }
        }
    }

    public void setOnCrashListener(CrashListener onCrashListener) {
        this.onCrashListener = onCrashListener;
    }
}
