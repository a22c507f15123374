/*
 * Shows company account details, held in Navigator's static fields, on a portrait screen with a
 * back-arrow toolbar and a home shortcut. onCreate, onStart and onResume each set
 * Navigator.myContext to this activity. When Navigator.isMemoryCleared is null, they hand off to
 * Navigator.startSplash and finish. Only when that flag is set does onCreate run intialization,
 * setToolbar and addEvents, in that order. Analytics start and stop are reported from onStart and
 * onStop, and onResume asks Navigator to refresh data when its timer allows. The Google API client
 * callbacks are implemented as empty methods.
 */
package pk.jalnonix;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.tabs.TabLayout;

import java.nio.charset.Charset;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;

import pk.jalnonix.activities.BaseActivity;
import pk.jalnonix.activities.MainActivityMaterial;

public class VerifyAccountActivity extends BaseActivity implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Set to this in intialization.
     */
    VerifyAccountActivity context;
    private Toolbar toolbar;
    private WebView webView;
    private Button callus,proceed,doneLayout;
    /**
     * Static, so one multipart entity with the UTF-8 charset and the "~~~" boundary is shared by
     * every instance for as long as the class is loaded.
     */
    public static MultipartEntity outEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, "~~~", Charset.forName("UTF-8"));
    private ProgressBar progressBar;
    private TabLayout tabanim_tabs;

    private TextView bankName,accountNumber,accountTranserLimitInst;
    private TextView companyBankNumber,companyBankName,smsTV;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Navigator.myContext = this;
        // A null flag sends the user through the splash screen instead of building this screen;
        // finish() then removes this activity from the back stack.
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
        } else {
            setContentView(R.layout.activity_verify_account);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Must run before setToolbar, which uses the toolbar and tab views looked up here;
            // called later, those fields would still be null.
            intialization();
            setToolbar();
            addEvents();
        }
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        tabanim_tabs.setVisibility(View.GONE);
        setTitle("Verify Account");
    }

    private void addEvents() {
        doneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Navigator.myContext = this;
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
        } else {
            // Reached only when the memory check passes, so no refresh is started for an activity
            // that is finishing.
            Navigator.crawlLatestDataIfTimeOver(this);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onConnected(Bundle arg0) {
    }

    @Override
    public void onConnectionSuspended(int arg0) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reported before the memory check, so a start is logged even when the activity goes
        // straight to the splash screen.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
        Navigator.myContext = this;
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    private void intialization() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabanim_tabs = (TabLayout) findViewById(R.id.tabanim_tabs);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        context = this;

        bankName = (TextView) findViewById(R.id.bankName);

        accountNumber = (TextView) findViewById(R.id.accountNumberTV);
        doneLayout = (Button) findViewById(R.id.doneLayout);
        accountTranserLimitInst = (TextView) findViewById(R.id.accountTranserLimitInst);
        smsTV = (TextView) findViewById(R.id.smsTV);

        // onCreate already runs on the UI thread, so this runnable runs at once. The four views
        // show Navigator's static text, the company account number and the company account name.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            accountTranserLimitInst.setText(Navigator.SCBUsers);
            accountNumber.setText(Navigator.CompanyAccount);
            bankName.setText(Navigator.CompanyAccountName);
            smsTV.setText(Navigator.SCBSms);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        // This item has no id, so onOptionsItemSelected recognises it by its "GoHome" title;
        // changing the text here means changing it there too.
        MenuItem shakeMenuItem = menu.add("GoHome").setIcon(R.drawable.et_home);

        shakeMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);

        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's back arrow arrives as android.R.id.home and closes this screen.
        if (item != null && item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getTitle().equals("GoHome")) {
            Intent intent = new Intent(this, MainActivityMaterial.class);
            // With CLEAR_TOP, if MainActivityMaterial is already in the task, every activity above
            // it is closed, this one included, instead of another home screen being stacked on
            // top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

        // Both branches still fall through to the superclass, whose return value is what the
        // caller sees.
        return super.onOptionsItemSelected(item);
    }
}
