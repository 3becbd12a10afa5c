package com.galnonia.newsapp.host;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The host's side of ARouter's route lookup: on a device ARouter scans the APK's dex files for the
 * route tables that the build generated; under Robolectric there is no dex, so the class path is
 * scanned for them instead.
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowClassUtils {

    @Implementation
    protected static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        String dir = packageName.replace('.', '/') + '/';
        Set<String> names = new HashSet<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File file = new File(entry);
            if (file.isDirectory()) {
                File[] classes = new File(file, dir).listFiles();
                if (classes != null) {
                    for (File c : classes) {
                        add(names, dir + c.getName());
                    }
                }
            } else if (file.getName().endsWith(".jar")) {
                try (JarFile jar = new JarFile(file)) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String name = e.nextElement().getName();
                        if (name.startsWith(dir) && name.indexOf('/', dir.length()) < 0) {
                            add(names, name);
                        }
                    }
                }
            }
        }
        return names;
    }

    private static void add(Set<String> names, String path) {
        if (path.endsWith(".class")) {
            names.add(path.substring(0, path.length() - 6).replace('/', '.'));
        }
    }
}
