/*
 * Lists show times for Navigator.selectedMovieDetailObject, and closes with a toast when no item
 * is selected. onCreate draws a header from the listed item and asks for the detail reply;
 * processSucess passes the reply to DatabaseHandler, and getMovieTimmingData rebuilds
 * movieTimingLayout from it with one block per venue (optionally one venue), one row per date and
 * one button per show time. While building, each Time is stamped with its date, venue, type and
 * starting class so later screens can work from it alone. A tap runs onShowTimeSelected, which
 * sends a guest to registration with the order kept in Navigator, and otherwise shows a
 * restriction dialog, refuses with a toast or opens OrderActivity.
 */
package pk.jalnonix;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.db.DatabaseHandler;
import com.google.gson.Gson;
import com.interfaces.IMovieTimmingData;
import com.models.getResdesignMovieDetail.GetRedesignMovieDeatil;
import com.models.getResdesignMovieDetail.MovieDetailRedesign;
import com.models.getResdesignMovieDetail.MovieTimingDetailsRedesign;
import com.prisavex.UserData;

import java.text.ParseException;
import java.util.List;

import pk.jalnonix.activities.BaseActivity;
import pk.jalnonix.activities.MainActivityMaterial;
import pk.jalnonix.model.OrderDetailObject;
import pk.jalnonix.model.TimmingsDataModel.NewTimingDatum;
import pk.jalnonix.model.TimmingsDataModel.Time;

/**
 * Show times of the selected item (Navigator.selectedMovieDetailObject; mostly entertainment
 * items): one block per venue with its distance, call and route buttons, and a row of show times
 * per date. A show time opens the order screen, or registration first for a guest.
 * Extras: "type" ("fun", "movie", "event"), "theaterId" (one venue only when above 0) and
 * "selectedTheaterPosition".
 */
public class Movies extends BaseActivity implements IMovieTimmingData, MyAsyncResponseNew {

    /**
     * Extra keys under which openOrderScreen passes the detail, the chosen Time and the item's
     * type.
     */
    private static final String SELECTED_MOVIE_DETAIL_DATA_OBJ = "selected_movie_detail_object";
    private static final String SELECTED_TIME_DATA_OBJ = "selected_time_object";
    private static final String DETAIL_TYPE_KEY = "detailType";

    private Toolbar toolbar;
    private ImageView movieImage;
    private TextView movieName;
    private TextView organizer;
    private TextView movie_selectAShow;
    private LinearLayout movieTimingLayout;
    private TextView noShowTimes;
    /**
     * Held in a field so the dialog's Proceed and Cancel listeners can dismiss it.
     */
    private Dialog customDialog;

    /**
     * "fun" when no extra is given; it decides the title, the header's second line and which city
     * a guest order records.
     */
    private String type = "fun";
    /**
     * 0 shows every venue; above 0 only the venue whose theater_id equals it as text.
     */
    private int theaterId = 0;
    /**
     * The Navigator object itself; openOrderScreen writes the chosen cinema name back into it.
     */
    private MovieDetailObject movieDetailObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Navigator.myContext = this;
        // As in the other screens, a null isMemoryCleared restarts at the splash screen.
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_movies);

        movieDetailObject = Navigator.selectedMovieDetailObject;
        // Nothing on this screen works without a selected item, so it leaves at once.
        if (movieDetailObject == null) {
            Toast.makeText(this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        theaterId = getIntent().getIntExtra("theaterId", 0);

        intialization();
        setToolbar();
        showHeader();

        // The request uses the listed item's ID.
        loadDetail(movieDetailObject.getID());
    }

    private void intialization() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        movieImage = (ImageView) findViewById(R.id.movieImage);
        movieName = (TextView) findViewById(R.id.movie_Name);
        organizer = (TextView) findViewById(R.id.organizer);
        movie_selectAShow = (TextView) findViewById(R.id.movie_selectAShow);
        movieTimingLayout = (LinearLayout) findViewById(R.id.movieTimingLayout);
        noShowTimes = (TextView) findViewById(R.id.noShowTimes);
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        // Any type other than movie or event gets the fun title.
        if (type.equalsIgnoreCase("movie")) {
            setTitle(getString(R.string.timings_title_movie));
        } else if (type.equalsIgnoreCase("event")) {
            setTitle(getString(R.string.timings_title_event));
        } else {
            setTitle(getString(R.string.timings_title_fun));
        }
    }

    private void showHeader() {
        movieName.setText(movieDetailObject.getName());
        // Movies show their genre here; other items show the organizer.
        organizer.setText(type.equalsIgnoreCase("movie") ? movieDetailObject.getGenre() : movieDetailObject.getOrganizer());
        if (movieDetailObject.getPicture() != null && !movieDetailObject.getPicture().equalsIgnoreCase("null")) {
            Navigator.imageLoadingUsingGlideWithAnimate(this, movieDetailObject.getPicture(), movieImage, R.drawable.poster_place);
        }
        // A tap does nothing unless an HD picture URL is present.
        movieImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (movieDetailObject.getPictureHD() != null && !movieDetailObject.getPictureHD().equals("")) {
                    Intent intent = new Intent(Movies.this, FullImageViewActivity.class);
                    intent.putExtra("url", movieDetailObject.getPictureHD());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void getMovieTimmingData(GetRedesignMovieDeatil getRedesignMovieDeatil) {
        // Clearing first keeps a repeated reply from stacking venue blocks; a reply without data
        // shows the empty-state text over an empty list.
        movieTimingLayout.removeAllViews();
        if (getRedesignMovieDeatil == null || getRedesignMovieDeatil.getData() == null
                || getRedesignMovieDeatil.getData().getMovieDetailRedesign() == null) {
            noShowTimes.setVisibility(View.VISIBLE);
            return;
        }
        MovieDetailRedesign detail = getRedesignMovieDeatil.getData().getMovieDetailRedesign();
        List<MovieTimingDetailsRedesign> theaters = detail.getMovieTimingDetailsRedesignList();
        // Counts the venues added, after the theaterId filter.
        int shown = 0;
        if (theaters != null) {
            for (MovieTimingDetailsRedesign theater : theaters) {
                // The comparison is on text: theaterId 5 matches theater_id "5" but not "05".
                if (theaterId > 0 && !String.valueOf(theaterId).equals(theater.getTheater_id())) {
                    continue;
                }
                movieTimingLayout.addView(buildTheaterBlock(detail, theater));
                shown++;
            }
        }
        // With no venue shown, the "select a show" prompt is hidden and the empty-state text
        // appears.
        noShowTimes.setVisibility(shown == 0 ? View.VISIBLE : View.GONE);
        movie_selectAShow.setVisibility(shown == 0 ? View.GONE : View.VISIBLE);
    }

    private View buildTheaterBlock(final MovieDetailRedesign detail, final MovieTimingDetailsRedesign theater) {
        LayoutInflater inflater = getLayoutInflater();
        // Inflated without attaching; the caller adds the block to movieTimingLayout.
        View block = inflater.inflate(R.layout.movies_theater_block, movieTimingLayout, false);
        TextView cinemaName = (TextView) block.findViewById(R.id.cinemaName);
        TextView cinemaDistance = (TextView) block.findViewById(R.id.cinemaDistance);
        ImageView cinemaPhone = (ImageView) block.findViewById(R.id.cinema_phone);
        ImageView cinemaMap = (ImageView) block.findViewById(R.id.cinema_showOnMap);
        LinearLayout daysLayout = (LinearLayout) block.findViewById(R.id.movie_timings_parent);

        // Gson leaves the customer flag unset; the setter derives it from the server's value.
        theater.setEasy_ticket_customer(theater.getEasy_ticket_customer());
        cinemaName.setText(theater.getTheater_name());
        // An empty formatted distance leaves the text blank rather than hiding it.
        cinemaDistance.setText(formatDistance(theater.getDistance()));

        // A missing, empty or "null" phone disables the icon and gives it no listener.
        if (theater.getPhone() == null || theater.getPhone().equals("") || theater.getPhone().equals("null")) {
            cinemaPhone.setEnabled(false);
        } else {
            cinemaPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the first of several comma-separated numbers is dialled.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + theater.getPhone().split(",")[0])));
                }
            });
        }
        cinemaMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without coordinates the map tap does nothing.
                if (theater.getLatLng() == null) {
                    return;
                }
                Intent intent = new Intent(Movies.this, Maps.class);
                // Maps receives the "drawRoute" category, the venue's name and address, and the
                // coordinates as strings.
                intent.putExtra("category", "drawRoute");
                intent.putExtra("name", theater.getTheater_name());
                intent.putExtra("address", theater.getTheater_Address());
                intent.putExtra("lat", String.valueOf(theater.getLatLng().latitude));
                intent.putExtra("long", String.valueOf(theater.getLatLng().longitude));
                startActivity(intent);
            }
        });

        // A venue without days gets a block with only its header and buttons.
        List<NewTimingDatum> days = theater.getNewTimingDataList();
        if (days != null) {
            for (NewTimingDatum day : days) {
                View dayRow = inflater.inflate(R.layout.movies_day_row, daysLayout, false);
                TextView dayTitle = (TextView) dayRow.findViewById(R.id.day_title);
                LinearLayout dayTimes = (LinearLayout) dayRow.findViewById(R.id.day_timing);
                dayTitle.setText(day.getDate());
                if (day.getTimes() != null) {
                    // Each Time needs at least one screen with at least one class, since the first
                    // of each is read for the starting class.
                    for (final Time time : day.getTimes()) {
                        // The order screen works from the Time alone, so it carries its day and venue.
                        time.setParent_date(day.getDate());
                        time.setParent_theater_id(theater.getTheater_id());
                        time.setParent_theater_name(theater.getTheater_name());
                        time.setEt_type(detail.getEt_type());
                        // and the class it starts from: the first, as the detail screen's quantity dialog picks it
                        time.setTheaterClas(time.getScreens().get(0).getTheaterClass().get(0));
                        Button timeButton = (Button) inflater.inflate(R.layout.movies_time_button, dayTimes, false);
                        timeButton.setText(time.getTime());
                        // Times at venues that are not ticketing customers show as disabled
                        // buttons; the flag comes from the setter call near the top of this
                        // method.
                        timeButton.setEnabled(theater.getIsEasyTicketCustomer());
                        // Each listener captures its own Time, already stamped with the day and
                        // venue.
                        timeButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onShowTimeSelected(detail, time);
                            }
                        });
                        dayTimes.addView(timeButton);
                    }
                }
                daysLayout.addView(dayRow);
            }
        }
        return block;
    }

    // "4.27" gives "4.3 km", "45.3" gives "45 km"; "N/A" and 100 km or more give nothing.
    private String formatDistance(String distance) {
        // Null, "" and "N/A" give an empty string.
        if (distance == null || distance.equals("") || distance.equals("N/A")) {
            return "";
        }
        try {
            double km = Double.parseDouble(distance);
            // 100 km or more is left blank.
            if (km >= 100) {
                return "";
            }
            // Up to 10 km keeps one decimal, above it none: 10.0 gives "10.0", 10.4 gives "10".
            // String.format uses the default locale, so the decimal separator follows the device.
            return getString(R.string.distance_from_you, String.format(km <= 10 ? "%.1f" : "%.0f", km));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * A guest is sent to registration with the order kept in Navigator. Otherwise the show's
     * purchase window is checked (a restricted show asks first, one too close to start is
     * refused) before the order screen opens.
     */
    private void onShowTimeSelected(final MovieDetailRedesign detail, final Time time) {
        // A guest's order is stored as JSON through Navigator.addOrderDetail, the venue id is set
        // on Navigator.orderDetails, and registration opens with "fromOrderScreen".
        if (!UserData.isUserLoggedIn()) {
            // The city is recorded before the order is stored.
            setOrderCity();
            OrderDetailObject orderDetailObject = new OrderDetailObject();
            orderDetailObject.setTime(time);
            orderDetailObject.setMovieDetailRedesign(detail);
            Navigator.addOrderDetail(new Gson().toJson(orderDetailObject));
            Navigator.orderDetails.setTheatId(time.getParent_theater_id());
            Intent intent = new Intent(this, RegisterActivity.class);
            intent.putExtra("fromOrderScreen", true);
            // CLEAR_TOP removes any copy of the registration screen above it in the back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return;
        }
        try {
            // The date part used by the checks is what follows the "-" in the day's date.
            String[] dateParts = time.getParent_date().split("-");
            // "Sat-12" splits into "Sat" and "12" and gives "12"; a date without "-" is used
            // whole; "a-b-c" gives "b".
            String date = dateParts.length > 1 ? dateParts[1] : dateParts[0];
            // The restriction dialog is tried first and only when a restriction text is
            // configured. Its Proceed button goes straight to the order screen.
            if (Navigator.timmingRestriction != null && !Navigator.timmingRestriction.equalsIgnoreCase("")
                    && Navigator.isShowTimmingDialog(date, time.getTime(), Navigator.timmingRestriction)) {
                showRestrictionDialog(detail, time);
            } else if (Navigator.isTimeValidForMoviePurchase(date, time.getTime(), Navigator.minMovieTime)) {
                Toast.makeText(this, getString(R.string.purchase_time_over, String.valueOf(Navigator.minMovieTime)), Toast.LENGTH_LONG).show();
            } else {
                openOrderScreen(detail, time);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Event and fun types use their own city selections, and movie or any other type uses
     * selectedCityData. A null city leaves the order's city name unset.
     */
    private void setOrderCity() {
        Movie_CitiesData city;
        if (type.equalsIgnoreCase("event")) {
            city = Navigator.selectedCityDataEvent;
        } else if (type.equalsIgnoreCase("fun")) {
            city = Navigator.selectedCityDataFun;
        } else {
            city = Navigator.selectedCityData;
        }
        if (city != null) {
            Navigator.orderDetails.setCityName(city.getTheaterData().getCityName());
        }
    }

    /**
     * The dialog cannot be cancelled by back or an outside touch; only its two buttons close it.
     */
    private void showRestrictionDialog(final MovieDetailRedesign detail, final Time time) {
        customDialog = new Dialog(this, R.style.MyDialogTheme);
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setContentView(R.layout.custom_dialog_message_material);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        ((TextView) customDialog.findViewById(R.id.customDialog_titleText)).setText(R.string.attention);
        // Without a configured text the dialog shows an empty message.
        String message = "";
        if (Navigator.timmingRestrictionMsg != null) {
            // "TTTT" in the configured message stands for the chosen show time.
            message = Navigator.timmingRestrictionMsg.replace("TTTT", time.getTime());
        }
        ((TextView) customDialog.findViewById(R.id.movie_name)).setText(message);
        Button ok = (Button) customDialog.findViewById(R.id.customDialog_okBtn);
        ok.setText(R.string.proceed);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                openOrderScreen(detail, time);
            }
        });
        Button cancel = (Button) customDialog.findViewById(R.id.customDialog_cancel);
        cancel.setVisibility(View.VISIBLE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    private void openOrderScreen(MovieDetailRedesign detail, Time time) {
        // The venue name is written onto the shared selected item before the order screen opens.
        Navigator.selectedMovieDetailObject.setCinema_name(time.getParent_theater_name());
        // The order screen gets the venue, time and date as plain extras, plus the detail and the
        // stamped Time as objects.
        Intent intent = new Intent(this, OrderActivity.class);
        intent.putExtra("theaterId", time.getParent_theater_id());
        intent.putExtra("theaterName", time.getParent_theater_name());
        intent.putExtra("movie_timing", time.getTime());
        intent.putExtra(SELECTED_MOVIE_DETAIL_DATA_OBJ, detail);
        intent.putExtra(DETAIL_TYPE_KEY, detail.getEt_type());
        intent.putExtra(SELECTED_TIME_DATA_OBJ, time);
        intent.putExtra("MovieDate", time.getParent_date());
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Navigator.myContext = this;
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            // Returning here skips the data refresh after finish.
            return;
        }
        // Runs on each resume that passes the memory check.
        Navigator.crawlLatestDataIfTimeOver(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // The home item is found by its title, so this text must match the one checked in
        // onOptionsItemSelected.
        MenuItem goHome = menu.add("GoHome");
        goHome.setIcon(R.drawable.et_home).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if ("GoHome".equals(item.getTitle())) {
            Intent intent = new Intent(this, MainActivityMaterial.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Asks for the title's detail reply; DatabaseHandler hands its data back to getMovieTimmingData. */
    private void loadDetail(String id) {
        // Without a network nothing is sent, so the show-time area keeps its layout defaults.
        if (!Navigator.isNetworkConnected(this)) {
            return;
        }
        java.util.ArrayList<org.apache.http.NameValuePair> getParams = new java.util.ArrayList<org.apache.http.NameValuePair>();
        getParams.add(new org.apache.http.message.BasicNameValuePair("movie_id", id));
        Navigator.ExecuteClientParams params = new Navigator.ExecuteClientParams();
        params.method = "GET";
        params.function = getString(R.string.rest_getMovieDetail_new_design);
        params.getParams = getParams;
        MyAsyncTaskNew task = new MyAsyncTaskNew();
        task.setDelegate(this);
        task.apiCalled = params.function;
        task.execute(params);
    }

    @Override
    public void processSucess(String output, String message, int responseCode, String apiCalled, String params) {
        // A new DatabaseHandler is made per reply, with this activity as the listener that
        // receives the parsed data.
        new DatabaseHandler(this).saveDetailPageData(output, this);
    }

    /**
     * Failures are ignored; the header from the listed item stays and no venues are shown.
     */
    @Override
    public void processFailure(String output, String apiCalled, String params, String message, int responseCode) {
    }
}
