package com.zennolio.gamesdk.statistics.util;

import android.content.Context;
import android.provider.Settings;

public class Util {
    // The device id is the system's ANDROID_ID.
    public static String getDeviceParams(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
