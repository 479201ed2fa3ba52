/*
 * Hooks SDK setup into the Android application lifecycle: base context and configuration changes
 * go to the XXSDK singleton, while onCreate installs the crash handler, initialises XXSDK and the
 * permission helper, then starts the vivo union SDK with manifest metadata values and registers a
 * missed-order handler.
 */
package com.zennolio.game.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import com.a.b.c.b.VivoUnionHelper;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.zennolio.game.sdk.utils.XXHttpUtils;
import com.zennolio.gamesdk.utils.permissions.SoulPermission;

import java.util.ArrayList;
import java.util.List;

public class XXApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("xinxin","application onAppCreate");
        // Runs ahead of every other setup step in onCreate.
        XxCrashHandler.getInstance().init(getApplicationContext());



        XXSDK.getInstance().onAppCreate(this);

        SoulPermission.init(this);


        String vivoStr = XXHttpUtils.getObjectFromMateData(this,"vivo_appid")+"";
        // When the string form is empty, the id is read again as integer metadata and converted to
        // text.
        if(TextUtils.isEmpty(vivoStr)){
            vivoStr = XXHttpUtils.getIntFromMateData(this,"vivo_appid")+"";
        }
        boolean vivoDebug = XXHttpUtils.getBooleanFromMateData(this,"vivo_debug");
        Log.i("xinxin","debug :"+vivoDebug);

        VivoUnionSDK.initSdk(this, vivoStr, vivoDebug);
        VivoUnionHelper.registerMissOrderEventHandler(this, new MissOrderEventHandler() {
            @Override
            public void process(List orderResultInfos) {
                // Each entry adds its transaction number; the batch is reported in one call, as an
                // empty list when none arrive.
                List<OrderResultInfo> list = orderResultInfos;
                List<String> transNos = new ArrayList<>();
                //通知接入方漏单信息
                for (int i = 0; i < list.size(); i++) {
                    Log.i("xinxin", "process: " + list.get(i).getCpOrderNumber());
                    transNos.add(list.get(i).getTransNo());
                }
                VivoUnionHelper.reportOrderComplete(transNos);
            }
        });
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Log.i("xinxin","application attachBaseContext");
        // super runs first, so the base context is attached before the SDK receives it.
        XXSDK.getInstance().onAppAttachBaseContext(this,base);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.i("xinxin","application onConfigurationChanged");
        XXSDK.getInstance().onAppConfigurationChanged(this,newConfig);
    }


}
