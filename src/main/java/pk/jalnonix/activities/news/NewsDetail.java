/*
 * Displays one news item (cover image, HTML description, date, comment count and a paged comment
 * list) and lets a logged-in user post a comment. The item arrives in one of two ways. A
 * parcelable "news" extra is drawn at once and its comments are fetched separately. A "news_id"
 * extra triggers a detail request whose reply supplies both the item and its first comments.
 * Requests run through MyAsyncTaskNew with this activity as delegate, and processSucess and
 * processFailure route each reply by comparing apiCalled with REST function names from resources.
 * Paging is gated by comments, totalComments, pageLoading and Navigator.loading, and newsUpdated
 * decides whether closing returns the edited item to the caller.
 */
package pk.jalnonix.activities.news;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.news.CommentsAdapter;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.models.getComments.Comment;
import com.models.getComments.GetComments;
import com.models.getNewsDetail.GetNewsDetail;
import com.models.getNewsListing.News;
import com.models.postUserCommentResponse.PostUserCommentResponse;
import com.prisavex.UserData;
import com.utils.SimpleDividerItemDecoration;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import pk.jalnonix.MyAsyncResponseNew;
import pk.jalnonix.MyAsyncTaskNew;
import pk.jalnonix.Navigator;
import pk.jalnonix.PlayTrailerSource2Activity;
import pk.jalnonix.R;
import pk.jalnonix.RequestResponse;
import pk.jalnonix.RestClient;
import pk.jalnonix.activities.BaseActivity;

public class NewsDetail extends BaseActivity implements MyAsyncResponseNew {

    /**
     * Request body, rebuilt as a new JSONObject by every request method; it stays empty for the
     * GET requests.
     */
    private JSONObject postParams;
    private NestedScrollView scrollView;
    private ImageButton sendBtn;
    private RecyclerView commentList;
    private CommentsAdapter mAdapter;
    ImageView newsImage;
    private TextView summary;
    private TextView newsTitle;
    private TextView commentCount;
    private TextView date;
    private CollapsingToolbarLayout collapsingToolbar;
    private AppBarLayout appBarLayout;
    Toolbar toolbar;
    private NewsDetail mContext;
    private CoordinatorLayout coordinator;
    private News news;
    RelativeLayout mainContainer;

    private TextView heading;
    private ImageView illustration;
    private TextView subHeading;
    private TextView share;
    Button action;
    ImageView play;
    private View errorscreen;
    private Menu menu;
    EditText comment;
    /**
     * Comment total as last reported by the server, or raised locally after a post; paging stops
     * once comments.size() reaches it.
     */
    private int totalComments = 0;
    private LinearLayoutManager mLayoutManager;
    /**
     * Every comment loaded so far, newest page appended at the end and freshly posted comments
     * inserted at index 0. It is handed to CommentsAdapter, and each change to it is followed by
     * notifyDataSetChanged or by creating the adapter.
     */
    List<Comment> comments = new ArrayList<>();
    private GetComments getComments;
    /**
     * Set after a successful post; finsihActivity then returns the item with its new count as
     * RESULT_OK.
     */
    private boolean newsUpdated;
    /**
     * True from the moment a comments page request starts until its success or failure callback
     * runs, so scrolling cannot start a second page request meanwhile.
     */
    private boolean pageLoading;
    /**
     * The only state showErrorScreen reacts to; callServiceGetNewsDetail passes it when there is
     * no network.
     */
    private final int ERROR_STATE_RETRY = 2;
    /**
     * Stays empty unless the intent carries "news_id" and no "news"; onCreate uses that emptiness
     * to pick the load path.
     */
    String news_id = "";
    /**
     * Sent as the "page" request parameter and also parsed in onScrolled as the minimum item count
     * before paging may start.
     */
    private final String pagesize = "10";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Navigator keeps this activity as the current context for its shared dialogs and helpers.
        Navigator.myContext = this;
        // When Navigator.isMemoryCleared is null, no layout is built; the user is sent to the
        // splash screen and this activity finishes.
        if (Navigator.isMemoryCleared != null) {
            setContentView(R.layout.activity_news_detail);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Must run before addEvents, because it reads the views and the intent extras that
            // addEvents and prepareScreenActions use.
            intilization();
            addEvents();
            if (!news_id.equalsIgnoreCase("")) {
                callServiceGetNewsDetail();
            } else {
                // This branch dereferences news, so it relies on the "news" extra having been
                // present. The cursor "-1" is not "0", so LoadPageProcessGet fetches the first
                // comments page without a blocking dialog.
                populateData();
                mainContainer.setVisibility(View.VISIBLE);
                LoadPageProcessGet("-1");
            }

        } else {
            Navigator.startSplash(Navigator.myContext);
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater inflater = this.getMenuInflater();
        inflater.inflate(R.menu.share, menu);
        // Kept so prepareMenu can run again once the detail reply replaces news.
        this.menu = menu;
        prepareMenu();
        return true;
    }

    /**
     * Shows the share item only when the current news has a non-empty share URL. Before the menu
     * exists this does nothing, and onCreateOptionsMenu calls it again later.
     */
    public void prepareMenu(){
        if(menu!=null){
            MenuItem shareLink = menu.findItem(R.id.share);
            if(news!=null && news.getShare_url() != null && !news.getShare_url().equalsIgnoreCase("")){
                shareLink.setVisible(true);
            }else{
                shareLink.setVisible(false);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The up arrow enabled in setupToolbar arrives as android.R.id.home and shares the
        // back-press result logic.
        if (item != null && item.getItemId() == android.R.id.home)
            finsihActivity();
        else if (item.getTitle().equals("Share")) {
            processFacebookSharing(news.getCover_image(),news.getTitle(),news.getShare_url(),"");
        }

        return super.onOptionsItemSelected(item);
    }

    private void addEvents() {
        // Runs once here with the item from the intent; populateData runs it again after news is
        // replaced by a server reply.
        prepareScreenActions();
        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting needs a logged-in user and a non-empty field; otherwise only a toast is
                // shown.
                if (UserData.isUserLoggedIn()) {
                    if (isDataValid())
                        callServicePostComment();
                } else {
                    Toast.makeText(NewsDetail.this, getResources().getString(R.string.login_first_news), Toast.LENGTH_SHORT).show();
                }

            }
        });

        commentList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change clears the shared flag. The flag therefore only
                // suppresses repeats within one stretch of onScrolled events, while pageLoading
                // blocks until the reply.
                Navigator.loading = false;
            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Despite its name this is the number of child views currently laid out, so first
                // visible position plus child count reaches the item count when the end is on
                // screen.
                final int lastVisibleItemNo = mLayoutManager.getChildCount();
                final int totalItemCount = mLayoutManager.getItemCount();
                final int firstVisibleItemNo = mLayoutManager.findFirstVisibleItemPosition();
                if (commentList != null) {
                    if (!Navigator.loading && !pageLoading && comments.size() > 1 && comments.size() < totalComments) {
                        // Example: 10 items loaded, first visible position 6 and 4 children gives
                        // 6 + 4 = 10 >= 10, so the next page is requested.
                        if ((lastVisibleItemNo + firstVisibleItemNo) >= totalItemCount) {
                            // Paging starts only after at least one full page (pagesize, 10) is in
                            // the list. The cursor is the id of the last loaded comment.
                            if ((firstVisibleItemNo >= 0) && (totalItemCount >= Integer.parseInt(pagesize))) {
                                LoadPageProcessGet(comments.get(comments.size() - 1).getId());
                                // The flag is raised so repeated onScrolled calls don't fire the
                                // same request again. pageLoading holds until the page response.
                                Navigator.loading = true;
                            }
                        }
                    }
                }
            }
        });
    }

    private void prepareScreenActions() {
        // The play overlay and the image tap both depend on a video URL that is non-blank after
        // trimming.
        if (news != null && news.getVideoUrl() != null && !news.getVideoUrl().trim().equalsIgnoreCase("")) {
            newsImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent detail = new Intent(NewsDetail.this, PlayTrailerSource2Activity.class);
                    // The trimmed URL is what the player receives.
                    detail.putExtra("video_url", news.getVideoUrl().trim());
                    startActivity(detail);
                }
            });
            play.setVisibility(View.VISIBLE);
        } else {
            play.setVisibility(View.GONE);
        }
    }

    private void callServicePostComment() {
        // Without a network connection nothing is sent and no message is shown.
        if (Navigator.isNetworkConnected(this)) {
            Dialog progressDialog = null;
            progressDialog = Navigator.showCustomProgressWebServiceDialog((getActivity()), "");
            // If Navigator cannot create the dialog, the post is abandoned.
            if (progressDialog == null) {
                return;
            }
            progressDialog.setCancelable(true);
            // No query parameters; the comment text and the news id travel in the JSON body.
            ArrayList<NameValuePair> getParams = new ArrayList<NameValuePair>();
            postParams = new JSONObject();
            try {
                postParams.put("comment", comment.getText().toString());
                postParams.put("newsId", news.getId());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Navigator.ExecuteClientParams clientParams = new Navigator.ExecuteClientParams();
            clientParams.method = "POST";
            clientParams.function = getResources().getString(R.string.rest_postUserComment);
            clientParams.getParams = getParams;
            clientParams.postParams = postParams;
            MyAsyncTaskNew asyncService = new MyAsyncTaskNew();
            asyncService.setDelegate(NewsDetail.this);
            asyncService.setProgressDialog(progressDialog);
            // apiCalled is what processSucess compares to route the reply to the post branch.
            asyncService.apiCalled = clientParams.function;
            asyncService.execute(clientParams);
        }

    }

    private boolean isDataValid() {
        // Only an empty field is rejected; the text is not trimmed first.
        return (comment.getText().toString().length() > 0);
    }

    /**
     * Requires a non-null news and redraws everything that depends on it, including the video
     * action and the share item, since news may have just been replaced.
     */
    private void populateData() {
        // The description is treated as HTML markup and rendered as styled text.
        summary.setText(Html.fromHtml(news.getDescription()));
        newsTitle.setText(news.getTitle());
        populateCommentCount();
        date.setText(news.getDate());
        Glide.with(this).load(news.getCoverImage()).into(newsImage);
        prepareScreenActions();
        prepareMenu();


    }

    /**
     * Called on first draw and again after each successful post to show the updated count.
     */
    private void populateCommentCount() {
        commentCount.setText(news.getNoOfComments());
    }

    private void intilization() {
        mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);
        errorscreen = findViewById(R.id.errorscreen);
        // The error screen's heading, image, subheading and button are looked up inside
        // errorscreen, not in the whole layout.
        heading = (TextView) errorscreen.findViewById(R.id.heading);
        illustration = (ImageView) errorscreen.findViewById(R.id.illustration);
        subHeading = (TextView) errorscreen.findViewById(R.id.subHeading);
        action = (Button) errorscreen.findViewById(R.id.actionBtn);
        mContext = this;
        scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        sendBtn = (ImageButton) findViewById(R.id.send);
        commentList = (RecyclerView) findViewById(R.id.commentsList);
        newsImage = (ImageView) findViewById(R.id.newsImage);
        play = (ImageView) findViewById(R.id.play);
        summary = (TextView) findViewById(R.id.summary);
        newsTitle = (TextView) findViewById(R.id.newsTitle);
        commentCount = (TextView) findViewById(R.id.commentCount);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsingToolbar);
        appBarLayout = (AppBarLayout) findViewById(R.id.appBarLayout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        date = (TextView) findViewById(R.id.date);
        comment = (EditText) findViewById(R.id.comment);
        share = (TextView) findViewById(R.id.share);

        coordinator = (CoordinatorLayout) findViewById(R.id.coordinator);

        // "news" takes precedence over "news_id". With neither extra, news stays null and news_id
        // stays empty.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("news")) {
                news = getIntent().getExtras().getParcelable("news");
            } else if (getIntent().getExtras().containsKey("news_id")) {
                news_id = getIntent().getExtras().getString("news_id");
            }
        }


        setupToolbar();
    }

    private void setupToolbar() {
        // The same toolbar is also installed through getActivity() so the following
        // getSupportActionBar call finds it.
        setSupportActionBar(toolbar);
        getActivity().setSupportActionBar(toolbar);
        ActionBar ab = getActivity().getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);

        // The title is set on the collapsing layout, which draws it over the app bar.
        collapsingToolbar.setTitle("News Detail");
    }

    @Override
    public void onBackPressed() {
        // Routes back presses through finsihActivity so the back key and the up arrow return the
        // same result.
        finsihActivity();
    }

    private void finsihActivity() {
        // The item is returned only when a comment changed its count; otherwise the activity
        // closes like a normal back press.
        if (newsUpdated) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("news", news);
            setResult(RESULT_OK, returnIntent);
            finish();
        } else {
            // Calls the superclass version, not this class's override, so this does not loop back
            // into finsihActivity.
            super.onBackPressed();
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Requests one page of comments after the given cursor. Only the cursor "0" gets a cancelable
     * progress dialog; "-1" from onCreate and comment ids from scrolling load in the background.
     * Without network nothing is sent and pageLoading keeps its previous value.
     */
    protected void LoadPageProcessGet(String cursor) {
        if (Navigator.isNetworkConnected(this))

        {
            Dialog progressDialog = null;
            if (cursor.equals("0")) {
                progressDialog = Navigator.showCustomProgressWebServiceDialog((getActivity()), "");
                if (progressDialog == null)
                    return;
                progressDialog.setCancelable(true);
            }

            ArrayList<NameValuePair> getParams = new ArrayList<NameValuePair>();

            postParams = new JSONObject();

            // The cursor travels as commentId; the server is asked for pagesize comments for this
            // news item.
            getParams.add(new BasicNameValuePair("commentId", "" + cursor));
            getParams.add(new BasicNameValuePair("newsId", news.getId()));
            getParams.add(new BasicNameValuePair("page", "" + pagesize));

            Navigator.ExecuteClientParams clientParams = new Navigator.ExecuteClientParams();
            clientParams.method = "GET";
            clientParams.function = getResources().getString(R.string.rest_getNewsComments);
            clientParams.getParams = getParams;
            clientParams.postParams = postParams;
            MyAsyncTaskNew asyncService = new MyAsyncTaskNew();
            asyncService.setDelegate(NewsDetail.this);
            if (cursor.equals("0")) {
                asyncService.setProgressDialog(progressDialog);
            }
            // Set before the task starts so onScrolled cannot fire another page request until
            // processSucess or processFailure clears it.
            pageLoading = true;
            asyncService.apiCalled = clientParams.function;
            asyncService.execute(clientParams);

        }
    }

    private void callServiceGetNewsDetail() {
        if (Navigator.isNetworkConnected(this)) {
            // Navigator's progress display, handed to the task, which closes it with the reply.
            Navigator.showCustomProgress(this, "");
            ArrayList<NameValuePair> getParams = new ArrayList<>();
            postParams = new JSONObject();
            // The id comes from the intent, because news itself is not known yet on this path.
            getParams.add(new BasicNameValuePair("newsId", news_id));
            getParams.add(new BasicNameValuePair("page", "" + pagesize));

            Navigator.ExecuteClientParams clientParams = new Navigator.ExecuteClientParams();
            clientParams.method = "GET";
            clientParams.function = getResources().getString(R.string.rest_getNewsDetail);
            clientParams.getParams = getParams;
            clientParams.postParams = postParams;
            MyAsyncTaskNew asyncService = new MyAsyncTaskNew();
            asyncService.setDelegate(NewsDetail.this);
            // The task receives the dialog Navigator just created so it can close it with the
            // reply.
            asyncService.setProgressDialog(Navigator.customProgressDialog);
            asyncService.apiCalled = clientParams.function;
            asyncService.execute(clientParams);
        } else {
            showErrorScreen(ERROR_STATE_RETRY);
        }
    }

    /**
     * Replaces the content with a network error screen and a retry button. Any other state value
     * leaves the screen unchanged.
     */
    public void showErrorScreen(int state) {

        if (state == ERROR_STATE_RETRY) {
            illustration.setBackgroundDrawable(getResources().getDrawable(R.drawable.network_error_icon));
            errorscreen.setVisibility(View.VISIBLE);
            heading.setText(getResources().getString(R.string.oops));
            subHeading.setText(getResources().getString(R.string.network_error));
            mainContainer.setVisibility(View.GONE);

            action.setText(getResources().getString(R.string.no_internet_retry_button));
            // retry only when the user asks for it
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorscreen.setVisibility(View.GONE);
                    // Retrying without network lands back in showErrorScreen, so the screen
                    // reappears.
                    callServiceGetNewsDetail();
                }
            });
        }
    }

    /**
     * Builds the adapter and a vertical layout manager on the UI thread. Callers use it only while
     * mAdapter is null, so the divider decoration is added once. It also creates mLayoutManager,
     * which onScrolled reads.
     */
    private void populateCommentData() {
        mAdapter = new CommentsAdapter(mContext, comments);
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                commentList.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                mLayoutManager = new LinearLayoutManager(NewsDetail.this, LinearLayoutManager.VERTICAL, false);
                commentList.addItemDecoration(new SimpleDividerItemDecoration(mContext, R.drawable.line_divider_comments));
                commentList.setHasFixedSize(false);
                // Auto-measure lets the list take the full height of its items inside the scroll
                // view.
                mLayoutManager.setAutoMeasureEnabled(true);
                commentList.setLayoutManager(NewsDetail.this.mLayoutManager);
                // With nested scrolling off, the enclosing NestedScrollView does the scrolling;
                // the list's own scroll listener still drives paging.
                commentList.setNestedScrollingEnabled(false);
            }
        });
    }

    private void scrollUp() {
        // Waits 100 ms before scrolling to the top and revealing mainContainer; on the news_id
        // path this is where the content first becomes visible.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, 0);
                mainContainer.setVisibility(View.VISIBLE);
            }
        }, 100);
    }

    @Override
    public void processSucess(String result, String url, int status, String apiCalled, String id) {
        if (apiCalled.equalsIgnoreCase(getResources().getString(R.string.rest_getNewsDetail))) {
            GetNewsDetail model = gson.fromJson(result, GetNewsDetail.class);
            // The detail reply carries the total as a string, parsed here; the comments page reply
            // carries it as a number.
            totalComments = Integer.parseInt(model.getData().getTotalComments());
            // The server's copy replaces any news held so far, and populateData below redraws from
            // it.
            news = model.getData().getNews();
            if (model.getData().getComments().size() == 0) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            } else {
                // The detail reply's first comments are appended, and the adapter is created on
                // first use.
                comments.addAll(model.getData().getComments());
                if (mAdapter != null)
                    mAdapter.notifyDataSetChanged();
                else
                    populateCommentData();
            }
            scrollUp();
            populateData();

        } else if (apiCalled.equalsIgnoreCase(getResources().getString(R.string.rest_postUserComment))) {
            PostUserCommentResponse model = gson.fromJson(result, PostUserCommentResponse.class);
            Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
            // The new comment goes to the top. The shown count becomes the server total plus
            // the new comment.
            comments.add(0, model.getData().getComment());
            // Example: a server total of 7 becomes 8, and the item's count text is set to "8".
            totalComments++;
            news.setNoOfComments("" + totalComments);
            newsUpdated = true;
            populateCommentCount();
            comment.setText("");
            // The first comment posted on an empty item creates the adapter here.
            if (mAdapter == null)
                populateCommentData();
            else
                mAdapter.notifyDataSetChanged();
        } else if (apiCalled.equalsIgnoreCase(getResources().getString(R.string.rest_getNewsComments))) {
            // Cleared first so paging can continue even if an empty page arrives.
            pageLoading = false;
            getComments = gson.fromJson(result, GetComments.class);
            // Refreshing the total keeps the stop condition in onScrolled current. Example: a
            // total of 23 with pages of 10 loads 10, 20, then 23, after which 23 < 23 fails and
            // paging stops.
            totalComments = getComments.getData().getTotalComments();
            if (getComments.getData().getComment().size() == 0) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            } else {
                // Appended after existing comments, since the page was requested after the last
                // loaded id.
                comments.addAll(getComments.getData().getComment());
                if (mAdapter != null)
                    mAdapter.notifyDataSetChanged();
                else
                    populateCommentData();

            }
        }
    }

    @Override
    public void processFailure(String Error, final String apiCalled, String id, final String message, int status) {
        // Runs on the UI thread because it touches views and shows toasts.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (apiCalled.equalsIgnoreCase(getResources().getString(R.string.rest_getNewsComments))) {
                    // A failed page clears the flag so the next scroll can request the same page
                    // again.
                    pageLoading = false;
                }
                // Without the detail there is nothing to show, so the activity shows a message and
                // closes; an empty message falls back to a generic server-unreachable text. Failed
                // posts and failed pages produce no message here.
                if (apiCalled.equalsIgnoreCase(getResources().getString(R.string.rest_getNewsDetail))) {
                    if(message.equals("")){
                        Toast.makeText(mContext,getResources().getString(R.string.server_unreachable),Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                    }
                    mContext.finish();
                }
            }
        });
    }

    /**
     * A second request path that reaches RestClient directly and reads its outcome from
     * Navigator's shared response fields instead of delegate callbacks. Its reply handling mirrors
     * processSucess and processFailure.
     */
    protected class restWebService extends AsyncTask<Navigator.ExecuteClientParams, Integer, RequestResponse> {

        public RequestResponse tempResponse;
        public ProgressDialog aSyncProgress;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Cancelling the shared progress dialog cancels Navigator.asyncResponse without
            // interrupting its thread.
            Navigator.customProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    Navigator.asyncResponse.cancel(false);
                }
            });
        }

        @Override
        protected RequestResponse doInBackground(Navigator.ExecuteClientParams... params)
                throws NullPointerException {


            try {
                tempResponse = new RequestResponse(NewsDetail.this);
                tempResponse.responseCode = 0;
                RestClient restObj = new RestClient();

                // The error flag is raised before the call, so onPostExecute treats the request as
                // failed unless something sets it back to false.
                Navigator.response.error = true;
                // On success the RestClient result is returned; any exception dismisses the dialog
                // and falls through to the placeholder response with responseCode 0.
                return restObj.Execute(params[0].method, params[0].function, params[0].getParams, params[0].postParams);
            } catch (ParseException ex) {
                Navigator.customProgressDialog.dismiss();
            } catch (SocketTimeoutException ex) {
                Navigator.customProgressDialog.dismiss();
            } catch (UnknownHostException ex) {
                Navigator.customProgressDialog.dismiss();
            } catch (IOException ex) {
                Navigator.customProgressDialog.dismiss();
            } catch (Exception ex) {
                Navigator.customProgressDialog.dismiss();
            }

            return tempResponse;

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Dismisses repeatedly until the shared dialog reports it is no longer showing.
            while (Navigator.customProgressDialog.isShowing()) {
                Navigator.customProgressDialog.dismiss();
            }
            // Hands cancellation handling to Navigator for this activity.
            Navigator.callOnCancel(mContext, true);
        }


        @Override
        protected void onPostExecute(RequestResponse args) {

            while (Navigator.customProgressDialog.isShowing()) {
                Navigator.customProgressDialog.dismiss();
            }

            // Success and routing are read from Navigator.response and Navigator.requestResponse,
            // not from args. Only a responseCode of 11 is handled as a usable reply, and
            // responseType selects the branch.
            if (!Navigator.response.error) {
                if (Navigator.requestResponse.responseCode == 11) {
                    if (Navigator.requestResponse.responseType.equalsIgnoreCase(getResources().getString(R.string.rest_getNewsDetail))) {
                        GetNewsDetail model = gson.fromJson(args.result, GetNewsDetail.class);
                        totalComments = Integer.parseInt(model.getData().getTotalComments());
                        news = model.getData().getNews();
                        if (model.getData().getComments().size() == 0) {
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                }
                            });
                        } else {
                            comments.addAll(model.getData().getComments());
                            if (mAdapter != null)
                                mAdapter.notifyDataSetChanged();
                            else
                                populateCommentData();
                        }
                        scrollUp();
                        populateData();

                    } else if (Navigator.requestResponse.responseType.equalsIgnoreCase(getResources().getString(R.string.rest_postUserComment))) {
                        PostUserCommentResponse model = gson.fromJson(args.result, PostUserCommentResponse.class);
                        Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
                        comments.add(0, model.getData().getComment());
                        // On this path the count is set to the number of comments loaded, not to a
                        // server total.
                        news.setNoOfComments("" + comments.size());
                        newsUpdated = true;
                        populateCommentCount();
                        comment.setText("");
                        if (mAdapter == null)
                            populateCommentData();
                        else
                            mAdapter.notifyDataSetChanged();
                    } else if (Navigator.requestResponse.responseType.equalsIgnoreCase(getResources().getString(R.string.rest_getNewsComments))) {
                        getComments = gson.fromJson(args.result, GetComments.class);
                        totalComments = getComments.getData().getTotalComments();
                        if (getComments.getData().getComment().size() == 0) {
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                }
                            });
                        } else {
                            comments.addAll(getComments.getData().getComment());

                            if (mAdapter != null)
                                mAdapter.notifyDataSetChanged();
                            else
                                populateCommentData();

                        }
                    }

                } else {
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                }
            } else {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // As in processFailure, only a failed detail request shows a toast and
                        // closes the activity.
                        if (Navigator.requestResponse.responseType.equalsIgnoreCase(getResources().getString(R.string.rest_getNewsDetail))) {
                            if(Navigator.requestResponse.message.equals("")){
                                Toast.makeText(mContext,getResources().getString(R.string.server_unreachable),Toast.LENGTH_SHORT).show();
                            }else {
                                Toast.makeText(mContext, Navigator.requestResponse.message, Toast.LENGTH_SHORT).show();
                            }
                            mContext.finish();
                        }
                    }
                });
            }
            super.onPostExecute(args);
        }
    }


}
