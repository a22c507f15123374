/*
 * Shows the privacy policy in a WebView after two guards. If Navigator's static state is gone
 * (isMemoryCleared is null), it restarts the splash screen and closes; if there is no network, it
 * shows a toast and closes. Otherwise a shared progress dialog stays up until the page finishes
 * loading. A load error closes the screen with a toast, and cancelling the dialog closes it as
 * well. gameOver records that the cancel path has already finished the activity, so a later error
 * callback neither shows a toast nor finishes again.
 */
package pk.jalnonix.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;

import pk.jalnonix.Navigator;
import pk.jalnonix.OfferDetails;
import pk.jalnonix.R;

public class PrivacyPolicyActivity extends BaseActivity {

    private Toolbar toolbar;
    OfferDetails mActivity;
    private boolean gameOver;
    private WebView webview;
    TabLayout tabanim_tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Navigator.isMemoryCleared == null) {
            // Navigator.myContext still holds whatever context was stored before, because this
            // activity's onResume has not run yet.
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }
        setContentView(R.layout.activity_privacy_policy);
        if (Navigator.isNetworkConnected(this) == false) {
            Toast.makeText(this, getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            intialization();
            setToolbar();
        }
    }

    private void intialization() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabanim_tabs = (TabLayout) findViewById(R.id.tabanim_tabs);
        // The dialog lives in Navigator.customProgressDialog, so the null check and the later
        // dismissal read that shared field.
        Navigator.showCustomProgress(this, "");
        if (Navigator.customProgressDialog != null) {
            Navigator.customProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface arg0) {
                    if (!gameOver) {
                        finish();
                        gameOver = true;
                    }
                }
            });
        }

        webview = (WebView) findViewById(R.id.webView);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Dismisses only while the shared dialog is still showing. The WebView is made
                // visible once the page has finished loading.
                if ((Navigator.customProgressDialog != null) && Navigator.customProgressDialog.isShowing()) {
                    Navigator.customProgressDialog.dismiss();
                }
                webview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (!gameOver) {
                    Toast.makeText(PrivacyPolicyActivity.this, getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
        // The page is loaded with JavaScript enabled, and the address is passed through
        // ServerHost.url before loading.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl(pk.jalnonix.apicalls.ServerHost.url("https://www.tickets.example/docs/privacyPolicy"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stored before the guard so that startSplash below, and the other Navigator helpers, use
        // this activity as the current context.
        Navigator.myContext = this;
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }
        // Runs on every resume, including the first one after onCreate.
        Navigator.crawlLatestDataIfTimeOver(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        tabanim_tabs.setVisibility(View.GONE);
        setTitle("Privacy Policy");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null) {
            if (item.getItemId() == android.R.id.home) {
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

}
