/*
 * Shows one offer as a web page in a WebView, with a back-arrow toolbar titled by the offer and a
 * Share item when a share link is supplied. onCreate checks shared Navigator state and
 * connectivity, then runs intialization, setToolbar and addEvents in that order, because the later
 * two use the views and extras the first one loads. A progress dialog held in Navigator covers the
 * page until the WebViewClient reports it finished. The gameOver flag stops cancel and error
 * callbacks from finishing the activity once it has stopped.
 */
package pk.jalnonix;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.facebook.CallbackManager;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.tabs.TabLayout;

import pk.jalnonix.activities.BaseActivity;

public class OfferDetails extends BaseActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener{

    OfferDetails mActivity;
    private WebView webview;
    /**
     * True after onStop or onDestroy and false again after onStart; the progress-cancel and
     * page-error callbacks act only while it is false.
     */
    private boolean gameOver;
    private String url = "", offer, cover_image, share_url;
    private boolean bankNavigated = false;
    private RelativeLayout onlineFund;
    private Toolbar toolbar;
    TabLayout tabanim_tabs;
    private CallbackManager callbackManager;
    private ShareDialog shareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Navigator.myContext = this;
        // A null Navigator.isMemoryCleared sends the user back through the splash screen and
        // closes this activity before any layout is set; onStart and onResume repeat the same
        // check.
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            this.finish();
        } else {
            setContentView(R.layout.activity_offer_detail);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            if (!Navigator.isNetworkConnected(this)) {
                Toast.makeText(this,
                        getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT)
                        .show();
                finish();
            } else {
                intialization();
                setToolbar();
                addEvents();
            }
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        Navigator.myContext  = this;
        if(Navigator.isMemoryCleared==null){
            Navigator.startSplash(Navigator.myContext);
            this.finish();
        }
        else{
            gameOver = false;
            GoogleAnalytics.getInstance(this).reportActivityStart(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        gameOver = true;
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        gameOver = true;
        finish();
    }

    private void addEvents() {
        // Loads the offer page with JavaScript enabled; nothing is loaded while bankNavigated is
        // true.
        if (!bankNavigated) {
            webview.getSettings().setJavaScriptEnabled(true);
            webview.loadUrl(url);
        }
    }

    /**
     * Reads the extras with defaults. url, cover_image and share_url fall back to an empty string,
     * and offer falls back to "Offer Detail", which later becomes the toolbar title. An intent
     * with no extras bundle at all makes these calls throw.
     */
    private void intialization() {

        shareDialog = new ShareDialog(this);
        mActivity = this;
        callbackManager = CallbackManager.Factory.create();
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        tabanim_tabs = (TabLayout)findViewById(R.id.tabanim_tabs);
        url = getIntent().getExtras().getString("url", "");
        cover_image = getIntent().getExtras().getString("cover_image", "");
        share_url = getIntent().getExtras().getString("share_url", "");
        offer = getIntent().getExtras().getString("offer", "Offer Detail");
        
        
        Navigator.showCustomProgress(this, "");
        
        // Cancelling the progress dialog before the page loads closes the activity. Setting
        // gameOver afterwards keeps a second cancel from calling finish again.
        if(Navigator.customProgressDialog != null){
            Navigator.customProgressDialog
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface paramDialogInterface) {
                            if (!gameOver) {
                                finish();
                                gameOver = true;
                            }
                        }
                    });
        }
        
        webview = (WebView)findViewById(R.id.webView);
        webview.setWebViewClient(new WebViewClient() {
            // The url parameter here is the loaded page and shadows the field of the same name.
            // When any page finishes, the progress dialog is dismissed and the WebView is made
            // visible.
            @Override
            public void onPageFinished(WebView view, String url) {
                if (Navigator.customProgressDialog != null
                        && Navigator.customProgressDialog.isShowing()) {
                    Navigator.customProgressDialog.dismiss();
                }
                webview.setVisibility(View.VISIBLE);
            }

            // A load error shows a toast and closes the activity, but only while gameOver is
            // false, so an error arriving after onStop does nothing.
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                if (!gameOver) {
                    Toast.makeText(mActivity, getResources().getString(R.string.something_wrong),
                            Toast.LENGTH_SHORT).show();
                    mActivity.finish();
                }
            }
        });
        onlineFund = (RelativeLayout)findViewById(R.id.onlineFund);

    }

    @Override
    protected void onResume() {
        super.onResume();

        Navigator.myContext  = this;
        if(Navigator.isMemoryCleared==null){
            Navigator.startSplash(Navigator.myContext);
            this.finish();
            // Returning here skips crawlLatestDataIfTimeOver once the activity has been sent to
            // the splash screen.
            return;
        }
        Navigator.crawlLatestDataIfTimeOver(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        // share_url is empty unless the intent supplied one, so the Share item appears only for
        // offers with a share link.
        if(!share_url.equalsIgnoreCase(""))
        {
            menu.add("Share").setIcon(R.drawable.share)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM
                            | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        }

        return true;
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
        // The layout's tab strip is not used on this screen and is hidden.
        tabanim_tabs.setVisibility(View.GONE);
        setTitle(offer);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item != null && item.getItemId() == android.R.id.home) {
            finish();
        }
        else if(item.getTitle().equals("Share"))
        {
            // The Share item is added in code without an id, so its title is the only way to
            // recognise it. This text must match the one used in onCreateOptionsMenu.
            processFacebookSharing(cover_image, offer, share_url, "");
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

}
