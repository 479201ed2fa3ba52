package com.zennolio.game.sdk;

/**
 * Implemented by the game to receive the SDK's results.
 */
public interface XXSDKListener {
    void onResult(int code, String msg);

    void onLoginResult(String result);
}
