/*
 * Stores the Application passed to init in a static field.
 */
package com.zennolio.gamesdk.utils.permissions;

import android.app.Application;

public class SoulPermission {
    // Kept for later permission checks.
    private static Application mApplication;

    public static void init(Application application) {
        mApplication = application;
    }
}
