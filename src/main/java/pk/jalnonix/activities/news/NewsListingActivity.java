/*
 * Shows a paged list of news items in a RecyclerView, loading pages from a REST endpoint with an
 * AsyncTask. onCreate finds the views, adds a scroll listener and requests the first page with id
 * "0". Each later page is requested with the id of the last loaded item once scrolling reaches the
 * end. Results are appended to listNews, which backs one adapter created for the first non-empty
 * page. Request state is shared through static Navigator fields (loading flag, progress dialog,
 * response objects and the running task), and error states replace the list with an error view
 * that has a retry button.
 */
package pk.jalnonix.activities.news;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.news.NewsListAdapter;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.models.RateModel;
import com.models.getNewsListing.GetNewsListing;
import com.models.getNewsListing.News;
import com.viewpagerindicator.CirclePageIndicator;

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
import pk.jalnonix.activities.BaseActivity;
import pk.jalnonix.activities.MainActivityMaterial;

public class NewsListingActivity extends BaseActivity {

    /**
     * These values select which error view showErrorScreen builds; any other value leaves the
     * screen unchanged.
     */
    private static final int ERROR_STATE_NODATA = 0;
    private static final int ERROR_STATE_DONTKNOW = 1;
    private static final int ERROR_STATE_RETRY = 2;
    /**
     * Request code for the detail screen. onActivityResult merges an edited item back only when
     * this code returns with RESULT_OK.
     */
    private final int NEWS_DETAIL = 100;
    /**
     * Sent as the page parameter of every request and also parsed to 10 as the scroll threshold,
     * so paging can start only once the adapter holds at least 10 items.
     */
    private final String pagesize = "10";

    private NewsListingActivity mActivity;
    private Toolbar toolbar;
    private View errorscreen;
    TabLayout tabanim_tabs;
    private ProgressBar progressBar;

    TextView heading;
    TextView subHeading;
    TextView action;
    ImageView illustration;
    CirclePageIndicator indicator;
    private RateModel userRating;
    private JSONObject postParams;
    /**
     * Latest parsed response. Its news_count limits how far scrolling pages, so onScrolled depends
     * on a first page having been parsed.
     */
    private GetNewsListing getNewsListing;
    private LinearLayoutManager mLayoutManager;


    private ArrayList<News> listNews;

    private RecyclerView newsList;

    private NewsListAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        Navigator.myContext = this;
        // A null Navigator.isMemoryCleared makes the activity open the splash screen and finish
        // instead of building its views. onStart and onResume repeat this check.
        if(Navigator.isMemoryCleared == null){
            Navigator.startSplash(Navigator.myContext);
            finish();
        }
        else{
            //init views
            setContentView(R.layout.activity_news_listing);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Order matters here. Views must be found before addEvents and setToolbar use them,
            // and the first load with id "0" comes last so that its results have views to fill.
            intialization();
            addEvents();
            setToolbar();
            LoadPageProcessGet("0");
        }
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable drawable = getResources().getDrawable(R.drawable.back_arrow_new);
        toolbar.setNavigationIcon(drawable);
        getSupportActionBar ().setHomeButtonEnabled ( true );
        // The tab strip in this layout is not used on this screen, so it is hidden.
        tabanim_tabs.setVisibility(View.GONE);
        setTitle("News");
    }

    private void addEvents(){
        newsList.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(RecyclerView view, int scrollState) {
                super.onScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                // With pagesize "10", visibleThreshold is 10.
                int lastVisibleItem, totalItemCount, visibleThreshold = Integer.parseInt(pagesize);
                lastVisibleItem = mLayoutManager.findFirstVisibleItemPosition();

                totalItemCount = mLayoutManager.getItemCount();
                int visibleItemCount = mLayoutManager.getChildCount();

                // load the next page once the end of the list is reached and more news remain
                if (newsList != null && !Navigator.loading && listNews.size() > 1 && listNews.size() < Integer.parseInt(getNewsListing.getData().getnews_count())) {
                    // Example: 10 items loaded, first visible position 4 and 6 children on screen
                    // gives 4 + 6 = 10 >= 10, and 10 >= 10 meets the threshold, so the page after
                    // the tenth item's id is requested. With first visible 3 the sum is 9 and
                    // nothing loads.
                    if ((visibleItemCount + lastVisibleItem) >= totalItemCount &&
                            lastVisibleItem >= 0 && totalItemCount >= (visibleThreshold)) {

                        LoadPageProcessGet(listNews.get(listNews.size() - 1).getId());

                        // The flag is raised right after the request starts. onPostExecute runs
                        // later on this same thread, so it cannot clear the flag before this line.
                        // Scroll events are skipped until it does.
                        Navigator.loading = true;
                    }
                }

            }



        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        // Example: the list holds A, B, C and the detail screen returns an edited B. The match is
        // found at index 1, the old B is removed and the new B is inserted at 1, so the order
        // stays A, B, C.
        if(resultCode == RESULT_OK && requestCode == NEWS_DETAIL){
            if(data.getExtras().containsKey("news")){
                News news = data.getExtras().getParcelable("news");
                News thisNews = getNewsById(news.getId());
                if(thisNews != null && mAdapter!=null) {
                    int index = listNews.indexOf(thisNews);
                    listNews.remove(thisNews);
                    listNews.add(index, news);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Linear scan that returns the first item whose id matches, ignoring case, or null when none
     * matches.
     */
    private News getNewsById(String id){
        for(int i=0;i<listNews.size();i++){
            if(listNews.get(i).getId().equalsIgnoreCase(id)){
                return listNews.get(i);
            }
        }
        return null;
    }

    /**
     * Called only for the first non-empty page. The adapter is built over listNews itself, so
     * later pages reach the screen just by being added to listNews and notified. mLayoutManager,
     * which the scroll listener reads, is assigned here.
     */
    private void populateOffersData() {
        mAdapter = new NewsListAdapter(mActivity, listNews);

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                newsList.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                mLayoutManager = new LinearLayoutManager(NewsListingActivity.this, LinearLayoutManager.VERTICAL, false);
                newsList.setLayoutManager(mLayoutManager);
                newsList.setNestedScrollingEnabled(false);
                newsList.setHasFixedSize(false);
                mLayoutManager.setAutoMeasureEnabled(true);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Navigator.myContext = this;
        if(Navigator.isMemoryCleared == null){
            Navigator.startSplash(Navigator.myContext);
            finish();
        }
        else{
            // Analytics start and stop are reported as a pair from onStart and onStop.
            GoogleAnalytics.getInstance(this).reportActivityStart(this);
        }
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
        if(Navigator.isMemoryCleared == null){
            Navigator.startSplash(Navigator.myContext);
            finish();
        }
    }

    private void intialization() {
        mActivity = this;
        listNews = new ArrayList<>();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabanim_tabs = (TabLayout) findViewById(R.id.tabanim_tabs);
        errorscreen = findViewById(R.id.errorscreen);
        heading = (TextView) errorscreen.findViewById(R.id.heading);
        illustration = (ImageView) errorscreen.findViewById(R.id.illustration);
        subHeading = (TextView) errorscreen.findViewById(R.id.subHeading);
        action = (TextView) errorscreen.findViewById(R.id.actionBtn);
        newsList = (RecyclerView) findViewById(R.id.newslist);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen. A menu item titled GoHome opens the main screen, with
        // CLEAR_TOP removing the activities above it if it is already in the stack.
        if (item != null && item.getItemId() == android.R.id.home) {
            finish();
        } else {
            if (item.getTitle().equals("GoHome")) {
                Intent intent = new Intent(NewsListingActivity.this, MainActivityMaterial.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * newsId "0" asks for the first page and shows the progress dialog. Any other id asks for the
     * page after that item and loads without a dialog. With no connection, no request is made and
     * the retry screen is shown.
     */
    protected void LoadPageProcessGet(String newsId) {
        if(Navigator.isNetworkConnected(this)){
            // onPostExecute later reads responseCode and responseType from this shared object, so
            // it is cleared before each request.
            Navigator.requestResponse.clear();
            if(newsId.equals("0")) {
                Navigator.showCustomProgress(this, "");
            }

            ArrayList<NameValuePair> getParams = new ArrayList<NameValuePair>();
            // An empty JSON object is passed as the post body, even though the method is GET.
            postParams = new JSONObject();

            getParams.add(new BasicNameValuePair("newsId",newsId));
            getParams.add(new BasicNameValuePair("page",pagesize));

            Navigator.ExecuteClientParams parameters = new Navigator.ExecuteClientParams();
            parameters.method = "GET";
            parameters.function = getResources().getString(R.string.rest_getNewsListing);
            parameters.getParams = getParams;
            parameters.postParams = postParams;

            // The running task is stored in Navigator.asyncResponse so that the progress dialog's
            // cancel listener can cancel it.
            Navigator.asyncResponse = new restWebService().execute(parameters);
        }
        else{
            showErrorScreen(ERROR_STATE_RETRY);
        }
    }

    /**
     * ERROR_STATE_NODATA shows only the illustration and heading. ERROR_STATE_DONTKNOW shows the
     * subheading and a retry button. Both hide the list.
     */
    protected void showErrorScreen(int state){

        if(state == ERROR_STATE_NODATA) {
            illustration.setBackgroundDrawable(getResources().getDrawable(R.drawable.no_invoice_illustration));
            errorscreen.setVisibility(View.VISIBLE);
            heading.setText(getResources().getString(R.string.no_news_found));
            subHeading.setText(getResources().getString(R.string.no_news_subheading));
            newsList.setVisibility(View.GONE);
            subHeading.setVisibility(View.GONE);
            action.setVisibility(View.GONE);
        }
        else if(state == ERROR_STATE_RETRY) {
            illustration.setBackgroundDrawable(getResources().getDrawable(R.drawable.network_error_icon));
            errorscreen.setVisibility(View.VISIBLE);
            heading.setText(getResources().getString(R.string.oops));
            subHeading.setText(getResources().getString(R.string.network_error));
            newsList.setVisibility(View.GONE);
            action.setText(getResources().getString(R.string.no_internet_retry_button));
            callActionButonClicked(ERROR_STATE_RETRY);
        }
        else if(state == ERROR_STATE_DONTKNOW) {
            illustration.setBackgroundDrawable(getResources().getDrawable(R.drawable.network_error_icon));
            errorscreen.setVisibility(View.VISIBLE);
            heading.setText(getResources().getString(R.string.oops));
            subHeading.setText(getResources().getString(R.string.something_wrong));
            subHeading.setVisibility(View.VISIBLE);
            newsList.setVisibility(View.GONE);
            action.setText(getResources().getString(R.string.no_internet_retry_button));
            action.setVisibility(View.VISIBLE);
            callActionButonClicked(ERROR_STATE_RETRY);
        }
    }

    /**
     * Only ERROR_STATE_RETRY installs a listener, and both callers pass it. Each call replaces the
     * listener set before.
     */
    private void callActionButonClicked(int state) {
        if(state == ERROR_STATE_RETRY){
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry requests the first page when nothing is loaded, otherwise the page
                    // after the last loaded item.
                    LoadPageProcessGet(listNews.isEmpty() ? "0" : listNews.get(listNews.size() - 1).getId());
                }
            });
        }
    }

    /**
     * Runs one REST call off the UI thread and then, on the UI thread, either appends the parsed
     * page or shows an error state.
     */
    protected class restWebService extends AsyncTask<Navigator.ExecuteClientParams, Integer, RequestResponse> {

        public RequestResponse tempResponse;
        public ProgressDialog aSyncProgress;

        @Override
        protected void onPreExecute(){
            super.onPreExecute();
            // The listener goes on the shared progress dialog, so cancelling it cancels whatever
            // task Navigator.asyncResponse holds at that time, without interrupting a call already
            // running.
            Navigator.customProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    Navigator.asyncResponse.cancel(false);
                }
            });
        }

        @Override
        protected RequestResponse doInBackground(Navigator.ExecuteClientParams... params) throws NullPointerException{
            try {
                tempResponse = new RequestResponse(NewsListingActivity.this);
                tempResponse.responseCode = 0;
                RestClient client = new RestClient();
                // The error flag is set to true before the call, and onPostExecute reads it. A
                // call that throws leaves it true, which sends onPostExecute to its failure
                // branch.
                Navigator.response.error = true;
                return client.Execute(params[0].method, params[0].function, params[0].getParams, params[0].postParams);
            } catch (ParseException | SocketTimeoutException | UnknownHostException e) {
                Navigator.customProgressDialog.dismiss();
            } catch (IOException e) {
                Navigator.customProgressDialog.dismiss();
            }catch (Exception e) {
                Navigator.customProgressDialog.dismiss();
            }
            return tempResponse;
        }

        @Override
        protected void onCancelled(){
            super.onCancelled();
            Navigator.loading = false;
            // dismiss is called repeatedly until isShowing reports false.
            while(Navigator.customProgressDialog.isShowing()){
                Navigator.customProgressDialog.dismiss();
            }
            // Clearing the loading flag first lets scrolling request pages again after a cancel.
            Navigator.callOnCancel(mActivity, true);
        }

        @Override
        protected void onPostExecute(RequestResponse result){
            // The loading flag is cleared once a page request finishes.
            Navigator.loading = false;
            while(Navigator.customProgressDialog.isShowing()){
                Navigator.customProgressDialog.dismiss();
            }
            // The checks below read the static Navigator.requestResponse, while the JSON that gets
            // parsed comes from the result this task returned.
            if(!Navigator.response.error){
                // Only response code 11 for the listing endpoint is parsed. Any other code goes to
                // ERROR_STATE_DONTKNOW, which shows an error screen with a retry action.
                if(Navigator.requestResponse.responseCode == 11){
                    // Responses of any other type are ignored, with no error screen shown.
                    if (Navigator.requestResponse.responseType.equalsIgnoreCase(getResources().getString(R.string.rest_getNewsListing))) {
                        Gson gson = new Gson();
                        getNewsListing = gson.fromJson(result.result, GetNewsListing.class);
                        // An empty news list switches to the no-news screen and hides the list.
                        if(getNewsListing.getData().getNews().size() == 0){
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showErrorScreen(ERROR_STATE_NODATA);
                                }
                            });
                        }
                        else {
                            errorscreen.setVisibility(View.GONE);
                            newsList.setVisibility(View.VISIBLE);
                            // New items are appended after those already shown, so earlier pages
                            // are kept.
                            listNews.addAll(getNewsListing.getData().getNews());

                            // The adapter exists after the first non-empty page. Later pages only
                            // notify it, while the first page builds the adapter and layout
                            // manager.
                            if(mAdapter!=null){
                                mAdapter.notifyDataSetChanged();
                            }
                            else{
                                populateOffersData();
                            }
                        }

                    }
                }
                else {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showErrorScreen(ERROR_STATE_DONTKNOW);
                        }
                    });
                }
            }
            else{
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // When items are already loaded, a failure leaves the list as it is. Only
                        // when nothing was loaded does the screen show a toast and close.
                        if(listNews.isEmpty()) {
                            Toast.makeText(mActivity, getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                            mActivity.finish();
                        }
                    }
                });
            }
            super.onPostExecute(result);
        }
    }

}
