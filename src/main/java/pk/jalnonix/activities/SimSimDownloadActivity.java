/*
 * Offers two actions. The first button opens an app's store listing, and the e-ticket button
 * simply closes the screen. The event name from the launching intent's "eventName" extra is
 * appended to the note2 text. The toolbar back arrow finishes with RESULT_CANCELED.
 */
package pk.jalnonix.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;

import pk.jalnonix.R;

public class SimSimDownloadActivity extends BaseActivity {


    Toolbar toolbar;
    private Button outerPaymentMethod;
    private Button viewEticket;
    TabLayout tabanim_tabs;
    private SimSimDownloadActivity activity;
    TextView note2;
    private String eventName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simsim_download);
        initilization();
        addEvents();
        setToolbar();
        populateData();
    }


    private void addEvents() {
        viewEticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        outerPaymentMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPlayStoreForSIMSIM();
            }
        });
    }

    /**
     * Tries the market: scheme first, which needs an app-store app to handle it. If none resolves,
     * ActivityNotFoundException switches to the same listing's web page.
     */
    private void openPlayStoreForSIMSIM() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.finja.simsim&hl=en")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.finja.simsim&hl=en")));
        }
    }

    private void populateData() {
        // Both button labels are set in code, replacing any text the layout gives them.
        outerPaymentMethod.setText("DOWNLOAD NOW");
        viewEticket.setText(getResources().getString(R.string.view_eticket));
        // Appends rather than replaces: with layout text "Event: " and eventName "Expo", note2
        // reads "Event: Expo".
        note2.setText(note2.getText() + eventName);
    }

    private void initilization() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabanim_tabs = (TabLayout) findViewById(R.id.tabanim_tabs);
        viewEticket = (Button) findViewById(R.id.viewEticket);
        outerPaymentMethod = (Button) findViewById(R.id.outerPaymentMethod);
        note2 = (TextView) findViewById(R.id.note2);
        activity = this;
        // eventName is only assigned when the extra is present; otherwise the field stays at its
        // default.
        if (getIntent() != null) {
            if (getIntent().getExtras().containsKey("eventName")) {
                eventName = getIntent().getExtras().getString("eventName");
            }
        }
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        tabanim_tabs.setVisibility(View.GONE);
        setTitle("SIM SIM Wallet");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        // Home cancels with an empty intent before finishing, and super runs for all items.
        if (item != null) {
            if (item.getItemId() == android.R.id.home) {
                setResult(Activity.RESULT_CANCELED, new Intent());
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
