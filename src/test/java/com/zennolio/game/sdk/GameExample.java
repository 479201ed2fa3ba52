/*
 * Runs the whole game-side flow once under Robolectric. It fakes a device id and a signed-in vivo
 * account, initializes XXSDK, then logs in, pays, submits a role, logs out and cancels the exit
 * dialog. Listener callbacks and xinxin log lines are printed to stdout. The stub's static fields
 * decide what comes back.
 */
package com.zennolio.game.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.provider.Settings;

import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays the game's part against the SDK and prints what comes back. Run it with
 * mvn -B test -Dtest=GameExample.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void play() {
        // Sends android.util.Log output, including the SDK's lines, to the console.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This is the device id that login sends as uuid.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "device-0001");
        // With openId set, the stub's login signs in this account instead of cancelling.
        VivoUnionSDK.userName = "player";
        VivoUnionSDK.openId = "open-0001";
        VivoUnionSDK.authToken = "token-0001";
        VivoUnionSDK.channelInfo = "vivo-channel";

        XXSDK sdk = XXSDK.getInstance();
        sdk.init(activity, new XXSDKListener() {
            @Override
            public void onResult(int code, String msg) {
                System.out.println("GAME result: " + code + " " + msg);
            }

            @Override
            public void onLoginResult(String result) {
                System.out.println("GAME login: " + result);
            }
        });
        sdk.login();
        // The stub answers with its default code 1, which the tests map to "11 pay fail".
        sdk.pay(new XXPayParams(6.0, "order-0001", "http://localhost/notify", "60 gems", "A pack of gems"));
        sdk.submitExtraData(new XXUserExtraData(2, "role-1", "Hero", "1", "s1", "Server One"));
        // Type 2 is in the reported range 1 to 5, so the stub's role list holds this role.
        System.out.println("GAME role reported: " + VivoUnionSDK.roles.get(0).roleName);
        sdk.logout();
        sdk.exit();
        // The exit dialog is the stub's. After Cancel is clicked, idling the main looper runs any
        // queued work before the activity is checked.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        System.out.println("GAME exit dialog cancelled, still running: " + !activity.isFinishing());
    }
}
