/*
 * Reads the agent id and site id from manifest meta-data as strings.
 */
package com.zennolio.gamesdk.base;

import android.content.Context;

import com.zennolio.game.sdk.utils.XXHttpUtils;

public class CommonFunctionUtils {
    public static String getAgentId(Context context) {
        // The concatenation turns an Integer 56 into "56", and a missing key into the text "null".
        return XXHttpUtils.getObjectFromMateData(context, "XINXIN_AGENT_ID") + "";
    }

    public static String getSiteId(Context context) {
        return XXHttpUtils.getObjectFromMateData(context, "XINXIN_SITE_ID") + "";
    }
}
