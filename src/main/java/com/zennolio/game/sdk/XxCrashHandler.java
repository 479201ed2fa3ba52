/*
 * Installs itself as the process-wide uncaught-exception handler and remembers the handler it
 * replaced. On a crash it logs under the xinxin tag, then forwards the crash to that earlier
 * handler.
 */
package com.zennolio.game.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Logs a crash, then hands it on to the handler that was installed before.
 */
public class XxCrashHandler implements Thread.UncaughtExceptionHandler {
    private static XxCrashHandler mInstance;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    public static XxCrashHandler getInstance() {
        if (mInstance == null) {
            mInstance = new XxCrashHandler();
        }
        return mInstance;
    }

    private XxCrashHandler() {
    }

    public void init(Context context) {
        // The old handler is read before this object replaces it; in the other order, the value
        // read back would be this object itself.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("xinxin", "crash in " + thread.getName(), ex);
        // When there was no earlier handler, the crash is only logged.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
