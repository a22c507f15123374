/*
 * Lets the user add or change the stored bank account details held in Navigator.bankDetails. On
 * start it sends a GET for the bank list, and populateSpinners turns the reply into position-keyed
 * maps of bank codes, account formats and hint texts, then preLoadScreen fills the form from the
 * stored details. Picking a bank rebuilds a row of one-character boxes, one per character of that
 * bank's longest format, with focus moving between boxes as the user types. The save,
 * save-and-add-balance and verify buttons go through callService(type, verify), which validates
 * and POSTs. On success the sent values are copied back into Navigator and the screen finishes or
 * opens the verify or balance screen. generateBankEditFields must run before getAccountNumber or
 * isAccountValid, because it sets format, hint and viewsAccount.
 */
package pk.jalnonix;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.talmetec.FirebaseUtils;
import com.getBanksData.GetBanksData;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.json.JSONException;
import org.json.JSONObject;

import pk.jalnonix.activities.BaseActivity;
import pk.jalnonix.activities.MainActivityMaterial;

/**
 * Implements MyAsyncResponseNew so that MyAsyncTaskNew delivers both the bank-list reply and the
 * save reply to processSucess or processFailure, routed by the apiCalled tag.
 */
public class BankDetailsActivity extends BaseActivity implements MyAsyncResponseNew, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private Button verifyLayoutButton, saveAndAddBalanceLayout;
    private static final int ERROR_STATE_DONTKNOW = 1;
    /**
     * showErrorScreen branches on these values; callService and processFailure pass
     * ERROR_STATE_RETRY when the network is down or the bank list fails.
     */
    private static final int ERROR_STATE_NODATA = 0;
    private static final int ERROR_STATE_RETRY = 2;
    private Spinner spinnerAccountType, spinnerBanks;
    TabLayout tabanim_tabs;
    private TextView noTicketsFound;
    /**
     * Read from the "finish" intent extra. When true, the save-and-add-balance button is hidden
     * and a successful save returns RESULT_OK to the caller instead of opening the balance screen.
     */
    private boolean finishActivity;
    private ArrayAdapter<String> adapter_banktype;
    private ArrayAdapter<String> adapter_state;
    /**
     * Labels for the owner spinner; the selected label is sent as AccountOwner and matched against
     * the stored bank type when preloading.
     */
    private String[] accountType = {"Me", "Other"};
    private Toolbar toolbar;
    private String hint;
    private GetBanksData getBanksDataResponse;
    /**
     * Remembers the flag from the last callService so that processSucess knows whether to open
     * VerifyAccountActivity.
     */
    private boolean verifyAccount;
    private List<String> banksName;
    private TextView hintAmount, action;
    /**
     * The three maps are filled by populateSpinners and keyed by the bank's index in the reply,
     * which is also its spinner position. accountFormat holds that bank's formats joined by single
     * spaces; accountHintDetail holds their descriptions.
     */
    HashMap<Integer, String> accountFormat = new HashMap<>();
    HashMap<Integer, String> accountHintDetail = new HashMap<>();
    HashMap<Integer, String> bankCodes = new HashMap<>();
    private String[] banks;
    private JSONObject postParams;
    private RelativeLayout accountNumberHolder, mainlayout;
    /**
     * type is 1 for the save and verify buttons and 2 for save-and-add-balance; processSucess uses
     * it to pick the exit path. position is the spinner index the current boxes were built for.
     */
    private int type, position;
    private TextView SCBRelationShipNumber;
    private EditText accountHolder;
    /**
     * Swallows the first selection callback the spinner delivers, so the boxes and holder name
     * that preLoadScreen filled are not rebuilt and cleared straight away.
     */
    boolean firstcall = true;
    private LinearLayout bank_account_layout;
    private View account_item, errorscreen;
    private TextView heading, subHeading;
    private Button saveLayout;
    /**
     * One inflated item per character of format, rebuilt on every bank change; null until
     * generateBankEditFields first runs.
     */
    private View[] viewsAccount = null;
    private LayoutInflater inflater;
    private int positionLocal;
    /**
     * Captured from the selected bank when the POST is built and copied to
     * Navigator.onlineBankingUrl only after a successful save.
     */
    private String bankingUrl = "";
    /**
     * After generateBankEditFields it holds the longest format of the chosen bank, and its length
     * is the number of boxes.
     */
    String format;
    private ImageView illustration, hintAccontDetail, what;
    private TextView accountNumberheadingTV;
    private LinearLayout verifyLayout;
    /**
     * formatsForSelectedBack keeps the full space-separated format list for preLoadScreen;
     * hintformatsForSelectedBack is the description text shown by the hint icon.
     */
    private String formatsForSelectedBack, hintformatsForSelectedBack;
    /**
     * Set to this in intialization and used by the anonymous listeners and tasks as their
     * Activity.
     */
    public BankDetailsActivity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Navigator.myContext = this;
        // A null isMemoryCleared sends the app back to the splash screen; returning here keeps the
        // rest of setup from reading Navigator state that is not there.
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }
        // The order matters: intialization finds the views that setToolbar and addEvents use, and
        // addEvents creates the inflater that the bank-list reply will need when it builds the
        // boxes.
        setContentView(R.layout.activity_bank_details);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        intialization();
        setToolbar();
        addEvents();
        callService();
        // Puts the first focus on the container rather than on an input field.
        findViewById(R.id.mainLayout).requestFocus();
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        tabanim_tabs.setVisibility(View.GONE);
        // An empty stored account name means no details exist yet, so the title reads as adding
        // rather than changing.
        if (Navigator.bankDetails.getAccountName().equals("")) {
            setTitle("Add Bank Details");
        } else {
            setTitle("Change Bank Details");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Navigator.myContext = this;
        // Same guard as onCreate; it returns before analytics reporting starts.
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop(); // Always call the superclass method first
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
        // Runs the Navigator refresh check on every resume, after the guard has confirmed that
        // Navigator state is present.
        Navigator.crawlLatestDataIfTimeOver(this);
    }

    private void addEvents() {

        // Verify sends type 1 with verifyAccount true. callService then skips the number-length
        // check and posts an empty AccountNumber.
        verifyLayoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callService(1, true);
            }
        });

        // Type 2: after saving, processSucess either opens the balance screen or returns
        // RESULT_OK, depending on finishActivity.
        saveAndAddBalanceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callService(2, false);
            }
        });

        // Shows the descriptions of the bank's formats, joined by "Or", for the bank whose boxes
        // are currently shown.
        hintAccontDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.showCustomDialog(context, "Account Number Hint", hintformatsForSelectedBack, 1, 3);
            }
        });

        what.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.showCustomDialog(context, "Why?", Navigator.bankDetailsGuideLine, 1, 3);

            }
        });

        // Each selection after the first rebuilds the boxes for the new bank and clears the holder
        // name.
        spinnerBanks.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (firstcall == false) {
                    spinnerBanks.setSelection(position, false);
                    // Reads the position back from the spinner after setSelection, overwriting the
                    // callback argument.
                    position = spinnerBanks.getSelectedItemPosition();
                    accountHolder.setText("");
                    generateBankEditFields(position);
                } else {
                    firstcall = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Plain save: type 1 without verification, so the number must pass isAccountValid.
        saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callService(1, false);
            }
        });

        // The inflater and bank_account_layout are set before callService, whose reply leads to
        // generateBankEditFields inflating items into them.
        inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        bank_account_layout = (LinearLayout) findViewById(R.id.account_layout);
    }

    /**
     * Sends the GET for the bank list. The form stays hidden until populateSpinners shows it; with
     * no network, the retry error screen is shown instead.
     */
    protected void callService() {
        if (Navigator.isNetworkConnected(BankDetailsActivity.this)) {
            Dialog pDialog;
            pDialog = Navigator.showCustomProgressWebServiceDialog(getActivity(), "");
            // With no progress dialog the request is not sent and the form stays as it was.
            if (pDialog == null) {
                return;
            }
            pDialog.setCancelable(true);
            // Hides the form and any earlier error screen, which matters when this runs again from
            // the retry button.
            mainlayout.setVisibility(View.INVISIBLE);
            errorscreen.setVisibility(View.GONE);
            ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            postParams = new JSONObject();
            Navigator.ExecuteClientParams getParams = new Navigator.ExecuteClientParams();
            getParams.method = "GET";
            getParams.function = getResources().getString(R.string.rest_get_banks);
            getParams.getParams = nameValuePairs;
            getParams.postParams = postParams;
            Navigator.apiCalled = getParams.function;
            MyAsyncTaskNew task = new MyAsyncTaskNew();
            task.setDelegate(this);
            task.setProgressDialog(pDialog);
            // The task hands this tag back to processSucess and processFailure, which compare it
            // with the resource string to tell this reply from the save reply.
            task.apiCalled = getParams.function;
            task.execute(getParams);
        } else {
            showErrorScreen(ERROR_STATE_RETRY);
        }
    }

    /**
     * Concatenates the text of every box in order. Boxes that were never typed into still hold the
     * placeholder " ", which is appended too: boxes "1", " ", "2" give "1 2". isAccountValid
     * strips those spaces before checking the length.
     */
    private String getAccountNumber() {
        String accountNumber = "";
        for (int i = 0; i < format.length(); i++) {
            EditText account = (EditText) viewsAccount[i].findViewById(R.id.account_item_edit);
            if (!account.getText().toString().equals("")) {
                accountNumber = accountNumber + account.getText().toString();
            }

        }
        return accountNumber;
    }

    /**
     * Builds the account-number boxes for the bank at this position and switches the layout
     * between the relationship-number mode (bank code "SCB") and the normal account-number mode.
     */
    private void generateBankEditFields(final int position) {

        this.position = position;
        format = accountFormat.get(position);
        formatsForSelectedBack = format;
        String bankCode = bankCodes.get(position);
        hintformatsForSelectedBack = accountHintDetail.get(position);

        String[] hintBreakdown = null;
        // Splits the format list into tokens. The loop keeps the longest token (a later token wins
        // a tie because of <=) and joins every token with " or " into hint. With tokens of 8 and
        // 10 characters, hint becomes "first or second" and ten boxes are built.
        hintBreakdown = format.split(" ");
        format = "";
        for (int i = 0; i < hintBreakdown.length; i++) {
            if (format.length() <= hintBreakdown[i].length()) {
                format = hintBreakdown[i];
            }

            if (i == 0) {
                hint = hintBreakdown[i];
            } else {
                hint = hint + " or " + hintBreakdown[i];
            }
        }
        this.hint = hint;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hintAmount.setText(hint);
            }
        });
        // Sized to the longest format, so every accepted length fits into the boxes.
        viewsAccount = new View[format.length()];

        for (int i = 0; i < format.length(); i++) {

            account_item = inflater.inflate(R.layout.account_number_item, null);
            viewsAccount[i] = account_item;
            // Each box starts with a single space as a placeholder; the watcher below relies on a
            // box never being truly empty.
            viewsAccount[i].findViewById(R.id.account_item_edit).setTag(i);
            ((EditText) viewsAccount[i].findViewById(R.id.account_item_edit)).setText(" ");

        }

        // Links each box to its neighbours. The first box has no previous box, and the last box
        // has no next box and gets the Done IME action.
        for (int i = 0; i < format.length(); i++) {
            EditText nextEdit, previousEdit, currentEdit;
            nextEdit = null;
            previousEdit = null;
            currentEdit = null;

            // The first box reads viewsAccount[1] only when there is a second box.
            if (i == 0) {
                currentEdit = (EditText) viewsAccount[i].findViewById(R.id.account_item_edit);
                nextEdit = format.length() > 1 ? (EditText) viewsAccount[i + 1].findViewById(R.id.account_item_edit) : null;
            } else if (i != format.length() - 1) {
                previousEdit = (EditText) viewsAccount[i - 1].findViewById(R.id.account_item_edit);
                currentEdit = (EditText) viewsAccount[i].findViewById(R.id.account_item_edit);
                nextEdit = (EditText) viewsAccount[i + 1].findViewById(R.id.account_item_edit);
            } else {
                previousEdit = (EditText) viewsAccount[i - 1].findViewById(R.id.account_item_edit);
                currentEdit = (EditText) viewsAccount[i].findViewById(R.id.account_item_edit);
                currentEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
            }

            final EditText finalNextEdit = nextEdit;
            final EditText finalCurrentEdit = currentEdit;

            final EditText finalPreviousEdit = previousEdit;

            // Keeps each box at exactly one character. Typing into a box that holds " " gives "
            // 5"; its last character differs from the remembered ' ', so the box becomes "5". That
            // setText calls the watcher again with one character, which then moves focus to the
            // next box.
            currentEdit.addTextChangedListener(new TextWatcher() {
                char beforeChar;

                int beforeChangeLength;
                // Set just before the watcher calls setText(" ") itself, so that the nested
                // callbacks from that call are skipped and the flag is reset.
                boolean discart;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    if (discart) {
                        return;
                    }
                    // An empty box records length zero, which later keeps the delete path from
                    // moving focus back.
                    if (s == null || s.length() < 1) {
                        beforeChangeLength = 0;
                        return;
                    }

                    // Only a one-character box stores beforeChar, which is the character the
                    // length-two case below compares against.
                    if (s.length() == 1) {
                        beforeChar = s.charAt(0);
                    }
                    beforeChangeLength = s.length();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (discart) {
                        discart = false;
                        return;
                    }

                    // Deleting the only character puts the placeholder back. Focus moves to the
                    // previous box only if the deleted character was the placeholder itself:
                    // backspace on "5" leaves " ", and a second backspace moves back.
                    if (s == null || s.length() == 0) {
                        // Keep a placeholder space; deleting it moves focus back
                        discart = true;
                        finalCurrentEdit.setText(" ");
                        finalCurrentEdit.setSelection(1);
                        if (beforeChangeLength > 0 && beforeChar == ' ') {
                            if (finalPreviousEdit != null) {
                                finalPreviousEdit.requestFocus();
                            }
                        }
                        return;
                    }
                    // One character: the cursor goes after it, and focus moves on unless that
                    // character is the placeholder.
                    if (s.length() == 1) {
                        finalCurrentEdit.setSelection(1);


                        if (s.toString().equals(" "))
                            return;
                        if (finalNextEdit != null)
                            finalNextEdit.requestFocus();
                    }
                    // Two characters: keep the one that differs from the old character. If the
                    // cursor was before the old character, "5 " ends with the old ' ', so
                    // charAt(0) is kept. Typing "7" after "3" gives "37", so charAt(1) is kept.
                    if (s.length() > 1) {
                        if (beforeChar == s.charAt(s.length() - 1))
                            finalCurrentEdit.setText("" + s.charAt(0));
                        else
                            finalCurrentEdit.setText("" + s.charAt(1));
                    }


                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


            // Putting the cursor after the single character means the next keystroke appends,
            // which is the case the watcher's length-two branch expects.
            finalCurrentEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        finalCurrentEdit.setSelection(1);

                    }

                }
            });

        }

        // Lays the new boxes into wrapping rows in place of the previous ones.
        populateText(bank_account_layout, viewsAccount, this);

        // For the "SCB" code the account-number holder is hidden, the verify layout and
        // relationship number are shown, and the first box is set to "0".
        if (bankCode.equalsIgnoreCase("SCB")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    verifyLayout.setVisibility(View.VISIBLE);
                    SCBRelationShipNumber.setVisibility(View.VISIBLE);
                    changeRequestFocusAccordingly();
                    accountNumberHolder.setVisibility(View.GONE);
                }
            });
            if (viewsAccount.length > 0) {
                accountNumberheadingTV.setText("Relationship Number");
                final EditText temp = (EditText) (viewsAccount[0].findViewById(R.id.account_item_edit));
                temp.setText("0");
            }
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    verifyLayout.setVisibility(View.GONE);
                    accountNumberHolder.setVisibility(View.VISIBLE);
                    SCBRelationShipNumber.setVisibility(View.GONE);
                    changeRequestFocusAccordingly();
                }
            });
            // In normal mode focus goes to the first box, but the holder-name request at the end
            // of this method takes it afterwards.
            if (viewsAccount.length > 0)
                (viewsAccount[0].findViewById(R.id.account_item_edit)).requestFocus();
            accountNumberheadingTV.setText("Account Number");
        }

        // Runs last, so the holder-name field ends up with focus in both modes.
        accountHolder.requestFocus();

    }

    /**
     * When Done is pressed in the holder-name field, focus goes to the verify button for "SCB" or
     * to the first box otherwise. Returning false lets the default Done handling run as well.
     */
    public void changeRequestFocusAccordingly() {
        accountHolder.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                                    @Override
                                                    public boolean onEditorAction(TextView textView, int keyCode,
                                                                                  KeyEvent keyEvent) {
                                                        if (keyCode == EditorInfo.IME_ACTION_DONE) {
                                                            if (bankCodes.get(position).equalsIgnoreCase("SCB")) {
                                                                verifyLayoutButton.requestFocus();
                                                            } else
                                                                if (viewsAccount.length > 0)
                                                                    viewsAccount[0].requestFocus();
                                                        }
                                                        return false;
                                                    }
                                                }
        );
    }

    /**
     * Validates the form and POSTs the bank details. type and verifyAccount are stored first so
     * that processSucess can choose the exit path when the reply arrives.
     */
    protected void callService(int type, boolean verifyAccount) {
        if (Navigator.isNetworkConnected(BankDetailsActivity.this)) {
            this.type = type;
            this.verifyAccount = verifyAccount;
            // Clears the shared response holder before a new request, so a reply from an earlier
            // call is not read again.
            Navigator.requestResponse.clear();
            ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            postParams = new JSONObject();
            try {
                String accountNumber = getAccountNumber();
                boolean validAccount = isAccountValid(accountNumber);
                // The holder name is required on every path, including verify.
                if (accountHolder.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "Please enter account holder name", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The length check is skipped when verifying. For "SCB" a failed check returns
                // without a toast, because its number boxes are hidden.
                if (!verifyAccount && !validAccount) {
                    if (!bankCodes.get(position).equalsIgnoreCase("SCB"))
                        Toast.makeText(this, "Please make sure you have added valid account number", Toast.LENGTH_SHORT).show();
                    return;
                }

                // If every field matches what is stored, nothing is sent.
                if (isDataSame(accountNumber)) {
                    Toast.makeText(context, "This bank detail is already updated", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The name is put through Navigator.toDisplayCase before it is sent and later
                // stored.
                String accountName = Navigator.toDisplayCase(accountHolder.getText().toString());
                postParams.put("AccountOwner", spinnerAccountType.getSelectedItem());
                postParams.put("BankName", spinnerBanks.getSelectedItem());
                postParams.put("AccountName", accountName);
                // The spinner index is also the index into getData(), because populateSpinners
                // added the names in reply order.
                bankingUrl = getBanksDataResponse.getData().get(spinnerBanks.getSelectedItemPosition()).getOnline_banking_url();
                // String.valueOf turns a missing map entry into the text "null" instead of
                // throwing.
                postParams.put("BankCode", String.valueOf(bankCodes.get(spinnerBanks.getSelectedItemPosition())));

                // The verify path always sends an empty AccountNumber; saveDataInNavigator then
                // stores that empty value on success.
                if (!verifyAccount) {
                    postParams.put("AccountNumber", accountNumber);
                } else {
                    postParams.put("AccountNumber", "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Navigator.ExecuteClientParams getParams = new Navigator.ExecuteClientParams();
            getParams.method = "POST";
            getParams.function = getResources().getString(R.string.rest_bank_details);
            getParams.getParams = nameValuePairs;
            getParams.postParams = postParams;
            Navigator.apiCalled = getParams.function;
            // Unlike the GET, no progress dialog is attached to this task.
            MyAsyncTaskNew task = new MyAsyncTaskNew();
            task.setDelegate(this);
            task.apiCalled = getParams.function;
            task.execute(getParams);
        } else {
            // Offline: any shared progress dialog is closed and a network-error toast is shown;
            // type and verifyAccount are still updated above.
            if (Navigator.customProgressDialog != null)
                if (Navigator.customProgressDialog.isShowing()) {
                    Navigator.customProgressDialog.dismiss();
                }
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_error), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Accepts the number when its whitespace-stripped length equals the length of any
     * format listed in hint. The characters themselves are not checked.
     */
    private boolean isAccountValid(String accountNumber) {
        String[] hintBreakdown = hint.split(" or ");
        boolean temp = false;
        // With hint "first or second", where the tokens are 8 and 10 characters, the boxes "1234
        // 5678  " strip to eight characters and match the first token.
        accountNumber = accountNumber.replaceAll("\\s+", "");
        for (int i = 0; i < hintBreakdown.length; i++) {
            if (accountNumber.trim().length() == hintBreakdown[i].length()) {
                temp = true;
            }

        }
        return temp;
    }

    /**
     * Returns true only when all five values equal the stored ones. The owner label is compared
     * exactly; the other four ignore case.
     */
    private boolean isDataSame(String accountNumber) {
        return Navigator.bankDetails.getAccountNumber().equalsIgnoreCase(accountNumber) &&
                Navigator.bankDetails.getAccountName().equalsIgnoreCase(accountHolder.getText().toString()) &&
                spinnerAccountType.getSelectedItem().equals(Navigator.bankDetails.getBankType()) &&
                Navigator.bankDetails.getBankName().equalsIgnoreCase(spinnerBanks.getSelectedItem().toString()) &&
                Navigator.bankDetails.getBankCode().equalsIgnoreCase(String.valueOf(bankCodes.get(spinnerBanks.getSelectedItemPosition())));
    }


    /**
     * Copies the values just posted into Navigator.bankDetails; processSucess calls it only after
     * a successful save, so the stored state follows the server.
     */
    public void saveDataInNavigator() {
        try {
            Navigator.bankDetails.setBankName(postParams.getString("BankName"));
            Navigator.bankDetails.setAccountName(postParams.getString("AccountName"));
            Navigator.bankDetails.setAccountNumber(postParams.getString("AccountNumber"));
            Navigator.bankDetails.setBankType(postParams.getString("AccountOwner"));
            Navigator.bankDetails.setAccountName(postParams.getString("AccountName"));
            Navigator.bankDetails.setBankCode(postParams.getString("BankCode"));
            Navigator.onlineBankingUrl = bankingUrl;

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps each view in its own horizontal holder and packs the holders into rows no wider than
     * the screen width minus 20 pixels, clearing the target first.
     */
    private void populateText(LinearLayout view, View[] views, Context context) {
        Display display = getWindowManager().getDefaultDisplay();

        view.removeAllViews();

        //Here we will set maximum width of views
        int maxWidth = display.getWidth() - 20;

        LinearLayout subViewsHolder = new LinearLayout(context);
        subViewsHolder.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        subViewsHolder.setGravity(Gravity.LEFT);
        subViewsHolder.setOrientation(LinearLayout.HORIZONTAL);


        int sumLength = 0;

        for (int i = 0; i < views.length; i++) {
            LinearLayout childView = new LinearLayout(context);
            childView.setOrientation(LinearLayout.HORIZONTAL);
            childView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);


            childView.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));


            views[i].setLayoutParams(new ViewGroup.LayoutParams(views[i].getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));

            // Measuring with UNSPECIFIED specs gives each item its natural width, which sets the
            // child's width and feeds the running row total.
            views[i].measure(View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(views[i].getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            childView.addView(views[i], params);

            childView.measure(0, 0);
            sumLength += views[i].getMeasuredWidth();

            // A view that makes the total reach or pass maxWidth starts a new row, and the total
            // restarts at its width. With maxWidth 700 and 100-pixel items, the seventh item
            // reaches 700, so the first row holds six.
            if (sumLength >= maxWidth) {
                // Row is full: start a new row with this item
                view.addView(subViewsHolder);
                subViewsHolder = new LinearLayout(context);
                subViewsHolder.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                subViewsHolder.setOrientation(LinearLayout.HORIZONTAL);
                subViewsHolder.setGravity(Gravity.LEFT);


                sumLength = childView.getMeasuredWidth();

                subViewsHolder.addView(childView, new LinearLayout.LayoutParams(
                        childView.getMeasuredWidth(), childView.getMeasuredHeight()));
            } else {
                subViewsHolder.addView(childView);
            }

        }
        // Appends the last row, which always holds at least the most recent item when views is not
        // empty.
        view.addView(subViewsHolder);

    }

    private void intialization() {

        // Read before the buttons are looked up, because a true value hides the
        // save-and-add-balance button below.
        if (getIntent().hasExtra("finish")) {
            finishActivity = getIntent().getBooleanExtra("finish", false);
        }

        banksName = new ArrayList<String>();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabanim_tabs = (TabLayout) findViewById(R.id.tabanim_tabs);
        errorscreen = findViewById(R.id.ErrorScreen);
        heading = (TextView) errorscreen.findViewById(R.id.heading);
        illustration = (ImageView) errorscreen.findViewById(R.id.illustration);
        subHeading = (TextView) errorscreen.findViewById(R.id.subHeading);
        action = (TextView) errorscreen.findViewById(R.id.actionBtn);
        accountNumberHolder = (RelativeLayout) findViewById(R.id.AccountNumberHolder);
        hintAccontDetail = (ImageView) findViewById(R.id.detailHint);
        what = (ImageView) findViewById(R.id.what);
        SCBRelationShipNumber = (TextView) findViewById(R.id.SCBRelationShipNumber);
        hintAmount = (TextView) findViewById(R.id.hintAmount);
        verifyLayout = (LinearLayout) findViewById(R.id.verifyLayout);
        accountNumberheadingTV = (TextView) findViewById(R.id.accountNumberheadingTV);
        saveLayout = (Button) findViewById(R.id.saveLayout);
        mainlayout = (RelativeLayout) findViewById(R.id.mainLayout);
        accountHolder = (EditText) findViewById(R.id.account_item);
        verifyLayoutButton = (Button) findViewById(R.id.verifyLayoutButton);
        spinnerAccountType = (Spinner) findViewById(R.id.spinnerAccountType);
        saveAndAddBalanceLayout = (Button) findViewById(R.id.saveAndAddBalanceLayout);
        if (finishActivity) {
            saveAndAddBalanceLayout.setVisibility(View.GONE);
        }
        spinnerBanks = (Spinner) findViewById(R.id.spinnerBanks);
        this.adapter_banktype = new ArrayAdapter<String>(this, R.layout.spinner_item_withoutbg, accountType);
        adapter_banktype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        noTicketsFound = (TextView) findViewById(R.id.noTicketsFound);

        spinnerAccountType.setAdapter(adapter_banktype);
        // Starts on "Me"; preLoadScreen may replace this with the stored owner later.
        spinnerAccountType.setSelection(0, false);
        // Must be set before any listener or reply uses context.
        this.context = this;
        SCBRelationShipNumber.setText(Navigator.SCBRelationNumber);
    }


    private void preLoadScreen() {
        int i;
        // Restores the owner spinner from the stored bank type; a type that is not one of the
        // labels falls back to the first entry.
        if (!Navigator.bankDetails.getBankType().equals(null) || !Navigator.bankDetails.getBankType().equals("")) {
            i = adapter_banktype.getPosition(Navigator.bankDetails.getBankType());
            if (i >= 0)
                spinnerAccountType.setSelection(i, false);
            else
                spinnerAccountType.setSelection(0, false);
        }

        // Looks up the spinner position whose bank code matches the stored code, ignoring case,
        // and builds the boxes for it; when nothing matches or no code is stored, position 0 is
        // used.
        if (!Navigator.bankDetails.getBankCode().equals(null) && !Navigator.bankDetails.getBankCode().equals("")) {
            i = -1;
            for (Map.Entry<Integer, String> entry : bankCodes.entrySet()) {
                if (entry.getValue().equalsIgnoreCase(Navigator.bankDetails.getBankCode())) {
                    i = (int) entry.getKey();
                    break;
                }
            }

            if (i >= 0) {
                spinnerBanks.setSelection(i, false);
                generateBankEditFields(i);
            } else {
                spinnerBanks.setSelection(0, false);
                generateBankEditFields(0);
            }

        } else {
            spinnerBanks.setSelection(0, false);
            generateBankEditFields(0);
        }


        if (!Navigator.bankDetails.getAccountName().equals(null) && !Navigator.bankDetails.getAccountName().equals("")) {
            accountHolder.setText(Navigator.bankDetails.getAccountName());
        }

        // The stored number is copied into the boxes only if its length equals one of the bank's
        // formats. An 8-character number with ten boxes fills the first eight and leaves two
        // placeholders.
        String[] hintBreakdown = null;
        hintBreakdown = formatsForSelectedBack.split(" ");

        for (i = 0; i < hintBreakdown.length; i++) {
            if (hintBreakdown[i].length() == Navigator.bankDetails.getAccountNumber().length()) {

                int temp = Navigator.bankDetails.getAccountNumber().length();

                for (int j = 0; j < viewsAccount.length; j++) {
                    if (temp > 0) {
                        ((EditText) viewsAccount[j].findViewById(R.id.account_item_edit)).setText(String.valueOf(Navigator.bankDetails.getAccountNumber().charAt(j)));
                        ((EditText) viewsAccount[j].findViewById(R.id.account_item_edit)).setSelection(((EditText) viewsAccount[j].findViewById(R.id.account_item_edit)).getText().length());
                        temp--;
                    }
                }
                break;
            }
        }

        // With no stored number, focus goes to the first box, overriding the holder-name focus
        // that generateBankEditFields requested.
        if (viewsAccount != null && viewsAccount.length > 0 && Navigator.bankDetails.getAccountNumber().equals("")) {
            (viewsAccount[0].findViewById(R.id.account_item_edit)).requestFocus();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        // The home item is added by title, and onOptionsItemSelected matches it by that same
        // title.
        menu.add("GoHome").setIcon(R.drawable.et_home)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow just closes this screen.
        if (item != null && item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getTitle().equals("GoHome")) {
            Intent intent = new Intent(this, MainActivityMaterial.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);// clear all the previous activities until the main activity
            startActivity(intent);
        }
        // The superclass still gets every selection, including the two handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void processSucess(String output, String message, int responseCode, String apiCalled, String delimitedNames_balances) {
        // Routes by the tag that callService set: the bank-list GET fills the form, and the
        // details POST stores the result and leaves the screen.
        if (apiCalled.equalsIgnoreCase(getResources().getString(R.string.rest_get_banks))) {

            // Parsed with Navigator.gson. An empty list shows "No Banks Found" and leaves the form
            // hidden, since callService made it invisible.
            getBanksDataResponse = Navigator.gson.fromJson(output, GetBanksData.class);
            if (getBanksDataResponse != null && getBanksDataResponse.getData() != null && getBanksDataResponse.getData().size() == 0) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        noTicketsFound.setText("No Banks Found");
                        noTicketsFound.setVisibility(View.VISIBLE);

                    }
                });
            } else {
                populateSpinners();

            }
        } else if (apiCalled.equalsIgnoreCase(getResources().getString(R.string.rest_bank_details))) {


            // Any "data" object goes to RestClient.populateUserAndCompanyData; the verified flag
            // is then set to "n" and SCBUsers is copied when present. Parse errors are only
            // printed, and the flow below still runs.
            try {
                JSONObject response = new JSONObject(output);
                if (response.has("data")) {
                    JSONObject object = response.getJSONObject("data");
                    RestClient.populateUserAndCompanyData(object);
                    Navigator.isVerified = "n";
                    if (object.has("SCBUsers"))
                        Navigator.SCBUsers = object.getString("SCBUsers");
                }
            } catch (org.json.JSONException jsonexc) {
                jsonexc.printStackTrace();
            } catch (Exception exc) {
                exc.printStackTrace();
            }
            // Logs an analytics event with the bank code of the built position, then copies the
            // posted values into Navigator.
            FirebaseUtils.addToFirebaseAnalyticsContentType("bank_details_added", "button", String.valueOf(bankCodes.get(position)));
            saveDataInNavigator();
            // Verify opens VerifyAccountActivity; a plain save shows the server's message.
            if (verifyAccount == true) {
                Intent i = new Intent(context, VerifyAccountActivity.class);
                context.startActivity(i);
            } else {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
            // With finishActivity, types 1 and 2 both return RESULT_OK and close. Without it, type
            // 2 opens the balance screen before returning RESULT_OK, and type 1 closes with no
            // result set.
            if (finishActivity) {
                if (type == 1) {
                    Intent returnIntent = new Intent();
                    setResult(Activity.RESULT_OK, returnIntent);
                    context.finish();
                } else if (type == 2) {
                    Intent returnIntent = new Intent();
                    setResult(Activity.RESULT_OK, returnIntent);
                    context.finish();
                }
            } else {
                if (type == 2) {
                    Navigator.openBalanceNotToogle(context);
                    Intent returnIntent = new Intent();
                    setResult(Activity.RESULT_OK, returnIntent);
                    context.finish();
                } else if (type == 1 && verifyAccount == true) {
                    context.finish();
                } else if (type == 1 && verifyAccount == false) {
                    context.finish();
                }
            }

        }
    }

    @Override
    public void processFailure(String output, String apiCalled, String delimitedNames_balances, String message, int statusCode) {
        // Each branch handles only the tag it matches; any other tag is ignored.
        if (apiCalled.equalsIgnoreCase(getResources().getString(R.string.rest_getWalletHistory))) {
            noTicketsFound.setText(getResources().getString(R.string.server_unreachable));
            noTicketsFound.setVisibility(View.VISIBLE);
        } else if (apiCalled.equalsIgnoreCase(getResources().getString(R.string.rest_get_banks))) {
            // showErrorScreen sets the network-error text, and the next line replaces it with the
            // server-unreachable text.
            showErrorScreen(ERROR_STATE_RETRY);
            subHeading.setText(getResources().getString(R.string.server_unreachable));
        } else if (apiCalled.equalsIgnoreCase(getResources().getString(R.string.rest_bank_details))) {
            // A save failure uses the server's message, or a generic one when that message is null
            // or empty.
            if (message == null || message.equalsIgnoreCase(""))
                Toast.makeText(context, getResources().getString(R.string.server_unreachable), Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Builds one spinner entry per bank. Non-empty formats are joined by spaces and their
     * descriptions by a line reading "Or", then the results are stored under the bank's index.
     */
    public void populateSpinners() {
        if (getBanksDataResponse != null && getBanksDataResponse.getData() != null) {
            for (int i = 0; i < getBanksDataResponse.getData().size(); i++) {
                banksName.add(getBanksDataResponse.getData().get(i).getBank_name());
                String accountFormatHolder = "", accountFormatDetailHolder = "";
                for (int j = 0; j < getBanksDataResponse.getData().get(i).getAccount_formats().size(); j++) {
                    if (!(getBanksDataResponse.getData().get(i).getAccount_formats().get(j).getAccountFormat().equals(""))) {
                        if (j == 0) {
                            accountFormatHolder = accountFormatHolder + getBanksDataResponse.getData().get(i).getAccount_formats().get(j).getAccountFormat();
                            accountFormatDetailHolder = getBanksDataResponse.getData().get(i).getAccount_formats().get(j).getAccount_format_desc();
                        } else {
                            accountFormatDetailHolder = accountFormatDetailHolder + " \nOr\n " + getBanksDataResponse.getData().get(i).getAccount_formats().get(j).getAccount_format_desc();
                            accountFormatHolder = accountFormatHolder + " " + getBanksDataResponse.getData().get(i).getAccount_formats().get(j).getAccountFormat();
                        }
                    }
                }

                // Keys use the same index i as the order of banksName, so a spinner position finds
                // its code, formats and hints in all three maps.
                bankCodes.put(i, getBanksDataResponse.getData().get(i).getBank_code());
                accountFormat.put(i, accountFormatHolder);
                accountHintDetail.put(i, accountFormatDetailHolder);

            }
        }

        adapter_state = new ArrayAdapter<String>(context, R.layout.spinner_item_withoutbg, banksName);
        adapter_state.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerBanks.setAdapter(adapter_state);

        // Runs after the adapter is set, so the setSelection calls in preLoadScreen have items to
        // select.
        preLoadScreen();

        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mainlayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Replaces the form with the error view. Only the retry state gets an action button handler;
     * the no-data state hides the button.
     */
    protected void showErrorScreen(int error) {
        if (error == ERROR_STATE_NODATA) {
            illustration.setBackgroundDrawable(getResources().getDrawable(R.drawable.illustration_events));
            errorscreen.setVisibility(View.VISIBLE);
            heading.setText(getResources().getString(R.string.no_tickets_found));
            subHeading.setText(getResources().getString(R.string.no_tickets_subheading));
            mainlayout.setVisibility(View.INVISIBLE);
            action.setVisibility(View.GONE);

        } else if (error == ERROR_STATE_RETRY) {
            illustration.setBackgroundDrawable(getResources().getDrawable(R.drawable.illustration_events));
            errorscreen.setVisibility(View.VISIBLE);
            heading.setText(getResources().getString(R.string.oops));
            subHeading.setText(getResources().getString(R.string.network_error));
            mainlayout.setVisibility(View.INVISIBLE);
            action.setText(getResources().getString(R.string.no_internet_retry_button));
            callActionButonClicked(error);

        }

    }

    /**
     * The retry button sends the bank-list GET again, and that call hides the error screen again.
     */
    private void callActionButonClicked(final int requestCode) {
        if (requestCode == ERROR_STATE_RETRY) {
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callService();
                }
            });
        }
    }


    /**
     * A second request path that runs RestClient.Execute off the main thread. onPostExecute reads
     * the shared Navigator.response and Navigator.requestResponse instead of its result, and
     * treats response code 11 as success.
     */
    protected class restWebService extends AsyncTask<Navigator.ExecuteClientParams, Integer, RequestResponse> {

        public ProgressDialog aSyncProgress;
        public RequestResponse tempResponse;
        private int type;
        private boolean verifyAccount = false;

        public restWebService(int type, boolean verifyAccount) {
            this.type = type;
            this.verifyAccount = verifyAccount;
        }

        @Override
        protected RequestResponse doInBackground(Navigator.ExecuteClientParams... params) throws NullPointerException {
            try {
                // The fallback reply has code 0, and the error flag is set before the call, so a
                // failure or exception shows the error toast unless something clears the flag
                // during the call.
                tempResponse = new RequestResponse(BankDetailsActivity.this);
                tempResponse.responseCode = 0;
                Navigator.response.error = true;
                RestClient client = new RestClient();
                return client.Execute(params[0].method, params[0].function, params[0].getParams, params[0].postParams);
            } catch (ParseException localParseException) {

            } catch (IOException localIOException) {

            } catch (Exception e) {

                Log.e("", "");
            }
            return tempResponse;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows the shared progress dialog; cancelling it cancels Navigator.asyncResponse.
            Navigator.showCustomProgress(context, "");
            if (Navigator.customProgressDialog != null) {
                Navigator.customProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface arg0) {
                        Navigator.asyncResponse.cancel(false);
                    }
                });
            }

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Dismisses the shared dialog, then shuts the HTTP connection manager down on a
            // separate thread.
            while (Navigator.customProgressDialog.isShowing())
                Navigator.customProgressDialog.dismiss();
            Thread th = new Thread(new closeThread());
            th.start();
        }

        @Override
        protected void onPostExecute(RequestResponse result) {

            while (Navigator.customProgressDialog.isShowing())
                Navigator.customProgressDialog.dismiss();
            // Code 11 runs the same store-and-exit steps as processSucess; any other code, or the
            // error flag, only shows the server message.
            if (!Navigator.response.error) {
                if (Navigator.requestResponse.responseCode == 11) {
                    FirebaseUtils.addToFirebaseAnalyticsContentType("bank_details_added", "button", String.valueOf(bankCodes.get(position)));
                    saveDataInNavigator();
                    if (verifyAccount == true) {
                        Intent i = new Intent(context, VerifyAccountActivity.class);
                        context.startActivity(i);
                    } else {
                        Toast.makeText(context, Navigator.requestResponse.message, Toast.LENGTH_SHORT).show();
                    }
                    if (finishActivity) {
                        if (type == 1) {
                            Intent returnIntent = new Intent();
                            setResult(Activity.RESULT_OK, returnIntent);
                            context.finish();
                        } else if (type == 2) {
                            Intent returnIntent = new Intent();
                            setResult(Activity.RESULT_OK, returnIntent);
                            context.finish();
                        }
                    } else {
                        if (type == 2) {
                            Navigator.openBalanceNotToogle(context);
                            Intent returnIntent = new Intent();
                            setResult(Activity.RESULT_OK, returnIntent);
                            context.finish();
                        } else if (type == 1 && verifyAccount == true) {
                            context.finish();
                        } else if (type == 1 && verifyAccount == false) {
                            if (Navigator.requestResponse.responseCode == 11) {
                                context.finish();
                            }
                        }
                    }

                } else {
                    Toast.makeText(context, Navigator.requestResponse.message, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, Navigator.requestResponse.message, Toast.LENGTH_SHORT).show();
            }

            super.onPostExecute(result);
        }

        /**
         * Shuts down the shared HTTP client's connection manager when one exists.
         */
        private class closeThread implements Runnable {
            @Override
            public void run() {
                if (Navigator.httpClient != null) {
                    Navigator.httpClient.getConnectionManager().shutdown();
                }
            }
        }
    }

    /**
     * Required by the GoogleApiClient callback interfaces; nothing here reacts to connection
     * changes.
     */
    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }


    /**
     * Another request task. Errors and non-11 codes are shown as text in noTicketsFound rather
     * than as toasts, and success changes nothing on screen.
     */
    protected class restWebServiceBankDetails extends AsyncTask<Navigator.ExecuteClientParams, Integer, RequestResponse> {

        public ProgressDialog aSyncProgress;
        public RequestResponse tempResponse;
        private int type;

        @Override
        protected RequestResponse doInBackground(Navigator.ExecuteClientParams... params) throws NullPointerException {
            try {
                // Same fallback and error-flag setup as restWebService. Each exception type is
                // logged and the fallback reply is returned.
                tempResponse = new RequestResponse(BankDetailsActivity.this);
                tempResponse.responseCode = 0;
                RestClient client = new RestClient();
                Navigator.response.error = true;
                return client.Execute(params[0].method, params[0].function, params[0].getParams, params[0].postParams);
            } catch (ParseException localParseException) {
                Log.e("", localParseException.toString());
            } catch (SocketTimeoutException socketException) {
                Log.e("", socketException.toString());

            } catch (UnknownHostException hostException) {
                Log.e("", hostException.toString());

            } catch (IOException ioException) {
                Log.e("", ioException.toString());

            } catch (Exception e) {
                Log.e("", e.toString());

            }
            return tempResponse;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Navigator.showCustomProgress(context, "");
            if (Navigator.customProgressDialog != null) {
                Navigator.customProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface arg0) {
                        Navigator.asyncResponse.cancel(false);
                    }
                });
            }

        }


        @Override
        protected void onCancelled() {
            super.onCancelled();
            while (Navigator.customProgressDialog.isShowing())
                Navigator.customProgressDialog.dismiss();
            Thread th = new Thread(new closeThread());
            th.start();
        }

        @Override
        protected void onPostExecute(RequestResponse result) {
            // The error flag shows the server-unreachable text; a reply whose code is not 11 shows
            // its message instead.
            if (Navigator.response.error) {
                noTicketsFound.setText(getResources().getString(R.string.server_unreachable));
                noTicketsFound.setVisibility(View.VISIBLE);
            } else if (Navigator.requestResponse.responseCode != 11) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        noTicketsFound.setText(Navigator.requestResponse.message);
                        noTicketsFound.setVisibility(View.VISIBLE);
                    }
                });
            }

            // The shared dialog is dismissed after the message is shown, on both the success and
            // the failure paths.
            while (Navigator.customProgressDialog.isShowing())
                Navigator.customProgressDialog.dismiss();
            super.onPostExecute(result);
        }

        /**
         * Besides shutting the connection manager down, this one also closes the activity, but
         * only when a client exists.
         */
        private class closeThread implements Runnable {
            @Override
            public void run() {
                if (Navigator.httpClient != null) {
                    Navigator.httpClient.getConnectionManager().shutdown();
                    context.finish();
                }
            }
        }
    }

}
