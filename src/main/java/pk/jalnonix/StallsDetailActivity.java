/*
 * Shows a stall detail screen built from intent extras: HTML markup rendered in a WebView, a cover
 * image loaded with Glide, offer text used as the stall name, and a share URL that decides whether
 * a Share menu item appears. Setup runs in a fixed order (intialization, then setToolbar, then
 * addEvents) because the later two use views found by the first. A progress dialog from Navigator
 * covers the load until the page finishes, and the screen closes on a load error or when that
 * dialog is cancelled. The shared gameOver flag stops these callbacks from closing the screen or
 * showing a toast after it has stopped.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.CallbackManager;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.tabs.TabLayout;

import pk.jalnonix.activities.BaseActivity;

public class StallsDetailActivity extends BaseActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    private boolean bankNavigated = false;
    StallsDetailActivity mActivity;
    TabLayout tabanim_tabs;
    private Toolbar toolbar;
    private String url = "";
    private String cover_image;
    private ImageView coverImg;
    private RelativeLayout onlineFund;
    private WebView webview;
    private String offer = "";
    private TextView tvStallName;
    private String share_url = "";
    /**
     * Becomes true on stop, destroy or dialog cancel; once set, the cancel listener and the
     * WebView error handler do nothing.
     */
    private boolean gameOver;
    private ShareDialog shareDialog;
    private CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Navigator.myContext = this;
        // A null Navigator.isMemoryCleared sends the user to the splash screen, and the return
        // skips building views for this screen; onStart and onResume repeat the same check.
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }

        setContentView(R.layout.activity_stalls_detail);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Without a connection the screen shows a toast and closes before any views or listeners
        // are set up.
        if (!Navigator.isNetworkConnected(StallsDetailActivity.this)) {
            Toast.makeText(StallsDetailActivity.this, getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            intialization();
            setToolbar();
            addEvents();

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Navigator.myContext = this;
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Setting the flag here means a WebView error that arrives after the screen is hidden no
        // longer shows a toast or calls finish.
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

        // JavaScript is turned on before the load call so scripts inside the markup can run; the
        // base URL and history URL are both empty.
        webview.getSettings().setJavaScriptEnabled(true);
        // The "url" extra holds HTML markup that is rendered directly.
        webview.loadDataWithBaseURL("", url, "text/html", "UTF-8", "");

    }

    private void intialization() {
        shareDialog = new ShareDialog(this);
        mActivity = this;
        callbackManager = CallbackManager.Factory.create();


        toolbar = findViewById(R.id.toolbar);
        tabanim_tabs = findViewById(R.id.tabanim_tabs);
        // Assumes the launching intent has an extras bundle; each value falls back to an empty
        // string when its key is missing.
        url = getIntent().getExtras().getString("url", "");
        cover_image = getIntent().getExtras().getString("cover_image", "");
        share_url = getIntent().getExtras().getString("share_url", "");
        offer = getIntent().getExtras().getString("offer", "");
        coverImg = (ImageView) findViewById(R.id.coverImg);
        tvStallName = (TextView) findViewById(R.id.tv_stall_name);
        if (offer != null && !offer.equals("")) {
            tvStallName.setText(offer);
        }
        // The dialog stays up until onPageFinished dismisses it; if the user cancels it first, the
        // listener below closes the screen only once.
        Navigator.showCustomProgress(this, "");
        if (Navigator.customProgressDialog != null ) {
            Navigator.customProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if(!gameOver){
                        finish();
                        gameOver = true;
                    }
                }
            });
        }
        // With an empty cover_image no request is made and the ImageView keeps whatever the layout
        // gave it; otherwise a placeholder is shown until the image cross-fades in.
        if(cover_image !=null && !cover_image.equalsIgnoreCase(""))  {

            Glide.with(getActivity()).load(cover_image).apply(new RequestOptions().placeholder(R.drawable.marketing_placeholder)).transition(DrawableTransitionOptions.withCrossFade()).into(coverImg);
        }

        // The WebView is found only here, so addEvents must run after this method or webview would
        // still be null.
        webview = (WebView) findViewById(R.id.webView);
        webview.setWebViewClient(new WebViewClient() {

            public void onPageFinished(WebView view, String url) {

                if (Navigator.customProgressDialog != null && Navigator.customProgressDialog.isShowing()) {
                    Navigator.customProgressDialog.dismiss();
                }
                // The WebView is made visible only after the page has finished loading.
                webview.setVisibility(View.VISIBLE);
            }
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                // On any load error the screen shows a generic message and closes, unless it has
                // already stopped or been cancelled.
                if(!gameOver) {
                    Toast.makeText(mActivity, getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                    mActivity.finish();
                }
            }
        });

        onlineFund = (RelativeLayout) findViewById(R.id.onlineFund);


    }

    @Override
    protected void onResume() {
        super.onResume();
        Navigator.myContext = this;
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }
        Navigator.crawlLatestDataIfTimeOver(this);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // The Share item is added only when a share URL came with the intent, for example, an
        // empty share_url leaves only the inflated menu.
        if(!share_url.equalsIgnoreCase("")) {
        menu.add("Share").setIcon(R.drawable.share).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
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
        tabanim_tabs.setVisibility(View.GONE);
        this.setTitle("Stall Detail");
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item != null ? item.getItemId() : -1;
        if (id == android.R.id.home) {
            finish();
        }else if(item.getTitle().equals("Share")){
            processFacebookSharing(cover_image,offer,share_url,"");

        }
        // Both branches still fall through to the base class handler.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onConnectionSuspended(int i) {
    }


}
