/*
 * Shows a cash-payment invoice screen built from a GenerateCashInvoice parcelable passed in the
 * launching intent under "generateCashInvoice", along with an optional "type" string. onCreate
 * binds the views in intialization, fills them from the invoice, then sets up the toolbar and the
 * two button listeners. When the invoice carries movie details with a non-empty movie name, it
 * also shows the poster, show info and a seat list built by drawSeats. The "view branches" button
 * opens ShowListOfPOIs and is hidden when no location is saved or the invoice gives no button
 * title.
 */
package pk.jalnonix;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.tabs.TabLayout;
import com.models.GenerateCashInvoice.GenerateCashInvoice;

import pk.jalnonix.activities.BaseActivity;
import pk.jalnonix.activities.MainActivityMaterial;

public class CashMethodActivity extends BaseActivity implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {


    /**
     * Holds this activity so the anonymous Runnable in intialization can pass it to Glide, where a
     * bare this would be the Runnable.
     */
    CashMethodActivity context;
    TabLayout tabanim_tabs;
    private Toolbar toolbar;
    /**
     * Value of the "type" intent extra, forwarded unchanged as the "category" extra when the
     * branches button is tapped.
     */
    private String type;
    private TextView amount;
    private TextView invoiceTV;
    private TextView nicTV;
    private Button doneLayout;
    private Button viewOmniLayout;
    private TextView preSelectModeID;
    private TextView fund_transfer_hint;
    private TextView fund_transfer_hint_3;
    private View seprator;
    private LinearLayout yourSeatHolder, statusLayout;
    private TextView statusSeprator;
    private LinearLayout yourSeatLayout;
    private ImageView imageMDT;
    private TextView nameMDT;
    private RelativeLayout infoLayout;
    private TextView theatreName;
    private TextView timeMDT;
    private TextView dateMDT;
    private String invoice;
    /**
     * Source of every invoice value on screen; it is read only after the null checks in
     * intialization.
     */
    private GenerateCashInvoice generateCashInvoice;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Navigator.myContext = this;
        // When Navigator.isMemoryCleared is null, the activity hands control to
        // Navigator.startSplash and closes before any layout is set. The same check repeats in
        // onStart and onResume.
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }
        setContentView(R.layout.activity_cash_method);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The order of these steps matters: intialization needs the layout from setContentView for
        // its findViewById calls, and setToolbar needs the toolbar and tabanim_tabs fields that
        // intialization assigns.
        intialization();
        setToolbar();
        addEvents();

    }


    /**
     * Returns true only when both the "Lat" and "Long" preferences differ from "0", and a missing
     * key counts as "0". For example, Lat "31.5" with Long "0" gives false, so the branches button
     * is hidden.
     */
    private boolean isLocationSaved() {
        if (!Navigator.locationPrefs.getString("Lat", "0").equalsIgnoreCase("0") && !Navigator.locationPrefs.getString("Long", "0").equalsIgnoreCase("0")) {
            return true;
        }
        return false;
    }

    private void setToolbar() {


        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        tabanim_tabs.setVisibility(View.GONE);
        // This call runs after intialization, so it replaces the branches screen title set there,
        // and "Cash Invoice" is what remains.
        setTitle("Cash Invoice");

    }

    @Override
    protected void onStart() {
        // The analytics start report is skipped when the splash redirect fires, but onStop still
        // reports a stop.
        super.onStart();
        Navigator.myContext = this;
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }
        // Report an activity start.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Report an activity stop to Google Analytics.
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
        // Runs Navigator.crawlLatestDataIfTimeOver with this activity on every resume that passes
        // the memory check.
        Navigator.crawlLatestDataIfTimeOver(this);
    }


    /**
     * The Done button only finishes this activity. The branches button launches the list screen
     * and reads generateCashInvoice when it is clicked, so intialization must have loaded the
     * invoice first.
     */
    private void addEvents() {

        doneLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewOmniLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Empty strings are passed for sub_category and city, so only the category taken
                // from type and the invoice's screen title narrow the list.
                Intent in = new Intent(getApplicationContext(), ShowListOfPOIs.class);
                in.putExtra("category", type);
                in.putExtra("sub_category", "");
                in.putExtra("heading", generateCashInvoice.getData().getViewBranchesScreenTitle());
                in.putExtra("city", "");
                startActivity(in);
            }

        });
    }

    /**
     * Makes the seat section visible and fills yourSeatLayout with one inflated cell per
     * comma-separated entry in physical_seats.
     */
    private void drawSeats() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                yourSeatHolder.setVisibility(View.VISIBLE);
                seprator.setVisibility(View.VISIBLE);
            }
        });
        LayoutInflater inflater = getLayoutInflater();
        // Clearing existing cells first means a repeated call rebuilds the list rather than
        // appending a duplicate set.
        if (yourSeatLayout.getChildCount() > 0)
            yourSeatLayout.removeAllViews();
        String list = generateCashInvoice.getData().getMovieDetails().getPhysical_seats();
        // The string is split on commas without trimming. "A1,A2" gives cells "A1" and "A2", "A1,
        // A2" gives "A1" and " A2", and an empty string gives a single empty cell.
        String[] sprtSeat = list.split(",");
        for (int number = 0; number < sprtSeat.length; number++) {
            LinearLayout seat = (LinearLayout) inflater.inflate(R.layout.table_cell_with_name_for_order_screen, yourSeatLayout, false);
            TextView name = (TextView) seat.findViewById(R.id.castName);
            name.setText(sprtSeat[number]);
            yourSeatLayout.addView(seat);
        }
    }


    private void intialization() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabanim_tabs = (TabLayout) findViewById(R.id.tabanim_tabs);
        amount = (TextView) findViewById(R.id.amount);
        context = this;
        fund_transfer_hint_3 = (TextView) findViewById(R.id.fund_transfer_hint_3);
        viewOmniLayout = (Button) findViewById(R.id.viewOmniLayout);
        // The branches button starts out hidden when no coordinates are saved. The invoice data
        // below can hide it too, but nothing here makes it visible again.
        if (!isLocationSaved()) {
            viewOmniLayout.setVisibility(View.GONE);
        }
        doneLayout = (Button) findViewById(R.id.doneLayout);
        invoiceTV = (TextView) findViewById(R.id.invocieTV);
        nicTV = (TextView) findViewById(R.id.nicTV);
        preSelectModeID = (TextView) findViewById(R.id.preSelectModeID);
        fund_transfer_hint = (TextView) findViewById(R.id.fund_transfer_hint);
        // getExtras() is dereferenced directly, so the launching intent must carry extras.
        generateCashInvoice = (GenerateCashInvoice) getIntent().getExtras().getParcelable("generateCashInvoice");
        // A missing invoice or missing data shows a generic error toast and closes the screen, and
        // none of the remaining views are bound.
        if (generateCashInvoice == null || generateCashInvoice.getData() == null) {
            Toast.makeText(this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            type = getIntent().getExtras().getString("type");
            imageMDT = (ImageView) findViewById(R.id.imageMovieDetailsTicket);
            nameMDT = (TextView) findViewById(R.id.nameMovieDetailsTicket);
            infoLayout = (RelativeLayout) findViewById(R.id.infoLayout);
            theatreName = (TextView) findViewById(R.id.castMovieDetailsTicket);
            timeMDT = (TextView) findViewById(R.id.timeMovieDetailsTicket);
            statusSeprator = (TextView) findViewById(R.id.statusSeprator);
            statusLayout = (LinearLayout) findViewById(R.id.statusLayout);
            dateMDT = (TextView) findViewById(R.id.dateMovieDetailsTicket);
            yourSeatHolder = (LinearLayout) findViewById(R.id.yourSeatHolder);
            seprator = findViewById(R.id.seprator);
            yourSeatLayout = (LinearLayout) findViewById(R.id.yourSeatsLayout);
            // On the main thread, runOnUiThread runs the Runnable at once, so all views are filled
            // before onCreate moves on to setToolbar.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    nicTV.setText(Navigator.getCompanyAccountTitle());
                    invoiceTV.setText(generateCashInvoice.getData().getInvoiceDetails().getInvoiceNumber());
                    // An empty button title hides the branches button. The text is still assigned
                    // below but is not visible.
                    if (generateCashInvoice.getData().getViewBranchesButtonTitle().equalsIgnoreCase(""))
                        viewOmniLayout.setVisibility(View.GONE);
                    amount.setText(
                            generateCashInvoice.getData().getInvoiceDetails().getAmount());
                    viewOmniLayout.setText(generateCashInvoice.getData().getViewBranchesButtonTitle());
                    fund_transfer_hint.setText(generateCashInvoice.getData().getHints().getCashHint2());
                    preSelectModeID.setText(generateCashInvoice.getData().getHints().getCashHint1());

                    setTitle(generateCashInvoice.getData().getViewBranchesScreenTitle());
                    // Movie details are only shown for invoices that belong to a movie booking
                    if (generateCashInvoice.getData().getMovieDetails() != null && !generateCashInvoice.getData().getMovieDetails().getMovie_name().equalsIgnoreCase("")) {
                        fund_transfer_hint_3.setVisibility(View.VISIBLE);
                        fund_transfer_hint_3.setText(generateCashInvoice.getData().getHints().getCashHint3());
                        nameMDT.setText(generateCashInvoice.getData().getMovieDetails().getMovie_name());
                        theatreName.setText(generateCashInvoice.getData().getMovieDetails().getTheater_screen());
                        dateMDT.setText(generateCashInvoice.getData().getMovieDetails().getMovie_show_date());
                        timeMDT.setText(generateCashInvoice.getData().getMovieDetails().getMovie_show_time());
                        // Loads the poster URL into imageMDT, showing poster_place while loading
                        // and cross-fading to the loaded image.
                        Glide.with(context).load(generateCashInvoice.getData().getMovieDetails().getPoster()).apply(new RequestOptions().placeholder(R.drawable.poster_place)).transition(DrawableTransitionOptions.withCrossFade()).into(imageMDT);
                        statusSeprator.setVisibility(View.VISIBLE);
                        statusLayout.setVisibility(View.VISIBLE);
                        drawSeats();
                    }
                }
            });
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Adds a home item that is always shown in the action bar. onOptionsItemSelected matches
        // it by the title "GoHome", so the two strings must stay equal.
        menu.add("GoHome").setIcon(R.drawable.et_home)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen. The home item opens MainActivityMaterial instead, and
        // in both cases the result of the superclass handler is returned.
        if (item != null && item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getTitle().equals("GoHome")) {
            Intent intent = new Intent(this, MainActivityMaterial.class);
            // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing
            // MainActivityMaterial instead of stacking a new copy on top of this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The GoogleApiClient callbacks are implemented with empty bodies, so connection events cause
     * no action here.
     */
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
