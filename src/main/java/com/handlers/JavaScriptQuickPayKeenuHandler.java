package com.handlers;

import android.webkit.JavascriptInterface;

import pk.jalnonix.QuickPayKeenuActivity;

/**
 * Bridge exposed to the Keenu payment page as "MyHandler". When the gateway page is done it calls
 * MyHandler.setResult(balance, msg, status, data), and the screen returns that outcome to its
 * caller.
 */
public class JavaScriptQuickPayKeenuHandler {

    private final QuickPayKeenuActivity parentActivity;

    public JavaScriptQuickPayKeenuHandler(QuickPayKeenuActivity activity) {
        parentActivity = activity;
    }

    @JavascriptInterface
    public void setResult(final long balance, final String msg, final String status, final String data) {
        parentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                parentActivity.javascriptCallFinished(balance, msg, status, data);
            }
        });
    }
}
