/*
 * Shows the user's wallet balance and wallet history. Each lifecycle entry point first checks
 * Navigator.isMemoryCleared and, when it is null, sends the user to the splash screen and
 * finishes, so nothing after the check runs. onCreate binds the views, sets up the toolbar and
 * buttons, then starts the history request through MyAsyncTaskNew with this activity as delegate.
 * The reply comes back in processSucess or processFailure, which fill the list or set the message
 * text. The model from the last reply is kept in historyDataModel, and a transfer returning with
 * request code 1 prepends its entry to that list.
 */
package pk.jalnonix;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import pk.jalnonix.activities.BaseActivity;
import pk.jalnonix.activities.MainActivityMaterial;
import pk.jalnonix.model.getWalletHistoryResponse.WalletHistoryResponse;

public class BalanceActivity extends BaseActivity implements MyAsyncResponseNew {
    private TextView amountBalance;
    private Button addBalanceLayout;
    private Button transferLayout;
    private ProgressBar progressBar;
    private ListView historyListView;
    private Toolbar toolbar;
    private View balanceLayout;
    private RelativeLayout noHistoryFoundLayout;
    private TextView noHistoryFound;
    /**
     * Set to this in intialization; the async callbacks use it to post UI work with runOnUiThread
     * and as the adapter's context.
     */
    BalanceActivity mActivity;
    TabLayout tabanim_tabs;
    /**
     * Null until a reply arrives, then replaced by each successful reply; onActivityResult adds a
     * transfer entry only when it is non-null, so a transfer finished before the first reply
     * leaves the list untouched.
     */
    private WalletHistoryResponse historyDataModel;
    public EasyTicketHistoryAdapter mAdapter;
    /**
     * Sent as the empty post body of the GET request; a new empty object is made on each call.
     */
    private JSONObject postParamsInvoices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Navigator.myContext = this;
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash (Navigator.myContext);
            this.finish();
            return;
        }
        setContentView(R.layout.activity_balance);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        intialization();
        setToolbar();
        addEvents();
        LoadPageProcessGet();
    }

    /**
     * Hides the tab strip and shows a back arrow, which onOptionsItemSelected handles as
     * android.R.id.home.
     */
    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        tabanim_tabs.setVisibility(View.GONE);
        setTitle("My Balance");
    }

    /**
     * The transfer screen is started with request code 1, the code onActivityResult checks; the
     * add-balance screen is started without a result, so coming back from it refreshes the balance
     * only through onResume.
     */
    private void addEvents() {
        transferLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BalanceActivity.this, TransferActivity.class);
                startActivityForResult(intent, 1);
            }
        });
        addBalanceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BalanceActivity.this, AddBalanceOptionsActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK) {
            amountBalance.setText(Navigator.getFromattedAmount());
            if (data != null) {
                if (data.hasExtra("history") && historyDataModel != null) {
                    HistoryData model = (HistoryData) data.getExtras().getSerializable("history");
                    historyDataModel.getData().add(0, model);
                    if (mAdapter == null) {
                        mAdapter = new EasyTicketHistoryAdapter(mActivity, historyDataModel.getData());
                        historyListView.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                        historyListView.setVisibility(View.VISIBLE);
                        noHistoryFoundLayout.setVisibility(View.GONE);
                        noHistoryFound.setVisibility(View.GONE);
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Navigator.myContext = this;
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash (Navigator.myContext);
            this.finish();
            return;
        }
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    /**
     * The balance TextView is looked up inside balanceLayout rather than the whole window. The
     * balance is shown right away from Navigator, before any reply arrives.
     */
    private void intialization() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabanim_tabs = (TabLayout) findViewById(R.id.tabanim_tabs);
        balanceLayout = findViewById(R.id.balanceLayout);
        amountBalance = (TextView) balanceLayout.findViewById(R.id.balance);
        addBalanceLayout = (Button) findViewById(R.id.addbalanceLayout);
        transferLayout = (Button) findViewById(R.id.transferButton);
        historyListView = (ListView) findViewById(R.id.historyListView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        noHistoryFoundLayout = (RelativeLayout) findViewById(R.id.noHistroyLayout);
        noHistoryFound = (TextView) findViewById(R.id.noHistoryFound);
        mActivity = this;
        amountBalance.setText(Navigator.getFromattedAmount());
    }

    /**
     * The "GoHome" item is added in code; onOptionsItemSelected finds it by that title, so the two
     * strings must stay equal.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        menu.add("GoHome").setIcon(R.drawable.et_home).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        return true;
    }

    /**
     * The back arrow closes this screen; GoHome opens MainActivityMaterial with
     * FLAG_ACTIVITY_CLEAR_TOP, which removes the activities above it when it is already in the
     * task. The superclass handler is called in every case.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null && item.getItemId() == android.R.id.home)
            finish();
        else if (item.getTitle().equals("GoHome")) {
            Intent goHome = new Intent(this, MainActivityMaterial.class);
            goHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(goHome);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Navigator.myContext = this;
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash (Navigator.myContext);
            this.finish();
            return;
        }
        Navigator.crawlLatestDataIfTimeOver(this);
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                amountBalance.setText(Navigator.getFromattedAmount());
            }
        });
    }

    /**
     * Online, it builds a GET for the function named by the rest_getWalletHistory string resource,
     * with an empty query list and an empty JSON body. It stores the function name both in
     * Navigator.apiCalled and on the task, then runs the task with this activity as delegate.
     * Offline, no request is made: the progress bar is hidden and "Connection Error" is shown.
     */
    protected void LoadPageProcessGet() {
        if (Navigator.isNetworkConnected(this)) {
            ArrayList<NameValuePair> getData = new ArrayList<>();
            postParamsInvoices = new JSONObject();
            Navigator.ExecuteClientParams clientParams = new Navigator.ExecuteClientParams();
            clientParams.method = "GET";
            clientParams.function = getResources().getString(R.string.rest_getWalletHistory);
            clientParams.getParams = getData;
            clientParams.postParams = postParamsInvoices;

            Navigator.apiCalled = clientParams.function;
            final MyAsyncTaskNew myAsyncT = new MyAsyncTaskNew();
            myAsyncT.setDelegate(this);
            myAsyncT.apiCalled = clientParams.function;
            myAsyncT.execute(clientParams);
        } else {
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                    noHistoryFound.setVisibility(View.VISIBLE);
                    noHistoryFound.setText("Connection Error");
                }
            });
        }
    }

    /**
     * The reply is parsed with Navigator.gson into a WalletHistoryResponse. A non-null
     * walletBalance is written under "balance" with commit, which completes the write before the
     * balance text is set. For a reply with three entries, a fresh adapter over those three rows
     * is attached on the UI thread and the list is shown, replacing any earlier adapter.
     */
    @Override
    public void processSucess(String output, String apiCalled, int method, String retryCallCount, String caller) {
        // The balance text is refreshed on every reply, from the reply's walletBalance when it has
        // one. A null model, a null list or an empty list all fall to the "No Invoices Found" branch.
        historyDataModel = Navigator.gson.fromJson(output, WalletHistoryResponse.class);
        if (historyDataModel != null && historyDataModel.getWalletBalance() != null)
            Navigator.userInfoPrefs.edit().putString("balance", historyDataModel.getWalletBalance()).commit();
        amountBalance.setText(Navigator.getFromattedAmount());
        if (historyDataModel != null && historyDataModel.getData() != null && historyDataModel.getData().size() > 0){
            mAdapter = new EasyTicketHistoryAdapter(mActivity, historyDataModel.getData());
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    historyListView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                    progressBar.setVisibility(View.GONE);
                    historyListView.setVisibility(View.VISIBLE);
                    noHistoryFoundLayout.setVisibility(View.GONE);
                }
            });

        }else{
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    noHistoryFound.setText("No Invoices Found");
                    noHistoryFound.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * A failed call only shows "Connection Failed" and hides the progress bar; the list and the
     * balance keep what they already showed.
     */
    @Override
    public void processFailure(String error, String apiCalled, String retryCallCount, String caller, int method) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                noHistoryFound.setText("Connection Failed");
                noHistoryFound.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Runs RestClient.Execute in the background with the method, function and parameters of the
     * first params entry. On any exception it returns tempResponse, a RequestResponse with
     * responseCode 0. onPostExecute checks Navigator.requestResponse.responseCode, not the
     * returned object, and shows "Connection Failed" for any code other than 11.
     */
    protected class restWebServiceMyInvoices extends AsyncTask<Navigator.ExecuteClientParams, Integer, RequestResponse> {
        public ProgressDialog aSyncProgress;
        public RequestResponse tempResponse;

        @Override
        protected RequestResponse doInBackground(Navigator.ExecuteClientParams... params) throws NullPointerException {
            try {
                tempResponse = new RequestResponse(BalanceActivity.this);
                tempResponse.responseCode = 0;
                RestClient restClient = new RestClient();
                return restClient.Execute(params[0].method, params[0].function, params[0].getParams, params[0].postParams);
            } catch (Exception e) {
                return tempResponse;
            }
        }

        @Override
        protected void onPostExecute(RequestResponse e) {
            if (Navigator.requestResponse.responseCode != 11) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        noHistoryFound.setText("Connection Failed");
                        noHistoryFound.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                });
            }
            super.onPostExecute(e);
        }
    }
}
