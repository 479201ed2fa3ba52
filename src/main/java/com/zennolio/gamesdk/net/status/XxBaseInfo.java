package com.zennolio.gamesdk.net.status;

import android.content.Context;

/**
 * Set when the application starts: its context, the game id and the app key from the meta-data.
 */
public class XxBaseInfo {
    public static Context gContext;
    public static int gAppId;
    public static String gAppKey;
}
