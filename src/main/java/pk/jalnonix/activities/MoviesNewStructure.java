/*
 * Shows the showtimes screen for a selected movie, event or entertainment listing, where the user
 * can pick a show to buy tickets, call a theater or get a route to it. On create it binds the
 * views and asks DatabaseHandler.saveDetailPageData for data, which comes back through
 * getMovieTimmingData. That callback fills the poster and rating header and builds one stacked
 * block per theater: a header row, one grid of show times per date, and call and map buttons.
 * showMovieDetails builds the same kind of blocks from the globally held
 * Navigator.selectedMovieDetailObject, but encodes each show as a "#"-separated string instead of
 * a Time object. Both paths give each theater block the id 1000 plus its list index, and every
 * click handler walks up the view tree to that id to find its theater again. Calling and location
 * lookup go through runtime permission requests whose answers return to onRequestPermissionsResult
 * and onActivityResult, with the number to dial kept in a field across that round trip.
 */
package pk.jalnonix.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.talmetec.FirebaseUtils;
import com.db.DatabaseHandler;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.material.tabs.TabLayout;
import com.interfaces.IMovieTimmingData;
import com.models.TheaterTheme;
import com.models.TimmingsDataModel.TimmingDataSource;
import com.models.getResdesignMovieDetail.GetRedesignMovieDeatil;
import com.models.getResdesignMovieDetail.MovieDetailRedesign;
import com.models.getResdesignMovieDetail.MovieTimingDetailsRedesign;
import com.utils.PermissionsUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import pk.jalnonix.ChaloListAdaptor;
import pk.jalnonix.FullImageViewActivity;
import pk.jalnonix.GPSTracker;
import pk.jalnonix.ImageLoader;
import pk.jalnonix.Maps;
import pk.jalnonix.MovieTimingDetails;
import pk.jalnonix.Movie_Theaters;
import pk.jalnonix.MyRatingActivity;
import pk.jalnonix.Navigator;
import pk.jalnonix.OrderActivity;
import pk.jalnonix.R;
import pk.jalnonix.RegisterActivity;
import pk.jalnonix.model.KeyValueModel;
import pk.jalnonix.model.ReportFacebookAudience;
import pk.jalnonix.model.TimmingsDataModel.NewTimingDatum;
import pk.jalnonix.model.TimmingsDataModel.Time;

/**
 * The activity is its own IMovieTimmingData callback target. Much of the state it reads lives in
 * static fields of Navigator rather than here: the selected listing, city data, login type, user
 * location, order details and purchase restrictions.
 */
public class MoviesNewStructure extends BaseActivity implements IMovieTimmingData {

    /**
     * Per-theater list of date keys paired with comma-separated show times, in the newer format.
     * showMovieDetails reassigns it for each theater and sortListOfDayDateMap reads it, so for any
     * one theater the assignment must come before the sort.
     */
    ArrayList<KeyValueModel> keyValueModelArrayList;
    /**
     * Holds the adapter of the most recently built time grid; each grid keeps its own adapter, so
     * this field only points at the last one created.
     */
    ImageAdapter adapt;
    /**
     * Set to this in initilization. Click handlers use it as the Context for intents, toasts and
     * permission checks, because inside an anonymous listener "this" is the listener.
     */
    private MoviesNewStructure context;
    Integer totalTimingParams = 6;
    /**
     * City theaters that match the timing list, filled by populateTheaterListIds. showMovieDetails
     * reads a theater's theme from it by the same index it uses for the timing list, and stops
     * building blocks once that index passes this list's size.
     */
    ArrayList<Movie_Theaters> allTheaterList = new ArrayList<>();
    ArrayList<Integer> images = new ArrayList<>();
    ImageLoader imageLoader = new ImageLoader(this);
    ArrayList<String> listOfImages = new ArrayList<String>();
    TextView movieDetails;
    Integer selectedMoviePosition = 0;
    ScrollView movieDetailsScrollView;
    ImageView movieOverlay;
    ArrayList<String> cityListForMovies = new ArrayList<String>();
    ChaloListAdaptor cityAdapter;
    ListView cityNameListView;
    TextView cityName;
    ImageView movieTimings;
    /**
     * Listing type values, always compared case-insensitively against the type in the detail data.
     * A third type, "fun", appears as a literal in the type checks below.
     */
    public static final String ET_TYPE_MOVIE = "movie";
    public static final String ET_TYPE_EVENT = "event";
    /**
     * Listing type copied from Navigator.selectedMovieDetailObject in initilization. It decides
     * the details button label, which city data supplies theaters, and which city name goes into
     * an order.
     */
    private String type = "";
    /**
     * Read from the "selectedTheaterPosition" intent extra when that key is present; otherwise it
     * stays 0.
     */
    private int selectedTheaterPosition = 0;
    private Toolbar toolbar;
    /**
     * The latest detail response and the movie detail inside it. Both are set by
     * getMovieTimmingData before the two populate methods read them, and stay null until the first
     * callback.
     */
    GetRedesignMovieDeatil getRedesignMovieDeatilObject = null;
    /**
     * Points at this activity once initilization has run. It is handed to DatabaseHandler as the
     * target that receives the loaded detail data.
     */
    IMovieTimmingData iMovieTimmingData = null;
    MovieDetailRedesign movieDetailObject = null;
    /**
     * Receives the detail data: stores the response, pulls out the movie detail, then redraws the
     * header and the timing blocks. onCreate and the details button both request this data, so it
     * may run again on the same screen; populateTimmingData clears the blocks of the earlier run
     * for that reason.
     */
    @Override
    public void getMovieTimmingData(GetRedesignMovieDeatil getRedesignMovieDeatil) {
        getRedesignMovieDeatilObject = getRedesignMovieDeatil;
        movieDetailObject = getRedesignMovieDeatilObject.getData().getMovieDetailRedesign();

        populateDetailData();
        populateTimmingData();
    }
    /**
     * Fills the header from movieDetailObject: the poster, the running time or organizer line, the
     * reviews button, both rating blocks, and finally the scroll view. It returns at once when no
     * detail object arrived.
     */
    private void populateDetailData() {

        if (movieDetailObject == null) {
            return;
        }

        if (movieDetailObject != null) {
            // A poster whose text is literally "null" counts as missing, just like a real null, so
            // the placeholder drawable stays in place.
            if (movieDetailObject.getPoster() != null && !movieDetailObject.getPoster().equalsIgnoreCase("null")) {
                Navigator.imageLoadingUsingGlideWithAnimate(this, movieDetailObject.getPoster(), movieImage, R.drawable.poster_place);
            }

            // Movies show their running time in this slot, while events and other types show the
            // organizer there instead. An empty value leaves whatever text the view already had.
            if (movieDetailObject.getEt_type().equalsIgnoreCase(ET_TYPE_MOVIE)) {
                if (movieDetailObject.getRunningTime() != null && !movieDetailObject.getRunningTime().equals("")) {
                    tvMovieRunningTime.setText(movieDetailObject.getRunningTime());
                }
            } else {
                if (movieDetailObject.getOrganizer() != null && !movieDetailObject.getOrganizer().equals("")) {
                    tvMovieRunningTime.setText(movieDetailObject.getOrganizer());
                }
            }

            // The reviews button appears only with a positive count. A null, empty or "0" count
            // removes it entirely; for example, a count of "12" makes the label REVIEWS (12).
            if (movieDetailObject.getRateCount() != null && !movieDetailObject.getRateCount().equals("") && !movieDetailObject.getRateCount().equals("0")) {
                btnMovieReviews.setText("REVIEWS (" + movieDetailObject.getRateCount() + ")");
            } else {
                btnMovieReviews.setVisibility(View.GONE);
            }
        }

        // Tapping the poster opens the HD image full screen, but only when an HD path exists;
        // otherwise the tap does nothing.
        movieImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (movieDetailObject != null && movieDetailObject.getPathHd() != null && !movieDetailObject.getPathHd().equals("")) {
                    //Show image in full screen mode
                    Intent intent = new Intent(context, FullImageViewActivity.class);
                    intent.putExtra("url", movieDetailObject.getPathHd());
                    context.startActivity(intent);
                }
            }
        });


        if (!movieDetailObject.getOrganizer().equalsIgnoreCase("")) {
            organizer.setText(movieDetailObject.getOrganizer());
            organizer.setVisibility(View.GONE);
        }
        // The external average-rating block is shown only for movies that have a non-empty
        // average. For every other case it becomes INVISIBLE, which keeps its space in the layout.
        if (movieDetailObject.getAvgRating() != null && !movieDetailObject.getAvgRating().equals("") && movieDetailObject.getEt_type().equalsIgnoreCase(ET_TYPE_MOVIE)) {
            rlImdbRatinglayout.setVisibility(View.VISIBLE);
            rating.setText("" + movieDetailObject.getAvgRating());
        } else {
            rlImdbRatinglayout.setVisibility(View.INVISIBLE);
        }

        // The user vote average fills the app's own rating view. When a vote average exists for a
        // non-movie type, the external rating block is set to GONE so the row closes up. Without a
        // vote average, the app rating block turns INVISIBLE and keeps its space.
        if (movieDetailObject.getVoteAverage() != null && !movieDetailObject.getVoteAverage().equals("")) {
            tvUserRating.setText(movieDetailObject.getVoteAverage());

            if (movieDetailObject.getVoteAverage() != null && !movieDetailObject.getVoteAverage().equals("")
                    && !movieDetailObject.getEt_type().equalsIgnoreCase(ET_TYPE_MOVIE)) {
                rlImdbRatinglayout.setVisibility(View.GONE);
            }
        } else {
            rlETratinglayout.setVisibility(View.INVISIBLE);
        }

        movieDetailsScrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds one block per theater under movieTimingLayout from the response. Each block holds a
     * header with name, distance and an "also playing at" label, then one row per date with a
     * three-column grid of Time cells backed by ImageAdapter, plus call and map buttons. Blocks
     * are stacked with RelativeLayout BELOW rules on ids 1000, 1001 and so on, and every handler
     * recovers its theater from that id.
     */
    private void populateTimmingData() {
        MovieDetailRedesign selectedMovieDetailRedesignTimmingObject = getRedesignMovieDeatilObject.getData().getMovieDetailRedesign();
        if (selectedMovieDetailRedesignTimmingObject == null) {
            return;
        }

        // Blocks from an earlier response are removed before the new ones are added.
        RelativeLayout timingContainer = (RelativeLayout) findViewById(R.id.movieTimingLayout);
        View oldBlock;
        // The loop stops at the first id it cannot find. That works because blocks below are
        // numbered consecutively from 1000 with no gaps.
        for (int oldId = 1000; (oldBlock = timingContainer.findViewById(oldId)) != null; oldId++) {
            timingContainer.removeView(oldBlock);
        }

        // The buy prompt text is changed only for movies; other types keep the layout's text.
        if (selectedMovieDetailRedesignTimmingObject.getEt_type().equalsIgnoreCase(ET_TYPE_MOVIE)) {
            movie_selectAShow.setText("Select a showtime to buy");
        }

        Integer prevId = 0;

        // Becomes true once a ticket-selling theater has been seen. Later non-selling theaters use
        // it to decide on the "also playing at" label, so the outcome depends on the order of the
        // list.
        Boolean isFirstEasyTicketCustomerType = false;
        List<MovieTimingDetailsRedesign> movieTheatersList = getRedesignMovieDeatilObject.getData().getMovieDetailRedesign().getMovieTimingDetailsRedesignList();
        for (int i = 0; i < movieTheatersList.size(); i++) {
            if (i >= movieTheatersList.size()) {
                return;
            }

            MovieTimingDetailsRedesign movieTimingDetailsRedesignObj = movieTheatersList.get(i);

            // Captured as finals so each Time of this theater can be stamped with the theater's id
            // and name further down.
            final String theaterId = movieTimingDetailsRedesignObj.getTheater_id();
            final String theaterName = movieTimingDetailsRedesignObj.getTheater_name();
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A view lookup by a layout resource id is passed as the inflate root. When that
            // lookup finds no view, the inflater returns the block's own root, which is added to
            // movieTimingLayout by hand at the end of the loop.
            final View timingsView = inflater.inflate(R.layout.movie_timings, (ViewGroup) findViewById(R.layout.movie_timings));
            LinearLayout innerView = (LinearLayout) timingsView.findViewById(R.id.movie_timings_parent);
            LayoutParams innerLayoutParams = innerView.getLayoutParams();

            //Header
            View headerView = (inflater.inflate(R.layout.movie_timing_header, (ViewGroup) findViewById(R.layout.movie_timings)));
            // The header and each date row get small ids (1, and the date index) inside the block.
            // Only the block itself carries the 1000-based id that the handlers look up.
            headerView.setId(1);

            RelativeLayout cinema_headerParent = (RelativeLayout) headerView.findViewById(R.id.cinema_headerParent);
            TextView cinemaName = (TextView) headerView.findViewById(R.id.cinemaName);
            TextView cinemaDistance = (TextView) headerView.findViewById(R.id.cinemaDistance);
            TextView alsoPlayingat = (TextView) headerView.findViewById(R.id.alsoPlayingat);
            TextView blankspace = (TextView) headerView.findViewById(R.id.blankSpace);
            View sep1 = headerView.findViewById(R.id.seperator0);
            movieTimingDetailsRedesignObj.setEasy_ticket_customer(movieTimingDetailsRedesignObj.getEasy_ticket_customer());

            // The distance text becomes the label. "N/A", and any value of 100 or more, give no
            // label; values up to 10 keep one decimal, and values in between keep none. For
            // example, "4.27" gives "4.3km" and "37.6" gives "38km".
            String strCin__c = movieTimingDetailsRedesignObj.getDistance();
            String distanceVal = "";

            if (!strCin__c.equals("N/A")) {
                if (Double.valueOf(movieTimingDetailsRedesignObj.getDistance()) < 100) {
                    distanceVal = String.format("%.0f", Double.valueOf(movieTimingDetailsRedesignObj.getDistance())) + "km";

                    if (Double.valueOf(movieTimingDetailsRedesignObj.getDistance()) <= 10) {
                        distanceVal = String.format("%.1f", Double.valueOf(movieTimingDetailsRedesignObj.getDistance())) + "km";
                    } else {
                        distanceVal = String.format("%.0f", Double.valueOf(movieTimingDetailsRedesignObj.getDistance())) + "km";
                    }
                } else {
                    Navigator.getCitiesName(Integer.valueOf(movieTimingDetailsRedesignObj.getCity()));
                    distanceVal = "";
                }
            }
            // INVISIBLE rather than GONE keeps the header row the same height whether or not a
            // distance is shown.
            if (distanceVal.equalsIgnoreCase("")) {
                cinemaDistance.setVisibility(View.INVISIBLE);
            } else {
                cinemaDistance.setVisibility(View.VISIBLE);
            }

            // The suffix always gets a leading space, and both spans run from the first space to
            // the end. The number therefore keeps full size while " from your location" is shrunk
            // to 60% and set in italics; "4.3km from your location" is styled from index 5. With
            // no distance the whole text is styled, but the view is invisible then anyway.
            distanceVal = distanceVal + " " + "from your location";
            SpannableString ss = new SpannableString(distanceVal);
            ss.setSpan(new RelativeSizeSpan(0.6f), distanceVal.indexOf(" "), distanceVal.length(), 0); // set size
            ss.setSpan(new StyleSpan(Typeface.ITALIC), distanceVal.indexOf(" "), distanceVal.length(), 0); // set italic

            cinemaName.setText(movieTimingDetailsRedesignObj.getTheater_name());
            cinemaDistance.setText(ss);

            // Only the first non-selling theater after a selling one keeps the "also playing at"
            // label. With the sequence selling, non-selling, non-selling: the second block shows
            // the label; the third sets it visible, then hides it because the block before it was
            // also non-selling.
            if (movieTimingDetailsRedesignObj.getIsEasyTicketCustomer()) {
                isFirstEasyTicketCustomerType = true;
                // The buy prompt becomes visible only when at least one theater in the list sells
                // tickets.
                movie_selectAShow.setVisibility(View.VISIBLE);
            } else {
                if (isFirstEasyTicketCustomerType) {
                    alsoPlayingat.setVisibility(View.VISIBLE);
                }

                if (i > 0 && !movieTheatersList.get(i - 1).getIsEasyTicketCustomer()) {
                    alsoPlayingat.setVisibility(View.GONE);
                }
            }
            innerView.addView(headerView);

            // One timing row is added per date entry of this theater, in the order the response
            // gives them.
            List<NewTimingDatum> newTimingDataList = movieTheatersList.get(i).getNewTimingDataList();

            for (Integer k = 0; k < newTimingDataList.size(); k++) {
                View timingInnerView = null;
                timingInnerView = (inflater.inflate(R.layout.movie_timing_item, (ViewGroup) findViewById(R.layout.movie_timings)));
                timingInnerView.setId(k);

                TextView dayTitle = (TextView) timingInnerView.findViewById(R.id.day_title);
                View sep = timingInnerView.findViewById(R.id.seperator1);

                GridView grid = (GridView) timingInnerView.findViewById(R.id.day_timing);

                String date = newTimingDataList.get(k).getDate();

                // The title joins the first two space-separated tokens of the date with no space
                // between them. A null or empty date leaves the title as the layout had it.
                if (date != null && !date.equals("")) {
                    String dateArray [] = date.split(" ");
                    dayTitle.setText(dateArray [0]+dateArray[1]);
                }

                List<Time> timeList = newTimingDataList.get(k).getTimes();
                if (timeList != null) {
                    // Each Time is stamped with its date and theater. A click can then build an
                    // order from the Time alone, without knowing which grid or block it came from.
                    for (int t = 0; t < timeList.size(); t++) {
                        timeList.get(t).setParent_date(date);
                        timeList.get(t).setParent_theater_id(theaterId);
                        timeList.get(t).setParent_theater_name(theaterName);
                    }

                    ViewGroup.LayoutParams gridViewlayoutParams = grid.getLayoutParams();

                    // The grid and the date title both get 40dp for each row of three times. For
                    // example, 7 times give ceil(7/3) = 3 rows, or 120dp; an empty list still gets
                    // one row of 40dp.
                    Integer rows = Double.valueOf(Math.ceil(timeList.size() / 3.0)).intValue();
                    if (rows < 1) {
                        rows = 1;
                    }
                    gridViewlayoutParams.height = convertDpToPixels(rows * 40, this);
                    grid.setLayoutParams(gridViewlayoutParams);

                    ViewGroup.LayoutParams dayTitleParams = dayTitle.getLayoutParams();
                    dayTitleParams.height = convertDpToPixels(rows * 40, this);
                    dayTitle.setLayoutParams(dayTitleParams);
                    grid.setSelected(true);

                    // The theme is passed as null, so theme colors do not apply in this path. The
                    // selling flag decides the cell style, and the adapter copies it onto each
                    // Time.
                    adapt = new ImageAdapter(this, timeList, null, movieTimingDetailsRedesignObj.getIsEasyTicketCustomer());
                    grid.setAdapter(adapt);
                }

                if (!movieTimingDetailsRedesignObj.getIsEasyTicketCustomer()) {
                    grid.setEnabled(true);
                }

                final MovieDetailRedesign dataObject = selectedMovieDetailRedesignTimmingObject;
                // Reads the tapped Time back from the tag the adapter put on the time TextView;
                // this relies on that view being the first child of the item layout. Guests go to
                // registration. Logged-in users go through the restriction dialog check and the
                // minimum-lead-time check before OrderActivity opens.
                grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                        RelativeLayout rl = (RelativeLayout) parent.getParent();
                        TextView dayTitle = (TextView) rl.findViewById(R.id.day_title);

                        Integer theaterId = ((((LinearLayout) rl.getParent()).getId() - 1000));

                        TextView tv = (TextView) v.findViewById(R.id.movieTime);

                        LinearLayout llOfTV = (LinearLayout) v;
                        final Time timeOBj = (Time) llOfTV.getChildAt(0).getTag();
                        // The listing type is written onto the Time so that it travels with the
                        // object in the intent extra.
                        timeOBj.setEt_type(dataObject.getEt_type());

                        // isEasyTicket_User was set by ImageAdapter.getView from the theater's
                        // selling flag. Taps on cells of non-selling theaters therefore fall
                        // through with no action in this path.
                        if (timeOBj != null && timeOBj.isEasyTicket_User()) {
                            // Login types 1, 2 and 3 count as signed in; any other stored value,
                            // including the default 0, sends the user to registration first.
                            if (Navigator.userInfoPrefs.getInt("loginType", 0) != 1
                                    && Navigator.userInfoPrefs.getInt("loginType", 0) != 2
                                    && Navigator.userInfoPrefs.getInt("loginType", 0) != 3) {
                                Intent i = new Intent(MoviesNewStructure.this, RegisterActivity.class);
                                i.putExtra("fromOrderScreen", true);
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                            } else {
                                try { // check whether the show time is restricted or too close to buy tickets

                                    // Only the part after the first "-" of the parent date is
                                    // handed to the restriction checks as the date.
                                    String dataArray [] = timeOBj.getParent_date().split("-");
                                    String dateParameter = dataArray[1];

                                    String timeParameter = timeOBj.getTime();
                                    // When the show falls inside the configured restriction
                                    // window, the user must confirm in a dialog before ordering.
                                    // The restriction message's "TTTT" placeholder is replaced
                                    // with the show time; with no message set, the dialog body is
                                    // empty.
                                    if (Navigator.isShowTimmingDialog(dateParameter, timeParameter, Navigator.timmingRestriction) && Navigator.timmingRestriction != null && !Navigator.timmingRestriction.equalsIgnoreCase("")) {

                                        String dialogMsg = "";
                                        if (Navigator.timmingRestrictionMsg != null && !Navigator.timmingRestrictionMsg.equals("")) {
                                            dialogMsg = Navigator.timmingRestrictionMsg.replace("TTTT", timeOBj.getTime());
                                        }


                                        //Show a dialog where the user can proceed
                                        customDialog = new Dialog(MoviesNewStructure.this, R.style.MyDialogTheme);
                                        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        customDialog.setContentView(R.layout.custom_dialog_message_material);
                                        customDialog.setCanceledOnTouchOutside(false);
                                        customDialog.setCancelable(false);
                                        customDialog.getWindow().getAttributes().y = 10;
                                        TextView textV = (TextView) customDialog.findViewById(R.id.customDialog_titleText);

                                        textV.setText("Attention");

                                        TextView customMsg = (TextView) customDialog.findViewById(R.id.movie_name);
                                        customMsg.setText(dialogMsg);

                                        final Button button_ok = (Button) customDialog.findViewById(R.id.customDialog_okBtn);
                                        button_ok.setText("Proceed");
                                        button_ok.setOnClickListener(new OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent i = new Intent(getApplicationContext(), OrderActivity.class);
                                                // The order screen gets the whole Time object, which
                                                // already carries its date, theater and type. This
                                                // key is the same string as SELECTED_TIME_DATA_OBJ.
                                                i.putExtra("selected_time_object", timeOBj);
                                                startActivity(i);
                                                customDialog.dismiss();
                                            }
                                        });


                                        final Button button_cancel = (Button) customDialog.findViewById(R.id.customDialog_cancel);
                                        button_cancel.setVisibility(View.VISIBLE);
                                        button_cancel.setOnClickListener(new OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                customDialog.dismiss();
                                            }
                                        });

                                        customDialog.show();
                                    } else {

                                        // A true result means the show is too close to start. The
                                        // toast states Navigator.minMovieTime in minutes, and no
                                        // order screen opens.
                                        if (Navigator.isTimeValidForMoviePurchase(timeOBj.getParent_date().split("-")[1], timeOBj.getTime().toString(), Navigator.minMovieTime)) {
                                            Toast.makeText(context, "Ticket(s) can only be purchased until " + Navigator.minMovieTime + " minutes prior to show time.", Toast.LENGTH_LONG).show();
                                        } else {

                                            Intent i = new Intent(getApplicationContext(), OrderActivity.class);
                                            i.putExtra("selected_time_object", timeOBj);
                                            startActivity(i);
                                        }

                                    }
                                } catch (ParseException e) {
                                    // A date that fails to parse is only logged, so the tap then
                                    // does nothing visible.
                                    e.printStackTrace();
                                }

                            }
                        }
                    }
                });

                innerView.addView(timingInnerView);
            }
            //Add phone layout

            ImageView movie_theater_phone = (ImageView) timingsView.findViewById(R.id.cinema_phone);
            // Theaters with no phone, or with the text "null", get a disabled call icon.
            if (movieTimingDetailsRedesignObj.getPhone().equals("null") || movieTimingDetailsRedesignObj.getPhone().equals("")) {
                movie_theater_phone.setEnabled(false);
            }

            //Call the theater
            movie_theater_phone.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The icon sits two RelativeLayouts below the block's LinearLayout, whose id
                    // minus 1000 is the theater's index. This ties the handler to the nesting of
                    // the movie_timings layout: for example, a block with id 1002 maps to list
                    // entry 2.
                    RelativeLayout rlMovie_theater_Name = (RelativeLayout) v.getParent();
                    RelativeLayout rlMovie_Layout = (RelativeLayout) rlMovie_theater_Name.getParent();
                    LinearLayout linearLayout = (LinearLayout) rlMovie_Layout.getParent();
                    Integer theaterPos = ((linearLayout.getId() - 1000));

                    // Only the first of several comma-separated numbers is dialed. It is kept in
                    // the field so that the permission callback can still dial it after a grant.
                    phoneNumber = movieTheatersList.get(theaterPos).getPhone().split(",")[0];

                    if (PermissionsUtils.isPhoneAllowed(context)) {
                        proceedCalling();
                    } else {
                        PermissionsUtils.requestPhonePermission(context);
                    }
                }
            });


            //Show the theater route on the map
            ImageView showOnMap = (ImageView) timingsView.findViewById(R.id.cinema_showOnMap);
            showOnMap.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An origin latitude of "0" means no user location is known yet, so the
                    // location flow runs instead of opening the route.
                    if (Navigator.response.fromLat.equals("0")) {
                        statusCheck();
                    } else {
                        RelativeLayout rlMovie_theater_Name = (RelativeLayout) v.getParent();
                        RelativeLayout rlMovie_Layout = (RelativeLayout) rlMovie_theater_Name.getParent();
                        LinearLayout linearLayout = (LinearLayout) rlMovie_Layout.getParent();
                        Integer theaterPos = ((linearLayout.getId() - 1000));
                        String latitude = String.valueOf(movieTheatersList.get(theaterPos).getLatLng().latitude);
                        String longitude = String.valueOf(movieTheatersList.get(theaterPos).getLatLng().longitude);
                        Intent i = new Intent(getApplicationContext(), Maps.class);
                        i.putExtra("category", "drawRoute");
                        i.putExtra("name", movieTheatersList.get(theaterPos).getTheater_name());
                        i.putExtra("address", movieTheatersList.get(theaterPos).getTheater_Address());
                        i.putExtra("lat", latitude);
                        i.putExtra("long", longitude);
                        startActivity(i);
                    }
                }
            });

            // The first block is added without rules and sits at the top, and each later block
            // goes BELOW the previous block's id. prevId starts at 0, but those first params are
            // never used.
            Integer currentId = i + 1000;
            timingsView.setId(currentId);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
            );
            params1.addRule(RelativeLayout.BELOW, prevId);
            RelativeLayout movieTimingLayout = (RelativeLayout) findViewById(R.id.movieTimingLayout);
            if (i == 0) {
                movieTimingLayout.addView(timingsView);
            } else {
                movieTimingLayout.addView(timingsView, params1);
            }
            prevId = currentId;
        }

    }


    private TabLayout tabanim_tabs;
    private LinearLayout movieTypeslayout, movieTypesContainer;
    private Button movieDetailLayout;
    /**
     * Number chosen by the last phone tap; proceedCalling reads it, whether called directly or
     * after a permission grant.
     */
    private String phoneNumber;
    private TextView rating, genre, organizer, movie_selectAShow;
    private ImageView movieImage;
    private TextView movieName;
    private RelativeLayout rlImdbRatinglayout, rlETratinglayout;
    private TextView tvUserRating;
    private TextView tvMovieRunningTime;
    /**
     * The single reference shared by the restriction dialog and the location dialog; the latest
     * one shown replaces the earlier one.
     */
    private Dialog customDialog;

    private Button btnMovieReviews;


    /**
     * Timing list of the last showMovieDetails call. The distance code there reads it by the same
     * index as the local list, which refers to the same object.
     */
    ArrayList<MovieTimingDetails> selectedMovieTiming;
    /**
     * Dates for the current theater. sortListOfDayDateMap rebuilds it and showMovieDetails walks
     * it by index to produce one row per date.
     */
    private ArrayList<Date> dayDateListSorted;
    /**
     * Maps a weekday name to its date text, or to "No Timings", for the current theater in the
     * older data format.
     */
    private HashMap<String, String> daydateMap;

    /**
     * Like onCreate and onStart, a null Navigator.isMemoryCleared restarts from the splash and
     * closes this screen. Otherwise Navigator gets the chance to refresh its data.
     */
    @Override
    protected void onResume() {
        super.onResume();

        Navigator.myContext = this;
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }


        Navigator.crawlLatestDataIfTimeOver(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A "GoHome" item is added after the inflated menu; onOptionsItemSelected recognizes it
        // only by that title.
        getMenuInflater().inflate(R.menu.main, menu);

        MenuItem myActionMenuItem = menu.add("GoHome");
        myActionMenuItem.setIcon(R.drawable.et_home)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM
                        | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen. The home item opens the main activity with CLEAR_TOP,
        // which drops the screens stacked above it.
        if (item != null && item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            if (item.getTitle().equals("GoHome")) {
                Intent i = new Intent(MoviesNewStructure.this, MainActivityMaterial.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Same key as the literal used when the Time is put into the OrderActivity intent.
     */
    public static final String SELECTED_TIME_DATA_OBJ = "selected_time_object";

    /**
     * Order matters here. The memory check comes before inflation. initilization must bind the
     * views before setToolbar and the listeners use them. The data request comes last, so the
     * callback finds every view ready.
     */
    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Navigator.myContext = this;
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.movie_selected);

        initilization();

        setToolbar();

        // Tapping the details button requests the detail data again. The answer arrives in
        // getMovieTimmingData and rebuilds both the header and the timing blocks.
        movieDetailLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DatabaseHandler db = new DatabaseHandler(MoviesNewStructure.this);
                db.saveDetailPageData(TimmingDataSource.strNewDataSource, iMovieTimmingData);
            }
        });

        btnMovieReviews.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Analytics records the reviews tap only when a listing is selected; the reviews
                // screen opens either way.
                if (Navigator.selectedMovieDetailObject != null) {
                    FirebaseUtils.addToFirebaseAnalyticsContentType("movie_reviews", "button", Navigator.selectedMovieDetailObject.getName());
                }
                Intent i = new Intent(MoviesNewStructure.this, MyRatingActivity.class);
                startActivity(i);
            }
        });

        Integer selectedTheaterId = getIntent().getIntExtra("theaterId", 0);

        // Initial request for the detail data, delivered back to this activity through
        // getMovieTimmingData.
        DatabaseHandler db = new DatabaseHandler(MoviesNewStructure.this);
        db.saveDetailPageData(TimmingDataSource.strNewDataSource, iMovieTimmingData);

        ((Navigator) getApplication()).getTracker(Navigator.TrackerName.APP_TRACKER);

        // The schedule-view event is logged only for movies: a listing must be selected and the
        // audience type must equal "movie". It carries the listing's industry, genre, cinema and
        // types with a value of 1.0.
        if (Navigator.selectedMovieDetailObject != null && !ReportFacebookAudience.getInstance().getType().equals("") && ReportFacebookAudience.getInstance().getType().equals("movie")) {
            Navigator.logMovieScheduleEvent(this, "MovieTimming", ET_TYPE_MOVIE,
                    Navigator.selectedMovieDetailObject.getFilm_industry(),
                    Navigator.selectedMovieDetailObject.getGenre(),
                    Navigator.selectedMovieDetailObject.getCinema_name(),
                    Navigator.selectedMovieDetailObject.getMovieTypes(),
                    1.0);
        }
    }

    /**
     * Shows the toolbar with a back arrow and hides the tabs. The title follows the listing type
     * (movie, event or "fun"); any other type keeps the default title.
     */
    private void setToolbar() {
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);

        tabanim_tabs.setVisibility(View.GONE);

        if (Navigator.selectedMovieDetailObject != null && Navigator.selectedMovieDetailObject.getETType() != null) {
            if (Navigator.selectedMovieDetailObject.getETType().equalsIgnoreCase(ET_TYPE_MOVIE)) {
                setTitle("Movie Timings");
            } else if (Navigator.selectedMovieDetailObject.getETType().equalsIgnoreCase(ET_TYPE_EVENT)) {
                setTitle("Event Timings");
            } else if (Navigator.selectedMovieDetailObject.getETType().equalsIgnoreCase("fun")) {
                setTitle("Entertainment Timings");
            }
        }
    }

    /**
     * Binds the views and the shared fields. When no listing is selected it shows an error and
     * calls finish, but its return only leaves this method, so the caller carries on.
     */
    private void initilization() {
        context = this;

        iMovieTimmingData = this;
        View headerView = findViewById(R.id.toolbar_view);

        // The location progress dialog is created once here; showProgressDialog and
        // hideProgressDialog reuse this same object.
        alertDialog = new ProgressDialog(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        rating = (TextView) findViewById(R.id.rating);
        genre = (TextView) findViewById(R.id.genre);
        organizer = (TextView) findViewById(R.id.organizer);
        tabanim_tabs = (TabLayout) findViewById(R.id.tabanim_tabs);
        movieTypeslayout = (LinearLayout) findViewById(R.id.movieTypesLayout);
        movieTypesContainer = (LinearLayout) findViewById(R.id.movieTypesContainer);
        movieDetailLayout = (Button) findViewById(R.id.movieDetailsLayout);
        tvMovieRunningTime = (TextView) findViewById(R.id.tvMovieRunningTime);
        tvUserRating = (TextView) findViewById(R.id.tvUserRating);
        btnMovieReviews = (Button) findViewById(R.id.btnMovieReviews);

        // The poster view is looked up inside the included grid item, since that layout holds a
        // view with the movieImage id.
        movieImage = (ImageView) findViewById(R.id.movie_grid_item_view).findViewById(R.id.movieImage);
        rlImdbRatinglayout = (RelativeLayout) findViewById(R.id.ratinglayout);
        rlETratinglayout = (RelativeLayout) findViewById(R.id.rlETratinglayout);

        movieDetailsScrollView = (ScrollView) findViewById(R.id.mScrollViewMovie);
        movieName = (TextView) findViewById(R.id.movie_Name);

        movie_selectAShow = (TextView) findViewById(R.id.movie_selectAShow);

        if (Navigator.selectedMovieDetailObject == null) {
            Toast.makeText(this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // The only place type is set. The city-data lookups and the button label below depend on
        // it.
        type = Navigator.selectedMovieDetailObject.getETType();
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("selectedTheaterPosition")) {
            selectedTheaterPosition = getIntent().getExtras().getInt("selectedTheaterPosition", 0);
        }

        // Events and "fun" listings relabel the button to "Details"; movies keep the layout's
        // label.
        if (type.equalsIgnoreCase(ET_TYPE_EVENT)) {
            movieDetailLayout.setText("Details");
        } else if (type.equalsIgnoreCase("fun")) {
            movieDetailLayout.setText("Details");
        }
    }

    /**
     * Converts dp to pixels using the display density and truncates the result. For example, 40dp
     * at density 2.0 gives 80px, and at density 2.625 gives 105px.
     */
    public static int convertDpToPixels(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }


    @Override
    protected void onStop() {
        super.onStop();

        // Pairs with reportActivityStart in onStart so that analytics sees the whole visible
        // period.
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    /**
     * Sets the shared context and repeats the memory check before analytics records the start.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Navigator.myContext = this;
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }


        GoogleAnalytics.getInstance(this).reportActivityStart(this);

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }



    /**
     * Returns the weekday after the given English name, ignoring case and wrapping Sunday around
     * to Monday. Any other text gives an empty string, and a null argument throws.
     */
    public String nextDayName(String day) {
        String days[] = new String[] { "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday" };

        String d = "";

        if(day.equalsIgnoreCase("Monday")) {
            d = "Tuesday";
        } else if(day.equalsIgnoreCase("Tuesday")) {
            d ="Wednesday";
        } else if(day.equalsIgnoreCase("Wednesday")) {
            d ="Thursday";
        } else if(day.equalsIgnoreCase("Thursday")) {
            d ="Friday";
        } else if(day.equalsIgnoreCase("Friday")) {
            d ="Saturday";
        } else if(day.equalsIgnoreCase("Saturday")) {
            d ="Sunday";
        } else if(day.equalsIgnoreCase("Sunday")) {
            d ="Monday";
        }

        return d;
    }

    /**
     * Builds the header and the theater blocks from Navigator.selectedMovieDetailObject rather
     * than from the callback data. A pos of 0 shows every theater; any other value keeps only the
     * theater whose id parses to pos. Block ids still use the full list index, so handlers index
     * movieTimingDetails directly.
     */
    void showMovieDetails(final Integer pos) {
        if (Navigator.selectedMovieDetailObject != null) {
            // As in populateDetailData, a picture whose text is "null" counts as missing and the
            // placeholder stays.
            if (Navigator.selectedMovieDetailObject != null && Navigator.selectedMovieDetailObject.getPicture() != null && !Navigator.selectedMovieDetailObject.getPicture().equalsIgnoreCase("null")) {
                Navigator.imageLoadingUsingGlideWithAnimate(this, Navigator.selectedMovieDetailObject.getPicture(), movieImage, R.drawable.poster_place);
            }

            if (Navigator.selectedMovieDetailObject.getETType().equalsIgnoreCase(ET_TYPE_MOVIE)) {
                if (Navigator.selectedMovieDetailObject.getRunningTime() != null && !Navigator.selectedMovieDetailObject.getRunningTime().equals("")) {
                    tvMovieRunningTime.setText(Navigator.selectedMovieDetailObject.getRunningTime());
                }
            } else {
                if (Navigator.selectedMovieDetailObject.getOrganizer() != null && !Navigator.selectedMovieDetailObject.getOrganizer().equals("")) {
                    tvMovieRunningTime.setText(Navigator.selectedMovieDetailObject.getOrganizer());
                }
            }

            // The reviews button follows the same rule as the callback path: it is shown only with
            // a non-empty count other than "0".
            if (Navigator.selectedMovieDetailObject.getRate_count() != null && !Navigator.selectedMovieDetailObject.getRate_count().equals("") && !Navigator.selectedMovieDetailObject.getRate_count().equals("0")) {
                btnMovieReviews.setText("REVIEWS (" + Navigator.selectedMovieDetailObject.getRate_count() + ")");
            } else {
                btnMovieReviews.setVisibility(View.GONE);
            }
        }

        movieImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Navigator.selectedMovieDetailObject != null && Navigator.selectedMovieDetailObject.getPictureHD() != null && !Navigator.selectedMovieDetailObject.getPictureHD().equals("")) {
                    //Show image in full screen mode
                    Intent intent = new Intent(context, FullImageViewActivity.class);
                    intent.putExtra("url", Navigator.selectedMovieDetailObject.getPictureHD());
                    context.startActivity(intent);
                }
            }
        });

        if (Navigator.selectedMovieDetailObject.getGenre() != null) {
            genre.setText(Navigator.selectedMovieDetailObject.getGenre());
        }

        if (!Navigator.selectedMovieDetailObject.getOrganizer().equalsIgnoreCase("")) {
            organizer.setText(Navigator.selectedMovieDetailObject.getOrganizer());
            organizer.setVisibility(View.GONE);
        }
        if (Navigator.selectedMovieDetailObject.getName() != null) {
            movieName.setText(Navigator.selectedMovieDetailObject.getName());
        }
        // Type chips are built only when the listing has a non-empty types string.
        if (!Navigator.selectedMovieDetailObject.getMovieTypes().equalsIgnoreCase("")) {
            generateTypes(Navigator.selectedMovieDetailObject.getMovieTypes());
        }
        // Same rating visibility rules as populateDetailData, but the app rating here comes from
        // the listing's average app rating.
        if (Navigator.selectedMovieDetailObject.getAvgRating() != null && !Navigator.selectedMovieDetailObject.getAvgRating().equals("") && Navigator.selectedMovieDetailObject.getETType().equalsIgnoreCase(ET_TYPE_MOVIE)) {
            rlImdbRatinglayout.setVisibility(View.VISIBLE);
            rating.setText("" + Navigator.selectedMovieDetailObject.getAvgRating());
        } else {
            rlImdbRatinglayout.setVisibility(View.INVISIBLE);
        }

        if (Navigator.selectedMovieDetailObject.getAvg_et_rating() != null && !Navigator.selectedMovieDetailObject.getAvg_et_rating().equals("")) {
            tvUserRating.setText(Navigator.selectedMovieDetailObject.getAvg_et_rating());

            if (Navigator.selectedMovieDetailObject.getAvgRating() != null && !Navigator.selectedMovieDetailObject.getAvgRating().equals("") && !Navigator.selectedMovieDetailObject.getETType().equalsIgnoreCase(ET_TYPE_MOVIE)) {
                rlImdbRatinglayout.setVisibility(View.GONE);
            }
        } else {
            rlETratinglayout.setVisibility(View.INVISIBLE);
        }

        movieDetailsScrollView.setVisibility(View.VISIBLE);
        Animation fromRightAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
        Animation unfoldAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom);
        // The same list is kept in selectedMovieTiming and captured as final for the click
        // handlers built below.
        final ArrayList<MovieTimingDetails> movieTimingDetails = Navigator.selectedMovieDetailObject.getMovieTiming();
        selectedMovieTiming = movieTimingDetails;

        // Must run before the loop, because both the loop's early exit and the theme lookup use
        // allTheaterList.
        populateTheaterListIds(movieTimingDetails);
        Integer prevId = 0;
        TextView selectAShow = ((TextView) findViewById(R.id.movie_selectAShow));

        if (Navigator.selectedMovieDetailObject.getETType().equalsIgnoreCase(ET_TYPE_MOVIE)) {
            selectAShow.setText("Select a showtime to buy");
        }

        Boolean isFirstEasyTicketCustomerType = false;

        for (int i = 0; i < movieTimingDetails.size(); i++) {
            // The loop ends once the timing index passes the number of matched theaters, so
            // trailing timings beyond that count get no block.
            if (i >= allTheaterList.size()) {
                return;
            }

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            TheaterTheme theme = allTheaterList.get(i).getTheater_theme();
            // Parses each theater id as an integer to compare it with pos; a non-numeric id would
            // throw here unless pos is 0.
            if (pos == 0 || Integer.valueOf(movieTimingDetails.get(i).getId()).equals(pos)) {
                final View rowView = inflater.inflate(R.layout.movie_timings, (ViewGroup) findViewById(R.layout.movie_timings));
                LinearLayout innerView = (LinearLayout) rowView.findViewById(R.id.movie_timings_parent);
                LayoutParams innerLayoutParams = innerView.getLayoutParams();

                //Header
                View headerView = (inflater.inflate(R.layout.movie_timing_header, (ViewGroup) findViewById(R.layout.movie_timings)));
                headerView.setId(1);

                RelativeLayout cinema_headerParent = (RelativeLayout) headerView.findViewById(R.id.cinema_headerParent);
                TextView cinemaName = (TextView) headerView.findViewById(R.id.cinemaName);
                TextView cinemaDistance = (TextView) headerView.findViewById(R.id.cinemaDistance);
                TextView alsoPlayingat = (TextView) headerView.findViewById(R.id.alsoPlayingat);
                TextView blankspace = (TextView) headerView.findViewById(R.id.blankSpace);
                View sep1 = headerView.findViewById(R.id.seperator0);

                String strCin__c = movieTimingDetails.get(i).getDistance();
                String distanceVal = "";

                // Same distance rule as the callback path: "N/A" or 100 and above give no label,
                // up to 10 keeps one decimal, and anything else is rounded.
                if (!strCin__c.equals("N/A")) {
                    if (Double.valueOf(movieTimingDetails.get(i).getDistance()) < 100) {
                        distanceVal = String.format("%.0f", Double.valueOf(movieTimingDetails.get(i).getDistance())) + "km";

                        if (Double.valueOf(selectedMovieTiming.get(i).getDistance()) <= 10) {
                            distanceVal = String.format("%.1f", Double.valueOf(movieTimingDetails.get(i).getDistance())) + "km";
                        } else {
                            distanceVal = String.format("%.0f", Double.valueOf(movieTimingDetails.get(i).getDistance())) + "km";
                        }
                    } else {
                        Navigator.getCitiesName(Integer.valueOf(selectedMovieTiming.get(i).getCity()));
                        distanceVal = "";
                    }
                }
                if (distanceVal.equalsIgnoreCase("")) {
                    cinemaDistance.setVisibility(View.INVISIBLE);
                } else {
                    cinemaDistance.setVisibility(View.VISIBLE);
                }

                distanceVal = distanceVal + " " + "from your location";
                SpannableString ss = new SpannableString(distanceVal);
                ss.setSpan(new RelativeSizeSpan(0.6f), distanceVal.indexOf(" "), distanceVal.length(), 0); // set size
                ss.setSpan(new StyleSpan(Typeface.ITALIC), distanceVal.indexOf(" "), distanceVal.length(), 0); // set italic

                cinemaName.setText(movieTimingDetails.get(i).getName());
                cinemaDistance.setText(ss);

                if (movieTimingDetails.get(i).getIsEasyTicketCustomer()) {
                    isFirstEasyTicketCustomerType = true;
                    selectAShow.setVisibility(View.VISIBLE);
                } else {
                    if (isFirstEasyTicketCustomerType) {
                        alsoPlayingat.setVisibility(View.VISIBLE);
                    }

                    if (i > 0 && !movieTimingDetails.get(i - 1).getIsEasyTicketCustomer()) {
                        alsoPlayingat.setVisibility(View.GONE);
                    }
                }

                // A theme applies only when it is active ("Y") and its background, button, font
                // and logo values are all non-empty. The colors go to Color.parseColor, which
                // accepts forms such as "#RRGGBB".
                if (theme != null) {
                    if (theme.getIs_active().equalsIgnoreCase("Y") && !theme.getTheme_background_color().equalsIgnoreCase("") && !theme.getTheme_button_color().equalsIgnoreCase("") && !theme.getTheme_font_color().equalsIgnoreCase("") && !theme.getTheme_logo_url().equalsIgnoreCase("")) {
                        innerView.setBackgroundColor(Color.parseColor(theme.getTheme_background_color()));
                        cinemaName.setTextColor(Color.parseColor(theme.getTheme_font_color()));
                        cinemaDistance.setTextColor(Color.parseColor(theme.getTheme_font_color()));
                        cinema_headerParent.setBackgroundColor(Color.parseColor(theme.getTheme_background_color()));
                    }
                }
                innerView.addView(headerView);


                String days[] = new String[]{"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};

                HashMap<String, String> daywiseTiming = new HashMap<>();

                daydateMap = new HashMap<>();

                keyValueModelArrayList = new ArrayList<>();

                // Newer data (a key/value list per date) takes precedence. Otherwise the older
                // weekday-to-times map is used as it stands.
                daydateMap = movieTimingDetails.get(i).getDayWiseDateMap();
                keyValueModelArrayList = movieTimingDetails.get(i).getNewMovieTimmingList();
                if (keyValueModelArrayList != null && keyValueModelArrayList.size() > 0) {
                    for (KeyValueModel kvModel : keyValueModelArrayList) {
                        daywiseTiming.put(kvModel.getKey(), kvModel.getValue());
                    }
                } else {
                    daywiseTiming = movieTimingDetails.get(i).getDayWiseTiming();
                }

                // Must follow the assignments above, because it reads keyValueModelArrayList and
                // daydateMap for this theater.
                sortListOfDayDateMap();

                SimpleDateFormat format = new SimpleDateFormat("EEEE");
                Date date = new Date();


                // k indexes the sorted dates and, in the newer format, keyValueModelArrayList too,
                // so both lists need the same length and order.
                for (Integer k = 0; k < dayDateListSorted.size(); k++) {
                    String day = "";
                    if (keyValueModelArrayList != null && keyValueModelArrayList.size() > 0) {
                        day = keyValueModelArrayList.get(k).getKey();
                    } else {
                        day = (String) android.text.format.DateFormat.format("EEEE", dayDateListSorted.get(k));
                    }
                    View timingInnerView = null;
                    timingInnerView = (inflater.inflate(R.layout.movie_timing_item, (ViewGroup) findViewById(R.layout.movie_timings)));
                    timingInnerView.setId(k);
                    TextView dayTitle = (TextView) timingInnerView.findViewById(R.id.day_title);
                    View sep = timingInnerView.findViewById(R.id.seperator1);
                    TheaterTheme theater_theme = allTheaterList.get(i).getTheater_theme();
                    // The themed separator colors apply under the same activation rule as the
                    // header colors, and they also recolor the header's separator.
                    if (theater_theme != null) {
                        if (theater_theme.getIs_active().equalsIgnoreCase("Y") && !theater_theme.getTheme_background_color().equalsIgnoreCase("") && !theater_theme.getTheme_button_color().equalsIgnoreCase("") && !theater_theme.getTheme_font_color().equalsIgnoreCase("") && !theater_theme.getTheme_logo_url().equalsIgnoreCase("")) {
                            sep.setBackgroundColor(Color.parseColor(theater_theme.getTheme_seprator_color()));
                            sep1.setBackgroundColor(Color.parseColor(theater_theme.getTheme_seprator_color()));
                        }
                    }
                    if (theater_theme != null) {
                        if (theater_theme.getIs_active().equalsIgnoreCase("Y") && !theater_theme.getTheme_background_color().equalsIgnoreCase("") && !theater_theme.getTheme_button_color().equalsIgnoreCase("") && !theater_theme.getTheme_font_color().equalsIgnoreCase("") && !theater_theme.getTheme_logo_url().equalsIgnoreCase("")) {
                            dayTitle.setBackgroundColor(Color.parseColor(theater_theme.getTheme_day_background_color()));
                        }
                    }

                    if (theater_theme != null) {
                        if (theater_theme.getIs_active().equalsIgnoreCase("Y") && !theater_theme.getTheme_background_color().equalsIgnoreCase("") && !theater_theme.getTheme_button_color().equalsIgnoreCase("") && !theater_theme.getTheme_font_color().equalsIgnoreCase("") && !theater_theme.getTheme_logo_url().equalsIgnoreCase("")) {
                            dayTitle.setTextColor(Color.parseColor(theater_theme.getTheme_font_color()));
                        }
                    }
                    GridView grid = (GridView) timingInnerView.findViewById(R.id.day_timing);

                    // Newer keys: the tag is the part after "-", then "#", then the part before
                    // it, and the title is the first two space-separated tokens. Older data: the
                    // tag is the date text, "#", then the weekday. Either way the handlers read
                    // the date as the part of the tag before "#".
                    if (keyValueModelArrayList != null && keyValueModelArrayList.size() > 0) {

                        String dateStr = day;
                        String dateArray[] = dateStr.split("-");
                        String dateArray2[] = dateStr.split(" ");
                        if (dateArray != null) {
                            dayTitle.setTag(dateArray[1] + "#" + dateArray[0]);
                        }
                        if (dateArray2 != null) {
                            dayTitle.setText(dateArray2[0] + " " + dateArray2[1]);
                        }
                    } else {
                        dayTitle.setTag(daydateMap.get(day) + "#" + day);
                        if (day != null && daydateMap.get(day) != null) {
                            // The older title is the weekday's first three letters plus the first
                            // two date tokens joined by "-". For example, Friday with a value in
                            // dd MMM yyyy form gives "Fri (dd-MMM)".
                            dayTitle.setText(day.substring(0, 3) + " (" + daydateMap.get(day).split(" ")[0] + "-" + daydateMap.get(day).split(" ")[1] + ")");
                        }
                    }

                    // Every day in the loop needs an entry in daywiseTiming. Each comma-separated
                    // time becomes one encoded string: "7:00 PM" at theater 2, date 0 of a selling
                    // theater gives "7:00 PM#2#0#true".
                    String timings[] = daywiseTiming.get(day).split(",");

                    ArrayList<String> timingArrayList = new ArrayList<>();
                    timingArrayList.clear();

                    for (Integer l = 0; l < timings.length; l++) {
                        timingArrayList.add(timings[l] + "#" + i + "#" + k + "#" + movieTimingDetails.get(i).getIsEasyTicketCustomer());
                    }

                    ViewGroup.LayoutParams params = grid.getLayoutParams();

                    // Same sizing as the callback path: 40dp for each row of three times, with at
                    // least one row.
                    Integer rows = Double.valueOf(Math.ceil(timingArrayList.size() / 3.0)).intValue();
                    if (rows < 1) {
                        rows = 1;
                    }
                    params.height = convertDpToPixels(rows * 40, this);
                    grid.setLayoutParams(params);

                    ViewGroup.LayoutParams dayTitleParams = dayTitle.getLayoutParams();
                    dayTitleParams.height = convertDpToPixels(rows * 40, this);
                    dayTitle.setLayoutParams(dayTitleParams);
                    grid.setSelected(true);

                    if (!movieTimingDetails.get(i).getIsEasyTicketCustomer()) {
                        grid.setEnabled(true);
                    }
                    // Finds the block index from the ancestor id, then decodes the tapped time
                    // view's tag. Part 0 is the show time and the last part is the selling flag.
                    grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                            RelativeLayout rl = (RelativeLayout) parent.getParent();
                            TextView dayTitle = (TextView) rl.findViewById(R.id.day_title);

                            Integer theaterId = ((((LinearLayout) rl.getParent()).getId() - 1000));

                            TextView tv = (TextView) v.findViewById(R.id.movieTime);
                            String movieTime = tv.getTag().toString();
                            String movieDetailsArray[] = movieTime.split("#");
                            movieDetailsArray[1].split("@");
                            String movieTiming = movieDetailsArray[0];
                            boolean isEasyTicketCustomer = Boolean.valueOf(movieDetailsArray[movieDetailsArray.length - 1]);

                            /*
                             * Purchase tickets on easy ticket only from cinemas who are operating on easy ticket
                             * otherwise show below message
                             */
                            if (isEasyTicketCustomer) {
                                // Guests have the order details written into
                                // Navigator.orderDetails before registration opens. The city name
                                // comes from the event, fun or movie city data, chosen by type.
                                if (Navigator.userInfoPrefs.getInt("loginType", 0) != 1 && Navigator.userInfoPrefs.getInt("loginType", 0) != 2 && Navigator.userInfoPrefs.getInt("loginType", 0) != 3) {

                                    if (type.equalsIgnoreCase(ET_TYPE_EVENT)) {
                                        Navigator.orderDetails.setCityName(Navigator.selectedCityDataEvent.getTheaterData().getCityName());
                                    } else if (type.equalsIgnoreCase("fun")) {
                                        Navigator.orderDetails.setCityName(Navigator.selectedCityDataFun.getTheaterData().getCityName());
                                    } else {
                                        Navigator.orderDetails.setCityName(Navigator.selectedCityData.getTheaterData().getCityName());
                                    }

                                    Navigator.orderDetails.setMovieName(Navigator.selectedMovieDetailObject.getName());
                                    Navigator.orderDetails.setTheatId(movieTimingDetails.get(theaterId).getId());
                                    Navigator.orderDetails.setTheatName(movieTimingDetails.get(theaterId).getName());
                                    // The stored timing text is the date title, a space, then the
                                    // show time, as it reads on screen.
                                    Navigator.orderDetails.setMovieTiming(dayTitle.getText().toString() + " " + movieTiming);
                                    Navigator.orderDetails.setMovieTimingDetails(movieTime);
                                    Navigator.orderDetails.setMovieDateDetails(dayTitle.getTag().toString().split("#")[0]);
                                    if (movieTimingDetails.get(theaterId).getName() != null) {
                                        Navigator.selectedMovieDetailObject.setCinema_name(movieTimingDetails.get(theaterId).getName());
                                    }

                                    Intent i = new Intent(MoviesNewStructure.this, RegisterActivity.class);
                                    i.putExtra("fromOrderScreen", true);
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                } else {

                                    try { // check whether the show time is restricted or too close to buy tickets

                                        // The part of the title tag before "#" is the date that
                                        // both the restriction check and the lead-time check
                                        // receive.
                                        String dateStr = dayTitle.getTag().toString();
                                        String date[] = dateStr.split("#");
                                        String dateArray = date[0];
                                        String timingParameter = movieTiming.split("#")[0];
                                        if (Navigator.isShowTimmingDialog(dateArray, timingParameter, Navigator.timmingRestriction) && Navigator.timmingRestriction != null && !Navigator.timmingRestriction.equalsIgnoreCase("")) {

                                            String dialogMsg = "";
                                            if (Navigator.timmingRestrictionMsg != null && !Navigator.timmingRestrictionMsg.equals("")) {
                                                dialogMsg = Navigator.timmingRestrictionMsg.replace("TTTT", "" + movieTiming.split("#")[0]);
                                            }


                                            //Show a dialog where the user can proceed
                                            customDialog = new Dialog(MoviesNewStructure.this, R.style.MyDialogTheme);
                                            customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                            customDialog.setContentView(R.layout.custom_dialog_message_material);
                                            customDialog.setCanceledOnTouchOutside(false);
                                            customDialog.setCancelable(false);
                                            customDialog.getWindow().getAttributes().y = 10;
                                            TextView textV = (TextView) customDialog.findViewById(R.id.customDialog_titleText);

                                            textV.setText("Attention");

                                            TextView customMsg = (TextView) customDialog.findViewById(R.id.movie_name);
                                            customMsg.setText(dialogMsg);

                                            final Button button_ok = (Button) customDialog.findViewById(R.id.customDialog_okBtn);
                                            button_ok.setText("Proceed");
                                            button_ok.setOnClickListener(new OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent i = new Intent(getApplicationContext(), OrderActivity.class);
                                                    // Unlike the callback path, the order screen
                                                    // receives separate extras (theater id and name,
                                                    // display timing, raw encoded tag and date) instead
                                                    // of one Time object.
                                                    i.putExtra("theaterId", movieTimingDetails.get(theaterId).getId());
                                                    i.putExtra("theaterName", movieTimingDetails.get(theaterId).getName());
                                                    i.putExtra("movie_timing", dayTitle.getText().toString() + " " + movieTiming);
                                                    i.putExtra("movie_timing_details", movieTime);
                                                    i.putExtra("MovieDate", dayTitle.getTag().toString().split("#")[0]);
                                                    if (movieTimingDetails.get(theaterId).getName() != null) {
                                                        Navigator.selectedMovieDetailObject.setCinema_name(movieTimingDetails.get(theaterId).getName());
                                                    }
                                                    startActivity(i);
                                                    if (Navigator.selectedMovieDetailObject != null) {
                                                        FirebaseUtils.addToFirebaseAnalyticsContentType("movie_timing", "button", Navigator.selectedMovieDetailObject.getName());
                                                    }
                                                    customDialog.dismiss();
                                                }
                                            });


                                            final Button button_cancel = (Button) customDialog.findViewById(R.id.customDialog_cancel);
                                            button_cancel.setVisibility(View.VISIBLE);
                                            button_cancel.setOnClickListener(new OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    customDialog.dismiss();
                                                }
                                            });

                                            customDialog.show();
                                        } else {
                                            // A true result means the show is too close to start;
                                            // the same toast as the callback path appears, and no
                                            // order opens.
                                            if (Navigator.isTimeValidForMoviePurchase(dayTitle.getTag().toString().split("#")[0], movieTiming.split("#")[0], Navigator.minMovieTime)) {
                                                Toast.makeText(context, "Ticket(s) can only be purchased until " + Navigator.minMovieTime + " minutes prior to show time.", Toast.LENGTH_LONG).show();
                                            } else {

                                                Intent i = new Intent(getApplicationContext(), OrderActivity.class);
                                                i.putExtra("theaterId", movieTimingDetails.get(theaterId).getId());
                                                i.putExtra("theaterName", movieTimingDetails.get(theaterId).getName());
                                                i.putExtra("movie_timing", dayTitle.getText().toString() + " " + movieTiming);
                                                i.putExtra("movie_timing_details", movieTime);
                                                i.putExtra("MovieDate", dayTitle.getTag().toString().split("#")[0]);
                                                if (movieTimingDetails.get(theaterId).getName() != null) {
                                                    Navigator.selectedMovieDetailObject.setCinema_name(movieTimingDetails.get(theaterId).getName());
                                                }
                                                if (Navigator.selectedMovieDetailObject != null) {
                                                    FirebaseUtils.addToFirebaseAnalyticsContentType("movie_timing", "button", Navigator.selectedMovieDetailObject.getName());
                                                }
                                                startActivity(i);
                                            }
                                        }
                                    } catch (ParseException e) {

                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // Non-selling theaters only get a toast naming the theater;
                                // nothing else happens.
                                Toast.makeText(getApplicationContext(), "You cannot currently buy tickets from " + movieTimingDetails.get(theaterId).getName() + " through JalnoNix", Toast.LENGTH_LONG).show();
                            }
                        }
                    });

                    innerView.addView(timingInnerView);
                }
                //Add phone layout

                ImageView movie_theater_phone = (ImageView) rowView.findViewById(R.id.cinema_phone);
                // Same phone and map handling as the callback path, except that the block index
                // points into movieTimingDetails.
                if (movieTimingDetails.get(i).getPhone().equals("null") || movieTimingDetails.get(i).getPhone().equals("")) {
                    movie_theater_phone.setEnabled(false);
                }

                //Call the theater
                movie_theater_phone.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RelativeLayout rlMovie_theater_Name = (RelativeLayout) v.getParent();
                        RelativeLayout rlMovie_Layout = (RelativeLayout) rlMovie_theater_Name.getParent();
                        LinearLayout linearLayout = (LinearLayout) rlMovie_Layout.getParent();
                        Integer theaterPos = ((linearLayout.getId() - 1000));

                        phoneNumber = movieTimingDetails.get(theaterPos).getPhone().split(",")[0];

                        if (PermissionsUtils.isPhoneAllowed(context)) {
                            proceedCalling();
                        } else {
                            PermissionsUtils.requestPhonePermission(context);
                        }
                    }
                });

                //Show the theater route on the map
                ImageView showOnMap = (ImageView) rowView.findViewById(R.id.cinema_showOnMap);
                showOnMap.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Navigator.response.fromLat.equals("0")) {
                            statusCheck();
                        } else {
                            RelativeLayout rlMovie_theater_Name = (RelativeLayout) v.getParent();
                            RelativeLayout rlMovie_Layout = (RelativeLayout) rlMovie_theater_Name.getParent();
                            LinearLayout linearLayout = (LinearLayout) rlMovie_Layout.getParent();
                            Integer theaterPos = ((linearLayout.getId() - 1000));
                            String latitude = String.valueOf(movieTimingDetails.get(theaterPos).getLatLng().latitude);
                            String longitude = String.valueOf(movieTimingDetails.get(theaterPos).getLatLng().longitude);
                            Intent i = new Intent(getApplicationContext(), Maps.class);
                            i.putExtra("category", "drawRoute");
                            i.putExtra("name", movieTimingDetails.get(theaterPos).getName());
                            i.putExtra("address", movieTimingDetails.get(theaterPos).getTheater_Address());
                            i.putExtra("lat", latitude);
                            i.putExtra("long", longitude);
                            startActivity(i);
                        }
                    }
                });

                // Same id chaining as populateTimmingData: id 1000 plus the list index, placed
                // BELOW the last block added.
                Integer currentId = i + 1000;
                rowView.setId(currentId);
                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                );


                params1.addRule(RelativeLayout.BELOW, prevId);

                RelativeLayout movieTimingLayout = (RelativeLayout) findViewById(R.id.movieTimingLayout);
                if (i == 0) {
                    movieTimingLayout.addView(rowView);
                } else {
                    movieTimingLayout.addView(rowView, params1);
                }

                prevId = currentId;
            }
        }
    }

    /**
     * Grid adapter over one theater's Time list for a single date. getItem and getItemId return
     * placeholders, so click handlers rely on the Time tagged onto each time view rather than on
     * the position.
     */
    public class ImageAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        List<Time> listOfItems = new ArrayList<>();
        TheaterTheme theaterTheme;
        /**
         * Whether the theater sells through the app; it decides the cell colors and is copied onto
         * each Time.
         */
        Boolean isJalnoNixCustomer;

        public ImageAdapter(Context context, List<Time> listOfItems, TheaterTheme theaterTheme, Boolean isJalnoNixCustomer) {
            super();
            this.theaterTheme = theaterTheme;
            mInflater = LayoutInflater.from(context);
            this.listOfItems = listOfItems;
            this.isJalnoNixCustomer = isJalnoNixCustomer;
        }

        class ViewHolder {
            TextView time;
            TextView tvScreenData;
        }

        @Override
        public int getCount() {
            return listOfItems.size();
        }

        @Override
        public Object getItem(int pos) {
            return "";
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint("NewApi")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // Theme backgrounds are set only when a cell is first inflated, and recycled cells
            // keep them; every cell of one adapter shares the same theme.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.movie_timing_grid_item_new_design, null);
                holder = new ViewHolder();

                holder.time = (TextView) convertView.findViewById(R.id.movieTime);
                holder.tvScreenData = (TextView) convertView.findViewById(R.id.movieScreen);

                TheaterTheme theater_theme = theaterTheme;
                if (theater_theme != null) {
                    // The pressed color goes first because a StateListDrawable uses the first
                    // state set that matches. The empty set matches everything, so it must come
                    // last.
                    if (theater_theme.getIs_active().equalsIgnoreCase("Y") && !theater_theme.getTheme_button_color().equalsIgnoreCase("") && !theater_theme.getTheme_button_color_pressed().equalsIgnoreCase("")) {

                        StateListDrawable states = new StateListDrawable();
                        states.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.parseColor(theater_theme.getTheme_button_color_pressed())));
                        states.addState(new int[]{}, new ColorDrawable(Color.parseColor(theater_theme.getTheme_button_color())));

                        holder.time.setBackgroundDrawable(states);
                    }
                }

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            String timeString = listOfItems.get(position).getTime();
            holder.time.setText(timeString);

            // Each Time needs at least one screen entry. Only the first is shown, as its screen
            // and type joined by "-".
            holder.tvScreenData.setText(listOfItems.get(position).getScreens().get(0).getTheaterScreen()+"-"+listOfItems.get(position).getScreens().get(0).getTheaterType());


            // Selling theaters show white text, or the theme's font color. Non-selling ones get
            // gray text on a white background, again unless a theme font color overrides the text.
            if (isJalnoNixCustomer) {
                holder.time.setTextColor(getResources().getColor(R.color.white));
                TheaterTheme theater_theme = theaterTheme;
                if (theater_theme != null) {
                    if (theater_theme.getIs_active().equalsIgnoreCase("Y") && !theater_theme.getTheme_font_color().equalsIgnoreCase("")) {
                        holder.time.setTextColor(Color.parseColor(theater_theme.getTheme_font_color()));
                    }
                }
            } else {
                holder.time.setEnabled(true);
                holder.time.setBackgroundColor(getResources().getColor(R.color.white));
                holder.time.setTextColor(getResources().getColor(R.color.gray));
                TheaterTheme theater_theme = theaterTheme;
                if (theater_theme != null) {
                    if (theater_theme.getIs_active().equalsIgnoreCase("Y") && !theater_theme.getTheme_font_color().equalsIgnoreCase("")) {
                        holder.time.setTextColor(Color.parseColor(theater_theme.getTheme_font_color()));
                    }
                }
            }

            // Writes the selling flag into the Time itself, where the grid click handler in
            // populateTimmingData reads it back with isEasyTicket_User.
            listOfItems.get(position).setEasyTicket_User(isJalnoNixCustomer);

            holder.time.setTag(listOfItems.get(position));
            return convertView;
        }
    }

    /**
     * Rebuilds the type chips from a comma-separated list, clearing any earlier ones. "2D,3D"
     * gives two chips; only the whole string is trimmed, so "2D, 3D" gives a second chip " 3D"
     * with a leading space.
     */
    private void generateTypes(String movieTypes) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                movieTypesContainer.setVisibility(View.VISIBLE);
            }
        });
        LayoutInflater layoutInflater = getLayoutInflater();


        if (movieTypeslayout.getChildCount() > 0) {
            movieTypeslayout.removeAllViews();
        }
        String[] typesArray = movieTypes.trim().split(",");
        for (int i = 0; i < typesArray.length; i++) {

            RelativeLayout rl = (RelativeLayout) layoutInflater.inflate(R.layout.item_movie_type, movieTypeslayout, false);
            TextView tv = (TextView) rl.findViewById(R.id.type);
            tv.setText(typesArray[i]);

            movieTypeslayout.addView(rl);
        }

    }

    /*
     * Proceed calling when user allowed for it
     */
    @SuppressLint("MissingPermission")
    private void proceedCalling() {

        // Dials phoneNumber directly. Without CALL_PHONE permission it returns without a message,
        // and onRequestPermissionsResult calls it again after a grant.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    /**
     * Rebuilds dayDateListSorted for the current theater. Newer format: each key's part after "-"
     * is parsed as dd MMM yyyy with US month names, in list order; keys that fail to parse are
     * skipped. Older format: walks Monday to Sunday, skips "No Timings" and values that fail to
     * parse, then sorts ascending.
     */
    private void sortListOfDayDateMap() {
        dayDateListSorted = new ArrayList<>();
        SimpleDateFormat ft = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        if (keyValueModelArrayList != null && keyValueModelArrayList.size() > 0) {

            for (Integer i = 0; i < keyValueModelArrayList.size(); i++) {
                try {
                    String date = keyValueModelArrayList.get(i).getKey();
                    String dateArray[] = date.split("-");
                    Date d = ft.parse(dateArray[1]);
                    dayDateListSorted.add(d);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } else {
            String days[] = new String[]{"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
            String chkString = daydateMap.get(days[2].toString());
            for (Integer i = 0; i < days.length; i++) {
                if (daydateMap.containsKey(days[i])) {
                    if (daydateMap.get(days[i].toString()).equalsIgnoreCase("No Timings")) {

                    } else {
                        try {
                            Date d = ft.parse(daydateMap.get(days[i]).toString());
                            dayDateListSorted.add(d);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Sorting using Collections.sort
                Collections.sort(dayDateListSorted, new Comparator<Date>() {
                    @Override
                    public int compare(Date arg0, Date arg1) {
                        return arg0.compareTo(arg1);
                    }
                });

            }
        }
    }

    /**
     * Shows the shared message dialog. Its OK button opens the system location settings with
     * request code 1, which onActivityResult watches for. An option of 2 adds a Cancel button,
     * dialogType is stored in Navigator.showCustomDialogType, and an empty heading keeps the
     * layout's title.
     */
    public void showCustomDialog(final Activity context, String heading, String msg, Integer option, Integer dialogType) {

        customDialog = new Dialog(context, R.style.MyDialogTheme);
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setContentView(R.layout.custom_dialog_message_material);
        Navigator.showCustomDialogType = dialogType;
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.getWindow().getAttributes().y = 10;
        TextView textV = (TextView) customDialog.findViewById(R.id.customDialog_titleText);

        if (!heading.equals("")) {
            textV.setText(heading);
        }

        TextView customMsg = (TextView) customDialog.findViewById(R.id.movie_name);
        customMsg.setText(msg);

        final Button button_ok = (Button) customDialog.findViewById(R.id.customDialog_okBtn);
        button_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(myIntent, 1);
                customDialog.dismiss();
            }
        });

        if (option == 2) {

            final Button button_cancel = (Button) customDialog.findViewById(R.id.customDialog_cancel);
            button_cancel.setVisibility(View.VISIBLE);
            button_cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    customDialog.dismiss();
                }
            });
        }
        customDialog.show();


    }

    private void buildAlertMessageNoGps() {
        // Uses option 2 so the user can decline, and dialog type 1.
        showCustomDialog(context, "Location Unavailable", "Unable to determine your current location. Please turn your location on.", 2, 1);


    }

    @Override
    protected
    void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The location settings screen normally returns RESULT_CANCELED, so this branch is the
        // return from the settings opened with request code 1. If GPS is still off, the prompt is
        // shown again.
        if (resultCode == RESULT_CANCELED) {
            if (requestCode == 1) {
                final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    statusCheck();
                } else {
                    // A progress indicator is shown first; setCurrentLocation hides it again when
                    // it finishes.
                    Navigator.showCustomProgress(this, "");
                    setCurrentLocation();
                }
            }
        }
    }

    /**
     * Runs the location flow. Without permission it asks, and a grant calls back here through
     * onRequestPermissionsResult. With permission but GPS off it prompts for settings; with GPS on
     * it reads the position.
     */
    public void statusCheck() {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (PermissionsUtils.isLocationAllowed(this)) {
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                buildAlertMessageNoGps();
            } else {
                setCurrentLocation();
            }
        } else {
            PermissionsUtils.requestLocationPermission(this);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Each request code resumes its own flow on a grant: location returns to statusCheck and
        // phone returns to proceedCalling. A denial, or an empty result array, shows a toast.
        if (requestCode == PermissionsUtils.ACCESS_FINE_LOCATION_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                statusCheck();
            } else {
                Toast.makeText(this, getResources().getString(R.string.location_permission), Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == PermissionsUtils.ACCESS_CALL_PHONE_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                proceedCalling();
            } else {
                Toast.makeText(this, getResources().getString(R.string.phone_call_permission), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Progress dialog created in initilization, used while the location is being picked up.
     */
    private ProgressDialog alertDialog;

    /**
     * hide rather than dismiss keeps the dialog object so that showProgressDialog can show it
     * again.
     */
    private void hideProgressDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.hide();
        }
    }

    /**
     * Posted to the UI thread so that it can be called from any thread.
     */
    private void showProgressDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                alertDialog.setMessage("Please wait.. Picking up your location");
                alertDialog.setCancelable(true);
                alertDialog.show();
            }
        });
    }

    /**
     * Best fix accepted so far; null until the first reading passes.
     */
    private Location currentBestLocation;

    /*
     * Set current location when user turn on his gps
     */
    private void setCurrentLocation() {
        // Takes one GPSTracker reading and accepts it only when latitude and longitude are both
        // above 0. A reading of 0 on either axis leaves the stored origin unchanged, so the map
        // button keeps starting the location flow.
        GPSTracker gps = new GPSTracker(this);
        double latitude = gps.getLatitude();
        double longitude = gps.getLongitude();
        if (latitude > 0 && longitude > 0) {
            // An accepted fix is stored in Navigator.response, the origin the map buttons check
            // before drawing a route.
            Navigator.response.fromLat = String.valueOf(latitude);
            Navigator.response.fromLong = String.valueOf(longitude);
            Location manualLocation = new Location("");
            manualLocation.setLatitude(latitude);
            manualLocation.setLongitude(longitude);
            if (Navigator.isBetterLocation(manualLocation, currentBestLocation)) {
                currentBestLocation = manualLocation;

                // The locality is looked up only when no current city has been stored yet.
                if (Navigator.locationPrefs.getString("CurrentCity", "").equalsIgnoreCase("")) {

                    Navigator.getLocalityName(this, currentBestLocation);
                }
            }
        }
        // Hides the progress bar in every case, whether or not a fix was accepted.
        Navigator.hideProgressBar();
    }

    /**
     * Collects, in city theater order, each city theater whose id matches a timing entry's id.
     * Event and fun data compare ids exactly, while movie data ignores case. It appends without
     * clearing, so a theater that matches two timing entries is added twice.
     */
    private void populateTheaterListIds(ArrayList<MovieTimingDetails> movieTimingDetails) {
        if (type.equalsIgnoreCase(ET_TYPE_EVENT)) {
            for (Integer i = 0; i < Navigator.selectedCityDataEvent
                    .getTheaterData().getCityYheaters().size(); i++) {
                for (int j = 0; j < movieTimingDetails.size(); j++) {
                    if (movieTimingDetails
                            .get(j)
                            .getId()
                            .equals(Navigator.selectedCityDataEvent
                                    .getTheaterData().getCityYheaters().get(i)
                                    .getTheaterId())) {
                        allTheaterList.add(Navigator.selectedCityDataEvent
                                .getTheaterData().getCityYheaters().get(i));
                    }
                }
            }
        } else if (type.equalsIgnoreCase("fun")) {
            for (Integer i = 0; i < Navigator.selectedCityDataFun
                    .getTheaterData().getCityYheaters().size(); i++) {
                for (int j = 0; j < movieTimingDetails.size(); j++) {
                    if (movieTimingDetails
                            .get(j)
                            .getId()
                            .equals(Navigator.selectedCityDataFun
                                    .getTheaterData().getCityYheaters().get(i)
                                    .getTheaterId())) {
                        allTheaterList.add(Navigator.selectedCityDataFun
                                .getTheaterData().getCityYheaters().get(i));
                    }
                }
            }
        } else {
            for (Integer i = 0; i < Navigator.selectedCityData
                    .getTheaterData().getCityYheaters().size(); i++) {
                for (int j = 0; j < movieTimingDetails.size(); j++) {
                    if (movieTimingDetails
                            .get(j)
                            .getId()
                            .equalsIgnoreCase(Navigator.selectedCityData
                                    .getTheaterData().getCityYheaters().get(i)
                                    .getTheaterId())) {
                        allTheaterList.add(Navigator.selectedCityData
                                .getTheaterData().getCityYheaters().get(i));
                    }
                }
            }
        }
    }
}
