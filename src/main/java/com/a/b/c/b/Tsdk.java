/*
 * Connects the BaseSDK lifecycle to VivoUnionSDK through one lazily created instance. getParams
 * stores the app id, key and cp id, and init registers mCallback and builds the server URLs. login
 * opens the channel login, and its result arrives in mCallback, which saves openId and reports a
 * JSON login payload. pay signs the order with mAppKey, sends it through payV2 and maps the result
 * code to BaseSDK callbacks, using the openId saved at login as the ext uid and as the key for
 * lost-order queries.
 */
package com.a.b.c.b;

import android.util.Log;

import com.vivo.unionsdk.open.ChannelInfoCallback;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.zennolio.game.sdk.XXPayParams;
import com.zennolio.game.sdk.XXSDK;
import com.zennolio.game.sdk.XXSDKParams;
import com.zennolio.game.sdk.XXUserExtraData;
import com.zennolio.game.sdk.utils.XXHttpUtils;
import com.zennolio.gamesdk.base.CommonFunctionUtils;
import com.zennolio.gamesdk.net.net.HttpCallResult;
import com.zennolio.gamesdk.net.net.HttpUtility;
import com.zennolio.gamesdk.net.service.BaseService;
import com.zennolio.gamesdk.net.status.XxBaseInfo;
import com.zennolio.gamesdk.net.utilss.MD5;
import com.zennolio.gamesdk.statistics.util.Util;

import java.util.HashMap;

public class Tsdk extends BaseSDK {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static Tsdk mInstance;
    // 从SDK获取上传参数
    private String mAppId;
    private String mAppKey;
    // 渠道
    private String mCpId;
    private String openId;

    private String GET_SIGN_URL;
    private String GET_VIVO_AD;

    private boolean vivoAd = false;

    public static Tsdk getInstance() {
        if (mInstance == null) {
            mInstance = new Tsdk();
        }
        return mInstance;
    }

    private Tsdk() {
    }

    @Override
    public void getParams(XXSDKParams params) {
        this.mAppId = params.getString("vivo_appid");
        this.mAppKey = params.getString("vivo_appkey");
        this.mCpId = params.getString("vivo_cpid");

        Log.i("xinxin","appId :" + mAppId);
        Log.i("xinxin","cpId :" + mCpId);
        // The key is masked in the log, so only whether it is present shows.
        Log.i("xinxin","appkey :" + (mAppKey == null ? "null" : "***"));
    }

    @Override
    public void init() {
        Log.i("xinxin", "s init sdk");

        // Registered before any login, so that onVivoAccountLogin in mCallback receives the login
        // result.
        VivoUnionSDK.registerAccountCallback(activity, mCallback);
        // Both URLs are built from BaseService's DOMAIN at init time, so getAD depends on init
        // having run.
        GET_SIGN_URL = "https://face." + BaseService.getInstance().DOMAIN + "/api/index.php?c=Ly&a=getPayInfo";
        GET_VIVO_AD = "https://face." + BaseService.getInstance().DOMAIN + "/api/index.php?c=getUpData&a=vivoUpData";
        Log.i("xinxin", "SIGN_URL: " + GET_SIGN_URL);
        Log.i("xinxin", "GET_VIVO_AD: " + GET_VIVO_AD);
        // Reported synchronously, so the state is StateInited when init() returns and a login
        // deferred in initSDK can go ahead.
        initSucc();
    }

    @Override
    public void login() {
        Log.i("xinxin", "s login sdk");
        VivoUnionSDK.login(activity);
    }

    private void getAD(final String userName, String openId, final String channelInfo){
        // Does nothing unless vivoAd is true.
        if (vivoAd) {
            long time = System.currentTimeMillis() / 1000;
            // The sign is the MD5 of the global app key followed by the time in seconds, for
            // example the key text then "1000" when time is 1000; the same time is sent in the
            // request.
            String sign = MD5.getMD5String(XxBaseInfo.gAppKey + time);
            String imei = "";
            try {
                imei  = Util.getDeviceParams(XxBaseInfo.gContext);
            }catch (Exception e){
                e.printStackTrace();
            }
            String parameter = "imei=" + imei
                    + "&user_name=" + userName
                    + "&uid=" + openId
                    + "&source=" + channelInfo
                    + "&appid=" + XxBaseInfo.gAppId
                    + "&time=" + time
                    + "&sign=" + sign;
            Log.i("xinxin", "parameter : " + parameter);
            final HttpUtility httpUtility = new HttpUtility();
            // The POST runs on a new thread so network I/O stays off the caller's thread; the
            // response is only logged.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    HttpCallResult result = httpUtility.callHttpRequestAndResponse(GET_VIVO_AD, "utf8", parameter, HttpUtility.HttpMethod.POST);
                    Log.i("xinxin", "result.result : " + result.result);
                }
            }).start();
        }

    }

    @Override
    public void pay(final XXPayParams xxparams) {
        Log.i("xinxin", "price:"+(int)(xxparams.getPrice()*100));
        Log.i("xinxin", "ntfurl:"+xxparams.getNtfUrl());
        // The signature covers the same order id, ext string, notify URL, amount, description and
        // name that the builder below sets.
        String signature = getSignature(xxparams);
        VivoPayInfo vivoPayInfo = new VivoPayInfo.Builder()
            .setAppId(mAppId)
            .setCpOrderNo(xxparams.getOrderID())
            .setExtInfo(getExt(xxparams.getOrderID()))
            .setNotifyUrl(xxparams.getNtfUrl())
            .setOrderAmount(""+Math.round(xxparams.getPrice()*100))
            .setProductDesc(xxparams.getProductDesc())
            .setProductName(xxparams.getProductName())
            .setVivoSignature(signature)
            .setExtUid(openId)
            .build();

        VivoUnionSDK.payV2(activity,vivoPayInfo,new VivoPayCallback() {
            @Override
            public void onVivoPayResult(int resultCode, OrderResultInfo orderResultInfo) {
                Log.i("xinxin", "onVivoPayResult:"+resultCode+"---"+orderResultInfo.getOrderStatus());
                if (resultCode == 0){// 支付成功
                    paySucc();
                    // Completion is reported with the channel's transaction number after the
                    // success callback.
                    VivoUnionHelper.reportOrderComplete(orderResultInfo.getTransNo());
                } else if (resultCode == -1){
                    payCancel();
                } else if (resultCode == -100) { // 查询漏单
                    // Looks up lost orders for the logged-in openId and reports no pay result to
                    // XXSDK.
                    VivoUnionHelper.queryMissOrderResult(openId);
                } else { //其他错误码---统一提示为支付失败
                    payFail();
                }
            }
        });
    }

    private String getExt(String orderId) {
        StringBuilder builder = new StringBuilder();
        // Joins channel id|game id|agent id|site id|order id, for example 5|7|100|2|A1; it is
        // called both for the signature and for the builder, so both calls must produce the same
        // text.
        builder.append(XXHttpUtils.getIntFromMateData(activity, "XINXIN_CHANNELID") + "|");
        builder.append(XXHttpUtils.getIntFromMateData(activity, "XINXIN_GAME_ID") + "|");
        builder.append(CommonFunctionUtils.getAgentId(activity) + "|");
        builder.append(CommonFunctionUtils.getSiteId(activity) + "|");
        builder.append(orderId);
        Log.i("xinxin", "Extension:"+builder.toString());
        return builder.toString();
    }

    @Override
    public void logout() {
        Log.i("xinxin", "s logout sdk");
        // Reports logout success right away, without calling VivoUnionSDK.
        logoutSucc();
    }

    @Override
    public void exit() {
        Log.i("xinxin", "exit sdk");
        // The exit call is posted to the UI thread of the stored activity.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VivoUnionSDK.exit(activity, new VivoExitCallback() {
                    @Override
                    public void onExitConfirm() {
                        // exitSucc runs first because System.exit(0) ends the process and nothing
                        // after it runs.
                        exitSucc();
                        activity.finish();
                        System.exit(0);
                    }

                    @Override
                    public void onExitCancel() {
                    }
                });
            }
        });
    }

    public void submitExtraData(XXUserExtraData xxextraData) {
        int type = xxextraData.getDataType();
        // Only data types 1 to 5 are reported as role info; any other type is ignored.
        if (type == 1
                || type == 3
                || type == 4
                || type == 2
                || type == 5) {
            Log.i("xinxin", xxextraData.getDataType() + " start report");
            VivoUnionSDK.reportRoleInfo(new VivoRoleInfo(
                    xxextraData.getRoleID(),
                    xxextraData.getRoleLevel(),
                    xxextraData.getRoleName(),
                    xxextraData.getServerID(),
                    xxextraData.getServerName()));
        }
    }

    // 生成签名
    public String getSignature(final XXPayParams orderBean) {
        // These seven fields mirror the pay builder's values, and getVivoSign combines them with
        // mAppKey.
        HashMap<String, String> params = new HashMap<>();
        params.put("appId", mAppId);
        params.put("cpOrderNumber", orderBean.getOrderID());
        params.put("extInfo", getExt(orderBean.getOrderID()));
        params.put("notifyUrl", orderBean.getNtfUrl());
        params.put("orderAmount", ""+Math.round(orderBean.getPrice()*100));// 以分为单位
        params.put("productDesc", orderBean.getProductDesc());
        params.put("productName", orderBean.getProductName());
        return VivoSignUtils.getVivoSign(params, mAppKey);
    }

    /**
     * Registered in init, and it handles every login result for this adapter.
     */
    private VivoAccountCallback mCallback = new VivoAccountCallback() {
        @Override
        public void onVivoAccountLogin(final String userName,final String openid, final String authtoken) {
            // Kept for pay, where it is the ext uid and the key for the lost-order lookup.
            openId = openid;
            // The state becomes StateLogined before channel info is read, so isLogined is already
            // true while the login result is still pending.
            loginSucc();
            Log.i("xinxin", "userName="+userName+ "--openid--"+openid);
            // The login result goes to XXSDK only after channel info arrives, merged with the auth
            // token by getThirdLoginParam.
            VivoUnionSDK.getChannelInfo(new ChannelInfoCallback() {
                @Override
                public void onReadResult(String channelInfo) {
                    Log.i("xinxin", "channelInfo: " + channelInfo);
                    String results = getThirdLoginParam(authtoken,channelInfo);
                    XXSDK.getInstance().onLoginResult(results);
                }
            });
        }
        @Override
        public void onVivoAccountLogout(int retCode) {
            //帐号注销回调
            Log.i("xinxin","onVivoAccountLogout="+retCode);
        }

        @Override
        public void onVivoAccountLoginCancel() {
            //取消登录回调
        }
    };
}
