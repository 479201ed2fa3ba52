package com.zennolio.game.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.a.b.c.b.Tsdk;
import com.zennolio.game.sdk.utils.XXHttpUtils;
import com.zennolio.gamesdk.net.status.XxBaseInfo;

/**
 * The game-facing entry. Each call is handed on to the channel adapter, and its results come back
 * to the game's listener.
 */
public class XXSDK {
    private static XXSDK mInstance;
    private Activity context;
    private XXSDKListener listener;

    public static XXSDK getInstance() {
        if (mInstance == null) {
            mInstance = new XXSDK();
        }
        return mInstance;
    }

    private XXSDK() {
    }

    public void onAppAttachBaseContext(Application application, Context base) {
        XxBaseInfo.gContext = application;
    }

    public void onAppCreate(Application application) {
        XxBaseInfo.gAppId = XXHttpUtils.getIntFromMateData(application, "XINXIN_GAME_ID");
        XxBaseInfo.gAppKey = XXHttpUtils.getObjectFromMateData(application, "XINXIN_APP_KEY") + "";
    }

    public void onAppConfigurationChanged(Application application, Configuration newConfig) {
        Log.i("xinxin", "orientation: " + newConfig.orientation);
    }

    public void init(Activity activity, XXSDKListener listener) {
        // The context is set first, because Tsdk captures it when it is built.
        this.context = activity;
        this.listener = listener;
        Tsdk.getInstance().initSDK(new XXSDKParams(activity));
    }

    public void login() {
        Tsdk.getInstance().loginSDK();
    }

    public void logout() {
        Tsdk.getInstance().logoutSDK();
    }

    public void pay(XXPayParams params) {
        Tsdk.getInstance().paySDK(params);
    }

    public void submitExtraData(XXUserExtraData extraData) {
        Tsdk.getInstance().submitExtraData(extraData);
    }

    public void exit() {
        Tsdk.getInstance().exit();
    }

    public Activity getContext() {
        return context;
    }

    // A login asked before init reports init success before the game has set its listener.
    public void onResult(int code, String msg) {
        Log.i("xinxin", "onResult: " + code + " " + msg);
        if (listener != null) {
            listener.onResult(code, msg);
        }
    }

    public void onLoginResult(String result) {
        Log.i("xinxin", "onLoginResult: " + result);
        listener.onLoginResult(result);
    }
}
