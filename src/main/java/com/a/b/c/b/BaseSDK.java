/*
 * Template for channel SDK adapters: public initSDK, loginSDK, logoutSDK and paySDK log and then
 * call abstract hooks that a subclass implements. Protected callbacks such as initSucc, loginSucc
 * and paySucc let the subclass move the shared state forward and pass results to XXSDK. The state
 * checks compare enum ordinals, so the order of the enum declarations is the order of the
 * lifecycle.
 */
package com.a.b.c.b;

import android.app.Activity;
import android.util.Log;

import com.zennolio.game.sdk.XXPayParams;
import com.zennolio.game.sdk.XXSDK;
import com.zennolio.game.sdk.XXSDKParams;
import com.zennolio.game.sdk.XXSDKTools;
import com.zennolio.gamesdk.base.CommonFunctionUtils;
import com.zennolio.gamesdk.statistics.util.Util;

import org.json.JSONObject;

public abstract class BaseSDK {
    protected abstract void getParams(XXSDKParams params);
    protected abstract void init();
    protected abstract void login();
    protected abstract void logout();
    protected abstract void exit();
    protected abstract void pay(XXPayParams params);
    
    /**
     * Moved forward only by initSucc, loginSDK and loginSucc; because checks compare ordinals,
     * StateLogined also counts as inited and as login invoked.
     */
    protected SDKState state = SDKState.StateDefault;
    /**
     * Set when loginSDK runs before initialization; only initSDK reads it, and it calls loginSDK
     * after init() returns.
     */
    private boolean loginAfterInit;
    /**
     * Read once when the instance is built, so XXSDK must already hold its context by then.
     */
    protected Activity activity = XXSDK.getInstance().getContext();

    private void parseSDKParams(XXSDKParams params) {
    	Log.i("xinxin", "f get params");
        getParams(params);
    }

    /**
     * getParams runs before init() so a subclass can use the params during init; if init() calls
     * initSucc synchronously, the deferred login then passes the inited check.
     */
    public void initSDK(XXSDKParams params) {
        parseSDKParams(params);
        Log.i("xinxin", "f init sdk");
        init();
        if (loginAfterInit) {
            loginSDK();
        }
    }

    public boolean isInvokeLogin() {
        // Becomes true as soon as login() is invoked, before the channel confirms, since
        // StateLogin comes before StateLogined.
        return state.ordinal() >= SDKState.StateLogin.ordinal();
    }
    
    public void loginSDK() {
        Log.i("xinxin", "f login sdk");
        // Not inited yet: remember the request and call init() directly; this path does not call
        // loginSDK again by itself.
        if (!isInited()) {
            loginAfterInit = true;
            init();
        } else {
            // With no network, nothing happens: the state is unchanged and no result is reported.
            if (XXSDKTools.isNetworkAvailable(XXSDK.getInstance().getContext())){
                state = SDKState.StateLogin;
                login();
            }
        }
    }

    public void logoutSDK() {
        Log.i("xinxin", "f logout sdk");
        logout();
    }

    public void paySDK(XXPayParams params) {
        Log.i("xinxin", "f pay sdk");
        pay(params);
    }


    private boolean isInited() {
        return state.ordinal() >= SDKState.StateInited.ordinal();
    }

    public boolean isLogined() {
        return state.ordinal() >= SDKState.StateLogined.ordinal();
    }

    protected void logoutSucc() {
        XXSDK.getInstance().onResult(8, "logout success");
    }
    // 渠道初始化成功后调用
    protected void initSucc() {
        // 渠道初始化完毕
        state = SDKState.StateInited;
        XXSDK.getInstance().onResult(1,"init success");
        Log.i("xinxin", "init success");
    }
    // 支付成功调用
    protected void paySucc() {
        XXSDK.getInstance().onResult(10,"pay success");
    }
    // 支付失败调用
    protected void payFail() {
        XXSDK.getInstance().onResult(11,"pay fail");
    }
    // 取消支付调用
    protected void payCancel() {
        XXSDK.getInstance().onResult(33,"pay cancel");
    }
    // 登录成功调用
    protected void loginSucc() {
        state = SDKState.StateLogined;
    }
    // 退出成功
    protected void exitSucc() {
        XXSDK.getInstance().onResult(34,"exit success");
    }

    /**
     * Builds the JSON passed to XXSDK.onLoginResult; if a put or lookup throws, the keys added
     * before it are still returned, and org.json drops any key whose value is null.
     */
    protected String getThirdLoginParam(String accessToken, String channelInfo) {
        JSONObject ext = new JSONObject();
        try {
            ext.put("token",accessToken);
            ext.put("source",channelInfo);
            ext.put("uuid", Util.getDeviceParams(XXSDK.getInstance().getContext()));
            ext.put("agent_id", CommonFunctionUtils.getAgentId(XXSDK.getInstance().getContext()));
            ext.put("site_id", CommonFunctionUtils.getSiteId(XXSDK.getInstance().getContext()));
        }catch (Exception e) {
            e.printStackTrace();
        }
        return ext.toString();
    }

    /**
     * isInited, isInvokeLogin and isLogined compare ordinals, so a new state must be declared at
     * its place in the lifecycle.
     */
    protected enum SDKState {
        StateDefault,
        StateIniting, // 初始化中调用
        StateInited, // 初始化完成
        StateLogin,
        StateLogined,
    }
}
