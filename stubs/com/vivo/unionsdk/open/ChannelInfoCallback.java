// Stand-in for the vivo union SDK, which no registry serves: only the members this project calls.
package com.vivo.unionsdk.open;

public interface ChannelInfoCallback {
    void onReadResult(String channelInfo);
}
