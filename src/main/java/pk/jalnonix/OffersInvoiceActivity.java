/*
 * Shows a list of promotional offers for the current session and returns the offer subtype the
 * user picks to the calling activity as its result. onCreate checks the shared Navigator state,
 * builds the views and calls LoadPageProcessGet, which runs a GET with the UserSessionId through
 * the restWebService task. That task's onPostExecute parses the JSON with Gson into
 * GetOffersInvoice, appends the offers to listRatings and binds them through OffersInvoiceAdapter.
 * Tapping Apply on a row either opens a chooser dialog backed by OfferSubtypeAdapter, when the
 * offer has more than one subtype, or calls openInvoiceActivity, which sets RESULT_OK with the
 * chosen SubType and finishes.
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
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talmetec.FirebaseUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.models.getOffersInvoice.GetOffersInvoice;
import com.models.getOffersInvoice.OffersInvoice;
import com.models.getOffersInvoice.SubType;
import com.utils.SimpleDividerItemDecoration;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import pk.jalnonix.activities.BaseActivity;
import pk.jalnonix.activities.MainActivityMaterial;

/**
 * The Google API client callbacks below have empty bodies, so connection events change nothing on
 * this screen.
 */
public class OffersInvoiceActivity extends BaseActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private ProgressBar progressBar;
    private TextView noTicketsFound;
    private Activity mActivity;
    Context context;
    private Toolbar toolbar;
    private OffersInvoiceAdapter mAdapter;
    private OfferSubtypeAdapter mAdapterSubtype;
    /**
     * Backing list of offers received so far; the adapter is built on this same list object, so
     * addAll followed by notifyDataSetChanged updates the visible rows.
     */
    private ArrayList<OffersInvoice> listRatings;
    private ListView myTicketsList;
    private LinearLayoutManager mLayoutManager;
    private String UserSessionId;
    private final String pagesize = "10";
    private GetOffersInvoice getOffers;
    TabLayout tabanim_tabs;
    /**
     * The subtype chooser last built by showDialogOfferTypes; a subtype row click dismisses it
     * after choosing.
     */
    private Dialog customDialog;

    /**
     * Recreated empty for each request and handed to the client as the post parameters.
     */
    private JSONObject postParamsInvoices;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Navigator.myContext = this;
        // When Navigator.isMemoryCleared is null the app goes back to the splash screen and this
        // activity finishes before any layout is set; onStart and onResume repeat the same check.
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }
        setContentView(R.layout.activity_offer_invoice);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Order matters: intialization finds the toolbar and tabs that setToolbar uses, and reads
        // the UserSessionId that the request sends.
        intialization();
        addEvents();
        setToolbar();
        // "0" marks the first load, the only value for which LoadPageProcessGet shows the blocking
        // progress dialog.
        LoadPageProcessGet("0");
    }


    private void setToolbar() {

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Set after enabling home-as-up so the custom back arrow replaces the default indicator.
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);

        // The layout includes tabs, but this screen hides them.
        tabanim_tabs.setVisibility(View.GONE);
        setTitle("Promotions");

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent();
        // The caller gets RESULT_CANCELED with an empty intent, so no "type" extra reaches it.
        setResult(Activity.RESULT_CANCELED, intent);
        finish();

    }

    private void populateOffersData() {
        // The adapter wraps listRatings itself rather than a copy; runOnUiThread runs the block at
        // once when already on the UI thread, as it is when called from onPostExecute.
        mAdapter = new OffersInvoiceAdapter(mActivity, listRatings);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                myTicketsList.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            }
        });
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
        // Paired with reportActivityStop in onStop so analytics sees when this screen is visible.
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
    }

    private void intialization() {

        myTicketsList = (ListView) findViewById(R.id.myTicketsListView);
        noTicketsFound = (TextView) findViewById(R.id.noTicketsFound);
        mActivity = this;
        context = this;
        listRatings = new ArrayList<OffersInvoice>();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabanim_tabs = (TabLayout) findViewById(R.id.tabanim_tabs);
        // UserSessionId stays null when the launching intent has no such extra.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("UserSessionId")) {
            UserSessionId = getIntent().getExtras().getString("UserSessionId");
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up navigation just finishes; a menu item titled "GoHome" instead opens
        // MainActivityMaterial, and both cases still fall through to the base handler.
        if (item != null && item.getItemId() == android.R.id.home) {
            finish();
        } else {
            if (item.getTitle().equals("GoHome")) {

                Intent myTicket = new Intent(OffersInvoiceActivity.this, MainActivityMaterial.class);
                // CLEAR_TOP removes the activities above an existing MainActivityMaterial instead
                // of stacking a new copy over them.
                myTicket.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(myTicket);
            }

        }


        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    private void addEvents() {
    }

    /**
     * Starts the offers request, or when offline shows "Connection Error" in the empty-state text.
     * Only the session id is sent as a query parameter; currentPage only decides whether the
     * progress dialog appears.
     */
    protected void LoadPageProcessGet(String currentPage) {

        if (Navigator.isNetworkConnected(OffersInvoiceActivity.this)) {
            // Empties the shared response holder before the new call, because onPostExecute reads
            // its responseCode.
            Navigator.requestResponse.clear();

            if (currentPage.equals("0")) {
                Navigator.showCustomProgress(OffersInvoiceActivity.this, "");
            }

            ArrayList<NameValuePair> getParams = new ArrayList<NameValuePair>();
            postParamsInvoices = new JSONObject();
            getParams.add(new BasicNameValuePair("UserSessionId", UserSessionId));

            Navigator.ExecuteClientParams params = new Navigator.ExecuteClientParams();
            params.method = "GET";
            params.function = getResources().getString(R.string.rest_getOfferForInvoice);
            params.getParams = getParams;
            params.postParams = postParamsInvoices;

            // Kept in Navigator.asyncResponse so the progress dialog's cancel listener can reach
            // this task.
            Navigator.asyncResponse = new restWebService().execute(params);
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    noTicketsFound.setVisibility(View.VISIBLE);
                    noTicketsFound.setText("Connection Error");
                }
            });

        }
    }

    /**
     * Performs the REST call off the UI thread and applies the outcome on the UI thread;
     * onPreExecute and every catch block use Navigator.customProgressDialog, so it must exist
     * before the task starts.
     */
    protected class restWebService extends AsyncTask<Navigator.ExecuteClientParams, Integer, RequestResponse> {
        public ProgressDialog aSyncProgress;
        public RequestResponse tempResponse;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Cancelling the dialog cancels the task without interrupting its thread, which makes
            // AsyncTask call onCancelled instead of onPostExecute.
            Navigator.customProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface arg0) {
                    Navigator.asyncResponse.cancel(false);
                }
            });
        }

        @Override
        protected RequestResponse doInBackground(Navigator.ExecuteClientParams... params)
                throws NullPointerException {

            try {
                // Fallback result with responseCode 0, returned only when Execute throws.
                tempResponse = new RequestResponse(OffersInvoiceActivity.this);

                tempResponse.responseCode = 0;
                RestClient client = new RestClient();
                // The shared error flag starts as true; onPostExecute parses the body only if the
                // flag is false by the time the call returns.
                Navigator.response.error = true;

                return client.Execute(params[0].method, params[0].function, params[0].getParams,
                        params[0].postParams);

            } catch (ParseException parseException) {
                // Each failure branch only dismisses the progress dialog and falls through to
                // return tempResponse.
                Navigator.customProgressDialog.dismiss();

            } catch (SocketTimeoutException socketException) {
                Navigator.customProgressDialog.dismiss();

            } catch (UnknownHostException unknownException) {

                Navigator.customProgressDialog.dismiss();
            } catch (IOException ioException) {
                Navigator.customProgressDialog.dismiss();

            } catch (Exception exception) {
                Navigator.customProgressDialog.dismiss();

            }

            return tempResponse;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();

            // Loops until the dialog reports it is no longer showing.
            while (Navigator.customProgressDialog.isShowing()) {
                Navigator.customProgressDialog.dismiss();

            }
            Navigator.callOnCancel(mActivity, true);
        }


        @Override
        protected void onPostExecute(RequestResponse result) {

            while (Navigator.customProgressDialog.isShowing()) {
                Navigator.customProgressDialog.dismiss();
            }


            // Three outcomes: error flag false with responseCode 11 parses the offers; error flag
            // false with any other code shows the empty message; error flag still true shows a
            // toast and closes the screen, but only while no offers have been loaded.
            if (!Navigator.response.error) {
                if (Navigator.requestResponse.responseCode == 11) {
                    Gson gson = new Gson();
                    // result.result holds the JSON body; the response code checked above comes
                    // from Navigator.requestResponse, not from result.
                    getOffers = gson.fromJson(result.result, GetOffersInvoice.class);
                    if (getOffers.getData().getOffers().size() == 0) {
                        mActivity.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                showErrorScreen();
                            }
                        });


                    } else {

                        // Appends to the existing list; the first load with offers creates the
                        // adapter, later loads only notify it.
                        listRatings.addAll(getOffers.getData().getOffers());
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();

                        } else {
                            populateOffersData();
                        }
                    }


                } else {
                    mActivity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            //Errror Case
                            showErrorScreen();
                        }
                    });
                }
            } else {
                mActivity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (listRatings.isEmpty()) {
                            Toast.makeText(mActivity, getResources()
                                            .getString(R.string.something_wrong),
                                    Toast.LENGTH_SHORT).show();
                            mActivity.finish();
                        }
                    }
                });
            }
            super.onPostExecute(result);
        }

        /**
         * Shows "No Offers Found" only while no adapter exists, so a screen already listing offers
         * keeps them.
         */
        protected void showErrorScreen() {
            if (mAdapter == null) {
                noTicketsFound.setText("No Offers Found");
                noTicketsFound.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * ListView adapter over the shared offers list; each row shows heading, description and
     * thumbnail, and its Apply button leads to the subtype chooser or straight to the result.
     */
    public class OffersInvoiceAdapter extends BaseAdapter {
        private Activity acticvity;
        private List<OffersInvoice> data;
        private Button apply;

        public OffersInvoiceAdapter(Activity acticvity, List<OffersInvoice> data) {
            this.acticvity = acticvity;
            this.data = data;
        }


        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so an id refers to a row slot rather than a
            // particular offer.
            return position;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View row = convertView;
            final ViewHolder holder;
            // Child views are looked up only when a row is first inflated; recycled rows reuse the
            // holder kept in the row's tag.
            if (row == null) {
                LayoutInflater inflater = acticvity.getLayoutInflater();
                row = inflater.inflate(R.layout.row_offers_invoice, parent, false);
                holder = new ViewHolder();
                holder.offerTitle = (TextView) row.findViewById(R.id.offerTitle);
                holder.offerDesc = (TextView) row.findViewById(R.id.offerDesc);
                holder.offerId = (ImageView) row.findViewById(R.id.offerId);
                holder.main_container = (RelativeLayout) row.findViewById(R.id.main_container);
                holder.apply = (Button) row.findViewById(R.id.applyButton);
                holder.pos = position;
                row.setTag(holder);
                holder.apply.setTag(holder);

            } else {
                holder = (ViewHolder) row.getTag();
            }
            // Recycled rows must point at the item now shown
            holder.pos = position;

            // A fresh listener is set on each bind and reads holder.pos when clicked. More than
            // one subtype opens the chooser, exactly one goes straight to openInvoiceActivity, and
            // an empty subtype list makes get(0) throw IndexOutOfBoundsException.
            holder.apply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (data.get(holder.pos).getSubType().size() > 1) {
                        showDialogOfferTypes(data.get(holder.pos).getSubType());
                    } else {
                        openInvoiceActivity(data.get(holder.pos).getSubType().get(0));
                    }


                }
            });

            holder.offerTitle.setText(data.get(position).getHeading());
            holder.offerDesc.setText(data.get(position).getDescription());

            // Glide shows the placeholder until the thumbnail arrives, then cross-fades it in.
            Glide.with(getActivity()).load(data.get(position).getThumbnail())
                    .apply(new RequestOptions().placeholder(R.drawable.offer_promotion_placeholder)).transition(DrawableTransitionOptions.withCrossFade()).into((holder.offerId));

            return row;
        }

        class ViewHolder {

            RelativeLayout main_container;
            Button apply;
            TextView offerTitle;
            TextView offerDesc;
            ImageView offerId;
            int pos;
        }


    }


    /**
     * RecyclerView adapter for the chooser dialog; each row shows a subtype's title, discount
     * amount, discount value and final amount, and clicking it returns that subtype.
     */
    public class OfferSubtypeAdapter extends RecyclerView.Adapter<OfferSubtypeAdapter.SubActivityViewHolder> {


        private final LayoutInflater inflater;
        private final Context context;
        List<SubType> subType;

        public OfferSubtypeAdapter(Context context, List<SubType> subType) {
            this.inflater = LayoutInflater.from(context);
            this.context = context;
            this.subType = subType;
        }


        @Override
        public SubActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.row_offer_subtype_dialog, parent, false);
            SubActivityViewHolder holder = new SubActivityViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(OfferSubtypeAdapter.SubActivityViewHolder holder, final int position) {
            final SubType subtype = subType.get(position);

            holder.title.setText(subtype.getTitle());
            holder.discountAmount.setText(subtype.getDiscountAmount());

            holder.discountValue.setText(subtype.getDiscountValue());
            holder.totalAmount.setText(subtype.getFinalAmount());

            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // openInvoiceActivity calls finish(), which only schedules teardown, so the
                    // dialog dismissal below still runs.
                    openInvoiceActivity(subType.get(position));
                    if (customDialog != null && customDialog.isShowing()) {
                        customDialog.dismiss();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return subType.size();
        }

        class SubActivityViewHolder extends RecyclerView.ViewHolder {
            TextView title;
            TextView discountAmount, discountValue, totalAmount;
            View mView;

            public SubActivityViewHolder(View itemView) {
                super(itemView);
                mView = itemView;
                title = (TextView) itemView.findViewById(R.id.title);
                discountValue = (TextView) itemView.findViewById(R.id.discountValue);
                discountAmount = (TextView) itemView.findViewById(R.id.discountAmount);
                totalAmount = (TextView) itemView.findViewById(R.id.totalAmount);

            }
        }


    }

    /**
     * Builds a new dialog on each call and keeps it in customDialog so a row click can close it;
     * touches outside are ignored, while the back key can still cancel it.
     */
    private void showDialogOfferTypes(List<SubType> subTypes) {
        customDialog = new Dialog(OffersInvoiceActivity.this, R.style.MyDialogTheme);
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setContentView(R.layout.custom_dialog_offers_type);
        customDialog.setCanceledOnTouchOutside(false);

        RecyclerView recyclerView = (RecyclerView) customDialog.findViewById(R.id.timesList);
        mAdapterSubtype = new OfferSubtypeAdapter(OffersInvoiceActivity.this, subTypes);

        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(
                OffersInvoiceActivity.this, R.drawable.line_divider));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mAdapterSubtype);
        mLayoutManager = new LinearLayoutManager(OffersInvoiceActivity.this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        customDialog.show();
    }

    /**
     * Logs the chosen subtype title to Firebase analytics, then passes the SubType back as the
     * "type" extra with RESULT_OK and closes the screen.
     */
    private void openInvoiceActivity(SubType subType) {

        FirebaseUtils.addToFirebaseAnalyticsContentType("offer_invoice", "button", subType.getTitle());

        Intent intent = new Intent();
        intent.putExtra("type", subType);
        setResult(Activity.RESULT_OK, intent);
        finish();

    }
}
