/*
 * Sends a blocking HTTP GET or POST with form-encoded params and returns the body decoded in the
 * given charset. Any IOException is logged and leaves result null.
 */
package com.zennolio.gamesdk.net.net;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtility {
    public enum HttpMethod {
        GET,
        POST,
    }

    /**
     * POST sends params as the body, GET appends them to the url. Must not run on the main thread.
     */
    public HttpCallResult callHttpRequestAndResponse(String url, String charset, String params, HttpMethod method) {
        HttpCallResult callResult = new HttpCallResult();
        try {
            if (method == HttpMethod.GET) {
                // Appends to an existing query: a url ending "/p?a=1" with params "b=2" becomes
                // "/p?a=1&b=2", and one ending "/p" becomes "/p?b=2".
                url += (url.contains("?") ? "&" : "?") + params;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method.name());
            if (method == HttpMethod.POST) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                // The same charset encodes this body and decodes the reply. An unknown charset
                // name throws UnsupportedEncodingException, which is an IOException and is caught
                // below.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(params.getBytes(charset));
                }
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // HttpURLConnection throws an IOException here for error statuses such as 404, so
            // those also end with a null result.
            try (InputStream in = connection.getInputStream()) {
                // Reads chunks until read returns -1, and each time keeps only the n bytes that
                // call filled.
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            callResult.result = body.toString(charset);
            connection.disconnect();
        } catch (IOException e) {
            Log.e("xinxin", "http request failed", e);
        }
        return callResult;
    }
}
