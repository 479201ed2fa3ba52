package com.a.b.c.b;

import android.text.TextUtils;

import com.zennolio.gamesdk.net.utilss.MD5;

import java.util.Map;
import java.util.TreeMap;

public class VivoSignUtils {
    /**
     * Sorted by key, empty values left out, joined as k=v&k=v, then & and md5(appKey) appended;
     * the sign is the MD5 of that text.
     */
    public static String getVivoSign(Map<String, String> params, String appKey) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (!TextUtils.isEmpty(entry.getValue())) {
                builder.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }
        }
        return MD5.getMD5String(builder + MD5.getMD5String(appKey));
    }
}
