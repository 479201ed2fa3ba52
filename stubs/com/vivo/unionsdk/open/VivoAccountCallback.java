// Stand-in for the vivo union SDK, which no registry serves: only the members this project calls.
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
    void onVivoAccountLogin(String userName, String openId, String authToken);

    void onVivoAccountLogout(int retCode);

    void onVivoAccountLoginCancel();
}
