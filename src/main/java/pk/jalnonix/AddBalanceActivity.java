/*
 * Runs a bank-transfer screen that fills its views from static fields on Navigator: the receiving
 * company account, the user's linked bank account, the verification status and several hint texts.
 * onCreate, onStart and onResume each first check Navigator.isMemoryCleared; when it is null they
 * open the splash screen, finish and return, so the rest of the screen only runs while that shared
 * state exists. onCreate looks up views, fills them, sets up the toolbar and attaches click
 * handlers. onResume fills the views again, rechecks the online banking link and asks Navigator to
 * refresh data. A result with request code 1 and RESULT_OK refreshes only the bank-account part.
 */
package pk.jalnonix;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.tabs.TabLayout;

import pk.jalnonix.activities.BaseActivity;
import pk.jalnonix.activities.MainActivityMaterial;

public class AddBalanceActivity extends BaseActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Set to this activity in intialization and passed as the Context to Navigator calls and
     * toasts.
     */
    AddBalanceActivity context;
    private TextView company_bank_title, bankName, accountNumber, companyBankName, companyBankNumber,
            preSelectModeID, scbUsers, accountNumberHeading, fund_transfer_hint, noteTV;

    private Button callus, changeAccountInfo, proceed, doneLayout, verifyLayoutButton;
    private ImageView tick;
    private LinearLayout buttonsHolder, verifyLayout, bankdetailsLayout;
    private RelativeLayout scbUsersLayout;
    private ProgressBar progressBar;
    /**
     * Holds the hint text from the layout, captured before anything changes it, so
     * populateOrUpdateUI can restore it after showing Navigator.ibftHint3 for a bank named "N/A".
     */
    private CharSequence defaultFundTransferHint;


    private Toolbar toolbar;
    private WebView webView;

    TabLayout tabanim_tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Navigator.myContext = this;
        // The empty branch means a non-null flag lets onCreate continue; a null flag returns
        // before setContentView, so no view lookup or Navigator read below runs.
        if (null != Navigator.isMemoryCleared) {
        } else {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }

        setContentView(R.layout.activity_add_balance);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // intialization must come before setToolbar and addEvents, because both use views it looks
        // up (toolbar, tabanim_tabs, the buttons).
        intialization();
        setToolbar();

        addEvents();

    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        tabanim_tabs.setVisibility(View.GONE);

        // Uses the "title" extra from the launching intent when present; otherwise the title falls
        // back to "Bank Transfer".
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("title")) {
            setTitle(getIntent().getExtras().getString("title"));
        } else {

            setTitle("Bank Transfer");
        }


    }


    @Override
    protected void onStart() {
        super.onStart();
        Navigator.myContext = this;
        // Same guard as onCreate; the analytics start is reported only when the guard passes,
        // while onStop reports the stop with no check.
        if (null != Navigator.isMemoryCleared) {
        } else {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }
        // Gets an instance of the Analytics SDK
        // and sends an Activity start signal
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sends an Activity stop signal to the
        // Analytics SDK's GoogleAnalytics object
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    /**
     * Below Honeycomb it writes through the older android.text.ClipboardManager. From Honeycomb on
     * it sets a ClipData labelled "Copied Text" as the primary clip. Both paths show the same
     * short toast on the given activity.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void copyCompanyNumberToClipboard(final Activity activity, String stringToBeCopied) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(AddBalanceActivity.this.CLIPBOARD_SERVICE);
            clipboard.setText(stringToBeCopied);
            Toast.makeText(activity, "Copied to clipboard", Toast.LENGTH_SHORT).show();
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", stringToBeCopied);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(activity, "Copied to clipboard", Toast.LENGTH_SHORT).show();
        }
    }

    private void addEvents() {
        companyBankNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the displayed company account number copies Navigator.CompanyAccount,
                // the same value populateUI puts in that view.
                copyCompanyNumberToClipboard(AddBalanceActivity.this, Navigator.CompanyAccount);
            }
        });

        doneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        changeAccountInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the bank-details flow through Navigator with the stored context and true.
                Navigator.showBankDetailsFromBalanceActicvity(AddBalanceActivity.this.context, true);

            }
        });
        // Sets the online-banking section's visibility and click handler. onResume calls this
        // again, so the handler is attached once more on each resume.
        checkTransferNowStatus();
    }

    private void checkTransferNowStatus() {
        // Hides the online-banking section when the URL fails URLUtil.isValidUrl, or when it
        // equals "null", "" or "N/A" ignoring case. Only a URL that passes all of these shows the
        // button.
        if (!URLUtil.isValidUrl(Navigator.onlineBankingUrl) || Navigator.onlineBankingUrl.equalsIgnoreCase(null) || Navigator.onlineBankingUrl.equalsIgnoreCase("null") || Navigator.onlineBankingUrl.equalsIgnoreCase("") || Navigator.onlineBankingUrl.equalsIgnoreCase("N/A")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    verifyLayout.setVisibility(View.GONE);
                }
            });

        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    verifyLayout.setVisibility(View.VISIBLE);
                }
            });

            // The handler reads Navigator.onlineBankingUrl when clicked, not when attached. It
            // opens the URL with ACTION_VIEW, or shows an unavailable toast if the value has
            // become empty.
            verifyLayoutButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!Navigator.onlineBankingUrl.equals("")) {
                        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(Navigator.onlineBankingUrl));
                        startActivity(browser);
                    } else {
                        Toast.makeText(AddBalanceActivity.this.context, "Sorry, online banking for your account is not available", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Navigator.myContext = this;
        if (null != Navigator.isMemoryCleared) {

        } else {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }
        // Refills the views on every resume so changes made elsewhere to Navigator's fields
        // appear, then rechecks the link and lets Navigator refresh data if its interval has
        // passed.
        populateUI();
        checkTransferNowStatus();

        Navigator.crawlLatestDataIfTimeOver(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK is handled, and only the bank-account part is
        // refreshed; the verification badge and hints keep their values until the next onResume.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                populateOrUpdateUI();
            }

        }
    }

    private void intialization() {
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        context = this;
        company_bank_title = (TextView) findViewById(R.id.company_bank_title);
        changeAccountInfo = (Button) findViewById(R.id.viewOmniLayout);
        bankName = (TextView) findViewById(R.id.bankName);
        accountNumber = (TextView) findViewById(R.id.accountNumberTV);
        companyBankName = (TextView) findViewById(R.id.company_bank_name);
        companyBankNumber = (TextView) findViewById(R.id.company_bank_number);
        doneLayout = (Button) findViewById(R.id.doneLayout);
        preSelectModeID = (TextView) findViewById(R.id.preSelectModeID);
        scbUsers = (TextView) findViewById(R.id.SCBUSERS);
        tick = (ImageView) findViewById(R.id.tick);
        accountNumberHeading = (TextView) findViewById(R.id.accountNumberHeading);

        scbUsersLayout = (RelativeLayout) findViewById(R.id.SCBUSERSLayout);
        fund_transfer_hint = (TextView) findViewById(R.id.fund_transfer_hint);
        // Read right after lookup, while the view still shows the layout's own text.
        defaultFundTransferHint = fund_transfer_hint.getText();
        verifyLayoutButton = (Button) findViewById(R.id.verifyLayoutButton);
        verifyLayout = (LinearLayout) findViewById(R.id.verifyLayout);
        buttonsHolder = (LinearLayout) findViewById(R.id.buttonsHolder);
        bankdetailsLayout = (LinearLayout) findViewById(R.id.bankdetailsLayout);
        noteTV = (TextView) findViewById(R.id.noteTV);
        // Runs before the toolbar lookup; populateUI only uses views found above this line.
        populateUI();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabanim_tabs = (TabLayout) findViewById(R.id.tabanim_tabs);

    }

    /**
     * runOnUiThread runs the action at once when already on the UI thread, so from lifecycle
     * callbacks this block and populateOrUpdateUI apply in call order.
     */
    private void populateUI() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
        company_bank_title.setText(Navigator.accountTitle);
        preSelectModeID.setText(Navigator.ibftHint1);
        noteTV.setText(Navigator.ibftHint4);
        companyBankName.setText(Navigator.CompanyAccountName);
        companyBankNumber.setText(Navigator.CompanyAccount);

        // The match is exact and case-sensitive: only "Y" gives the green "verified" badge, and
        // any other value, including "y", gives the red "not verified" one.
        if (Navigator.isVerified.equals("Y")) {
            scbUsers.setText("Your account is verified");
            scbUsers.setTextColor(getResources().getColor(R.color.green_new));
            tick.setImageResource(R.drawable.tick);

            scbUsersLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.green_border));
        } else {
            scbUsers.setText("Your account is not verified");
            scbUsers.setTextColor(getResources().getColor(R.color.red_new));
            tick.setImageResource(R.drawable.close);
            scbUsersLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.red_border));
        }
            }
        });
        // Called outside the runnable above, so the bank-account part is refreshed on every
        // populateUI call as well as after a successful result.
        populateOrUpdateUI();
    }

    private void populateOrUpdateUI() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {


                // A bank code of "SCB", compared ignoring case, labels the number "Relationship
                // #"; every other code gets "Account #".
                if (Navigator.bankDetails.getBankCode().equalsIgnoreCase("SCB")) {
                    accountNumberHeading.setText("Relationship #");
                } else {
                    accountNumberHeading.setText("Account #");
                }
        // When the stored account number is the empty string, the field shows
        // Navigator.SCBVerifyAmount instead.
        if (Navigator.bankDetails.getAccountNumber().equals("")) {

            accountNumber.setText(Navigator.SCBVerifyAmount);
        } else {
            accountNumber.setText(Navigator.bankDetails.getAccountNumber());
        }
        bankName.setText(Navigator.bankDetails.getBankName());

            // A bank name of "N/A", compared ignoring case, hides the status, note and details
            // blocks, shows ibftHint3 and relabels the button "Add Account Information". Any other
            // name restores them and the default hint. doneLayout is hidden in both branches.
            if (Navigator.bankDetails.getBankName().equalsIgnoreCase("N/A")){
                scbUsersLayout.setVisibility(View.GONE);
                doneLayout.setVisibility(View.GONE);
                noteTV.setVisibility(View.GONE);
                bankdetailsLayout.setVisibility(View.GONE);
                fund_transfer_hint.setText(Navigator.ibftHint3);
                changeAccountInfo.setText("Add Account Information");
            }else {
                scbUsersLayout.setVisibility(View.VISIBLE);
                fund_transfer_hint.setText(defaultFundTransferHint);
                doneLayout.setVisibility(View.GONE);
                noteTV.setVisibility(View.VISIBLE);
                bankdetailsLayout.setVisibility(View.VISIBLE);
                changeAccountInfo.setText(getResources().getString(R.string.change_account_info));
            }

            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Added at runtime with the title "GoHome"; onOptionsItemSelected finds it by comparing
        // that title.
        menu.add("GoHome").setIcon(R.drawable.et_home).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        if (item != null && item.getItemId() == android.R.id.home) {
            // The up arrow closes the screen. Both branches still fall through to the superclass
            // handler.
            finish();
        } else
        if (item.getTitle().equals("GoHome")) {
            // CLEAR_TOP finishes the activities above an existing MainActivityMaterial in the task
            // and brings it to the front.
            Intent intent = new Intent(this, MainActivityMaterial.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * These connection callbacks have empty bodies and do nothing.
     */
    @Override
    public void onConnected(Bundle connectionHint) {
    }


    @Override
    public void onConnectionSuspended(int cause) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

}
