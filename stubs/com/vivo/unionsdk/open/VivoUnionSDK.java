// Stand-in for the vivo union SDK, which no registry serves: only the members this project calls.
// It signs in the account that a caller put into it, answers every payment unpaid unless a test
// sets payResultCode, and keeps what it is given in its public fields.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class VivoUnionSDK {
    public static String appId;
    public static boolean debug;
    // The signed-in account; with no openId, login is cancelled.
    public static String userName;
    public static String openId;
    public static String authToken;
    public static String channelInfo;
    // Not 0, -1 or -100: unpaid.
    public static int payResultCode = 1;
    public static VivoPayInfo payInfo;
    public static final List<OrderResultInfo> pendingOrders = new ArrayList<>();
    public static final List<String> completedOrders = new ArrayList<>();
    public static final List<VivoRoleInfo> roles = new ArrayList<>();
    private static VivoAccountCallback accountCallback;
    private static MissOrderEventHandler missOrderEventHandler;
    private static int orderCount;

    public static void initSdk(Context context, String appId, boolean debug) {
        VivoUnionSDK.appId = appId;
        VivoUnionSDK.debug = debug;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        if (openId == null) {
            accountCallback.onVivoAccountLoginCancel();
        } else {
            accountCallback.onVivoAccountLogin(userName, openId, authToken);
        }
    }

    public static void getChannelInfo(ChannelInfoCallback callback) {
        callback.onReadResult(channelInfo);
    }

    /**
     * The stub answers at once with payResultCode and shows nothing; the real SDK opens vivo's
     * payment page and answers later.
     */
    public static void payV2(Activity activity, VivoPayInfo info, VivoPayCallback callback) {
        payInfo = info;
        OrderResultInfo order = new OrderResultInfo(info.cpOrderNo, "trans" + (++orderCount), payResultCode);
        if (payResultCode == -100) {
            pendingOrders.add(order);
        }
        callback.onVivoPayResult(payResultCode, order);
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        missOrderEventHandler = handler;
    }

    /**
     * The stub ignores openId and hands over a copy of its own pendingOrders; the real SDK asks
     * vivo's server.
     */
    public static void queryMissOrderResult(String openId) {
        missOrderEventHandler.process(new ArrayList<>(pendingOrders));
    }

    public static void reportOrderComplete(List<String> transNos) {
        completedOrders.addAll(transNos);
        pendingOrders.removeIf(order -> transNos.contains(order.getTransNo()));
    }

    public static void reportRoleInfo(VivoRoleInfo roleInfo) {
        roles.add(roleInfo);
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("Cancel", (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
