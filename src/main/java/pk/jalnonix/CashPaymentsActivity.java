/*
 * Presents a choice between two cash payment routes, each a button that opens CashInvoicesActivity
 * with a "type" extra of "easypay" or "omni". The lifecycle follows CashMethodActivity: the
 * Navigator memory check redirects to the splash in onCreate and onResume, analytics start and
 * stop are reported in onStart and onStop, and the menu offers up-navigation and a "GoHome" item.
 */
package pk.jalnonix;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.tabs.TabLayout;

import pk.jalnonix.activities.BaseActivity;
import pk.jalnonix.activities.MainActivityMaterial;

public class CashPaymentsActivity extends BaseActivity implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    CashPaymentsActivity context;
    TabLayout tabanim_tabs;
    private Toolbar toolbar;
    private Button cashEasyPayLayout;
    private Button cashOmniLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Navigator.myContext = this;
        // If Navigator.isMemoryCleared is null, the splash is started and the activity closes
        // before its layout is set. Unlike CashMethodActivity, onStart here does not repeat this
        // check.
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }
        setContentView(R.layout.activity_cash_payments);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        intialization();
        setToolbar();
        // intialization must come before setToolbar and addEvents, because both use fields that it
        // assigns from the inflated layout.
        addEvents();

    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        tabanim_tabs.setVisibility(View.GONE);
        setTitle("Cash Method");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Report an activity start.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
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

    /**
     * The two listeners differ only in the "type" value they send, which tells
     * CashInvoicesActivity which route was chosen.
     */
    private void addEvents() {

        cashEasyPayLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent in = new Intent(CashPaymentsActivity.this, CashInvoicesActivity.class);
                in.putExtra("type", "easypay");
                startActivity(in);
            }
        });
        cashOmniLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent in = new Intent(CashPaymentsActivity.this, CashInvoicesActivity.class);
                in.putExtra("type", "omni");
                startActivity(in);
            }
        });
    }


    private void intialization() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabanim_tabs = (TabLayout) findViewById(R.id.tabanim_tabs);
        context = this;
        cashEasyPayLayout = (Button) findViewById(R.id.cashEasyPayLayout);
        cashOmniLayout = (Button) findViewById(R.id.cashOmniLayout);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        menu.add("GoHome").setIcon(R.drawable.et_home)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this screen. The "GoHome" item, matched by the title added in
        // onCreateOptionsMenu, clears back to MainActivityMaterial.
        if (item != null && item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getTitle().equals("GoHome")) {
            Intent intent = new Intent(this, MainActivityMaterial.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onConnected(Bundle connectionHint) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }


}
