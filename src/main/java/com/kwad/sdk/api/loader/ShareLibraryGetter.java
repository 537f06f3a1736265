/*
 * Reads a class loader's native library search directories by reflecting into its private fields,
 * then joins them into one string separated by File.pathSeparator. getNativeLibraryPath picks a
 * reader by SDK level. Each reader gets pathList.nativeLibraryDirectories, either as a File array
 * (V14) or as a List (V23, V24, V25). If the newer layout throws, it falls back to an older one.
 * findField walks the class hierarchy and opens field access, and getPathListString does the
 * joining. Because the entry method is synchronized, concurrent lookups run one at a time.
 */
package com.kwad.sdk.api.loader;

import android.annotation.SuppressLint;
import android.os.Build;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

@SuppressLint("LongLogTag")
class ShareLibraryGetter {

    private static final String TAG = "ShareLibraryGetter";

    public ShareLibraryGetter() {
    }

    public static final class V4 {
        private V4() {
        }

        private static String install(ClassLoader classLoader) throws IllegalAccessException {
            // This layout keeps a single libPath field, and String.valueOf turns a null field
            // value into the text "null" instead of throwing.
            return String.valueOf(ShareLibraryGetter.findField(classLoader, "libPath").get(classLoader));
        }
    }

    public static final class V14 {
        private V14() {
        }

        private static String install(ClassLoader classLoader) throws IllegalAccessException {
            Field findField = ShareLibraryGetter.findField(classLoader, "pathList");
            Object obj = findField.get(classLoader);
            // In this layout nativeLibraryDirectories is a File array, so it is wrapped as a list
            // to reuse the shared joiner.
            return ShareLibraryGetter.getPathListString(Arrays.asList((File[]) ShareLibraryGetter.findField(obj, "nativeLibraryDirectories").get(obj)));
        }
    }

    public static final class V23 {
        private V23() {
        }

        private static String install(ClassLoader classLoader) throws IllegalAccessException {
            Field findField = ShareLibraryGetter.findField(classLoader, "pathList");
            Object obj = findField.get(classLoader);
            // The field is cast unchecked to a List, so an element that is not a File would fail
            // later, inside the joiner, with a ClassCastException.
            return ShareLibraryGetter.getPathListString((List) ShareLibraryGetter.findField(obj, "nativeLibraryDirectories").get(obj));
        }
    }

    public static final class V24 {
        private V24() {
        }

        private static String install(ClassLoader classLoader) throws IllegalAccessException {
            Field findField = ShareLibraryGetter.findField(classLoader, "pathList");
            Object obj = findField.get(classLoader);
            return ShareLibraryGetter.getPathListString((List) ShareLibraryGetter.findField(obj, "nativeLibraryDirectories").get(obj));
        }
    }

    public static final class V25 {
        private V25() {
        }

        private static String get(ClassLoader classLoader) throws IllegalAccessException {
            Field findField = ShareLibraryGetter.findField(classLoader, "pathList");
            Object obj = findField.get(classLoader);
            return ShareLibraryGetter.getPathListString((List) ShareLibraryGetter.findField(obj, "nativeLibraryDirectories").get(obj));
        }
    }

    public static synchronized String getNativeLibraryPath(ClassLoader classLoader) throws IllegalAccessException {
        String install;
        // Preview builds report SDK_INT 25 with a nonzero PREVIEW_SDK_INT, so they take the newest
        // path along with every level above 25. For example, SDK 26 uses V25, SDK 24 uses V24 and
        // SDK 21 uses V23.
        if ((Build.VERSION.SDK_INT == 25 && Build.VERSION.PREVIEW_SDK_INT != 0) || Build.VERSION.SDK_INT > 25) {
            try {
                install = V25.get(classLoader);
            } catch (Throwable e) {
                // The formatted text is discarded, and if V23 also throws, that exception goes
                // straight to the caller.
                String.format("installNativeLibraryPath, v25 fail, sdk: %d, error: %s, try to fallback to V23", new Object[]{Integer.valueOf(Build.VERSION.SDK_INT), e.getMessage()});
                install = V23.install(classLoader);
            }
        } else if (Build.VERSION.SDK_INT == 24) {
            try {
                install = V24.install(classLoader);
            } catch (Throwable e) {
                String.format("installNativeLibraryPath, v23 fail, sdk: %d, error: %s, try to fallback to V14", new Object[]{Integer.valueOf(Build.VERSION.SDK_INT), e.getMessage()});
                try {
                    install = V14.install(classLoader);
                } catch (Throwable fallbackError) {
                    // When the fallback also fails, the first error is rethrown and the fallback's
                    // error is dropped.
                    throw e;
                }
            }
        } else {
            // All levels below 24 try the List layout first and then the array layout.
            try {
                install = V23.install(classLoader);
            } catch (Throwable e) {
                String.format("installNativeLibraryPath, v23 fail, sdk: %d, error: %s, try to fallback to V14", new Object[]{Integer.valueOf(Build.VERSION.SDK_INT), e.getMessage()});
                try {
                    install = V14.install(classLoader);
                } catch (Throwable fallbackError) {
                    throw e;
                }
            }
        }
        return install;
    }

    public static Field findField(Object obj, String name) {
        // Walks from the runtime class up through its superclasses, so fields declared on a parent
        // loader class are found, and the first class declaring the name wins.
        for (Class cls = obj.getClass(); cls != null; cls = cls.getSuperclass()) {
            try {
                Field declaredField = cls.getDeclaredField(name);
                if (!declaredField.isAccessible()) {
                    declaredField.setAccessible(true);
                }
                return declaredField;
            } catch (Exception unused) {
            }
        }
        // Returns null when no class in the chain declares the name, and the readers above
        // dereference the result, so a miss shows up as a NullPointerException inside their try
        // blocks.
        return null;
    }

    private static String getPathListString(List<File> list) {
        // A null or empty list yields null, not an empty string.
        if (list == null || list.size() == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i).getAbsolutePath());
            // The separator goes only between entries; for example, [/a, /b] joins to "/a:/b"
            // where File.pathSeparator is a colon.
            if (i < list.size() - 1) {
                sb.append(File.pathSeparator);
            }
        }
        return sb.toString();
    }
}
