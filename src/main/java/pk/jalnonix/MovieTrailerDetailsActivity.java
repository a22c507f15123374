/*
 * Shows a title's details in two passes: first what the home lists already hold, then the detail
 * reply fetched by loadDetail. onCreate picks the item from the "movie_id" extra, by searching
 * Navigator's three today lists, or else from Navigator.selectedMovieDetailObject, and keeps it
 * only when the ids agree. It then lays out the views, sets the title and listeners, and draws the
 * listed header before sending the request. processSucess hands the raw reply to DatabaseHandler
 * with this activity as the listener, and getMovieTimmingData then overwrites the header, sets up
 * the trailer button and refills showDays, the list DateTimeCardAdapter renders. A null
 * Navigator.isMemoryCleared sends both onCreate and onResume to the splash screen.
 */
package pk.jalnonix;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.db.DatabaseHandler;
import com.interfaces.IMovieTimmingData;
import com.models.getResdesignMovieDetail.GetRedesignMovieDeatil;
import com.models.getResdesignMovieDetail.MovieDetailRedesign;
import com.models.getResdesignMovieDetail.MovieTimingDetailsRedesign;

import java.util.ArrayList;
import java.util.List;

import pk.jalnonix.MovieDetailNewSection.MovieDetailUpdatedActivity;
import pk.jalnonix.activities.BaseActivity;
import pk.jalnonix.model.TimmingsDataModel.NewTimingDatum;
import pk.jalnonix.model.TimmingsDataModel.Time;

/**
 * Trailer and details page of a movie, event or fun item: poster, name, genre, running time or
 * organizer, summary, a button that plays the trailer, a row of date cards with the show times,
 * and buttons to book (the full detail screen) and to read reviews.
 * Extras: "type"; either "theaterId" with Navigator.selectedMovieDetailObject set by the list, or
 * "movie_id" with "navigation" (e.g. "ticket_screen") and "rating" (true opens the reviews).
 */
public class MovieTrailerDetailsActivity extends BaseActivity implements IMovieTimmingData, MyAsyncResponseNew {

    private Toolbar toolbar;
    private ImageView movieImage;
    private TextView movieName;
    private TextView genre;
    private TextView tvMovieRunningTime;
    private TextView summary;
    private Button btnPlayTrailer;
    private Button btnBookNow;
    private Button btnMovieReviews;
    /**
     * Horizontal strip of date cards, fed from showDays through mAdapter.
     */
    private RecyclerView dateTimeList;
    private TextView noShowTimes;

    /**
     * Stays "" when no id extra is given; onCreate reads "" as "accept whatever item is selected".
     */
    private String movieId = "";
    /**
     * "" until the extra or the item's ETType fills it; compared case-insensitively with "movie",
     * "event" and "fun".
     */
    private String type = "";
    /**
     * 0 when the extra is missing; booking sends it as a string, so 0 becomes "0".
     */
    private int theaterId = 0;
    private boolean openRating;
    /**
     * Null when no listed item matches; booking, reviews and the listed header are then left out.
     */
    private MovieDetailObject movieDetailObject;
    /**
     * The same list object is held by mAdapter, so getMovieTimmingData clears and refills it in
     * place and then notifies the adapter.
     */
    private final List<NewTimingDatum> showDays = new ArrayList<NewTimingDatum>();
    private DateTimeCardAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context is set before the memory check so that startSplash has a context to launch
        // from.
        Navigator.myContext = this;
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            // The return keeps the rest of onCreate from touching views or Navigator lists after
            // finish.
            return;
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_movie_trailer_details);

        Intent intent = getIntent();
        // Without the extra, type stays "" so it can be taken from the item below.
        if (intent.getStringExtra("type") != null) {
            type = intent.getStringExtra("type");
        }
        theaterId = intent.getIntExtra("theaterId", 0);
        openRating = intent.getBooleanExtra("rating", false);
        if (intent.getStringExtra("movie_id") != null) {
            movieId = intent.getStringExtra("movie_id");
            // Opened by id (ticket, push): the item becomes the selected one when it is listed.
            MovieDetailObject listed = findListedItem(movieId);
            // With no match, the earlier selection stays in Navigator, and the check below rejects
            // it because the ids differ: with movie_id "12" and a selected item "7",
            // movieDetailObject stays null.
            if (listed != null) {
                Navigator.selectedMovieDetailObject = listed;
            }
        }
        // The item is used when no id was passed, or when the passed id equals the selected item's
        // ID. A null getID() never matches a non-empty id.
        if (Navigator.selectedMovieDetailObject != null
                && (movieId.equals("") || movieId.equals(Navigator.selectedMovieDetailObject.getID()))) {
            movieDetailObject = Navigator.selectedMovieDetailObject;
            movieId = movieDetailObject.getID();
            // A "type" extra wins over the item's own ETType.
            if (type.equals("")) {
                type = movieDetailObject.getETType();
            }
        }

        // These run after the item and type are settled, since button visibility, the title and
        // the listed header all depend on them.
        intialization();
        setToolbar();
        addEvents();
        showListedItem();

        // When neither the extra nor the selection gives an id, movie_id is sent as "".
        loadDetail(movieId);

        // The reviews screen opens at once over this one; openReviews does nothing without an
        // item.
        if (openRating) {
            openReviews();
        }
    }

    /**
     * Merges movies, fun and events in that order and returns the first item whose ID equals id,
     * so an id listed twice resolves to the earlier list. Returns null when nothing matches. The
     * three lists must not be null, because addAll throws on a null collection.
     */
    private static MovieDetailObject findListedItem(String id) {
        List<MovieDetailObject> all = new ArrayList<MovieDetailObject>();
        all.addAll(Navigator.todayMovies);
        all.addAll(Navigator.todayFun);
        all.addAll(Navigator.todayEvents);
        for (MovieDetailObject item : all) {
            if (item != null && id.equals(item.getID())) {
                return item;
            }
        }
        return null;
    }

    private void intialization() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        movieImage = (ImageView) findViewById(R.id.movieImage);
        movieName = (TextView) findViewById(R.id.movie_Name);
        genre = (TextView) findViewById(R.id.genre);
        tvMovieRunningTime = (TextView) findViewById(R.id.tvMovieRunningTime);
        summary = (TextView) findViewById(R.id.summary);
        btnPlayTrailer = (Button) findViewById(R.id.btnPlayTrailer);
        btnBookNow = (Button) findViewById(R.id.btnBookNow);
        btnMovieReviews = (Button) findViewById(R.id.btnMovieReviews);
        noShowTimes = (TextView) findViewById(R.id.noShowTimes);
        dateTimeList = (RecyclerView) findViewById(R.id.dateTimeList);
        dateTimeList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mAdapter = new DateTimeCardAdapter(this, showDays);
        dateTimeList.setAdapter(mAdapter);

        // Booking runs from the selected item; reviews exist for movies only.
        btnBookNow.setVisibility(movieDetailObject != null ? View.VISIBLE : View.GONE);
        btnMovieReviews.setVisibility(movieDetailObject != null && type.equalsIgnoreCase("movie") ? View.VISIBLE : View.GONE);
        // Hidden until a reply shows that a trailer exists.
        btnPlayTrailer.setVisibility(View.GONE);
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        // Any type other than event or fun, including "", gets the movie title.
        if (type.equalsIgnoreCase("event")) {
            setTitle(getString(R.string.detail_title_event));
        } else if (type.equalsIgnoreCase("fun")) {
            setTitle(getString(R.string.detail_title_fun));
        } else {
            setTitle(getString(R.string.detail_title_movie));
        }
    }

    private void addEvents() {
        btnBookNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full detail screen gets the id, the listed item (possibly null) and the
                // venue id as text.
                Intent intent = new Intent(MovieTrailerDetailsActivity.this, MovieDetailUpdatedActivity.class);
                intent.putExtra("movie_id", movieId);
                intent.putExtra("movie_movie_detail", movieDetailObject);
                intent.putExtra("theater_id", String.valueOf(theaterId));
                startActivity(intent);
            }
        });
        btnMovieReviews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openReviews();
            }
        });
    }

    private void openReviews() {
        // No extras are passed to MyRatingActivity.
        if (movieDetailObject != null) {
            startActivity(new Intent(this, MyRatingActivity.class));
        }
    }

    // What the home lists already know, shown until the details arrive.
    private void showListedItem() {
        // Without a listed item, the layout's placeholders stay until the reply arrives.
        if (movieDetailObject == null) {
            return;
        }
        movieName.setText(movieDetailObject.getName());
        genre.setText(movieDetailObject.getGenre());
        // Movies show running time and everything else shows the organizer; a type of "" falls to
        // the organizer.
        tvMovieRunningTime.setText(type.equalsIgnoreCase("movie") ? movieDetailObject.getRunningTime() : movieDetailObject.getOrganizer());
        // The literal text "null" is treated like a missing picture.
        if (movieDetailObject.getPicture() != null && !movieDetailObject.getPicture().equalsIgnoreCase("null")) {
            Navigator.imageLoadingUsingGlideWithAnimate(this, movieDetailObject.getPicture(), movieImage, R.drawable.poster_place);
        }
    }

    @Override
    public void getMovieTimmingData(GetRedesignMovieDeatil getRedesignMovieDeatil) {
        // A reply without detail data leaves the header, trailer button and show-time list as they
        // were.
        if (getRedesignMovieDeatil == null || getRedesignMovieDeatil.getData() == null
                || getRedesignMovieDeatil.getData().getMovieDetailRedesign() == null) {
            return;
        }
        final MovieDetailRedesign detail = getRedesignMovieDeatil.getData().getMovieDetailRedesign();
        movieName.setText(detail.getName());
        genre.setText(detail.getGenre());
        // Unlike setToolbar, a missing or empty et_type counts as a movie here, so a reply with
        // et_type "" shows the running time.
        boolean isMovie = detail.getEt_type() == null || detail.getEt_type().equals("") || detail.getEt_type().equalsIgnoreCase("movie");
        tvMovieRunningTime.setText(isMovie ? detail.getRunningTime() : detail.getOrganizer());
        if (detail.getSummary() != null && !detail.getSummary().equals("")) {
            // The summary is rendered as HTML in legacy mode; an empty or missing summary hides
            // the view.
            summary.setText(HtmlCompat.fromHtml(detail.getSummary(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            summary.setVisibility(View.VISIBLE);
        } else {
            summary.setVisibility(View.GONE);
        }
        // The cover image is the fallback when the poster is empty or "null"; the fallback is
        // checked the same way before loading.
        String poster = detail.getPoster() != null && !detail.getPoster().equals("") && !detail.getPoster().equalsIgnoreCase("null")
                ? detail.getPoster() : detail.getCoverImage();
        if (poster != null && !poster.equals("") && !poster.equalsIgnoreCase("null")) {
            Navigator.imageLoadingUsingGlideWithAnimate(this, poster, movieImage, R.drawable.poster_place);
        }

        // The trailer button shows unless the server says not to. A YouTube code opens the YouTube
        // player (with the video URL as its second source); a URL alone opens the video player.
        final boolean hasCode = detail.getTrailer() != null && !detail.getTrailer().equals("");
        final boolean hasUrl = detail.getTrailer2() != null && !detail.getTrailer2().equals("");
        // Only an explicit "N" (any case) hides the button; a null flag shows it. For example, an
        // empty code with a non-empty URL and a null flag opens PlayTrailerSource2Activity with
        // just "video_url".
        if ((hasCode || hasUrl) && !"N".equalsIgnoreCase(detail.getShowTrailer())) {
            btnPlayTrailer.setVisibility(View.VISIBLE);
            // The listener is replaced on each reply and captures that reply's detail and flags.
            btnPlayTrailer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MovieTrailerDetailsActivity.this,
                            hasCode ? PlayTrailerActivity.class : PlayTrailerSource2Activity.class);
                    if (hasCode) {
                        intent.putExtra("video_code", detail.getTrailer());
                    }
                    if (hasUrl) {
                        intent.putExtra("video_url", detail.getTrailer2());
                    }
                    startActivity(intent);
                }
            });
        } else {
            btnPlayTrailer.setVisibility(View.GONE);
        }

        // Days from every venue are appended in reply order, so the same date at two venues gives
        // two cards.
        showDays.clear();
        if (detail.getMovieTimingDetailsRedesignList() != null) {
            for (MovieTimingDetailsRedesign theater : detail.getMovieTimingDetailsRedesignList()) {
                if (theater.getNewTimingDataList() != null) {
                    showDays.addAll(theater.getNewTimingDataList());
                }
            }
        }
        // The empty-state text and the strip swap visibility according to whether any day was
        // found.
        mAdapter.notifyDataSetChanged();
        noShowTimes.setVisibility(showDays.isEmpty() ? View.VISIBLE : View.GONE);
        dateTimeList.setVisibility(showDays.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Navigator.myContext = this;
        // No return is needed here because nothing follows the check.
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One card per show day of a venue: the date, the venue and that day's show times.
     */
    public static class DateTimeCardAdapter extends RecyclerView.Adapter<DateTimeCardAdapter.ViewHolder> {

        /**
         * Used only to inflate card rows.
         */
        private final Context context;
        /**
         * The activity's showDays list itself, not a copy, so changes show after
         * notifyDataSetChanged.
         */
        private final List<NewTimingDatum> days;

        public DateTimeCardAdapter(Context context, List<NewTimingDatum> days) {
            this.context = context;
            this.days = days;
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            final TextView cardDate;
            final TextView cardVenue;
            final TextView cardTimes;

            public ViewHolder(View v) {
                super(v);
                cardDate = (TextView) v.findViewById(R.id.cardDate);
                cardVenue = (TextView) v.findViewById(R.id.cardVenue);
                cardTimes = (TextView) v.findViewById(R.id.cardTimes);
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.row_date_time_card, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The day's times are joined with ", ": times "1:00 PM" and "4:00 PM" give "1:00 PM,
            // 4:00 PM". Null times give an empty line.
            NewTimingDatum day = days.get(position);
            holder.cardDate.setText(day.getDate());
            StringBuilder times = new StringBuilder();
            String venue = "";
            if (day.getTimes() != null) {
                for (Time time : day.getTimes()) {
                    if (times.length() > 0) {
                        times.append(", ");
                    }
                    times.append(time.getTime());
                    // The first non-null parent theater name is kept; an empty name does not block
                    // a later one from filling the venue.
                    if (venue.equals("") && time.getParent_theater_name() != null) {
                        venue = time.getParent_theater_name();
                    }
                }
            }
            holder.cardVenue.setText(venue);
            // The venue line is hidden when no time carries a name.
            holder.cardVenue.setVisibility(venue.equals("") ? View.GONE : View.VISIBLE);
            holder.cardTimes.setText(times.toString());
        }

        @Override
        public int getItemCount() {
            return days.size();
        }
    }

    /** Asks for the title's detail reply; DatabaseHandler hands its data back to getMovieTimmingData. */
    private void loadDetail(String id) {
        // Without a network nothing is sent, so the listed header stays and showDays stays empty.
        if (!Navigator.isNetworkConnected(this)) {
            return;
        }
        // A GET with one parameter, movie_id; the endpoint name comes from a string resource and
        // is also recorded as apiCalled.
        java.util.ArrayList<org.apache.http.NameValuePair> getParams = new java.util.ArrayList<org.apache.http.NameValuePair>();
        getParams.add(new org.apache.http.message.BasicNameValuePair("movie_id", id));
        Navigator.ExecuteClientParams params = new Navigator.ExecuteClientParams();
        params.method = "GET";
        params.function = getString(R.string.rest_getMovieDetail_new_design);
        params.getParams = getParams;
        MyAsyncTaskNew task = new MyAsyncTaskNew();
        // Replies come back to processSucess or processFailure on this activity.
        task.setDelegate(this);
        task.apiCalled = params.function;
        task.execute(params);
    }

    @Override
    public void processSucess(String output, String message, int responseCode, String apiCalled, String params) {
        // A new DatabaseHandler is made per reply, with this activity passed as the
        // IMovieTimmingData listener.
        new DatabaseHandler(this).saveDetailPageData(output, this);
    }

    /**
     * Failures are ignored; the screen keeps whatever the listed item gave it.
     */
    @Override
    public void processFailure(String output, String apiCalled, String params, String message, int responseCode) {
    }
}
