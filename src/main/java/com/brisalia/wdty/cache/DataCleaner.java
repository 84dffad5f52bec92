package com.brisalia.wdty.cache;

import android.content.Context;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.io.File;

/**
 * This class provides methods which help clear cache of
 * an Android app: </br>
 * 1.Cache in the internal storage(data/data/packageName/cache) </br>
 * 2.Cache in the external storage(sdcard/Android/data/packageName/cache) </br>
 * 3.SharedPreferences(data/data/packageName/shared_prefs) </br>
 * 4.Database(data/data/packageName/databases) </br>
 * 5.Files(data/data/packageName/files) </br>
 */
public class DataCleaner {

    /**
     * Clear the internal cache and files directories of the app.
     *
     * @param context The context.
     */
    public static void clearInternalCache(Context context) {
        deleteRecursively(context.getCacheDir());
        deleteRecursively(context.getFilesDir());
    }

    /**
     * Uses a fixed path under /data/data built from the package name, not a Context directory
     * call.
     */
    public static void clearWebViewCache(Context context) {
        File appCacheDir = new File("/data/data/" + context.getPackageName() + "/webviewCache");

        deleteRecursively(appCacheDir);
    }

    public static void clearDatabases(Context context) {
        File databasesDir = new File("/data/data/" + context.getPackageName() + "/databases");
        deleteRecursively(databasesDir);
    }

    public static void clearSharedPrefs(Context context) {
        File sharedPrefsDir = new File("/data/data/" + context.getPackageName() + "/shared_prefs");
        deleteRecursively(sharedPrefsDir);
    }

    public static void deleteDatabase(Context context, String databaseName) {
        context.deleteDatabase(databaseName);
    }

    public static void clearFilesDir(Context context) {
        deleteRecursively(context.getFilesDir());
    }

    /**
     * Clear cache of app, sdcard/Android/data/packageName/cache.
     *
     * @param context The context.
     */
    public static void clearExternalCache(Context context) {
        // Skipped when external storage is not mounted; getExternalCacheDir may then be null.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteRecursively(context.getExternalCacheDir());
        }
    }

    /**
     * @param dirPath Directory path,such as: /data/data/packageName/files
     */
    public static void clearDirectory(String dirPath) {
        deleteRecursively(new File(dirPath));
    }

    public static void clearDirectory(File dir) {
        deleteRecursively(dir);
    }

    /**
     * Clears all app data listed above and the session cookies.
     *
     * @param context   Context.
     * @param directory Further directory paths to clear, each through {@link #clearDirectory(String)}.
     */
    public static void clearAll(Context context, String... directory) {
        clearInternalCache(context);
        clearExternalCache(context);
        clearDatabases(context);
        clearWebViewCache(context);
        clearSharedPrefs(context);
        clearFilesDir(context);
        // The sync manager instance must exist before getInstance is called.
        CookieSyncManager.createInstance(context);
        CookieSyncManager.getInstance().startSync();
        CookieManager.getInstance().removeSessionCookie();
        // Extra paths are cleared last; an empty array adds nothing.
        for (String dir : directory) {
            clearDirectory(dir);
        }

    }

    /**
     * Empties the directory but leaves the directory itself. A null, missing or non-directory path
     * is ignored, and any exception is logged and stops the walk.
     */
    private static void deleteRecursively(File directory) {
        try {
            if (directory != null && directory.exists() && directory.isDirectory()) {
                for (File child : directory.listFiles()) {
                    if (child.isDirectory()) {
                        // Children of a subdirectory go first, since File.delete fails on a
                        // non-empty directory.
                        deleteRecursively(child);
                    }
                    child.delete();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
