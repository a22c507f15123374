/*
 * Shows a theater's food menu page by page, lets the user build a food cart, and returns that cart
 * with its transaction fee as the activity result. onCreate binds views, reads theaterId,
 * total_price and ticketsFee from the intent, then LoadPageProcessGet("0") starts restWebService,
 * whose onPostExecute parses the reply with Gson, appends items to listFood and sets the fee
 * percentage. Scrolling to the end requests the next page, using the last item's id and guarded by
 * Navigator.loading. recalculateCart edits foodCart and calculateCost refreshes every price label.
 * Request state is shared through Navigator's static fields.
 */
package pk.jalnonix.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.FoodListAdapter;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.models.FoodResponse.Datum;
import com.models.FoodResponse.FoodResponse;
import com.models.RateModel;
import com.models.foodcart.FoodCart;
import com.models.foodcart.FoodCartItem;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import pk.jalnonix.Navigator;
import pk.jalnonix.R;
import pk.jalnonix.RequestResponse;
import pk.jalnonix.RestClient;

public class FoodListingActivity extends BaseActivity {
    private RecyclerView foodList;
    private Button btnSkip;
    private LinearLayoutManager mLayoutManager;
    private FoodListAdapter mAdapter;
    private final int NEWS_DETAIL = 100;
    /**
     * Sent as the "page" query parameter with every request, while food_id carries the paging
     * cursor.
     */
    private final String pagesize = "10";
    private String theaterId;
    private FoodListingActivity mActivity;
    private ArrayList<Datum> listFood;
    private JSONObject postParams;
    private Toolbar toolbar;
    TabLayout tabanim_tabs;
    private LinearLayout footer;
    TextView heading;
    TextView subHeading;
    TextView action;
    private View errorscreen;
    ImageView illustration;
    private Button proceed;
    private ProgressBar progressBar;
    private TextView foodAmount;
    private TextView totalAmount;
    private TextView ticketAmount;
    private String total_price;
    /**
     * Food subtotal, rebuilt from zero by calculateFoodCost on every cart change and copied into
     * foodCart as text.
     */
    private int foodamount =0;
    private RateModel userRating;
    private static final int ERROR_STATE_DONTKNOW = 1;
    private static final int ERROR_STATE_NODATA = 0;
    private static final int ERROR_STATE_RETRY = 2;
    private FoodResponse foodResponse ;
    FoodCart foodCart;
    private TextView tvTransactionFee;
    /**
     * Whole-number percentage kept as text; it is set from the first non-empty page, or to "0"
     * when the response has none, and calculateCost only parses it when the food subtotal is above
     * zero.
     */
    private String transactionFeePercentage="";

    private LinearLayout llProceedView;
    /**
     * Read from the intent with a default of 0, and added to the total whether or not any food is
     * in the cart.
     */
    private int ticketsFee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Navigator.myContext = this;
        // A null Navigator.isMemoryCleared sends the app back to the splash screen and closes this
        // activity before any view is built; onStart and onResume repeat the check.
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }

        setContentView(R.layout.activity_food_listing);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Order matters: intialization binds the views and creates foodCart, which addEvents,
        // setToolbar and the first load all use.
        intialization();
        addEvents();
        setToolbar();
        LoadPageProcessGet("0");
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        tabanim_tabs.setVisibility(View.GONE);
        setTitle("Grab a Snack!");
    }

    private void addEvents() {

        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        foodList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A scroll state change clears the in-flight flag once no request is running, so a
                // later scroll can trigger another page.
                if (Navigator.asyncResponse == null
                        || Navigator.asyncResponse.getStatus() == AsyncTask.Status.FINISHED) {
                    Navigator.loading = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalVisibleItems = recyclerView.getLayoutManager().getItemCount();
                int lastItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // Loads the next page only when the last adapter position is visible, no request
                // is flagged in flight, more than one item is held, and fewer items are held than
                // the food_count of the latest response; e.g. 10 of 23 held requests the items
                // after item 10's id.
                if (lastItem == totalVisibleItems - 1 && foodList != null && !Navigator.loading && listFood.size() > 1
                        && listFood.size() < Integer.parseInt(foodResponse.getFood_count())) {
                    LoadPageProcessGet(listFood.get(listFood.size() - 1).getId());
                    // Set once the request starts so further scroll events in the same gesture do
                    // not start a duplicate; onScrollStateChanged clears it after the task
                    // finishes.
                    Navigator.loading = true;
                }
            }
        });

        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.putExtra("foodCart",foodCart);
                // The cart is always attached; the fee extra is only the percentage charge on the
                // food subtotal and does not include ticketsFee.
                if(foodCart!=null && foodCart.getFoodAmount()!=null)
                {
                    i.putExtra("transactionFee",calculateTransactionCharges(foodCart.getFoodAmount()));
                }
                setResult(Activity.RESULT_OK,i);
                finish();
            }
        });
    }

    /**
     * quantity is the item's new quantity, not a step of one: "add" overwrites the quantity of a
     * matching cart item (ids compared ignoring case) or appends a new FoodCartItem, while
     * "subtract" overwrites it when the stored quantity is above 1 and removes the item when it is
     * 1 or less. Each path ends with calculateCost.
     */
    public void recalculateCart(String addSubtract, Datum item, String quantity) {
        boolean alreadyPresentInCart=false;

        for(int i=0; i<foodCart.getFoodCartItems().size(); i++)
        {
            if(foodCart.getFoodCartItems().get(i).getFoodItem().getId().equalsIgnoreCase(item.getId()))
            {
                if(addSubtract.equalsIgnoreCase("add")) {
                    alreadyPresentInCart = true;
                    foodCart.getFoodCartItems().get(i).setQuantity(quantity);
                }
                else if(addSubtract.equalsIgnoreCase("subtract"))
                {
                    if(Integer.parseInt(foodCart.getFoodCartItems().get(i).getQuantity())>1)
                        foodCart.getFoodCartItems().get(i).setQuantity(quantity);
                    else
                        foodCart.getFoodCartItems().remove(i);
                    calculateCost();
                    // Returning right after remove(i) stops the loop from going on over the
                    // shifted list.
                    return;
                }
            }
        }

        if(!alreadyPresentInCart)
        {
            FoodCartItem foodCartItem = new FoodCartItem(quantity,item);
            foodCart.getFoodCartItems().add(foodCartItem);
        }

        calculateCost();

    }

    private void calculateCost() {
        ticketAmount.setText("Ticket Price: Rs. "+total_price);
        calculateFoodCost();

        // Total is ticket price plus food subtotal plus ticketsFee plus the percentage fee on
        // food; e.g. total_price "800", food 200, percentage "5", ticketsFee 30 gives 10 + 30 = 40
        // and a total of 1040. With no food the percentage is skipped: 800 + 30 = 830.
        if(foodamount>0) {
            int tax = ticketsFee + Integer.valueOf(calculateTransactionCharges(String.valueOf(foodamount)));
            totalAmount.setText("Total Price: Rs. "+(Integer.parseInt(total_price) + foodamount + tax));
        }
        else
        {
            totalAmount.setText("Total Price: Rs. "+(Integer.parseInt(total_price) + foodamount + ticketsFee));
        }
    }

    private void calculateFoodCost() {
        foodamount = 0;
        if(foodCart.getFoodCartItems().size()>0)
        {
            for(int i = 0; i < foodCart.getFoodCartItems().size(); i++)
            {
                // The compound += casts the float sum back to int on each pass, so fractions are
                // dropped: price "12.5" with quantity "3" adds 37.5 and stores 37.
                foodamount += (Float.parseFloat(foodCart.getFoodCartItems().get(i).getFoodItem().getPrice())*Float.parseFloat(foodCart.getFoodCartItems().get(i).getQuantity()));
            }
        }

        // Stored on the cart so the proceed handler can compute the fee it returns from the same
        // subtotal.
        foodCart.setFoodAmount(""+foodamount);
        foodAmount.setText("Food Price: Rs. "+foodamount);

        // The proceed button is shown only while the cart has a positive subtotal.
        if(foodamount>0)
        {
            proceed.setVisibility(View.VISIBLE);
        }
        else
        {
            proceed.setVisibility(View.GONE);
        }
        if(foodamount>0)
        {
            // The fee shown combines ticketsFee with the percentage charge, the same figure
            // calculateCost adds to the total.
            int tax = ticketsFee + Integer.valueOf(calculateTransactionCharges(String.valueOf(foodamount)));
            tvTransactionFee.setText("Transaction fee of Rs." + tax + " has been added.");
        }
        else
        {
            tvTransactionFee.setText("Transaction fee of Rs." + ticketsFee + " has been added.");
        }
    }

    private void populateOffersData() {
        // A new adapter over listFood; later pages reuse it through notifyDataSetChanged in
        // onPostExecute.
        mAdapter = new FoodListAdapter(mActivity, listFood);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                foodList.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                // Vertical list with nested scrolling turned off and auto-measure turned on.
                mLayoutManager = new LinearLayoutManager(FoodListingActivity.this, LinearLayoutManager.VERTICAL, false);
                foodList.setLayoutManager(mLayoutManager);
                foodList.setNestedScrollingEnabled(false);
                foodList.setHasFixedSize(false);
                mLayoutManager.setAutoMeasureEnabled(true);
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
        // Analytics activity tracking, paired with reportActivityStop in onStop.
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
        }
    }

    private void intialization() {
        mActivity = this;
        listFood = new ArrayList<>();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabanim_tabs = (TabLayout)findViewById(R.id.tabanim_tabs);
        errorscreen = findViewById(R.id.errorscreen);
        heading = (TextView) errorscreen.findViewById(R.id.result_head);
        illustration = (ImageView) errorscreen.findViewById(R.id.illustration);
        subHeading = (TextView) errorscreen.findViewById(R.id.subHeading);
        action = (TextView) errorscreen.findViewById(R.id.actionBtn);
        foodList = (RecyclerView) findViewById(R.id.food_list);
        proceed = (Button) findViewById(R.id.proceed);
        foodAmount = (TextView)findViewById(R.id.food_amount);
        ticketAmount = (TextView)findViewById(R.id.tickets_amount);
        totalAmount = (TextView) findViewById(R.id.total_amount);
        footer = (LinearLayout)findViewById(R.id.footer);
        llProceedView = (LinearLayout)findViewById(R.id.llProceedView);
        btnSkip = findViewById(R.id.btnSkip);


        theaterId = getIntent().getStringExtra("theaterId");
        total_price = getIntent().getStringExtra("total_price");
        ticketsFee = getIntent().getIntExtra("ticketsFee",0);
        tvTransactionFee = findViewById(R.id.tvTransactionFee);

        footer.setVisibility(View.INVISIBLE);
        llProceedView.setVisibility(View.INVISIBLE);
        tvTransactionFee.setVisibility(View.INVISIBLE);
        proceed.setVisibility(View.GONE);

        // foodCart is still null at this point, so each new instance starts with an empty cart.
        if(foodCart==null)
        {
            foodCart = new FoodCart();
        }


        // Fills the price labels for an empty cart before any page loads; with a subtotal of 0 the
        // fee percentage is not yet parsed.
        calculateCost();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; an item titled "GoHome" opens MainActivityMaterial with
        // CLEAR_TOP. Both cases still pass the item to the superclass.
        if (item != null && item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getTitle().equals("GoHome")) {
            Intent i = new Intent(this, MainActivityMaterial.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * "0" marks a fresh load: it shows the progress dialog and clears the list and last response.
     * Any other value, the id of the last item shown, keeps the list, and the items after it are
     * appended. Without a network connection, the retry screen is shown instead.
     */
    protected void LoadPageProcessGet(String lastItem) {
        if (Navigator.isNetworkConnected(FoodListingActivity.this)) {
            // Resets the shared reply state that onPostExecute later checks.
            Navigator.requestResponse.clear();
            if (lastItem.equals("0")) {
                Navigator.showCustomProgress(FoodListingActivity.this, "");
                // A fresh load drops the previous response and items, so food_count and the list
                // start over.
                foodResponse = null;
                listFood.clear();
            }
            ArrayList<NameValuePair> get = new ArrayList<NameValuePair>();
            postParams = new JSONObject();
            // cinemaId picks the theater, food_id is the cursor ("0" or the last item's id), and
            // page is the fixed page size.
            get.add(new BasicNameValuePair("cinemaId", theaterId));
            get.add(new BasicNameValuePair("food_id", lastItem));
            get.add(new BasicNameValuePair("page", pagesize));
            Navigator.ExecuteClientParams mNavigaterExecuteClientParams = new Navigator.ExecuteClientParams();
            mNavigaterExecuteClientParams.method = "GET";
            mNavigaterExecuteClientParams.function = getResources()
                    .getString(R.string.rest_getFoodAndBeverages);
            mNavigaterExecuteClientParams.getParams = get;
            mNavigaterExecuteClientParams.postParams = postParams;
            // Kept in Navigator so the dialog's cancel listener and the scroll listener can reach
            // the running task.
            Navigator.asyncResponse = new restWebService().execute(mNavigaterExecuteClientParams);
        } else {
            showErrorScreen(ERROR_STATE_RETRY);
        }
    }

    protected void showErrorScreen(int errorType) {
        // No data hides the list, subheading and action button; the retry case instead wires the
        // action button to reload from the first page.
        if (errorType == ERROR_STATE_NODATA) {
            illustration.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.no_invoice_illustration));
            errorscreen.setVisibility(View.VISIBLE);
            heading.setText(getResources().getString(R.string.no_news_found));
            subHeading.setText(getResources().getString(R.string.no_news_subheading));
            foodList.setVisibility(View.GONE);
            subHeading.setVisibility(View.GONE);
            action.setVisibility(View.GONE);
        } else if (errorType == ERROR_STATE_RETRY) {
            illustration.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.network_error_icon));
            errorscreen.setVisibility(View.VISIBLE);
            heading.setText(getResources().getString(R.string.oops));
            subHeading.setText(getResources().getString(R.string.network_error));
            foodList.setVisibility(View.GONE);
            action.setText(getResources().getString(R.string.no_internet_retry_button));
            callActionButonClicked(ERROR_STATE_RETRY);
        }
    }

    private void callActionButonClicked(final int errorState) {
        if (errorState == ERROR_STATE_RETRY) {
            action.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    LoadPageProcessGet("0");
                }
            });
        }
    }

    protected class restWebService extends AsyncTask<Navigator.ExecuteClientParams, Integer, RequestResponse> {
        public RequestResponse tempResponse;
        public ProgressDialog aSyncProgress;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Cancelling the shared progress dialog cancels this task without interrupting its
            // thread, so onCancelled runs instead of onPostExecute and closes the activity.
            Navigator.customProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    Navigator.asyncResponse.cancel(false);
                }
            });
        }

        @Override
        protected RequestResponse doInBackground(Navigator.ExecuteClientParams... params)
                throws NullPointerException {
            try {
                tempResponse = new RequestResponse(FoodListingActivity.this);
                tempResponse.responseCode = 0;
                RestClient mRestClient = new RestClient();
                // The shared error flag starts as true, and onPostExecute treats the call as
                // failed unless the flag is cleared by the time it runs.
                Navigator.response.error = true;
                return mRestClient.Execute(params[0].method, params[0].function,
                        params[0].getParams, params[0].postParams);
            } catch (ParseException e) {
                Navigator.customProgressDialog.dismiss();
            } catch (SocketTimeoutException e) {
                Navigator.customProgressDialog.dismiss();
            } catch (UnknownHostException e) {
                Navigator.customProgressDialog.dismiss();
            } catch (IOException e) {
                Navigator.customProgressDialog.dismiss();
            } catch (Exception e) {
                Navigator.customProgressDialog.dismiss();
            }
            return tempResponse;

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Keeps dismissing until the shared dialog reports that it is no longer showing.
            while (Navigator.customProgressDialog.isShowing()) {
                Navigator.customProgressDialog.dismiss();
            }
            Navigator.callOnCancel(mActivity, true);
            finish();
        }

        @Override
        protected void onPostExecute(RequestResponse result) {
            while (Navigator.customProgressDialog.isShowing()) {
                Navigator.customProgressDialog.dismiss();
            }
            // Status is read from Navigator.response and Navigator.requestResponse, not from
            // result; only code 11 with a responseType equal to this request's function name is
            // parsed, and any other code closes the activity.
            if (!Navigator.response.error) {
                if (Navigator.requestResponse.responseCode == 11) {

                    if (Navigator.requestResponse.responseType
                            .equalsIgnoreCase(getResources().getString(
                                    R.string.rest_getFoodAndBeverages))) {

                        Gson gson = new Gson();
                        foodResponse = gson.fromJson(result.result, FoodResponse.class);
                        // An empty data list switches to the no-data screen, which hides the list.
                        if(foodResponse.getData().size()==0) {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showErrorScreen(ERROR_STATE_NODATA);
                                }
                            });
                        }
                        else
                        {
                            listFood.addAll(foodResponse.getData());
                            footer.setVisibility(View.VISIBLE);
                            llProceedView.setVisibility(View.VISIBLE);
                            tvTransactionFee.setVisibility(View.VISIBLE);

                            // A null or empty fee in the response counts as 0 percent.
                            if(foodResponse.getTransactionFee()!=null && !foodResponse.getTransactionFee().equals(""))
                                transactionFeePercentage = foodResponse.getTransactionFee();
                            else
                                transactionFeePercentage = "0";
                            errorscreen.setVisibility(View.GONE);
                            foodList.setVisibility(View.VISIBLE);
                            // The first successful page creates the adapter and later pages only
                            // notify it.
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }
                            else
                                populateOffersData();
                        }
                    }

                } else {
                    mActivity.finish();
                }

            } else {
                // On a failed call the activity closes only if nothing is listed yet, so a failed
                // later page keeps the items already shown.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listFood.isEmpty()) {
                            mActivity.finish();
                        }
                    }
                });

            }
            super.onPostExecute(result);
        }
    }

    /**
     * Returns the percentage charge on a whole-number price as text, using integer division that
     * rounds down: "500" at "5" gives 25, and "30" at "5" gives 150 / 100 = 1. A null or empty
     * price counts as 0.
     */
    private String calculateTransactionCharges(String price) {
        int token = 0;
        if(price!=null && !price.equals(""))
            token=Integer.valueOf(price);

        token = (token*Integer.valueOf(transactionFeePercentage))/100;
        return String.valueOf(token);
    }

}
