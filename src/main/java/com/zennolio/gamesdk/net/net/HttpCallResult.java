package com.zennolio.gamesdk.net.net;

public class HttpCallResult {
    // The response body, or null when the request failed.
    public String result;
}
