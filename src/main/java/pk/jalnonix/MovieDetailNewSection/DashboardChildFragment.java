/*
 * A fragment that renders a detail screen's showtimes as one block per cinema, each with a header
 * and a grid of times per date. It then walks the user from a tapped time to buying seats.
 * populateMoiveTimmingData stores the response and builds the blocks into the inflated root, so it
 * must run after onCreateView. A tapped easy-ticket time passes restriction and cutoff checks,
 * then openOrderScreen, the quantity dialog, the class tiles and openSeating. The selected Time
 * lives in timeObj and is changed along the way with a seat count and class. The map button
 * records its cinema in the static timingObj for the route that setCurrentLocation opens.
 */
package pk.jalnonix.MovieDetailNewSection;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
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
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.talmetec.FirebaseUtils;
import com.facebook.FacebookSdk;
import com.zalnevan.BaseFragment;
import com.google.gson.Gson;
import com.models.getResdesignMovieDetail.GetRedesignMovieDeatil;
import com.models.getResdesignMovieDetail.MovieDetailRedesign;
import com.models.getResdesignMovieDetail.MovieTimingDetailsRedesign;
import com.prisavex.UserData;
import com.utils.PermissionsUtils;

import java.text.ParseException;
import java.util.List;

import pk.jalnonix.GPSTracker;
import pk.jalnonix.Maps;
import pk.jalnonix.Navigator;
import pk.jalnonix.OrderActivity;
import pk.jalnonix.R;
import pk.jalnonix.RegisterActivity;
import pk.jalnonix.model.OrderDetailObject;
import pk.jalnonix.model.TimmingsDataModel.NewTimingDatum;
import pk.jalnonix.model.TimmingsDataModel.TheaterClas;
import pk.jalnonix.model.TimmingsDataModel.Time;

/**
 * The quantity dialog inflates its views and resolves drawables through
 * movieDetailUpdatedActivity. onAttach only sets that field when the host is a
 * MovieDetailUpdatedActivity, so the seat-buying path relies on being hosted there.
 */
public class DashboardChildFragment extends BaseFragment {

    /**
     * Set to the host activity in onCreate and used for inflation, dialogs, toasts and dp-to-pixel
     * conversion.
     */
    Context myContext = null;
    /**
     * Holds only the adapter made most recently; each date grid gets its own adapter when it is
     * built.
     */
    MovieTimmingAdapter adapt;
    /**
     * Set to true as soon as the view is inflated in onCreateView.
     */
    private boolean isFragAttached;
    /**
     * The quantity and class dialog; applyQuantityImage acts only while it is showing.
     */
    private Dialog dialogQuantity;
    private TextView proceedQuantity, movie_selectAShow;
    private Location currentBestLocation;
    /**
     * rootView is the inflated layout that populateTimmingData searches for movieTimingLayout.
     * clickView is the class tile currently drawn as selected, so its highlight can be cleared
     * when another tile is tapped.
     */
    private View rootView, clickView;
    /**
     * Set by a phone-button tap to the first number in that cinema's comma-separated phone field,
     * and read by proceedCalling; it stays empty until a phone button is tapped.
     */
    private String phoneNumber = "";

    /**
     * Shared by the restriction dialog and the location dialog; each new dialog overwrites it, so
     * its buttons dismiss whichever was created last.
     */
    Dialog customDialog;

    public boolean isFragAttached() {
        return isFragAttached;
    }

    public void setFragAttached(boolean fragAttached) {
        isFragAttached = fragAttached;
    }

    /**
     * The detail response handed in through populateMoiveTimmingData; the time-click and Proceed
     * handlers read the movie detail back from it.
     */
    GetRedesignMovieDeatil getRedesignMovieDeatilObject = null;
    /**
     * The show time being bought; openOrderScreen sets it, the quantity dialog stores the seat
     * count and class on it, and openSeating sends it on.
     */
    private Time timeObj;
    /**
     * Static so the map button can leave the chosen cinema for setCurrentLocation, which builds
     * the route intent from its coordinates.
     */
    public static MovieTimingDetailsRedesign timingObj;
    MovieDetailUpdatedActivity movieDetailUpdatedActivity;
    /**
     * Extra keys for the intent to OrderActivity; DETAIL_TYPE_KEY is also the argument key read in
     * onCreate.
     */
    public static final String SELECTED_MOVIE_DETAIL_DATA_OBJ = "selected_movie_detail_object";
    public static final String SELECTED_TIME_DATA_OBJ = "selected_time_object";
    public static final String DETAIL_TYPE_KEY = "detailType";
    /**
     * "movie", "fun" or "event": it picks which click flow runs and whether the quantity dialog
     * shows the screen header. populateTimmingData may replace it with the response's et_type.
     */
    private String type = "";

    /**
     * Expects the arguments bundle that getNewInstance supplies; a missing type key falls back to
     * "movie".
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myContext = getActivity();
        type = getArguments().getString(DETAIL_TYPE_KEY);
        if (type == null) {
            type = "movie";
        }
    }

    /**
     * Inflates the layout and flags the fragment as attached; the timing blocks are added later
     * into this view, not here.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dashboard_child, container, false);
        setFragAttached(true);
        initializeUIResources(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Factory that stores the detail type in the arguments so onCreate can read it back.
     */
    public static DashboardChildFragment getNewInstance(String detailType) {
        DashboardChildFragment fragment = new DashboardChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DETAIL_TYPE_KEY, detailType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Starts the map flow: statusCheck asks for permission or GPS, and with both in place
     * setCurrentLocation opens the route to timingObj.
     */
    public void openMap() {
        statusCheck();
    }

    /**
     * Dials the number last stored in phoneNumber; nothing happens if CALL_PHONE has not been
     * granted.
     */
    public void phoneCall() {
        proceedCalling();
    }

    /**
     * Only the "select a show" label is looked up here; everything else is built per cinema in
     * populateTimmingData.
     */
    private void initializeUIResources(View rootView) {

        movie_selectAShow = rootView.findViewById(R.id.movie_selectAShow);
    }

    /**
     * Builds one block per cinema and stacks them in movieTimingLayout. Each block holds a header
     * with the name, distance, map and phone buttons, then a titled grid of times for each date.
     * Each block gets id index + 1000 and a BELOW rule pointing at the previous block's id. The
     * click handlers turn that id back into the list index.
     */
    private void populateTimmingData() {

        MovieDetailRedesign movieDetailRedesign = getRedesignMovieDeatilObject.getData().getMovieDetailRedesign();
        // A non-empty et_type from the response overrides the type taken from the arguments, so
        // the click flows follow the server's type.
        if (movieDetailRedesign.getEt_type() != null && !movieDetailRedesign.getEt_type().equals("")) {
            type = movieDetailRedesign.getEt_type();

        }


        List<MovieTimingDetailsRedesign> movieTimingDetailsRedesignList = getRedesignMovieDeatilObject.getData().getMovieDetailRedesign().getMovieTimingDetailsRedesignList();

        // Id of the block added most recently, read as previousCinemaId for the BELOW rule; 0
        // before the first block.
        int relativeLayoutParent = 0;
        // Becomes true once any cinema seen so far is an easy-ticket customer, and stays true; it
        // drives the "also playing at" label.
        boolean isEasyTicket = false;


        for (int cinemaCount = 0; cinemaCount < movieTimingDetailsRedesignList.size(); cinemaCount++) {

            if (cinemaCount < movieTimingDetailsRedesignList.size()) {
                MovieTimingDetailsRedesign movieTimingDetailsRedesign = movieTimingDetailsRedesignList.get(cinemaCount);
                String theatre_id = movieTimingDetailsRedesign.getTheater_id();
                String theatre_name = movieTimingDetailsRedesign.getTheater_name();


                LayoutInflater inflater = (LayoutInflater) myContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final ViewGroup nullParent = (ViewGroup) rootView.findViewById(R.layout.movie_timings_new_design);

                // A fresh block is inflated for every cinema, so each gets its own header, buttons
                // and date rows.
                View viewTimmings = inflater.inflate(R.layout.movie_timings_new_design, nullParent);


                LinearLayout timingsParent = (LinearLayout) viewTimmings.findViewById(R.id.movie_timings_parent);

                timingsParent.getLayoutParams();


                View cinemaViewHeader;
                // Inflated without attaching so its texts and visibility can be set first; it is
                // added to the block at the header step further down.
                cinemaViewHeader = inflater.inflate(R.layout.movie_timing_header_new_design, timingsParent, false);
                cinemaViewHeader.setId(1);
                final RelativeLayout cinemaHeaderParent = (RelativeLayout) cinemaViewHeader.findViewById(R.id.cinema_headerParent);
                TextView cinemaTitleText = (TextView) cinemaViewHeader.findViewById(R.id.cinemaName);


                TextView cinemaSubText = (TextView) cinemaViewHeader.findViewById(R.id.cinemaDistance);
                // id of the previous cinema block, this one is placed below it
                int previousCinemaId = relativeLayoutParent;
                final ImageView cinemaMapBtn = (ImageView) viewTimmings.findViewById(R.id.cinema_showOnMap);
                final ImageView cinemaPhone = (ImageView) viewTimmings.findViewById(R.id.cinema_phone);
                TextView movieParentCinema = (TextView) cinemaViewHeader.findViewById(R.id.alsoPlayingat);
                TextView demoSpace = (TextView) cinemaViewHeader.findViewById(R.id.blankSpace);
                View seperator0 = cinemaViewHeader.findViewById(R.id.seperator0);

                movieTimingDetailsRedesign.setEasy_ticket_customer(movieTimingDetailsRedesign.getEasy_ticket_customer());
                String cinemaDistance = "";
                // "N/A" leaves the distance empty. Below 100 the value is printed with no decimals
                // above 10 and with one decimal up to 10. For example "23.46" gives "23km", "4.27"
                // gives "4.3km", and 150 gives an empty string, which hides the subtext.
                if (!movieTimingDetailsRedesign.getDistance().equals("N/A")) {


                    if (Double.valueOf(movieTimingDetailsRedesign.getDistance()) < 100.0) {
                        cinemaDistance = String.format("%.0f", Double.valueOf(movieTimingDetailsRedesign.getDistance())) + "km";
                        if (Double.valueOf(getRedesignMovieDeatilObject.getData().getMovieDetailRedesign().getMovieTimingDetailsRedesignList().get(cinemaCount).getDistance()) > 10.0) {
                            cinemaDistance = String.format("%.0f", Double.valueOf(movieTimingDetailsRedesign.getDistance())) + "km";

                        } else {
                            cinemaDistance = String.format("%.1f", Double.valueOf(movieTimingDetailsRedesign.getDistance())) + "km";
                        }
                    } else {
                        Navigator.getCitiesName(Integer.valueOf(movieTimingDetailsRedesign.getCity()));
                        cinemaDistance = "";

                    }
                }

                // INVISIBLE keeps the subtext's space in the header, so the layout does not shift
                // when no distance is shown.
                if (cinemaDistance.equalsIgnoreCase("")) {
                    cinemaSubText.setVisibility(View.INVISIBLE);
                } else {
                    cinemaSubText.setVisibility(View.VISIBLE);
                }
                // The suffix is always appended, and the span starts at the first space. For
                // "4.3km from your location" the first space is at index 5, so " from your
                // location" is drawn italic at 60% while "4.3km" keeps full size. For an empty
                // distance the string starts with a space, so the whole text is styled, but it is
                // invisible anyway.
                cinemaDistance = cinemaDistance + " from your location";
                SpannableString spanString = new SpannableString(cinemaDistance);
                spanString.setSpan(new RelativeSizeSpan(0.6f), cinemaDistance.indexOf(" "), cinemaDistance.length(), 0);
                spanString.setSpan(new StyleSpan(Typeface.ITALIC), cinemaDistance.indexOf(" "), cinemaDistance.length(), 0);

                cinemaTitleText.setText(movieTimingDetailsRedesign.getTheater_name());
                cinemaSubText.setText(spanString);


                // Easy-ticket cinemas keep the label's layout default. A non-easy-ticket cinema
                // shows it if an easy-ticket one came earlier, but hides it again if the cinema
                // just before is not easy-ticket. For [ET, ET, non, non] the label is visible on
                // index 2 and GONE on index 3.
                if (movieTimingDetailsRedesign.getIsEasyTicketCustomer()) {
                    isEasyTicket = true;
                } else {
                    if (isEasyTicket) {
                        movieParentCinema.setVisibility(View.VISIBLE);
                    }
                    if (cinemaCount > 0) {
                        if (!movieTimingDetailsRedesignList.get(cinemaCount - 1).getIsEasyTicketCustomer()) {
                            movieParentCinema.setVisibility(View.GONE);
                        }
                    }
                }

                timingsParent.addView(cinemaViewHeader);
                // One titled grid is added per date entry, in list order, after the header.
                List<NewTimingDatum> timmingData = movieTimingDetailsRedesignList.get(cinemaCount).getNewTimingDataList();
                for (int dateCount = 0; dateCount < timmingData.size(); dateCount++) {
                    View titleViewRelative = inflater.inflate(R.layout.movie_timing_item_new_design, timingsParent, false);
                    titleViewRelative.setId(dateCount);
                    final TextView movieDetailTimingTitle = (TextView) titleViewRelative.findViewById(R.id.day_title);
                    View seperator1 = titleViewRelative.findViewById(R.id.seperator1);


                    final GridView movieDetailTimingViewLayout = (GridView) titleViewRelative.findViewById(R.id.day_timing);
                    boolean isEndTImmings = false;

                    String date = timmingData.get(dateCount).getDate(); //getting date
                    // A non-empty date must contain at least one space; the row title is its first
                    // two space-separated tokens.
                    if (null != date && !date.equals("")) {
                        String dateArray[] = date.split(" ");
                        movieDetailTimingTitle.setText(dateArray[0] + " " + dateArray[1]);
                    }

                    List<Time> timingData = timmingData.get(dateCount).getTimes();// getting time for a particular date

                    if (null != timingData) {
                        // Each Time is stamped with its date and theatre so the click handler,
                        // restriction check and order screen know where it came from.
                        // isEndTImmings is overwritten on each pass, so it ends up reflecting only
                        // the last time's end time.
                        for (int timmingCount = 0; timmingCount < timingData.size(); timmingCount++) {
                            timingData.get(timmingCount).setParent_date(date);
                            timingData.get(timmingCount).setParent_theater_id(theatre_id);
                            timingData.get(timmingCount).setParent_theater_name(theatre_name);

                            isEndTImmings = !timingData.get(timmingCount).getEndTime().equalsIgnoreCase("");
                        }

                        ViewGroup.LayoutParams params = movieDetailTimingViewLayout.getLayoutParams();
                        // The grid is sized to show all rows without scrolling: ceil(n / 3) rows
                        // at 52dp each, with at least one row. For example 7 times give 3 rows,
                        // which is 156dp before conversion, and an empty list still gets 52dp.
                        int rows = (int) Math.ceil((double) (timingData.size()) / 3.0);

                        if (rows < 1) {
                            rows = 1;
                        }
                        int height = 52 * rows;
                        height = convertDpToPixels(height, myContext);
                        params.height = height;
                        movieDetailTimingViewLayout.setLayoutParams(params);

                        ViewGroup.LayoutParams hParams = movieDetailTimingTitle.getLayoutParams();
                        hParams.height = convertDpToPixels(40.0f, myContext);
                        movieDetailTimingTitle.setLayoutParams(hParams);


                        // Times with end times are wider, so they use two columns instead of the
                        // layout's default.
                        if (isEndTImmings) {
                            movieDetailTimingViewLayout.setNumColumns(2);
                        }

                        movieDetailTimingViewLayout.setSelected(true);
                        // The adapter gets the type and the cinema's easy-ticket flag along with
                        // the times for this date.
                        adapt = new MovieTimmingAdapter(myContext, type, timingData, null, movieTimingDetailsRedesign.getIsEasyTicketCustomer());
                        movieDetailTimingViewLayout.setAdapter(adapt);
                    }
                    if (!movieTimingDetailsRedesign.getIsEasyTicketCustomer()) {
                        movieDetailTimingViewLayout.setEnabled(true);
                    }


                    // The tapped cell's movieTime view carries its Time as a tag. This local
                    // timeObj shadows the field, which only changes once openOrderScreen runs.
                    movieDetailTimingViewLayout.setOnItemClickListener((parent, v, position, id) -> {
                        Time timeObj = null;
                        RelativeLayout indexParent = (RelativeLayout) parent.getParent();
                        TextView titleView = ((TextView) indexParent.findViewById(R.id.day_title));
                        LinearLayout scrollingForParent = ((LinearLayout) indexParent.getParent());
                        int relativIndex = scrollingForParent.getId();
                        relativIndex -= 1000;

                        TextView textView = (TextView) v.findViewById(R.id.movieTime);
                        timeObj = (Time) textView.getTag();


                        // The movie detail's et_type replaces the time's own value, but only when
                        // the time already has one.
                        if (timeObj != null && timeObj.getEt_type() != null) {
                            timeObj.setEt_type(movieDetailRedesign.getEt_type());
                        }

                        // Only easy-ticket times react. Movies go through the restriction and
                        // cutoff checks, fun and event open the quantity dialog directly, and any
                        // other type does nothing.
                        if (timeObj != null && timeObj.isEasyTicket_User()) {
                            if (type.equalsIgnoreCase("movie")) {

                                // The parent date must contain a "-"; its second segment, together
                                // with the show time, is what the analytics event and the time
                                // checks receive.
                                FirebaseUtils.addToFirebaseAnalyticsContentType("movie_time", "button", timeObj.getParent_date().split("-")[1] + " " + timeObj.getTime());


                                // When Navigator.isShowTimmingDialog returns true and a
                                // restriction string is configured, the user must confirm in a
                                // dialog before seats can be chosen. Otherwise the purchase cutoff
                                // is checked.
                                if (Navigator.isShowTimmingDialog(timeObj.getParent_date().split("-")[1], timeObj.getTime(), Navigator.timmingRestriction) && Navigator.timmingRestriction != null && !Navigator.timmingRestriction.equalsIgnoreCase("")) {

                                    String msg = "";
                                    if (Navigator.timmingRestrictionMsg != null && !Navigator.timmingRestrictionMsg.equals("")) {
                                        // "TTTT" in the configured message is replaced by the show
                                        // time, and a space is inserted after the first period.
                                        // "Starts at TTTT.Proceed?" with "10:30" becomes "Starts
                                        // at 10:30. Proceed?". With no period indexOf gives -1, so
                                        // the space is inserted at the front.
                                        msg = Navigator.timmingRestrictionMsg.replace("TTTT", timeObj.getTime());
                                        StringBuilder builder = new StringBuilder(msg);
                                        int index = msg.indexOf(".");
                                        builder.insert(index + 1, " ");
                                        msg = builder.toString();

                                    }
                                    // A final copy so the anonymous Proceed listener can capture
                                    // it.
                                    Time finalTimeObj = timeObj;

                                    customDialog = new Dialog(myContext, R.style.MyDialogTheme);
                                    customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    customDialog.setContentView(R.layout.custom_dialog_message_material);
                                    customDialog.setCanceledOnTouchOutside(false);
                                    customDialog.setCancelable(false);
                                    // Offsets the dialog window 10 pixels on the y axis.
                                    customDialog.getWindow().getAttributes().y = 10;
                                    ((TextView) (customDialog.findViewById(R.id.customDialog_titleText))).setText("Attention");

                                    ((TextView) (customDialog.findViewById(R.id.movie_name))).setText(msg);
                                    Button btn_quality = ((Button) customDialog.findViewById(R.id.customDialog_okBtn));
                                    btn_quality.setText("Proceed");
                                    btn_quality.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Proceed continues exactly as an unrestricted tap
                                            // would, opening the quantity dialog for the same
                                            // time.
                                            openOrderScreen(getRedesignMovieDeatilObject.getData().getMovieDetailRedesign(), finalTimeObj);
                                            customDialog.dismiss();

                                        }
                                    });
                                    Button cancel = ((Button) customDialog.findViewById(R.id.customDialog_cancel));
                                    cancel.setVisibility(View.VISIBLE);
                                    cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            customDialog.dismiss();

                                        }
                                    });
                                    customDialog.show();

                                } else {
                                    try {
                                        // A true result means the show is inside the cutoff
                                        // window, so only the toast appears. A ParseException is
                                        // only logged, and no dialog opens.
                                        if (Navigator.isTimeValidForMoviePurchase(timeObj.getParent_date().split("-")[1], timeObj.getTime().toString(), Navigator.minMovieTime)) {

                                            Toast.makeText(myContext, "Ticket(s) can only be purchased until " + Navigator.minMovieTime + " minutes prior to show time.", Toast.LENGTH_LONG).show();
                                        } else {
                                            openOrderScreen(getRedesignMovieDeatilObject.getData().getMovieDetailRedesign(), timeObj);
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                }

                            } else if (type.equalsIgnoreCase("fun") || type.equalsIgnoreCase("event")) {
                                openOrderScreen(getRedesignMovieDeatilObject.getData().getMovieDetailRedesign(), timeObj);

                            }

                        }


                    });
                    // The date row is added only after its title, grid size, adapter and listener
                    // are in place.
                    timingsParent.addView(titleViewRelative);


                }

                // The phone button is disabled for a null value, the literal "null", or an empty
                // string.
                if (movieTimingDetailsRedesign.getPhone() == null || movieTimingDetailsRedesign.getPhone().equals("null") || movieTimingDetailsRedesign.getPhone().equals("")) {
                    cinemaPhone.setEnabled(false);
                }
                cinemaPhone.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.selector_gry_background));

                // The index comes from the id of the block three parents above the button, minus
                // 1000: block id 1002 means list index 2. This depends on the button sitting two
                // RelativeLayouts below the block's LinearLayout. Without phone permission the
                // request is made and no call is placed.
                cinemaPhone.setOnClickListener(v -> {
                    int parentId = (((LinearLayout) ((RelativeLayout) ((RelativeLayout) v.getParent()).getParent()).getParent()).getId());

                    int posMovie = parentId - 1000;
                    String movieNumberCompl = movieTimingDetailsRedesignList.get(posMovie).getPhone();
                    String arrayPhones[] = movieNumberCompl.split(",");
                    phoneNumber = arrayPhones[0];
                    if (!PermissionsUtils.isPhoneAllowed(getActivity())) {
                        PermissionsUtils.requestPhonePermission((Activity) getActivity());
                    } else {
                        proceedCalling();
                    }
                });

                cinemaMapBtn.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.selector_gry_background));

                // Uses the same id-minus-1000 lookup as the phone button, and stores the cinema in
                // timingObj first so the location path can build the route later. With permission
                // granted it opens Maps straight away, passing the coordinates as strings.
                cinemaMapBtn.setOnClickListener(v -> {
                    int parentId = (((LinearLayout) ((RelativeLayout) ((RelativeLayout) v.getParent()).getParent()).getParent()).getId());

                    int posMovie = parentId - 1000;
                    timingObj = movieTimingDetailsRedesignList.get(posMovie);


                    if (!PermissionsUtils.isLocationAllowed(getActivity())) {
                        statusCheck();
                    } else {
                        String latinStr = String.valueOf((movieTimingDetailsRedesignList.get(posMovie).getLatLng().latitude)), lngStr = String.valueOf((movieTimingDetailsRedesignList.get(posMovie).getLatLng().longitude));
                        Intent intent = new Intent(getActivity(), Maps.class);
                        intent.putExtra("category", "drawRoute");
                        intent.putExtra("name", ((movieTimingDetailsRedesignList.get(posMovie).getTheater_name())));
                        intent.putExtra("address", ((movieTimingDetailsRedesignList.get(posMovie).getTheater_Address())));
                        intent.putExtra("lat", latinStr);
                        intent.putExtra("long", lngStr);
                        startActivity(intent);
                    }
                });

                // block id is the list index plus 1000; the click handlers read the index back from it
                relativeLayoutParent = cinemaCount + 1000;
                // The next block's BELOW rule is bound to this id through previousCinemaId.
                viewTimmings.setId(relativeLayoutParent);

                // Blocks wrap their content, with 12dp on the left, right and bottom so
                // consecutive cinemas are spaced apart.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, convertDpToPixels(12.0f, myContext));

                layoutParams.leftMargin = convertDpToPixels(12.0f, myContext);
                layoutParams.rightMargin = convertDpToPixels(12.0f, myContext);

                RelativeLayout timingMovieLayoutparent = rootView.findViewById(R.id.movieTimingLayout);

                // The first block sits at the top of the RelativeLayout; each later one is placed
                // below the id captured before relativeLayoutParent was updated.
                if (cinemaCount == 0) {
                    timingMovieLayoutparent.addView(viewTimmings, layoutParams);

                } else {
                    layoutParams.addRule(RelativeLayout.BELOW, previousCinemaId);

                    timingMovieLayoutparent.addView(viewTimmings, layoutParams);
                }
            }
        }
    }

    /**
     * There are three outcomes: a permission request when location is not allowed, the settings
     * dialog when GPS is off, and otherwise setCurrentLocation.
     */
    public void statusCheck() {
        final LocationManager manager = (LocationManager) myContext.getSystemService(Context.LOCATION_SERVICE);
        if (!PermissionsUtils.isLocationAllowed(getActivity())) {
            PermissionsUtils.requestLocationPermission((Activity) getActivity());
        } else {
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                buildAlertMessageNoGps();
                return;
            }
            setCurrentLocation();
        }
    }

    /**
     * Type 2 adds a cancel button; 1 is stored in Navigator.showCustomDialogType as the dialog's
     * purpose.
     */
    private void buildAlertMessageNoGps() {
        showCustomDialog((Activity) getActivity(), "Location Unavailable", "Unable to determine your current location. Please turn your location on.", 2, 1);
    }

    /**
     * The OK button always opens the system location settings with request code 1, whatever
     * dialogType is. A cancel button is added only for dialogType 2, and an empty alert keeps the
     * layout's default title. The dialog can't be dismissed by touching outside or pressing back.
     */
    public void showCustomDialog(final Activity mcontext, String alert, String msg, Integer dialogType, Integer dialogFor) {
        customDialog = new Dialog(mcontext, R.style.MyDialogTheme);
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setContentView(R.layout.custom_dialog_message_material);
        Navigator.showCustomDialogType = dialogFor;
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.getWindow().getAttributes().y = 10;

        TextView dialogTitleText = (TextView) customDialog.findViewById(R.id.customDialog_titleText);
        if (!alert.equals("")) {
            dialogTitleText.setText(alert);
        }

        ((TextView) (customDialog.findViewById(R.id.movie_name))).setText(msg);

        Button btn_continue = ((Button) customDialog.findViewById(R.id.customDialog_okBtn));
        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1);
                customDialog.dismiss();

            }
        });

        if (dialogType == 2) {
            Button cancel = ((Button) customDialog.findViewById(R.id.customDialog_cancel));
            cancel.setVisibility(View.VISIBLE);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customDialog.dismiss();
                }
            });
        }
        customDialog.show();

    }

    /**
     * Coordinates are used only when both are strictly positive, so zero and negative values are
     * ignored. The position is stored as strings in Navigator.response. If the new fix is better
     * and no city is saved in preferences, the locality is resolved instead of opening the map.
     * Otherwise a route to timingObj opens, which needs a prior map-button tap to have set it.
     */
    private void setCurrentLocation() {
        GPSTracker gps = new GPSTracker(myContext);
        double latitude, longitude;

        latitude = gps.getLatitude();
        longitude = gps.getLongitude();

        if (latitude > 0 && longitude > 0) {
            Navigator.response.fromLat = latitude + "";
            Navigator.response.fromLong = longitude + "";

            Location newLocation = new Location("");
            newLocation.setLatitude(latitude);
            newLocation.setLongitude(longitude);
            // if a better location is found
            if (Navigator.isBetterLocation(newLocation, currentBestLocation)) {
                if (Navigator.locationPrefs.getString("CurrentCity", "").equalsIgnoreCase("")) {
                    Navigator.getLocalityName(myContext, newLocation);
                } else {
                    String latinStr = String.valueOf((timingObj.getLatLng().latitude)), lngStr = String.valueOf((timingObj.getLatLng().longitude));
                    Intent intent = new Intent(FacebookSdk.getApplicationContext(), Maps.class);
                    intent.putExtra("category", "drawRoute");
                    intent.putExtra("name", timingObj.getTheater_name());
                    intent.putExtra("address", timingObj.getTheater_Address());
                    intent.putExtra("lat", latinStr);
                    intent.putExtra("long", lngStr);
                    startActivity(intent);
                }
            }
        }
    }


    /**
     * Prefixes the text with the given number of spaces: addspace(3, "3D") gives "   3D", and zero
     * or a negative count returns the text unchanged.
     */
    String addspace(int noofSpaces, String movie_subtype) {
        StringBuilder strBuilder = new StringBuilder();
        for (int i = 0; i < noofSpaces; i++) {
            strBuilder.append(" ");
        }
        strBuilder.append(movie_subtype);
        return strBuilder.toString();
    }


    /**
     * Stores the time in the field before opening the dialog, because the dialog and its helpers
     * read the field rather than the argument.
     */
    public void openOrderScreen(MovieDetailRedesign selectedMovie, Time time) {
        timeObj = time;
        showDilaogQuantity(selectedMovie, timeObj);
    }


    /**
     * ACTION_CALL dials straight away and needs CALL_PHONE; without it the method returns
     * silently.
     */
    private void proceedCalling() {

        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + phoneNumber));

        if (ActivityCompat.checkSelfPermission(myContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(callIntent);
    }


    /**
     * Scales by the screen density and truncates. At density 2.625, 12dp is 31.5 and becomes 31
     * pixels; at density 2.0, 52dp becomes 104.
     */
    public static int convertDpToPixels(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }


    /**
     * Public entry point for the loaded response; it renders straight away, so the view must
     * already exist.
     */
    public void populateMoiveTimmingData(GetRedesignMovieDeatil getRedesignMovieDeatil) {


        getRedesignMovieDeatilObject = getRedesignMovieDeatil;

        populateTimmingData();
    }

    /**
     * Uses the Activity overload; the cast is stored only when the host is a
     * MovieDetailUpdatedActivity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MovieDetailUpdatedActivity) {
            movieDetailUpdatedActivity = (MovieDetailUpdatedActivity) activity;
        }

    }


    /**
     * Movies show the first screen's width and screen name in the header; fun and event hide that
     * header. One radio button is made per available seat in the first class of the first screen.
     * Ids run 0..n-1 and the labels 1..n, so a count of "4" gives labels 1 to 4 with ids 0 to 3.
     * The first is checked and the seat count set to 1. The change listener is attached last, so
     * that initial check does not trigger it.
     */
    private void showDilaogQuantity(MovieDetailRedesign movieDetailRedesignArray, Time time) {
        dialogQuantity = new Dialog(myContext, R.style.MyDialogTheme);
        dialogQuantity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogQuantity.setContentView(R.layout.custom_dialog_movies_quantity);
        dialogQuantity.setCancelable(true);
        dialogQuantity.setCanceledOnTouchOutside(true);
        TextView toolbarTitle = (TextView) dialogQuantity.findViewById(R.id.screen_name);
        final ImageView closeDialog = (ImageView) dialogQuantity.findViewById(R.id.btnClose);
        LinearLayout layoutscreen = (LinearLayout) dialogQuantity.findViewById(R.id.ll_screen);
        View viewLine = dialogQuantity.findViewById(R.id.viewLine);
        final RadioGroup radioGroup = (RadioGroup) dialogQuantity.findViewById(R.id.radiogroup);
        final ImageView imageView = (ImageView) dialogQuantity.findViewById(R.id.icon);
        final LinearLayout classTypeLayout = (LinearLayout) dialogQuantity.findViewById(R.id.classes);
        proceedQuantity = (TextView) dialogQuantity.findViewById(R.id.proceed);

        TextView bus_status = (TextView) dialogQuantity.findViewById(R.id.bus_status);


        if ((type.equalsIgnoreCase("fun") || type.equalsIgnoreCase("event"))) {
            toolbarTitle.setVisibility(View.GONE);
            layoutscreen.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        } else {
            toolbarTitle.setVisibility(View.VISIBLE);
            layoutscreen.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            toolbarTitle.setText(timeObj.getScreens().get(0).getTheaterWidth() + " " + timeObj.getScreens().get(0).getTheaterScreen());
        }
        // Clears buttons left over from the layout so only the generated quantities remain.
        radioGroup.removeAllViews();
        for (int i = 0; i < Integer.parseInt(timeObj.getScreens().get(0).getTheaterClass().get(0).getAvailableSeatCount()); i++) {

            View radioButton = LayoutInflater.from(movieDetailUpdatedActivity).inflate(R.layout.quantity_radio, null);
            RadioButton rb1 = ((RadioButton) radioButton.findViewById(R.id.radioButton));
            if (i == 0) {
                rb1.setChecked(true);
                timeObj.setTotalSeats(1);
            }
            rb1.setId(i);
            rb1.setText((i + 1) + "");
            radioGroup.addView(radioButton);
        }
        // Class tiles are built after the buttons exist, because their availability is judged
        // against the checked button's id.
        generateClasses(time, classTypeLayout, radioGroup, movieDetailRedesignArray);

        // Proceed re-checks that the selected class has enough seats before leaving the dialog.
        proceedQuantity.setOnClickListener(v -> {
            if (isSeatsAvailable(time)) {
                openSeating(movieDetailRedesignArray, time);
            }
        });

        closeDialog.setOnClickListener(v -> dialogQuantity.cancel());

        // Each quantity change updates the seat count and picture and rebuilds the class tiles.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> applyQuantityImage(time, imageView, checkedId, classTypeLayout, radioGroup, movieDetailRedesignArray));

        dialogQuantity.show();
    }

    /**
     * A logged-in user goes to OrderActivity with the theatre, time, date, movie detail and type,
     * and the dialog closes; a null movie detail does nothing. A guest goes to registration
     * instead. Before that, the city name is set from the selected city for the current type, the
     * order is saved as JSON in Navigator, and the theatre id is stored. In that case the quantity
     * dialog stays open.
     */
    private void openSeating(MovieDetailRedesign movieDetailRedesignArray, Time time) {


        if (UserData.isUserLoggedIn()) {

            if (movieDetailRedesignArray != null) {
                Intent intent = new Intent(getActivity(), OrderActivity.class);
                intent.putExtra("theaterId", timeObj.getParent_theater_id());
                intent.putExtra("theaterName", timeObj.getParent_theater_name());
                intent.putExtra("movie_timing", timeObj.getTime());
                intent.putExtra(SELECTED_MOVIE_DETAIL_DATA_OBJ, movieDetailRedesignArray);
                intent.putExtra(DETAIL_TYPE_KEY, movieDetailRedesignArray.getEt_type());
                intent.putExtra(SELECTED_TIME_DATA_OBJ, timeObj);
                intent.putExtra("MovieDate", timeObj.getParent_date());
                startActivity(intent);
                dialogQuantity.cancel();
            }

        } else {
            if (type.equalsIgnoreCase("event")) {
                Navigator.orderDetails.setCityName(Navigator.selectedCityDataEvent.getTheaterData().getCityName());
            } else if (type.equalsIgnoreCase("fun")) {
                Navigator.orderDetails.setCityName(Navigator.selectedCityDataFun.getTheaterData().getCityName());
            } else {
                Navigator.orderDetails.setCityName(Navigator.selectedCityData.getTheaterData().getCityName());
            }

            OrderDetailObject orderDetailObject = new OrderDetailObject();
            orderDetailObject.setTime(timeObj);
            orderDetailObject.setMovieDetailRedesign(movieDetailRedesignArray);
            String orderDetailObj = new Gson().toJson(orderDetailObject);
            Navigator.addOrderDetail(orderDetailObj);
            Navigator.orderDetails.setTheatId(timeObj.getParent_theater_id());
            Intent intent = new Intent(getContext(), RegisterActivity.class);
            intent.putExtra("fromOrderScreen", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }


    /**
     * All tiles are rebuilt from the first screen's classes on each call. The first tile is
     * selected and its class stored on timeObj, so a quantity change resets the choice to the
     * first class. An empty class list hides the container.
     */
    private void generateClasses(Time time, LinearLayout layoutContainer, RadioGroup rg, MovieDetailRedesign movieDetailRedesignArray) {
        layoutContainer.removeAllViews();
        if (timeObj.getScreens().get(0).getTheaterClass().size() > 0) {
            for (int i = 0; i < timeObj.getScreens().get(0).getTheaterClass().size(); i++) {
                LayoutInflater inflater = LayoutInflater.from(movieDetailUpdatedActivity);
                final View contact = inflater.inflate(R.layout.item_class_movie_dialog, null);
                setClassViewData(contact, timeObj.getScreens().get(0).getTheaterClass().get(i), rg);

                final LinearLayout linearLayout = (LinearLayout) contact.findViewById(R.id.ll_view);
                contact.setBackground(ContextCompat.getDrawable(movieDetailUpdatedActivity, R.drawable.roundedlightwhite));
                contact.setClickable(true);

                if (i == 0) {
                    // The tag read here is the TheaterClas that setClassViewData attached just
                    // above.
                    timeObj.setTheaterClas((TheaterClas) contact.getTag());
                    contact.setBackground(ContextCompat.getDrawable(movieDetailUpdatedActivity, R.drawable.roundedlightwhite1));
                    clickView = contact;
                }

                // A tap stores the tile's class and moves the highlight from clickView to it. When
                // only one class exists, the tap also proceeds to seating once seats are
                // confirmed.
                contact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timeObj.setTheaterClas((TheaterClas) v.getTag());

                        if (clickView == null) {
                            v.setBackground(ContextCompat.getDrawable(movieDetailUpdatedActivity, R.drawable.roundedlightwhite1));
                            clickView = v;
                        } else {
                            clickView.setBackground(ContextCompat.getDrawable(movieDetailUpdatedActivity, R.drawable.roundedlightwhite));
                            v.setBackground(ContextCompat.getDrawable(movieDetailUpdatedActivity, R.drawable.roundedlightwhite1));
                            clickView = v;
                        }

                        if (timeObj.getScreens().get(0).getTheaterClass().size() == 1) {
                            if (isSeatsAvailable(time)) {
                                openSeating(movieDetailRedesignArray, time);
                            }
                        }
                    }
                });
                layoutContainer.addView(contact);
            }
        } else {
            layoutContainer.setVisibility(View.GONE);
        }
    }

    /**
     * With no class chosen the check passes. A class with "2" seats left and a requested 3 shows a
     * toast starting with "3" and returns false.
     */
    private boolean isSeatsAvailable(Time time) {
        if (time.getTheaterClas() != null) {
            if (Integer.parseInt(time.getTheaterClas().getAvailableSeatCount()) < time.getTotalSeats()) {
                Toast.makeText(movieDetailUpdatedActivity, time.getTotalSeats() + " " + movieDetailUpdatedActivity.getResources().getQuantityString(R.plurals.seats_not_available_bus, time.getTotalSeats()), Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * The checked radio id plus one is the requested quantity. Checked id 3 means 4 seats, so
     * against an available count of "2" the tile shows "Not Available" and is disabled. The class
     * is kept as the view's tag for the click handlers.
     */
    private View setClassViewData(View contact, TheaterClas o1, RadioGroup rg) {

        TextView txtClassName = (TextView) contact.findViewById(R.id.class_name);
        TextView txtPrice = (TextView) contact.findViewById(R.id.class_price);
        TextView txtStatus = (TextView) contact.findViewById(R.id.class_status);

        txtClassName.setText(o1.getTheaterClass());
        txtPrice.setText(String.format("%s %s", o1.getCurrencyUnit(), o1.getTicketPrice()));

        if (rg.getCheckedRadioButtonId() + 1 > Integer.parseInt(o1.getAvailableSeatCount())) {
            txtStatus.setText("Not Available");
            txtStatus.setTextColor(ContextCompat.getColor(movieDetailUpdatedActivity, R.color.rating_one));
            contact.setEnabled(false);
        } else {
            txtStatus.setText("Available");
            txtStatus.setTextColor(ContextCompat.getColor(movieDetailUpdatedActivity, R.color.td_blue));
            contact.setEnabled(true);
        }

        contact.setTag(o1);
        return contact;
    }


    /**
     * Runs only while the dialog is visible. The seat count is checkedId + 1, so radio id 2 means
     * 3 seats. Ids 0 to 2 get their own picture and higher ids share one. time and timeObj are the
     * same Time when reached through openOrderScreen, so the rebuilt tiles see the new count.
     */
    private void applyQuantityImage(Time time, ImageView imageView, int checkedId, LinearLayout layoutContainer, RadioGroup rg, MovieDetailRedesign movieDetailRedesignArray) {

        if (dialogQuantity != null && dialogQuantity.isShowing()) {
            timeObj.setTotalSeats(checkedId + 1);
            switch (checkedId) {
                case 0:
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.quantity_1));
                    break;
                case 1:
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.quantity_2));
                    break;
                case 2:
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.quantity_3));
                    break;
                default:
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.quantity_more));
                    break;
            }
            generateClasses(time, layoutContainer, rg, movieDetailRedesignArray);
        }
    }


}
