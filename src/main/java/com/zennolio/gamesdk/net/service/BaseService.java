package com.zennolio.gamesdk.net.service;

public class BaseService {
    private static BaseService mInstance;
    // The SDK server's domain. This placeholder points at this machine.
    public final String DOMAIN = "localhost";

    public static BaseService getInstance() {
        if (mInstance == null) {
            mInstance = new BaseService();
        }
        return mInstance;
    }
}
