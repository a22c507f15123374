/*
 * Shows a payment gateway page in a WebView and passes the page's outcome back to the calling
 * screen. loadPage either loads a script URL that builds and submits a POST form from the reply's
 * data.url and data.params, or opens the plain "url" extra. The WebViewClient raises the
 * processing flag when a link starts loading and clears it when a page finishes; while it is
 * raised, back and Up stay on the page. The page ends the flow through the MyHandler bridge, whose
 * call is moved to the UI thread before finished() packs the extras and closes the screen.
 */
package pk.jalnonix;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;

import java.util.Iterator;

import org.json.JSONObject;

import pk.jalnonix.activities.BaseActivity;

/**
 * Keenu gateway page. The "result" extra is the keenuPayment reply, whose data.url and
 * data.params are posted as a form (or a plain "url" extra is opened). The page reports through
 * MyHandler.setResult(balance, msg, status, data), which the caller gets with RESULT_OK under the
 * same names, as from the other payment pages.
 */
public class KeenuWebview extends BaseActivity {

    private Toolbar toolbar;
    private TabLayout tabanim_tabs;
    private TextView timerCounter;
    private WebView webView;
    private ProgressBar progressBar;
    private boolean processing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Navigator.myContext = this;
        // When Navigator's static state is unset, the screen hands over to the splash and closes
        // before any view is built; the return keeps the rest of onCreate from running.
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }
        setContentView(R.layout.activity_keenu_webview);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabanim_tabs = (TabLayout) findViewById(R.id.tabanim_tabs);
        timerCounter = (TextView) findViewById(R.id.timerCounter);
        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        intializeGlobalVariables(timerCounter, this);
        setToolbar();
        loadPage();
        if (getIntent().getBooleanExtra("session_active", false)) {
            startTimerSession();
        }
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        tabanim_tabs.setVisibility(View.GONE);
        String screenName = getIntent().getStringExtra("screenName");
        setTitle(screenName == null || screenName.equals("") ? getString(R.string.keenu_title) : screenName);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void loadPage() {
        webView.getSettings().setJavaScriptEnabled(true);
        // The name MyHandler is what the page script calls; only setResult is reachable from it,
        // since it alone carries @JavascriptInterface.
        webView.addJavascriptInterface(new PageHandler(), "MyHandler");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Nothing here shows the bar again, so it disappears after the first finished
                // load.
                progressBar.setVisibility(View.GONE);
                processing = false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                processing = true;
                // Returning false lets the WebView load the link itself; the flag blocks
                // onBackPressed until onPageFinished clears it.
                return false;
            }
        });
        try {
            String result = getIntent().getStringExtra("result");
            // A null or empty result falls back to the "url" extra; a reply without data or
            // data.url throws and lands in the catch below.
            if (result != null && !result.equals("")) {
                JSONObject data = new JSONObject(result).getJSONObject("data");
                // optJSONObject gives null when params is missing, and formScript then posts a
                // form with no fields.
                webView.loadUrl(formScript(data.getString("url"), data.optJSONObject("params")));
            } else {
                webView.loadUrl(getIntent().getStringExtra("url"));
            }
        } catch (Exception e) {
            // The screen finishes without setResult, so the caller gets the default
            // RESULT_CANCELED.
            Toast.makeText(this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
            pauseSessionTimer();
            finish();
        }
    }

    /** A script that posts params to url as a form. */
    private static String formScript(String url, JSONObject params) throws Exception {
        // With params {"amount":"100"} the script starts var to = <quoted url>;var p =
        // {"amount":"100"}; the first flag puts commas only between entries, and keys follow the
        // iterator's order.
        StringBuilder script = new StringBuilder("javascript:var to = ").append(quote(url)).append(";var p = {");
        if (params != null) {
            Iterator<String> keys = params.keys();
            boolean first = true;
            while (keys.hasNext()) {
                String key = keys.next();
                if (!first) {
                    script.append(',');
                }
                first = false;
                // getString turns number or boolean values into text, so every field is posted as
                // a string.
                script.append(quote(key)).append(':').append(quote(params.getString(key)));
            }
        }
        script.append("};var myForm = document.createElement('form');myForm.method='post';myForm.action = to;")
                .append("for (var k in p) {var myInput = document.createElement('input');")
                .append("myInput.setAttribute('type', 'text');myInput.setAttribute('name', k);")
                .append("myInput.setAttribute('value', p[k]);myForm.appendChild(myInput);}")
                .append("document.body.appendChild(myForm);myForm.submit();document.body.removeChild(myForm);");
        return script.toString();
    }

    private static String quote(String s) {
        return JSONObject.quote(s).replace("%", "\\u0025");
    }

    private void finished(long balance, String msg, String status, String data) {
        Intent result = new Intent();
        // The balance goes out as a string extra, not a long.
        result.putExtra("balance", String.valueOf(balance));
        result.putExtra("status", status);
        result.putExtra("msg", msg);
        result.putExtra("data", data);
        pauseSessionTimer();
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (processing) {
            Toast.makeText(this, R.string.keenu_processing, Toast.LENGTH_SHORT).show();
            return;
        }
        pauseSessionTimer();
        // Leaving without a report still returns RESULT_OK, but with an Intent holding none of the
        // four extras.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up takes the same path as back, including the processing guard.
        if (item != null && item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Bridge the gateway page calls when it is done. */
    private class PageHandler {
        @JavascriptInterface
        public void setResult(final long balance, final String msg, final String status, final String data) {
            // JavaScript bridge calls arrive on a WebView background thread, so the activity is
            // only touched after moving to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finished(balance, msg, status, data);
                }
            });
        }
    }
}
