/*
 * Reads one manifest meta-data entry for the given context as a string, and gives null when the
 * key is absent.
 */
package com.zennolio.game.sdk;

import android.content.Context;

import com.zennolio.game.sdk.utils.XXHttpUtils;

/**
 * The application's meta-data, read as text.
 */
public class XXSDKParams {
    private final Context context;

    public XXSDKParams(Context context) {
        this.context = context;
    }

    public String getString(String key) {
        Object value = XXHttpUtils.getObjectFromMateData(context, key);
        return value == null ? null : value.toString();
    }
}
