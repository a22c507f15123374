/*
 * Lets the signed-in user send part of their wallet balance to another user, found by email or
 * phone and confirmed with a one-time code. Three server calls run through the nested
 * restWebService task. callService looks up the receiver, callServiceForOTP asks for a code, and
 * callServiceForShareBalance posts the amount, the receiver id and the code. onPostExecute tells
 * the replies apart by responseType and moves the screen on. State is shared through static
 * Navigator fields (requestResponse, response, asyncResponse, customProgressDialog) and through
 * the fields selectedUser, userDetail and resend.
 */
package pk.jalnonix;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.adapter.UserDetailsAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.models.getUserDetails.Data;
import com.models.getUserDetails.UserDetails;
import com.models.shareWalletBalance.ShareWalletBalanceResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import pk.jalnonix.activities.BaseActivity;
import pk.jalnonix.activities.MainActivityMaterial;

public class TransferActivity extends BaseActivity {
    private ListView userList;
    private TextView note;


    private Dialog dialogUsers;
    private LinearLayout enterDetailLayout;

    /**
     * Set to this activity in intilization; the click listeners, dialogs and the async task use it
     * for toasts, runOnUiThread and finish.
     */
    private TransferActivity context;
    /**
     * Starts as an empty Data from intilization. It is replaced by the single lookup match or by
     * the row picked in the dialog, and its getRequestedUserId becomes receiverId in the transfer
     * request.
     */
    protected Data selectedUser;
    private Toolbar toolbar;
    TabLayout tabanim_tabs;
    private UserDetailsAdapter mAdapter;
    private Button generateLayout;
    private Button proceed;
    private Button transfer;
    private EditText emailTransfer;
    private EditText otpEditText;
    private TextView balance;
    private EditText amount;
    private JSONObject postParams;
    private ImageView profilePic;
    private TextView receiverName;
    private TextView emailId;
    private LinearLayout personInfoLayout;
    public UserDetails userDetail;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);
        // intilization must come first, because setToolbar, addEvents and populateInitialData all
        // use the views it looks up, and those fields are null until it runs.
        intilization();
        setToolbar();
        addEvents();
        populateInitialData();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.

        getMenuInflater().inflate(R.menu.main, menu);
        // The item gets no id, so onOptionsItemSelected recognises it only by this exact title;
        // renaming it here breaks the home navigation.
        MenuItem item = menu.add("GoHome");
        item.setIcon(R.drawable.et_home);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow hides the keyboard and closes the screen. Both branches still fall through
        // to the superclass handler.
        if (item != null && item.getItemId() == android.R.id.home) {
            Navigator.hideKeyboard(this);
            this.finish();
        } else if (item.getTitle().equals("GoHome")) {
            Intent intent = new Intent(this, MainActivityMaterial.class);
            // With CLEAR_TOP, if MainActivityMaterial is already in the back stack, the activities
            // above it, this one included, are removed instead of a new copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }/*
    **
     * Populate data which is not needed to get from server*/


    private void populateInitialData() {
        balance.setText(Navigator.getFromattedAmount());
        // Email and phone come from userInfoPrefs with empty defaults, so a missing key leaves a
        // blank in the sentence rather than failing.
        note.setText("An OTP has been sent at your email " + Navigator.userInfoPrefs.getString("email", "") + " and via SMS at " + Navigator.userInfoPrefs.getString("verified_phoneno", "") + ". Please enter it below.");

    }/**
     * This method is to add events
     */

    private void addEvents() {
        transfer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // A transfer needs a valid amount first and then a non-blank OTP after trimming;
                // the request is sent only when both hold.
                if (isAmountValid()) {
                    if (otpEditText.getText().toString().trim().length() > 0) {
                        callServiceForShareBalance();

                    } else {
                        // A duration of 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(context, "Please enter an OTP sent through SMS/Email", 0).show();
                    }


                }


            }
        });
        proceed.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The input is accepted if it passes either the email check or the phone check. It
                // then needs a confirmed phone (any value of is_phone_confirmed other than "no",
                // case ignored), must not equal the user's own email (case ignored), and needs a
                // positive balance. Only then is the old receiver card hidden and the lookup
                // started.
                if ((Navigator.isEmailValid(emailTransfer.getText().toString())) || Navigator.isValidPhone(emailTransfer.getText().toString())) {
                    if (!Navigator.is_phone_confirmed.equalsIgnoreCase("no")) {
                        if (emailTransfer.getText().toString().equalsIgnoreCase(Navigator.userInfoPrefs.getString("email", ""))) {
                            Toast.makeText(context, "You are logged in from this account. Please enter any other email address", 0).show();
                        } else {
                            if (isBalanceValid()) {
                                hidePersonLayout();
                                callService();

                            }
                        }
                    } else {

                        // An unverified user is sent to ConfirmPhoneActivity. This screen stays
                        // open underneath, so they come back to it afterwards.
                        Intent intent = new Intent(TransferActivity.this, ConfirmPhoneActivity.class);
                        context.startActivity(intent);
                        Toast.makeText(context, "Your phone number is not verified. Please verify your phone number for fund transfers.", 0).show();
                    }


                } else {
                    Toast.makeText(context, "Please enter a valid Email or Phone", 0).show();
                }
            }
        });
        generateLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (isAmountValid()) {
                    // Setting resend makes the sendOTP reply refresh the receiver card and close
                    // the picker dialog.
                    resend = true;
                    callServiceForOTP();
                }

            }
        });
    }

    private boolean isBalanceValid() {
        // Only checks that the stored balance is above zero. A missing key parses as "0" and
        // returns false; a non-numeric stored value throws NumberFormatException.
        if (Double.parseDouble(Navigator.userInfoPrefs.getString("balance", "0")) <= 0) {

            Toast.makeText(context, "Your JalnoNix account balance is insufficient for this request. Please recharge your account", Toast.LENGTH_LONG).show();
            return false;
        } else {
            return true;

        }
    }

    private boolean isAmountValid() {
        // The amount must be a whole number above zero because Integer.parseInt is used; an entry
        // such as 10.5 throws NumberFormatException, which is not caught here.
        if ((amount.getText().toString().trim().equals("")) || (Integer.parseInt(amount.getText().toString().trim()) <= 0)) {
            Toast.makeText(context, "Please enter an amount (must be greater than Rs. 0)", 0).show();
            return false;
        } else if (Double.parseDouble(Navigator.userInfoPrefs.getString("balance", "0")) < Double.parseDouble(amount.getText().toString().trim())) {

            Toast.makeText(context, "Your JalnoNix account balance is insufficient for this request. Please recharge your account", Toast.LENGTH_LONG).show();
            return false;
        } else {
            return true;

        }
    }

    protected void callServiceForShareBalance() {
        if (Navigator.isNetworkConnected(this)) {
            // Clears the shared requestResponse before each request, so an earlier reply's message
            // or code cannot leak into this one.
            Navigator.requestResponse.clear();
            Navigator.ExecuteClientParams params;

            ArrayList<NameValuePair> getParams = new ArrayList<NameValuePair>();
            postParams = new JSONObject();

            try {

                // The amount is sent exactly as typed, without trimming, while isAmountValid
                // checked the trimmed text.
                postParams.put("amount", amount.getText().toString());
                postParams.put("receiverId", selectedUser.getRequestedUserId());
                postParams.put("otp", otpEditText.getText().toString());
            } catch (JSONException e) {
                // A JSON failure is only printed; the request is still sent with whatever keys
                // were added.
                e.printStackTrace();
            }
            params = new Navigator.ExecuteClientParams();
            params.method = "POST";
            params.function = getResources().getString(R.string.rest_shareWalletBalance);
            params.getParams = getParams;
            params.postParams = postParams;

            // Kept in Navigator.asyncResponse so that the progress dialog's cancel listener can
            // cancel this task.
            Navigator.asyncResponse = new restWebService().execute(params);
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet_message), Toast.LENGTH_LONG).show();
        }

    }

    protected void callServiceForOTP() {
        if (Navigator.isNetworkConnected(this)) {
            Navigator.requestResponse.clear();
            Navigator.ExecuteClientParams params;

            ArrayList<NameValuePair> getParams = new ArrayList<NameValuePair>();
            // The OTP request carries an empty JSON body and no query parameters.
            postParams = new JSONObject();


            params = new Navigator.ExecuteClientParams();
            params.method = "POST";
            params.function = getResources().getString(R.string.rest_sendOTP);
            params.getParams = getParams;
            params.postParams = postParams;

            Navigator.asyncResponse = new restWebService().execute(params);
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet_message), Toast.LENGTH_LONG).show();
        }

    }

    protected void callService() {
        if (Navigator.isNetworkConnected(this)) {
            Navigator.requestResponse.clear();
            Navigator.ExecuteClientParams params;

            ArrayList<NameValuePair> getParams = new ArrayList<NameValuePair>();
            postParams = new JSONObject();

            // The lookup is a GET with the typed text as user_email, whether the user entered an
            // email or a phone number.
            getParams.add(new BasicNameValuePair("user_email", emailTransfer.getText().toString()));
            params = new Navigator.ExecuteClientParams();
            params.method = "GET";
            params.function = getResources().getString(R.string.rest_getUserDetail);
            params.getParams = getParams;
            params.postParams = postParams;


            Navigator.asyncResponse = new restWebService().execute(params);
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show();
        }
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable upArrow = getResources().getDrawable(R.drawable.back_arrow_new);
        toolbar.setNavigationIcon(upArrow);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The shared layout has a tab bar that this screen hides.
        tabanim_tabs.setVisibility(View.GONE);
        setTitle("Transfer Balance");


    }

    /**
     * The balance TextView is looked up inside this layout rather than in the whole activity.
     */
    private View balanceLayout;

    /**
     * This method is used to initialize all the required variables and componenets
     */
    private void intilization() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabanim_tabs = (TabLayout) findViewById(R.id.tabanim_tabs);

        selectedUser = new Data();
        balanceLayout = findViewById(R.id.balanceLayout);
        enterDetailLayout = (LinearLayout) findViewById(R.id.enterDetailLayout);
        context = TransferActivity.this;
        balance = (TextView) balanceLayout.findViewById(R.id.balance);
        emailTransfer = (EditText) findViewById(R.id.emailTransfer);
        proceed = (Button) findViewById(R.id.proceed);
        profilePic = (ImageView) findViewById(R.id.receiverabout_pic);
        receiverName = (TextView) findViewById(R.id.receivername);
        emailId = (TextView) findViewById(R.id.receiveremailID);
        amount = (EditText) findViewById(R.id.amount);
        generateLayout = (Button) findViewById(R.id.wantCoupanLayout);
        otpEditText = (EditText) findViewById(R.id.otpEditText);
        transfer = (Button) findViewById(R.id.transferNowButton);
        personInfoLayout = (LinearLayout) findViewById(R.id.personInfoLayout);
        note = (TextView) findViewById(R.id.note);


    }

    public void populateData() {
        // Shows the receiver card in place of the entry form. It must run on the UI thread; when
        // called from onPostExecute it is already there, so runOnUiThread runs it immediately.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                enterDetailLayout.setVisibility(View.GONE);
                personInfoLayout.setVisibility(View.VISIBLE);
                populatePic(selectedUser.getProfilePicUrl());
                emailId.setText(selectedUser.getEmail());
                receiverName.setText(selectedUser.getName());

            }
        });


    }

    /**
     * Builds a new dialog each time, listing userDetail.getData(), so userDetail must already hold
     * the lookup result.
     */
    public void showDialogForUsers() {
        dialogUsers = new Dialog(this);

        dialogUsers.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialogUsers.setContentView(R.layout.custom_dialog_users);

        dialogUsers.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimationrtr;


        userList = (ListView) dialogUsers.findViewById(R.id.usersList);
        mAdapter = new UserDetailsAdapter(context, this.userDetail.getData());

        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                userList.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();

            }
        });

        userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Picking a row selects that user and asks for an OTP with resend set. The card is
                // filled and the dialog dismissed only after the OTP reply succeeds.
                selectedUser = (Data) userList.getItemAtPosition(position);
                resend = true;
                callServiceForOTP();


            }
        });
        dialogUsers.show();

    }

    /**
     * Set before an OTP request from the picker or the generate button. The sendOTP reply
     * refreshes the screen only when it is true and always clears it afterwards.
     */
    protected boolean resend;


    /**
     * Filled from the transfer reply; its wallet data goes back to the caller as the "history"
     * extra.
     */
    public ShareWalletBalanceResponse shareWalletBalancehistory;

    protected void showDialogShare() {

    }

    /**
     * One instance is made per request. The progress dialog is shown before the request; the HTTP
     * call runs off the UI thread, and the reply is dispatched on the UI thread.
     */
    protected class restWebService extends AsyncTask<Navigator.ExecuteClientParams, Integer, RequestResponse> {
        public ProgressDialog aSyncProgress;
        public RequestResponse tempResponse;
        private int type;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The cancel listener reaches the task through Navigator.asyncResponse. That field is
            // assigned just after execute returns, before any user cancel can happen.
            Navigator.showCustomProgressCancelable(context, "", false);
            if (Navigator.customProgressDialog != null)
                Navigator.customProgressDialog.setOnCancelListener(new android.content.DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        Navigator.asyncResponse.cancel(false);

                    }
                });

        }

        @Override
        protected RequestResponse doInBackground(Navigator.ExecuteClientParams... params) throws NullPointerException {

            try {

                tempResponse = new RequestResponse(TransferActivity.this);
                // tempResponse keeps responseCode 0 and is returned only when Execute throws.
                tempResponse.responseCode = 0;
                RestClient client = new RestClient();
                // Set to true before the call, so onPostExecute takes the error branch unless
                // something during Execute clears it.
                Navigator.response.error = true;

                return client.Execute(params[0].method, params[0].function, params[0].getParams, params[0].postParams);

            } catch (ParseException e) {
                Log.e("", e.toString());
            } catch (SocketTimeoutException e) {
                Log.e("", e.toString());

            } catch (UnknownHostException e) {
                Log.e("", e.toString());

            } catch (IOException e) {
                Log.e("", e.toString());
            } catch (Exception e) {
                Log.e("", e.toString());

            }


            return tempResponse;
        }


        /**
         * Runs instead of onPostExecute after a cancel. It dismisses the dialog, then a background
         * thread shuts down the shared HTTP connection manager and closes the screen.
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();
            while (Navigator.customProgressDialog.isShowing()) {
                Navigator.customProgressDialog.dismiss();
            }
            Thread close = new Thread(new closeThread());

            close.start();
        }

        @Override
        protected void onPostExecute(RequestResponse response) {


            // Three outcomes: the error flag shows the message and hides the receiver card for a
            // lookup; code 11 dispatches by request type; anything else only shows the message.
            if (Navigator.response.error) {

                Toast.makeText(context, Navigator.requestResponse.message, Toast.LENGTH_SHORT).show();
                if (response.responseType.equals(TransferActivity.this.getResources().getString(R.string.rest_getUserDetail))) {
                    hidePersonLayout();
                }

            } else if (Navigator.requestResponse.responseCode == 11) {

                if (response.responseType.equals(TransferActivity.this.getResources().getString(R.string.rest_getUserDetail))) {
                    Gson gson = new Gson();
                    userDetail = gson.fromJson(response.result, UserDetails.class);
                    // Several matches open the picker, exactly one is shown directly, and none
                    // shows the server message.
                    if (userDetail.getData().size() > 1) {
                        showDialogForUsers();
                    } else if (userDetail.getData().size() > 0) {
                        selectedUser = userDetail.getData().get(0);
                        populateData();
                    } else {
                        Toast.makeText(context, Navigator.requestResponse.message, Toast.LENGTH_SHORT).show();
                    }
                } else if (response.responseType.equals(TransferActivity.this.getResources().getString(R.string.rest_sendOTP))) {
                    if (resend) {
                        populateData();
                        if (dialogUsers != null && dialogUsers.isShowing()) {
                            dialogUsers.dismiss();
                        }
                    }
                    resend = false;
                } else if (response.responseType.equals(TransferActivity.this.getResources().getString(R.string.rest_shareWalletBalance))) {
                    Toast.makeText(context, Navigator.requestResponse.message, Toast.LENGTH_SHORT).show();
                    Gson gson = new Gson();
                    shareWalletBalancehistory = gson.fromJson(response.result, ShareWalletBalanceResponse.class);
                    // A result code of 11 returns the wallet data with RESULT_OK. Any other code
                    // closes the screen without setting a result, so the caller gets the default
                    // RESULT_CANCELED.
                    if (Navigator.requestResponse.responseResultCode == 11) {
                        Intent intent = new Intent();
                        intent.putExtra("history", shareWalletBalancehistory.getData().getWalletData());
                        setResult(RESULT_OK, intent);
                        context.finish();
                    } else {
                        context.finish();
                    }
                }

            } else {
                context.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        Toast.makeText(context, Navigator.requestResponse.message, Toast.LENGTH_SHORT).show();


                    }
                });

            }

            // Dismissed in a loop until it no longer reports showing, after every outcome.
            while (Navigator.customProgressDialog.isShowing()) {
                Navigator.customProgressDialog.dismiss();
            }


            super.onPostExecute(response);

        }

        private class closeThread implements Runnable {

            // After call for cancel method, when this method run, check for clientConnectionManager state
            @Override
            public void run() {
                // Shuts down and finishes only if a shared client exists; otherwise the thread
                // ends with no effect.
                if (Navigator.httpClient != null) {
                    Navigator.httpClient.getConnectionManager().shutdown();
                    context.finish();
                }
            }
        }

    }

    protected void populatePic(String url) {
        // Both branches pass the placeholder bitmap to the loader; an empty URL is passed on as
        // "". A null URL throws on equals.
        if (!url.equals("")) {

            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.person_placeholder);

            Navigator.imageLoader.DisplayImageRounded(url, profilePic, bm);


        } else {
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.person_placeholder);

            Navigator.imageLoader.DisplayImageRounded("", profilePic, bm);

        }

    }

    /**
     * Hides only the receiver card; the entry form's visibility is left as it is.
     */
    public void hidePersonLayout() {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                personInfoLayout.setVisibility(View.GONE);

            }
        });
    }

}
