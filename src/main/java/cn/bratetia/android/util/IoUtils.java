package cn.bratetia.android.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * File and stream helpers. The boolean ones report failure instead of throwing.
 */
public final class IoUtils {

    /** Asked before an existing target is overwritten; false keeps the target. */
    public interface OnReplaceListener {
        boolean onReplace();
    }

    private IoUtils() {
    }

    public static String lineSeparator() {
        return System.getProperty("line.separator", "\n");
    }

    public static void closeAll(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable == null) continue;
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    public static boolean exists(File file) {
        return isFileExists(file);
    }

    public static boolean fileExists(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    /** Size in bytes of the file at path, 0 when it is missing. */
    public static long getFileSize(String path) {
        return fileExists(path) ? new File(path).length() : 0;
    }

    public static long length(String path) {
        return getFileSize(path);
    }

    /** Bytes of a file, or of every file under a directory. */
    public static long sizeOf(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += sizeOf(child);
        }
        return size;
    }

    /** Deletes a file, or a directory with all it holds. */
    public static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) return true;
        clearFile(dir);
        return dir.delete();
    }

    public static boolean deleteFile(File file) {
        return file == null || !file.exists() || file.delete();
    }

    /** Deletes what a directory holds, keeping the directory. */
    public static void clearFile(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) deleteDir(child);
            else child.delete();
        }
    }

    /** Makes the parent directories and an empty file; false when that fails. */
    public static boolean createFile(File file) {
        if (!prepareFile(file)) return false;
        try {
            return file.exists() || file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Makes the parent directories of file. */
    public static boolean prepareFile(File file) {
        File parent = file.getParentFile();
        return parent == null || parent.exists() || parent.mkdirs();
    }

    public static boolean copyFile(File source, File target, OnReplaceListener listener) {
        if (source == null || !source.isFile()) return false;
        if (target.exists() && (listener == null || !listener.onReplace() || !target.delete())) {
            return false;
        }
        try {
            return writeStreamToFile(target, new FileInputStream(source));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Writes the stream to file (replacing it) and closes the stream. */
    public static boolean writeStreamToFile(File file, InputStream input) {
        OutputStream output = null;
        try {
            if (!prepareFile(file)) return false;
            output = new FileOutputStream(file);
            copy(input, output);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeAll(input, output);
        }
    }

    /** Unpacks the zip archive into dir, keeping its folder layout. */
    public static void moveFile(File archive, File dir) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(archive))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(dir, entry.getName());
                String base = dir.getCanonicalPath();
                String path = out.getCanonicalPath();
                if (!path.equals(base) && !path.startsWith(base + File.separator)) {
                    throw new IOException("Entry outside target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    prepareFile(out);
                    try (OutputStream output = new FileOutputStream(out)) {
                        copy(zip, output);
                    }
                }
            }
        }
    }

    /** The file's text, or null when it can't be read. */
    public static String readText(File file) {
        if (!isFileExists(file)) return null;
        try (InputStream input = new FileInputStream(file)) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            copy(input, output);
            return output.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String readFile(String path) {
        return path == null ? null : readText(new File(path));
    }

    public static boolean writeText(File file, String text) {
        return writeStreamToFile(file,
                new java.io.ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static void copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
        }
    }
}
