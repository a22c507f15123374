package com.handlers;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import pk.jalnonix.QuickAddKeenuActivity;

/**
 * Bridge exposed to the Keenu top-up page as "MyHandler". When the gateway page is done it calls
 * MyHandler.setResult(balance, msg, status, data); the page's message is shown, and the top-up
 * screen then closes with that outcome as its result.
 */
public class JavaScriptKeenuHandler {

    private final QuickAddKeenuActivity parentActivity;

    public JavaScriptKeenuHandler(QuickAddKeenuActivity activity) {
        parentActivity = activity;
    }

    @JavascriptInterface
    public void setResult(final long balance, final String msg, final String status, final String data) {
        parentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (msg != null && !msg.isEmpty())
                    Toast.makeText(parentActivity, msg, Toast.LENGTH_LONG).show();
                Intent returnIntent = new Intent();
                returnIntent.putExtra("balance", String.valueOf(balance));
                returnIntent.putExtra("status", status);
                returnIntent.putExtra("msg", msg);
                returnIntent.putExtra("data", data);
                parentActivity.setResult(Activity.RESULT_OK, returnIntent);
                parentActivity.finish();
            }
        });
    }
}
