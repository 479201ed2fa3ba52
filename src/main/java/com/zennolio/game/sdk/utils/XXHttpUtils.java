/*
 * Fetches the app's manifest meta-data bundle anew on each call and reads one typed value from it.
 */
package com.zennolio.game.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the application's meta-data from its manifest.
 */
public class XXHttpUtils {
    private static Bundle getMetaData(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name gives an empty Bundle, so every lookup returns its default.
            e.printStackTrace();
            return new Bundle();
        }
    }

    /**
     * Gives null for an absent key; numbers in the manifest come back as Integer.
     */
    public static Object getObjectFromMateData(Context context, String key) {
        return getMetaData(context).get(key);
    }

    public static int getIntFromMateData(Context context, String key) {
        // Bundle.getInt gives 0 when the key is missing or does not hold an int.
        return getMetaData(context).getInt(key);
    }

    public static boolean getBooleanFromMateData(Context context, String key) {
        return getMetaData(context).getBoolean(key);
    }
}
