package com.handlers;

import android.webkit.JavascriptInterface;

import pk.jalnonix.CreditCardWebview;

/**
 * Bridge exposed to the card / online-banking page as "MyHandler". When the gateway page is done
 * it calls MyHandler.setResult(balance, msg, status, data), and the web view screen finishes with
 * that outcome.
 */
public class JavaScriptHandler {

    private final CreditCardWebview parentActivity;

    public JavaScriptHandler(CreditCardWebview activity) {
        parentActivity = activity;
    }

    @JavascriptInterface
    public void setResult(final long balance, final String msg, final String status, final String data) {
        // The bridge calls in on a background thread; the activity is finished on its UI thread.
        parentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                parentActivity.javascriptCallFinished(balance, msg, status, data);
            }
        });
    }
}
