/*
 * Shows a paged list of user ratings for one movie and lets the user add or edit their own rating
 * through a dialog. onViewCreated wires the views and the scroll listener, then requests the first
 * page with rating_id "0". Each later page is requested from the scroll listener with the id of
 * the last loaded rating. Both the list fetch and the rating POST run through MyAsyncTaskNew,
 * which reports back to processSucess or processFailure, told apart by the name of the call.
 * Results build up in listRatings, which the adapter shares, and slot 0 is kept for the user's own
 * rating once ownRatingListed is set.
 */
package pk.jalnonix.MovieDetailNewSection;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.zalnevan.BaseFragment;
import com.google.gson.Gson;
import com.interfaces.IPassMovieDetailData;
import com.models.RateModel;
import com.models.getMovieRating.GetMovieRating;
import com.models.getResdesignMovieDetail.MovieDetailRedesign;
import com.models.user_rating.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import pk.jalnonix.MyAsyncResponseNew;
import pk.jalnonix.MyAsyncTaskNew;
import pk.jalnonix.Navigator;
import pk.jalnonix.R;

/**
 * Receives both network callbacks through MyAsyncResponseNew and the movie details through
 * IPassMovieDetailData. Its own ChangeFilterMainNumber method is empty, since row edits reach it
 * through the lambda built in populateMyRatingsData.
 */
public class UserRatingFragment extends BaseFragment implements MyAsyncResponseNew, IPassMovieDetailData, UserRatingRecyclerAdapter.ChangeFilterMainNumber {

    private static final String DETAIL_TYPE_KEY = "detailType";
    /**
     * Sent as the page parameter of every list request.
     */
    private final String pagesize = "10";
    private RecyclerView myTicketsList;
    private RelativeLayout progressBar;
    private TextView noTicketsFound;
    private RelativeLayout scrollView;
    private UserRatingRecyclerAdapter mAdapter;
    RecyclerView.LayoutManager layoutManager;
    private JSONObject postParamsInvoices;
    private Button btnRateMovie;
    private ArrayList<RateModel> listRatings;
    public Gson gson = new Gson();
    private LinearLayoutManager mLayoutManager;
    /**
     * Refreshed from mLayoutManager on each downward scroll before they are read.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    Context context;
    String movie_id;
    private MyAsyncTaskNew asyncTask;
    /**
     * Set by the cross button, then read and cleared by the dialog's dismiss listener; it starts
     * true.
     */
    protected boolean ratingCanceled = true;
    // Variables for load on scroll
    private int previousTotal = 0;
    /**
     * True while a page request is pending, which stops the scroll listener from sending another
     * one; it starts true to cover the first load.
     */
    private boolean loading = true;
    /**
     * Number of rows left before the end at which the next page is requested.
     */
    private int visibleThreshold = 5;
    private int totCount;
    /**
     * Last parsed list reply; the rate button reads the user's own rating from it.
     */
    private Response response;
    private Dialog customDialog;
    /**
     * True once slot 0 of listRatings holds the user's own rating, from either the first page or a
     * successful rate call; it decides between inserting and replacing at slot 0.
     */
    private boolean ownRatingListed;
    /**
     * Null until getMovieBasicDetail runs; while it is null the rate button refuses to open the
     * dialog.
     */
    MovieDetailRedesign movieDetailRedesign;

    public UserRatingFragment() {

    }

    /**
     * Create new instance of fragment
     * @return the new fragment
     */
    public static UserRatingFragment newInstance() {
        return new UserRatingFragment();
    }

    /**
     * Pass fragment arguments to fragment. Method to be called to create fragment
     * @param detailType
     * @return
     */
    public static UserRatingFragment getNewInstance(String detailType, String movie_id) {
        // The movie id is stored under "movie_id", which onCreate reads back; without it movie_id
        // stays null for every request.
        UserRatingFragment userRatingFragment = new UserRatingFragment();

        /* Set the fragment type in the arguments of the fragment */
        Bundle bundle = new Bundle();
        bundle.putString(DETAIL_TYPE_KEY, detailType);
        bundle.putString("movie_id", movie_id);
        userRatingFragment.setArguments(bundle);

        return userRatingFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragment arguments are restored with the fragment, so movie_id is read from them here
        // and not passed through a constructor.
        if (getArguments() != null && getArguments().containsKey("movie_id")) {
            movie_id = getArguments().getString("movie_id");
        }
        changeFilterMainNumber = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.activity_ratings_new_design, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity, used for the network check, toasts, the dialog and Glide.
        context = getActivity();
        initGUIResource(view);
        addListener();
        // "0" asks for the first page; later pages pass the id of the last loaded rating instead.
        LoadPageProcessGet("0");

    }

    private void initGUIResource(View view) {
        myTicketsList = (RecyclerView) view.findViewById(R.id.myTicketsListView);
        noTicketsFound = (TextView) view.findViewById(R.id.noTicketsFound);
        scrollView = (RelativeLayout) view.findViewById(R.id.scrollView);
        myTicketsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mLayoutManager = new LinearLayoutManager(getActivity());
        myTicketsList.setLayoutManager(mLayoutManager);
        myTicketsList.addItemDecoration(new DividerItemDecoration(myTicketsList.getContext(), DividerItemDecoration.VERTICAL));
        listRatings = new ArrayList<>();
        btnRateMovie = view.findViewById(R.id.btn_rate_movie);
        progressBar = view.findViewById(R.id.movieRatingProgress);

    }


    /**
     * Requests one page of ratings for movie_id as a GET with MovieId, rating_id and page, where
     * rating_id is the id after which the page starts. The reply comes back to processSucess or
     * processFailure under rest_getMovieRating. When offline it only shows "Connection Error" and
     * sends nothing.
     */
    protected void LoadPageProcessGet(String movie_id_ratings) {
        if (Navigator.isNetworkConnected(context)) {
            Navigator.requestResponse.clear();
            progressBar.setVisibility(View.VISIBLE);
            ArrayList<org.apache.http.NameValuePair> customNameValuePairs = new ArrayList<org.apache.http.NameValuePair>();
            postParamsInvoices = new JSONObject();
            customNameValuePairs.add(new BasicNameValuePair("MovieId", movie_id));
            customNameValuePairs.add(new BasicNameValuePair("rating_id", movie_id_ratings));
            customNameValuePairs.add(new BasicNameValuePair("page", pagesize));
            String api = getResources().getString(R.string.rest_getMovieRating);
            Navigator.ExecuteClientParams queryParams = new Navigator.ExecuteClientParams();
            queryParams.method = "GET";
            queryParams.function = api;
            queryParams.getParams = customNameValuePairs;
            queryParams.postParams = null;
            Navigator.apiCalled = api;
            // Kept in asyncTask so that cancelTask can stop the latest list request.
            asyncTask = new MyAsyncTaskNew();
            asyncTask.setDelegate(this);
            asyncTask.apiCalled = api;
            asyncTask.execute(queryParams);
        } else {
            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    noTicketsFound.setVisibility(View.VISIBLE);
                    noTicketsFound.setText("Connection Error");
                }
            });

        }
    }

    /**
     * Only the latest list request is held, so rate requests cannot be cancelled here;
     * cancel(true) lets the running task thread be interrupted.
     */
    public void cancelTask() {
        if (asyncTask != null && !asyncTask.isCancelled()) {
            asyncTask.cancel(true);
        }
    }

    /**
     * Builds and shows the rating dialog. In "edit" mode it fills the comment, the rating label
     * and the bar from listRating. Any other mode, such as "Add", ignores listRating, so null is
     * accepted there. The movie name and poster come from movieDetailRedesign and are left unset
     * when it is null. The dialog is closed by the cross or by the reply to the rate call.
     */
    protected void showDialogForRating(final String s, RateModel listRating) {

        customDialog = new Dialog(context, R.style.MyDialogTheme);
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setContentView(R.layout.user_rating_dialog_new_design);
        // A touch outside the dialog does not close it.
        customDialog.setCanceledOnTouchOutside(false);

        CircleImageView imageView = (CircleImageView) customDialog.findViewById(R.id.about_pic);
        TextView reviewTitle = (TextView) customDialog.findViewById(R.id.reviewTitle);
        RatingBar ratingBar = (RatingBar) customDialog.findViewById(R.id.ratingBar);
        EditText comment = (EditText) customDialog.findViewById(R.id.comment);
        TextView movieName = (TextView) customDialog.findViewById(R.id.movie_name);
        TextView rating = (TextView) customDialog.findViewById(R.id.rating);
        Button submit = (Button) customDialog.findViewById(R.id.submit);
        ImageView cross = (ImageView) customDialog.findViewById(R.id.iv_cross);
        ImageView movieImage = customDialog.findViewById(R.id.movie_grid_item_view).findViewById(R.id.movieImage);
        if (movieDetailRedesign != null) {

            if (movieDetailRedesign.getName() != null && !movieDetailRedesign.getName().equals("")) {
                movieName.setText(movieDetailRedesign.getName());
            } else movieName.setVisibility(View.GONE);

            // An exact, case-sensitive match: the rate button passes "Add" and a row edit passes
            // "edit".
            if (s.equals("edit")) {
                comment.setText(listRating.getComment());
                comment.setSelection(comment.getText().length());
                rating.setText(listRating.getRating());
                // getRating holds a string that must parse as a float, such as "4.5".
                ratingBar.setRating(Float.valueOf(listRating.getRating()));
                comment.setText(listRating.getComment());
                comment.setSelection(comment.getText().length());
            }

        }

        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ratingCanceled = true;
                customDialog.dismiss();
            }
        });

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rateValue, boolean fromUser) {
                // Mirrors the chosen value into the label, so a choice of three and a half stars
                // shows "3.5".
                ratingBar.setRating(rateValue);
                rating.setText(String.valueOf(rateValue));
            }
        });

        //display the movie poster
        if (movieDetailRedesign != null) {
            loadUserImage(movieDetailRedesign.getPathHd(), movieImage);

        }

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A rating above zero and a non-blank comment are both required. The comment is
                // checked trimmed but sent as typed, and title is always sent empty.
                if (ratingBar.getRating() > 0) {
                    if (comment.getText().toString().trim().length() > 0) {
                        callServiceForRate("", comment.getText().toString(), String.valueOf(ratingBar.getRating()));
                    } else {
                        Toast.makeText(context, "Please enter your valuable reviews.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Please provide your ratings", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // After a dismissal through the cross, this resets ratingCanceled to false.
        customDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (ratingCanceled) {
                    ratingCanceled = false;
                    customDialog.dismiss();
                }
            }
        });
        customDialog.show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    /**
     * Posts the rating to rest_rateMovie as a JSON body with movieId, title, rating and comment. A
     * progress dialog from Navigator is handed to the task, and if none can be created the call is
     * skipped without notice. The reply comes back to processSucess or processFailure under
     * rest_rateMovie.
     */
    protected void callServiceForRate(String title, String comment, String rating) {
        if (Navigator.isNetworkConnected(context)) {
            Dialog progressBarDialog = Navigator.showCustomProgressWebServiceDialog(getActivity(), "");
            if (progressBarDialog == null)
                return;

            // Made non-cancelable so the back key cannot close it while the request runs.
            progressBarDialog.setCancelable(false);
            Navigator.requestResponse.clear();
            ArrayList<org.apache.http.NameValuePair> customNameValuePairs = new ArrayList<org.apache.http.NameValuePair>();
            JSONObject postParamsInvoices = new JSONObject();

            Navigator.ExecuteClientParams queryParams = new Navigator.ExecuteClientParams();
            try {
                postParamsInvoices.put("movieId", movie_id);
                postParamsInvoices.put("title", title);
                postParamsInvoices.put("rating", rating);
                postParamsInvoices.put("comment", comment);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            queryParams.method = "POST";
            queryParams.function = getResources().getString(R.string.rest_rateMovie);
            // An empty query list, since all values travel in postParams.
            queryParams.getParams = customNameValuePairs;
            queryParams.postParams = postParamsInvoices;

            MyAsyncTaskNew loginTask = new MyAsyncTaskNew();

            loginTask.setDelegate(this);
            loginTask.apiCalled = getResources().getString(R.string.rest_rateMovie);
            loginTask.setProgressDialog(progressBarDialog);
            loginTask.execute(queryParams);
        } else {
            Toast.makeText(context, getResources().getString(R.string.server_unreachable), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Loads the poster into the dialog, showing poster_place until the image arrives, with a
     * cross-fade.
     */
    private void loadUserImage(String pathHd, ImageView movieImage) {

        Glide.with(context)
                .load(pathHd)
                .apply(new RequestOptions().placeholder(R.drawable.poster_place))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(movieImage);
    }

    private void addListener() {

        myTicketsList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Upward scrolls and layout passes with dy of 0 are ignored.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                    // A pending page counts as arrived once the item count grows past
                    // previousTotal. An empty page adds no rows, so loading stays true and no
                    // further page is requested.
                    if (loading) {
                        if (totalItemCount > previousTotal) {
                            loading = false;
                            previousTotal = totalItemCount;
                        }
                    }
                    // Example: with 10 rows, 6 visible and the first visible at 3, 10 - 6 = 4 is
                    // at most 3 + 5 = 8, so the next page is requested and loading blocks repeats
                    // until the count grows.
                    if (!loading && (totalItemCount - visibleItemCount) <= (pastVisiblesItems + visibleThreshold)) {
                        // load the next page, starting after the last loaded rating
                        LoadPageProcessGet(listRatings.get(listRatings.size() - 1).getId());
                        loading = true;
                    }
                }
            }
        });
        // The dialog needs the movie details, so without them only a toast is shown.
        btnRateMovie.setOnClickListener(v -> {
            if (movieDetailRedesign == null) {
                Toast.makeText(context, "Cant fetch movie Rating details . Contact Admin", Toast.LENGTH_SHORT).show();
            } else {
                // Always opens in add mode, so the user rating passed along is never shown.
                showDialogForRating("Add", response == null ? null : response.getData().getUserRating());
            }

        });
    }

    /**
     * Dispatches on callName. For the list call it parses a Response, may put the user's own
     * rating first, sets the rate button, appends the page, and builds the adapter on the first
     * non-empty page. For the rate call it writes the returned rating to slot 0, hides the button,
     * closes the dialog and shows the server's message.
     */
    @Override
    public void processSucess(String response, String apiCalled, int statusCode, String callName, String tag) {
        // A reply that arrives after the fragment has left its activity is dropped, because
        // getResources would fail then.
        if (getContext() == null)
            return;
        progressBar.setVisibility(View.GONE);
        if (callName.equals(getResources().getString(R.string.rest_getMovieRating))) {
            this.response = gson.fromJson(response, Response.class);
            // An empty page adds nothing. showErrorScreen shows its text only while no adapter
            // exists, so a list already on screen stays as it is.
            if (this.response.getData().getAllUserRatings().size() == 0) {
                showErrorScreen();
            } else {
                // This applies only to the first page, while the list is still empty. It also
                // needs a stored user id, an own rating in the reply, and a can_rate set to
                // something other than "Y". When all hold, that rating takes slot 0 ahead of the
                // page.
                if (listRatings.isEmpty() && this.response.getData().getUserRating() != null
                        && !Navigator.userInfoPrefs.getString("ChaloUserId", "").equals("")
                        && this.response.getData().getUserRating().getCan_rate() != null
                        && !this.response.getData().getUserRating().getCan_rate().equals("Y")) {

                    listRatings.add(this.response.getData().getUserRating());
                    ownRatingListed = true;

                }

                // A can_rate of "N" marks a rating already given. Any other value, or a missing
                // own rating, shows the button.
                if (this.response.getData().getUserRating() != null
                        && "N".equals(this.response.getData().getUserRating().getCan_rate())) {
                    //this user has already rated this movie. Can't rate this movie gain.
                    btnRateMovie.setVisibility(View.GONE);
                } else {
                    //this user has not given any rating to this movie, can give rating if logged in
                    btnRateMovie.setVisibility(View.VISIBLE);
                }

                if (this.response.getData() != null && this.response.getData().getRateCount() != null
                        && !this.response.getData().getRateCount().equals("")) {
                    totalItemCount = Integer.valueOf(this.response.getData().getRateCount());
                }

                // The adapter holds this same list object, so notifying it is enough to show the
                // new rows.
                listRatings.addAll(this.response.getData().getAllUserRatings());

                // The first non-empty page builds the adapter, and later pages only notify it.
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    populateMyRatingsData();
                }
            }
        } else if (callName.equals(getResources().getString(R.string.rest_rateMovie))) {
            GetMovieRating getMovieRating = gson.fromJson(response, GetMovieRating.class);
            // A new or edited rating is written to position 0, where the first load puts the
            // user's own rating. It is inserted there if the list does not hold it yet.
            if (!ownRatingListed) {
                listRatings.add(0, getMovieRating.getData().getUserRating());
                ownRatingListed = true;
            } else {
                listRatings.set(0, getMovieRating.getData().getUserRating());
            }
            // The user has now rated, so the button is hidden just as after a loaded "N" rating.
            btnRateMovie.setVisibility(View.GONE);
            if (customDialog != null) {
                customDialog.dismiss();
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            Toast.makeText(getActivity(), getMovieRating.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dispatches on apiCalled, not on callName as processSucess does. A failed list page clears
     * loading, so the next downward scroll past the threshold asks for the same page again. A
     * failed rate call closes the dialog and shows the message.
     */
    @Override
    public void processFailure(String response, String apiCalled, String tag, String apiCalledMsg, int
            statusCode) {
        if (getContext() == null)
            return;
        if (apiCalled.equals(getResources().getString(R.string.rest_getMovieRating))) {
            loading = false;
            showErrorScreen();
        } else if (apiCalled.equals(getResources().getString(R.string.rest_rateMovie))) {
            if (customDialog != null) {
                customDialog.dismiss();
            }
            Toast.makeText(getActivity(), apiCalledMsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posted to the UI thread. The text appears only while no adapter exists, which means before
     * any rating has been shown.
     */
    void showErrorScreen() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAdapter == null) {
                    noTicketsFound.setText("No Reviews Found");
                    noTicketsFound.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Creates the adapter over listRatings itself, so later changes to the list only need
     * notifyDataSetChanged.
     */
    private void populateMyRatingsData() {
        mAdapter = new UserRatingRecyclerAdapter(getActivity(), listRatings, position -> {

            // The edit dialog opens only when slot 0 has a can_rate of "N", which is the user's
            // own rated entry, and it is filled from the row at the tapped position. Slot 0 must
            // have a non-null can_rate.
            if (listRatings.get(0) != null && listRatings.get(0).getCan_rate().equals("N")) {

                showDialogForRating("edit", listRatings.get(position));
            }
        });

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                myTicketsList.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }


    @Override
    public void onWindowFocusChange(boolean hasFocus) {

    }

    /**
     * Set to this fragment in onCreate.
     */
    UserRatingRecyclerAdapter.ChangeFilterMainNumber changeFilterMainNumber;

    @Override
    public void getMovieBasicDetail(MovieDetailRedesign movieDetailRedesign) {
        // Supplies the movie name and poster for the dialog and allows the rate button to open it.
        this.movieDetailRedesign = movieDetailRedesign;

    }

    @Override
    public void OnChangeFilterMainNumberListener(int position) {
    }

    /**
     * A page-counting scroll helper for an AbsListView. Subclasses implement onLoadMore, which
     * receives the next page number and the current item count and returns whether a load started.
     */
    public abstract class EndlessScrollListener implements AbsListView.OnScrollListener {
        // The minimum number of items to have below your current scroll position
        // before loading more.
        private int visibleThreshold = 5;
        // The current offset index of data you have loaded
        private int currentPage = 0;
        // The total number of items in the dataset after the last load
        private int previousTotalItemCount = 0;
        // True if we are still waiting for the last set of data to load.
        private boolean loading = true;
        // Sets the starting page index
        private int startingPageIndex = 0;

        public EndlessScrollListener() {
        }

        public EndlessScrollListener(int visibleThreshold) {
            this.visibleThreshold = visibleThreshold;
        }

        /**
         * currentPage also starts at startPage, so the first page that arrives moves it to
         * startPage + 1.
         */
        public EndlessScrollListener(int visibleThreshold, int startPage) {
            this.visibleThreshold = visibleThreshold;
            this.startingPageIndex = startPage;
            this.currentPage = startPage;
        }

        // This happens many times a second during a scroll, so be wary of the code you place here.
        // We are given a few useful parameters to help us work out if we need to load some more data,
        // but first we check if we are waiting for the previous load to finish.
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // If the total item count has dropped below the previous one, assume the
            // list is invalidated and should be reset back to initial state
            if (totalItemCount < previousTotalItemCount) {
                // Goes back to the starting page. With an empty list, loading is set so that the
                // next growth counts as the first page.
                this.currentPage = this.startingPageIndex;
                this.previousTotalItemCount = totalItemCount;
                if (totalItemCount == 0) {
                    this.loading = true;
                }
            }
            // If it's still loading, we check to see if the dataset count has
            // changed, if so we conclude it has finished loading and update the current page
            // number and total item count.
            if (loading && (totalItemCount > previousTotalItemCount)) {
                loading = false;
                previousTotalItemCount = totalItemCount;
                currentPage++;
            }
            // If it isn't currently loading, we check to see if we have breached
            // the visibleThreshold and need to reload more data.
            // If we do need to reload some more data, we execute onLoadMore to fetch the data.
            if (!loading && (firstVisibleItem + visibleItemCount + visibleThreshold) >= totalItemCount) {
                // Example: with the first visible item at 10, 8 items visible, a threshold of 5
                // and 22 items, 23 is at least 22, so onLoadMore(currentPage + 1, 22) runs. A
                // false result leaves loading false, so it is called again on the next scroll.
                loading = onLoadMore(currentPage + 1, totalItemCount);
            }
        }

        // Defines the process for actually loading more data based on page
        // Returns true if more data is being loaded; returns false if there is no more data to load.
        public abstract boolean onLoadMore(int page, int totalItemsCount);

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Don't take any action on changed
        }
    }


}
