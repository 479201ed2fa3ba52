/*
 * Checks XXSDK end to end under Robolectric against the vivo stub. It covers application start,
 * init, login before init and without network, payment codes and missed orders, role filtering,
 * logout and exit. A shared listener records every callback as text in results, so each test
 * asserts the sequence the game would see. Tests clear the stub lists they count before they count
 * them.
 */
package com.zennolio.game.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.provider.Settings;

import com.a.b.c.b.Tsdk;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.zennolio.gamesdk.net.status.XxBaseInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XXSDKTest {
    private final List<String> results = new ArrayList<>();
    private final XXSDKListener listener = new XXSDKListener() {
        @Override
        public void onResult(int code, String msg) {
            results.add(code + " " + msg);
        }

        @Override
        public void onLoginResult(String result) {
            results.add(result);
        }
    };
    private Activity activity;
    private XXSDK sdk;

    @Before
    public void setUp() {
        // A new process in each test: the singletons start anew.
        ReflectionHelpers.setStaticField(Tsdk.class, "mInstance", null);
        // Without this reset, XXSDK would keep the listener and activity of an earlier test, and
        // init would not start from scratch.
        ReflectionHelpers.setStaticField(XXSDK.class, "mInstance", null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk = XXSDK.getInstance();
    }

    @Test
    public void appStartReachesSdkAndCrashHandler() {
        // These values come from the test application's start-up and its manifest meta-data: 34 is
        // read as the game id and "xinxinappkeysample" as the app key.
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof XXApplication);
        assertEquals("105512345", VivoUnionSDK.appId);
        assertTrue(VivoUnionSDK.debug);
        assertSame(app, XxBaseInfo.gContext);
        assertEquals(34, XxBaseInfo.gAppId);
        assertEquals("xinxinappkeysample", XxBaseInfo.gAppKey);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof XxCrashHandler);

        Configuration config = new Configuration();
        // ORIENTATION_LANDSCAPE is 2, hence the expected log text "orientation: 2".
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        ((XXApplication) app).onConfigurationChanged(config);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("xinxin");
        assertEquals("orientation: 2", logs.get(logs.size() - 1).msg);

        List<Throwable> handed = new ArrayList<>();
        // A recording handler becomes the previous default, so init captures it and the forwarded
        // crash can be seen.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> handed.add(ex));
        XxCrashHandler.getInstance().init(app);
        RuntimeException crash = new RuntimeException("crash");
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        assertEquals(List.of(crash), handed);
    }

    @Test
    public void initReportsSuccess() {
        sdk.init(activity, listener);
        // Init produces exactly one callback: code 1 with "init success".
        assertEquals(List.of("1 init success"), results);
    }

    @Test
    public void loginBeforeInitRunsAfterInitAndNeedsNetwork() throws Exception {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "device1");
        VivoUnionSDK.openId = "open1";
        VivoUnionSDK.authToken = "token1";
        VivoUnionSDK.channelInfo = "channel1";
        // A login asked before init must not sign in yet; it runs once init is done.
        sdk.login();
        assertFalse(Tsdk.getInstance().isLogined());
        sdk.init(activity, listener);

        // Index 0 is init success and index 1 is the login JSON. The uuid comes from ANDROID_ID,
        // source from the channel info, and agent 56 and site 78 from meta-data.
        JSONObject login = new JSONObject(results.get(1));
        assertEquals("token1", login.getString("token"));
        assertEquals("channel1", login.getString("source"));
        assertEquals("device1", login.getString("uuid"));
        assertEquals("56", login.getString("agent_id"));
        assertEquals("78", login.getString("site_id"));
        assertTrue(Tsdk.getInstance().isLogined());

        results.clear();
        // With no active network, isNetworkAvailable is false, and login then gives the listener
        // nothing.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        sdk.login();
        assertEquals(List.of(), results);
    }

    @Test
    public void payResultsAndMissedOrders() {
        sdk.init(activity, listener);
        results.clear();
        XXPayParams params = new XXPayParams(0.29, "order1", "http://localhost/notify", "gem", "desc");
        sdk.pay(params);
        // 0.29 yuan is expected as 29 fen. Because 0.29*100 in double is 28.999999999999996, this
        // also checks that the amount is rounded, not truncated.
        assertEquals("29", VivoUnionSDK.payInfo.orderAmount);
        // Pipe-joined ids ending in the order id; 34, 56 and 78 match the game, agent and site ids
        // asserted above.
        assertEquals("12|34|56|78|order1", VivoUnionSDK.payInfo.extInfo);
        assertEquals("68b184168ff0d9931989c3456bafc467", VivoUnionSDK.payInfo.vivoSignature);

        // The first pay used the stub's default code 1. With -1 and then 0, the results show 1
        // maps to pay fail, -1 to pay cancel and 0 to pay success.
        VivoUnionSDK.payResultCode = -1;
        sdk.pay(params);
        VivoUnionSDK.completedOrders.clear();
        VivoUnionSDK.payResultCode = 0;
        sdk.pay(params);
        assertEquals(List.of("11 pay fail", "33 pay cancel", "10 pay success"), results);
        // Only the success reported its transaction number; the list was cleared just before that
        // pay.
        assertEquals(1, VivoUnionSDK.completedOrders.size());

        // The missed-order handler that XXApplication registered reports the pending order.
        VivoUnionSDK.payResultCode = -100;
        // Code -100 makes the stub keep the order pending and gives the listener nothing, which is
        // why results stays at 3.
        sdk.pay(params);
        // Puts the stub's static code back to its unpaid default.
        VivoUnionSDK.payResultCode = 1;
        assertEquals(2, VivoUnionSDK.completedOrders.size());
        assertTrue(VivoUnionSDK.pendingOrders.isEmpty());
        assertEquals(3, results.size());
    }

    @Test
    public void onlyRoleTypesOneToFiveAreReported() {
        sdk.init(activity, listener);
        VivoUnionSDK.roles.clear();
        // Only types 1 to 5 reach the stub, so index 4 holds type 5.
        for (int type = 1; type <= 6; type++) {
            sdk.submitExtraData(new XXUserExtraData(type, "r" + type, "name", "9", "s1", "server"));
        }
        assertEquals(5, VivoUnionSDK.roles.size());
        VivoRoleInfo role = VivoUnionSDK.roles.get(4);
        // Checks that each field lands in the matching VivoRoleInfo slot, in the constructor's
        // order of id, level, name, server id, server name.
        assertEquals(List.of("r5", "9", "name", "s1", "server"), List.of(role.roleId, role.roleLevel, role.roleName, role.serverId, role.serverName));
    }

    @Test
    public void logoutReportsSuccess() {
        sdk.init(activity, listener);
        sdk.logout();
        // Index 0 is init success; logout adds code 8.
        assertEquals("8 logout success", results.get(1));
    }

    @Test
    public void exitCancelLeavesGameRunning() {
        sdk.init(activity, listener);
        sdk.exit();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancel must not finish the activity or send the listener any further callback.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(List.of("1 init success"), results);
    }
}
