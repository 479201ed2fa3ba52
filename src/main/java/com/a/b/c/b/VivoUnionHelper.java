/*
 * Passes order-completion reports, missed-order lookups and the missed-order handler straight
 * through to VivoUnionSDK's static methods. Its only addition is a form of the completion report
 * that takes one transaction number.
 */
package com.a.b.c.b;

import android.content.Context;

import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Collections;
import java.util.List;

/**
 * Hands the order calls on to VivoUnionSDK.
 */
public class VivoUnionHelper {
    public static void reportOrderComplete(String transNo) {
        // The single number goes into an unmodifiable one-element list, so both forms reach the
        // SDK through the list overload.
        reportOrderComplete(Collections.singletonList(transNo));
    }

    public static void reportOrderComplete(List<String> transNos) {
        VivoUnionSDK.reportOrderComplete(transNos);
    }

    public static void queryMissOrderResult(String openId) {
        VivoUnionSDK.queryMissOrderResult(openId);
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        VivoUnionSDK.registerMissOrderEventHandler(context, handler);
    }
}
