package com.garneren.eco;

import android.content.Context;
import com.alibaba.android.arouter.utils.ClassUtils;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host side of ARouter's start under Robolectric: on a device ARouter lists its route index classes by scanning the
 * APK's dex files, which this host doesn't have, so this shadow lists them from the class path instead.
 */
@Implements(ClassUtils.class)
public class ShadowARouterClassUtils {
    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws java.io.IOException {
        Set<String> names = new HashSet<>();
        String path = packageName.replace('.', '/');
        Enumeration<URL> dirs = ShadowARouterClassUtils.class.getClassLoader().getResources(path);
        while (dirs.hasMoreElements()) {
            URL url = dirs.nextElement();
            File[] files = "file".equals(url.getProtocol()) ? new File(url.getPath()).listFiles() : null;
            for (File f : files == null ? new File[0] : files) {
                if (f.getName().endsWith(".class")) {
                    names.add(packageName + "." + f.getName().substring(0, f.getName().length() - 6));
                }
            }
        }
        return names;
    }
}
