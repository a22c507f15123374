/*
 * Shows entertainment listings for one city as a poster grid. A city picker and two spinners
 * narrow the grid by movie and by venue. After the view is built, callServiceToGetEvents starts a
 * restWebService task. On a good reply, populateMoviesScreen builds the city list from
 * Navigator.listOfCitesAndTheirTheatersFun, picks a city, and fills both spinner lists and
 * Navigator.todayFun, which the grid's ImageAdapter reads. Spinner picks run filterMovies, which
 * rebuilds those lists in place and restores earlier picks by id. Failed or empty replies switch
 * to an error layout whose button either retries the fetch or opens event registration.
 */
package com.zalnevan;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.interfaces.CallBackFragmentLifecycle;
import com.interfaces.UpdateCityFragmentCommunicator;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.methods.HttpPost;
import org.json.JSONObject;

import pk.jalnonix.ChaloListAdaptor;
import pk.jalnonix.EventRegister;
import pk.jalnonix.MovieDetailObject;
import pk.jalnonix.MovieTimingDetails;
import pk.jalnonix.MovieTrailerDetailsActivity;
import pk.jalnonix.Movie_CitiesData;
import pk.jalnonix.Movies;
import pk.jalnonix.MyTicketsAdapter;
import pk.jalnonix.Navigator;
import pk.jalnonix.OrderActivity;
import pk.jalnonix.R;
import pk.jalnonix.RequestResponse;
import pk.jalnonix.RestClient;

/**
 * Implements two callbacks: isFragmentActive closes the city drop-down, and updateCity rebuilds
 * the screen. Much of the state it reads and writes lives in static fields of Navigator, which the
 * activities it opens also see.
 */
public class EntertainmentFragment extends Fragment implements CallBackFragmentLifecycle, UpdateCityFragmentCommunicator {

    /**
     * Set from getActivity() in initilization and again in populateMoviesScreen. Used for the
     * adapters and the network check.
     */
    private Context context;

    /**
     * Main content layout. Every error state hides it, and only a successful populate in
     * onPostExecute shows it again.
     */
    private RelativeLayout container;
    /**
     * Parent of the error views below; each of them is looked up inside it.
     */
    private View errorscreen;
    private LinearLayout noDataLayout;
    /**
     * Loading view. Shown while the request runs and hidden on either outcome.
     */
    private View wait;
    private ImageView illustration;
    private TextView wantPublish, contactUs;

    /**
     * Values for showErrorScreen and callActionButonClicked. In showErrorScreen, any value other
     * than 0 or 1 gets the network-error layout.
     */
    private static final int ERROR_STATE_NODATA = 0;
    private static final int ERROR_STATE_DONTKNOW = 1;
    private static final int ERROR_STATE_RETRY = 2;
    /**
     * Built as a fresh, empty JSON object on each fetch and passed as the request's postParams.
     */
    private JSONObject postParamsInvoices;

    public static long LOCATION_THREAD_TIME = 1;

    private View rootView;

    /**
     * City drop-down under the city label. Releases on the root view, the spinners, the grid and
     * the register text hide it.
     */
    private ListView cityNameListView;
    /**
     * Both adapters wrap theaterListValues and movieListValues directly, since ArrayAdapter keeps
     * the list it is given. The lists are therefore always cleared and refilled in place and the
     * adapters then notified; they are never reassigned.
     */
    ArrayAdapter<String> theaterAdapter, movieAdapter;

    /**
     * A Spinner reports an initial selection once it has an adapter and is laid out. These flags
     * make each selection listener skip that first callback, so no filter runs before the user
     * chooses.
     */
    Boolean movieSpinnerFirstCall = true, theaterSpinnerFirstCall = true;
    Long TimeStampForDataSync = null;
    Boolean isSyncDataCalled = false;
    Boolean isOpenSearchFirstLetter = true;

    ArrayList<Integer> images = new ArrayList<>();
    ArrayList<String> listOfImages = new ArrayList<>();

    ChaloListAdaptor cityAdapter;
    HttpPost httpPost_syncData;

    private RelativeLayout rl;
    ImageAdapter adapt;
    GridView movieList;
    TextView cityNameTV, movieScreenHeadin, no_dataFound;
    ImageView movieOverlay, movieTimings;
    TextView movieDetails;
    private TextView wantEvent;
    TextView cityName;
    Spinner theaterSpinner, movieSpinner;
    ScrollView movieDetailsScrollView;
    ArrayList<MovieTimingDetails> selectedMovieTiming;
    /**
     * Spinner positions of the current filter. Position 0 is always the All row that
     * clearMovieList or clearTheaterList puts first.
     */
    Integer selectedMoviePositionForOrder = 0, selectedMoviePosition = 0, selectedTheaterPosition = 0;
    /**
     * City names in the same order as Navigator.listOfCitesAndTheirTheatersFun, so an index here
     * also selects the matching city entry there.
     */
    ArrayList<String> cityListForMovies = new ArrayList<>();
    /**
     * The id lists run parallel to the value lists. The entry at a spinner position is that row's
     * id as a string, with "-100" for the All row.
     */
    ArrayList<String> cityListValues = new ArrayList<>(), theaterListValues = new ArrayList<>(), theaterListIds = new ArrayList<>();
    ArrayList<String> movieListValues = new ArrayList<>(), movieListIds = new ArrayList<>();

    @Override
    public void updateCity() {
        try {
            populateMoviesScreen();
        } catch (Exception e) {
        }
    }

    /**
     * Picks the city when there is no pending order: the CurrentCity preference if it names a
     * loaded city, else Lahore, else the first city. Example: with cities [Multan, Lahore] and a
     * preference naming a city not in the list, indexOf gives -1. Lahore is then found at 1,
     * fillLists(1, 0) runs and the label reads Lahore.
     */
    private void setCityDataAndFilterMovies() throws Exception {

        String currentCity = Navigator.locationPrefs.getString("CurrentCity", "");
        // indexOf uses equals, so the preference must match a city name exactly, including case.
        Integer index = cityListForMovies.indexOf(currentCity);
        // fillLists must run before showTodayMovies. It fills Navigator.todayFun, which decides
        // whether the grid or the no-data layout is shown.
        if (index != -1) {
            fillLists(index, 0);
            cityName.setText(cityListForMovies.get(index));
            showTodayMovies(currentCity);
        } else {
            // currentCity not found
            Integer i = cityListForMovies.indexOf("Lahore");
            if (i != -1) {
                fillLists(i, 0);
            } else {
                fillLists(0, 0);
            }

            if (i != -1) {
                cityName.setText("Lahore");
            } else {
                cityName.setText(cityListForMovies.get(0));
            }
            showTodayMovies("");
        }
    }

    @Override
    public void isFragmentActive() {
        // fragment is active
        if (cityNameListView != null) {
            cityNameListView.setVisibility(View.GONE);
        }
    }

    /**
     * Public no-argument constructor, which Android uses when it recreates the fragment.
     */
    public EntertainmentFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_entertainment, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View contextView, Bundle savedInstanceState) {
        super.onViewCreated(contextView, savedInstanceState);
        // Order matters here. initilization finds the views and creates the adapters that
        // addEvents wires to the spinners. The fetch starts only once every view its result
        // updates exists.
        initilization(contextView);
        addEvents();

        callServiceToGetEvents();
    }

    private void addEvents() {
        // A release anywhere on the root view hides the city list and is reported as consumed;
        // other actions return false. The else branch is reached only if the touched view carries
        // the city list's id.
        rootView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() != cityNameListView.getId()) {
                    boolean consume = false;
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        consume = true;
                        cityNameListView.setVisibility(View.GONE);
                    }

                    return consume;
                } else {
                    return false;
                }
            }
        });

        // On the spinners, the grid and the register text, a release only closes an open city
        // list; with the list closed it reaches the view, which opens or clicks as usual.
        theaterSpinner.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() != cityNameListView.getId()) {
                    boolean consume = false;
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Visibility is read before the list is hidden. Only a release that
                        // actually closed the list is therefore consumed.
                        consume = cityNameListView.getVisibility() == View.VISIBLE;
                        cityNameListView.setVisibility(View.GONE);
                    }

                    return consume;
                } else {
                    return false;
                }
            }
        });

        // Movie Spinner Touch Event
        movieSpinner.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() != cityNameListView.getId()) {
                    boolean consume = false;
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        consume = cityNameListView.getVisibility() == View.VISIBLE;
                        cityNameListView.setVisibility(View.GONE);
                    }

                    return consume;
                } else {
                    return false;
                }
            }
        });

        // Movie List Touch Event
        movieList.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() != cityNameListView.getId()) {
                    boolean consume = false;
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        consume = cityNameListView.getVisibility() == View.VISIBLE;
                        cityNameListView.setVisibility(View.GONE);
                    }
                    return consume;
                } else {
                    return false;
                }
            }
        });

        wantEvent.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() != cityNameListView.getId()) {
                    boolean consume = false;
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        consume = cityNameListView.getVisibility() == View.VISIBLE;
                        cityNameListView.setVisibility(View.GONE);
                    }
                    return consume;
                } else {
                    return false;
                }
            }
        });

        wantEvent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openEventRegisterScreen();
            }
        });

        // Toggles the city list. Each opening builds a new ChaloListAdaptor over
        // cityListForMovies, so cities loaded since the last opening appear, and sets the item
        // handler again.
        cityName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (cityNameListView.getVisibility() == View.VISIBLE) {
                    cityNameListView.setVisibility(View.GONE);
                } else {
                    cityNameListView.setVisibility(View.VISIBLE);
                    cityAdapter = new ChaloListAdaptor(context, cityListForMovies);
                    cityNameListView.setAdapter(cityAdapter);

                    cityNameListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        // Switching city resets both spinners to their All rows and both positions
                        // to 0. fillLists then rebuilds the lists and grid for the picked city,
                        // and showTodayMovies refreshes the grid. The position indexes
                        // cityListForMovies, which matches the city data list entry for entry.
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            cityNameListView.setVisibility(View.GONE);
                            if (movieOverlay != null) {
                                movieOverlay.setVisibility(View.GONE);
                                movieDetailsScrollView.setVisibility(View.GONE);
                                movieTimings.setVisibility(View.GONE);
                                movieOverlay = null;
                                if (selectedMovieTiming != null) {
                                    for (int i = 0; i < selectedMovieTiming.size(); i++) {
                                        View tempBtn = rootView.findViewById(i + 1000);
                                        rl.removeView(tempBtn);
                                    }
                                    selectedMovieTiming = null;
                                }

                                movieDetails.setEnabled(true);
                            }

                            cityName.setText(cityListForMovies.get(position));

                            movieSpinner.setSelection(0);
                            theaterSpinner.setSelection(0);
                            selectedMoviePosition = 0;
                            selectedTheaterPosition = 0;
                            fillLists(position, 0);
                            // fillLists changed the lists in place, so the spinner adapters see
                            // the new rows only after notifyDataSetChanged.
                            movieAdapter.notifyDataSetChanged();
                            theaterAdapter.notifyDataSetChanged();
                            showTodayMovies("");

                        }
                    });

                }
            }
        });

        // addEvents also runs from populateMoviesScreen. These adapters and all listeners in this
        // method are therefore set again on each populate, each replacing the earlier one.
        theaterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        theaterSpinner.setAdapter(theaterAdapter);

        theaterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (theaterSpinnerFirstCall == false) {
                    if (!processing) { // ignore selections while a filter is being applied
                        selectedTheaterPosition = position;
                        // Parses the row's id. An All Venues pick yields -100, because
                        // clearTheaterList stores "-100" for it; the grid click handler later
                        // turns any negative id into 0.
                        selectedTheaterId = Integer.valueOf(theaterListIds.get(selectedTheaterPosition));
                        // "theater" tells the case-4 path, where a movie is also chosen, to
                        // rebuild the movie list and keep the theater list.
                        filterMovies(selectedMoviePosition, selectedTheaterPosition, "theater");
                    }
                }
                theaterSpinnerFirstCall = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        movieAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        movieSpinner.setAdapter(movieAdapter);

        movieSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (movieSpinnerFirstCall == false) {
                    if (!processing) { // ignore selections while a filter is being applied
                        selectedMoviePosition = position;
                        // An All Options pick stores -100, the id clearMovieList gives that row.
                        selectedMovieId = Integer.valueOf(movieListIds.get(selectedMoviePosition));
                        // "movie" tells the case-4 path, where a theater is also chosen, to
                        // rebuild only the theater list.
                        filterMovies(selectedMoviePosition, selectedTheaterPosition, "movie");
                    }
                }
                movieSpinnerFirstCall = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Refreshes both spinners and the grid after the shared lists change. adapt is created by
     * showTodayMovies only when todayFun is non-empty, so a grid must have been shown before this
     * runs.
     */
    private void notifyAllDataSets() {
        theaterAdapter.notifyDataSetChanged();
        movieAdapter.notifyDataSetChanged();
        adapt.notifyDataSetChanged();
    }

    /**
     * Appends each of today's movies that has at least one timing at the chosen theater. The
     * theater id, as a string, is compared with each timing's id. break stops at the first match,
     * so a movie with several shows there is listed once. With callForAllMovies true, the movie
     * also goes into Navigator.todayFun unless already present. Only appending happens here, so
     * the caller must reset the movie list first.
     */
    private void fillSpecficMoviesList(Integer selectedTheaterPosition, boolean callForAllMovies) {
        // The id comes from selectedTheaterId, which the theater spinner listener sets before
        // filtering.
        int theaterId = getSelectedTheaterId(selectedTheaterPosition);

        for (Integer i = 0; i < Navigator.selectedCityDataFun.getTodayMovies().size(); i++) {
            MovieDetailObject movieDetailObject = Navigator.selectedCityDataFun.getTodayMovies().get(i);

            for (Integer j = 0; j < movieDetailObject.getMovieTiming().size(); j++) {
                MovieTimingDetails detailObject = movieDetailObject.getMovieTiming().get(j);
                if (String.valueOf(theaterId).equals(detailObject.getId())) {
                    movieListValues.add(movieDetailObject.getName());
                    movieListIds.add(movieDetailObject.getID());

                    if (callForAllMovies && !Navigator.todayFun.contains(movieDetailObject))
                        Navigator.todayFun.add(movieDetailObject);
                    break;
                }
            }
        }
    }

    /***
     * This is used to fill all movies of a theater
     *
     * @param selectedTheaterPosition
     */
    private void fillAllMoviesOfSpecificTheatreLists(Integer selectedTheaterPosition, boolean callForAllMovies) {
        // Both lists restart from their All rows. The theater list is refilled with every theater
        // so the venue can still be changed. The movie list holds only the movies shown at the
        // chosen venue.
        clearTheaterList();
        clearMovieList();

        fillAllTheatersList();
        fillSpecficMoviesList(selectedTheaterPosition, callForAllMovies);
    }

    /**
     * Remembers the chosen theater's id before its list is rebuilt, because its position may
     * shift. checkPreviousStates then finds the new position by id. Example: id 7 at position 3;
     * the rebuilt list is [All Venues, id 7]; indexOf gives 1 and the spinner moves there.
     */
    private void savePreviousTheaterId() {
        previousTheatreId = getSelectedTheaterId(selectedTheaterPosition);
    }

    /**
     * Ids to restore after a rebuild. Values of 0 or below mean nothing to restore, and
     * checkPreviousStates sets both back to 0 after each use.
     */
    private int previousTheatreId = 0, previousMovieId = 0;

    /**
     * Returns the id that the theater spinner listener stored in selectedTheaterId.
     */
    private int getSelectedTheaterId(int position) {
        return selectedTheaterId;
    }

    /***
     * Function will be called each time Filter is applied against either movie or theatre
     *
     * @param selectedMoviePosition
     * @param selectedTheaterPosition
     */
    private void fillTheaterAndMovieList(Integer selectedMoviePosition, Integer selectedTheaterPosition, String from) {
    /*Case 1: all theatre and all movies 		@fillAllTheatresAndMoviesInLists
      Case 2: all theatre and specific movie 	@fillAllTheatresOfSpecificMovieLists
	  Case 3: specific theatre and all movies 	@fillAllMoviesOfSpecificTheatreLists
	  Case 4: specific theatre and specific movies 	@fillSpecifiMovieOfSpecificTheatreLists
	  */

        if (selectedMoviePosition == 0 && selectedTheaterPosition == 0) {
            fillAllTheatresAndMoviesInLists();
            fillAllTheatresAndMoviesInGrid();
        } else if (selectedMoviePosition == 0 && selectedTheaterPosition > 0) {

            // The chosen entry's own list is rebuilt in full here, so its id is saved and its
            // selection restored by id afterwards.
            savePreviousTheaterId();
            // true also puts each matching movie into Navigator.todayFun, which fillSpinnerList
            // has just emptied.
            fillAllMoviesOfSpecificTheatreLists(selectedTheaterPosition, true);

        } else if (selectedMoviePosition > 0 && selectedTheaterPosition == 0) {

            savePreviousMovieId();
            // fillSpecficTheatreList adds the chosen movie to the grid while it lists that movie's
            // theaters.
            fillAllTheatresOfSpecificMovieLists(selectedMoviePosition);

        } else if (selectedMoviePosition > 0 && selectedTheaterPosition > 0) {

            fillSpecifiMovieOfSpecificTheatreLists(selectedMoviePosition, selectedTheaterPosition, from);
            // The grid step adds the chosen movie when one of its timings is at the chosen
            // theater. The list step before it may already have added it, and the contains check
            // keeps it from being added twice.
            fillSpecifiMovieOfSpecificTheatreGrid(selectedMoviePosition, selectedTheaterPosition);
        }
    }

    /**
     * Finds the movie whose parsed id equals the chosen movie id, then checks its timings for the
     * chosen theater id. On the first match the movie is added to the grid once and the inner loop
     * stops. Integer.equals with an int argument autoboxes it, so the ids are compared by value.
     */
    private void fillSpecifiMovieOfSpecificTheatreGrid(Integer selectedMoviePosition, Integer selectedTheaterPosition) {
        int movieId = getSelectedMovieId(selectedMoviePosition);
        int theaterId = getSelectedTheaterId(selectedTheaterPosition);

        for (Integer i = 0; i < Navigator.selectedCityDataFun.getTodayMovies().size(); i++) {

            MovieDetailObject movieDetailObject = Navigator.selectedCityDataFun.getTodayMovies().get(i);
            Integer id = Integer.valueOf(movieDetailObject.getID());
            if (id.equals(movieId)) {
                // condition for filling specific theatre or specific movie
                for (Integer j = 0; j < movieDetailObject.getMovieTiming().size(); j++) {

                    if (Integer.valueOf(movieDetailObject.getMovieTiming().get(j).getId()).equals(theaterId) && Integer.valueOf(movieDetailObject.getID()).equals(movieId)) {
                        if (!Navigator.todayFun.contains(movieDetailObject))
                            Navigator.todayFun.add(movieDetailObject);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Ids from the spinners, parsed from the id lists. They start at 0 and become -100 when an All
     * row is picked.
     */
    private Integer selectedMovieId = 0;
    private Integer selectedTheaterId = 0;

    /**
     * Case 4 rebuilds only the list the user did not just change. A movie pick refreshes the
     * theaters showing that movie; a theater pick refreshes the movies at that theater. The other
     * spinner's id is saved first so checkPreviousStates can put it back on the same entry.
     */
    private void fillSpecifiMovieOfSpecificTheatreLists(Integer selectedMoviePosition, Integer selectedTheaterPosition, String from) {
        if (from.equalsIgnoreCase("movie")) {

            savePreviousTheaterId();
            clearTheaterList();
            fillSpecficTheatreList(selectedMoviePosition);
        } else {

            savePreviousMovieId();
            clearMovieList();
            // false keeps these movies out of the grid; the grid step in fillTheaterAndMovieList
            // adds them instead.
            fillSpecficMoviesList(selectedTheaterPosition, false);
        }
    }

    /**
     * The movie list gets every movie so the choice can still change. The theater list gets only
     * the theaters showing the chosen movie.
     */
    private void fillAllTheatresOfSpecificMovieLists(Integer selectedMoviePosition) {
        clearTheaterList();
        clearMovieList();

        fillAllMoviesList();
        fillSpecficTheatreList(selectedMoviePosition);
    }

    /**
     * Lists the theaters of the movie whose id string equals the chosen id, keeping the first id
     * seen for each theater name. That movie joins the grid when a theater is added. Example:
     * timings (4, X), (9, X), (5, Y) add X with id 4 and Y with id 5.
     */
    private void fillSpecficTheatreList(Integer selectedMoviePosition) {
        int i, j;
        int movieId = getSelectedMovieId(selectedMoviePosition);

        for (i = 0; i < Navigator.selectedCityDataFun.getTodayMovies().size(); i++) {

            MovieDetailObject movieDetailObject = Navigator.selectedCityDataFun.getTodayMovies().get(i);

            if (movieDetailObject.getID().equals("" + movieId)) {
                //condition for filling specific theatre or specific movie
                for (j = 0; j < movieDetailObject.getMovieTiming().size(); j++) {

                    MovieTimingDetails detailObject = movieDetailObject.getMovieTiming().get(j);
                    if (!theaterListValues.contains(detailObject.getName())) {
                        theaterListIds.add(detailObject.getId());
                        theaterListValues.add(detailObject.getName());

                        if (!Navigator.todayFun.contains(movieDetailObject))
                            Navigator.todayFun.add(movieDetailObject);
                    }

                }
            }
        }
    }

    /**
     * Same as savePreviousTheaterId, for the movie spinner.
     */
    private void savePreviousMovieId() {
        previousMovieId = getSelectedMovieId(selectedMoviePosition);
    }

    private int getSelectedMovieId(int position) {
        return selectedMovieId;
    }

    /**
     * Resets both lists to their All rows, then lists every movie and every distinct theater of
     * the selected city. The grid is filled separately.
     */
    private void fillAllTheatresAndMoviesInLists() {
        clearTheaterList();
        clearMovieList();

        fillAllMoviesList();
        fillAllTheatersList();
    }

    /**
     * Fills the grid with all movies of the selected city
     */
    private void fillAllTheatresAndMoviesInGrid() {
        // Cleared and refilled in place, because ImageAdapter holds this same list object.
        Navigator.todayFun.clear();
        Navigator.todayFun.addAll(Navigator.selectedCityDataFun.getTodayMovies());
    }

    /**
     * Movies are listed in getTodayMovies order, with no duplicate check.
     */
    private void fillAllMoviesList() {
        for (int i = 0; i < Navigator.selectedCityDataFun.getTodayMovies().size(); i++) {
            MovieDetailObject movieDetailObject = Navigator.selectedCityDataFun.getTodayMovies().get(i);

            movieListValues.add(movieDetailObject.getName());
            movieListIds.add(movieDetailObject.getID());
        }
    }

    /**
     * Collects theaters from every movie's timings, deduplicated by name. The id kept is the first
     * one met for that name, so two theaters sharing a name appear once.
     */
    private void fillAllTheatersList() {
        int i, j;

        for (i = 0; i < Navigator.selectedCityDataFun.getTodayMovies().size(); i++) {
            MovieDetailObject movieDetailObject = Navigator.selectedCityDataFun.getTodayMovies().get(i);

            for (j = 0; j < movieDetailObject.getMovieTiming().size(); j++) {
                MovieTimingDetails timingDetails = movieDetailObject.getMovieTiming().get(j);

                if (!theaterListValues.contains(timingDetails.getName())) {
                    theaterListIds.add(timingDetails.getId());
                    theaterListValues.add(timingDetails.getName());
                }
            }
        }
    }

    /**
     * The All row always sits at position 0, which is why position 0 means no movie filter
     * throughout. Its id "-100" is skipped by checkPreviousStates, which restores only ids above
     * 0.
     */
    private void clearMovieList() {
        movieListValues.clear();
        movieListIds.clear();

        movieListValues.add("All Options");
        movieListIds.add("-100");

    }

    private void clearTheaterList() {
        theaterListValues.clear();
        theaterListIds.clear();

        theaterListValues.add("All Venues");
        theaterListIds.add("-100");
    }

    /**
     * The grid list is emptied first; each filter case then adds only the movies it should show.
     */
    private void fillSpinnerList(Integer selectedMoviePosition, Integer selectedTheaterPosition, String from) {
        Navigator.todayFun.clear();
        fillTheaterAndMovieList(selectedMoviePosition, selectedTheaterPosition, from);
    }

    /**
     * Moves each spinner to the saved id's new position in the rebuilt list. setSelection(index,
     * false) skips the animation. Any onItemSelected callback that arrives while processing is
     * true is dropped by the listeners.
     */
    private void checkPreviousStates() {
        // setting previous states
        if (previousMovieId > 0) {
            int index = movieListIds.indexOf("" + previousMovieId);
            movieSpinner.setSelection(index, false);
        }

        if (previousTheatreId > 0) {
            int index = theaterListIds.indexOf("" + previousTheatreId);

            theaterSpinner.setSelection(index, false);
        }
        // Clearing both ids stops a later filter that saves nothing from restoring a stale one.
        previousTheatreId = 0;
        previousMovieId = 0;
    }

    /**
     * Set from the start of filterMovies until one second after it. Both spinner listeners skip
     * selections while it is true.
     */
    private boolean processing = false;

    /**
     * Steps run in this order: rebuild lists and grid, notify the adapters so the spinners hold
     * the new rows, then restore the saved picks, which need the rebuilt id lists.
     */
    private void filterMovies(Integer selectedMoviePosition, Integer selectedTheaterPosition, String from) {
        processing = true;

        fillSpinnerList(selectedMoviePosition, selectedTheaterPosition, from);
        //notify all data sets
        notifyAllDataSets();
        checkPreviousStates();
        // new Handler() binds to the calling thread's looper, here the main thread, so processing
        // is cleared there after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                processing = false;
            }
        }, 1000);
    }

    /**
     * Opens EventRegister with type "fun". The same extra is sent when the grid opens Movies.
     */
    protected void openEventRegisterScreen() {
        Intent i = new Intent(getActivity(), EventRegister.class);
        i.putExtra("type", "fun");
        getActivity().startActivity(i);
    }

    /***
     * Service Control Section
     */
    private void callServiceToGetEvents() {
        // Fetches only when connected. It clears Navigator.requestResponse, hides the error layout
        // and register link, and shows the wait view. Then it runs a GET to the function named by
        // R.string.rest_getFunItems with no query parameters and keeps the task in
        // Navigator.asyncResponse. Without a connection the network-error screen appears, and its
        // button calls this method again.
        if (Navigator.isNetworkConnected(context)) {

            Navigator.requestResponse.clear();
            wantEvent.setVisibility(View.GONE);
            errorscreen.setVisibility(View.GONE);
            wait.setVisibility(View.VISIBLE);
            ArrayList<NameValuePair> getParams = new ArrayList<NameValuePair>();
            postParamsInvoices = new JSONObject();
            Navigator.ExecuteClientParams params = new Navigator.ExecuteClientParams();
            params.method = "GET";
            params.function = getResources().getString(R.string.rest_getFunItems);
            params.getParams = getParams;
            params.postParams = postParamsInvoices;
            Navigator.asyncResponse = new restWebService().execute(params);

        } else {
            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // 2 is ERROR_STATE_RETRY, the network-error layout.
                    showErrorScreen(2);
                }
            });
        }
    }

    /***
     * UI Control Section
     */
    private void initilization(View view) {
        // Looks up every view used here and creates both spinner adapters over the shared list
        // objects. This must run before addEvents, which uses them. cityNameTV and cityName refer
        // to the same R.id.cityName view.
        context = getActivity();
        container = (RelativeLayout) view.findViewById(R.id.container);
        errorscreen = view.findViewById(R.id.errored_layout);
        noDataLayout = (LinearLayout) errorscreen.findViewById(R.id.no_data_layout);
        illustration = (ImageView) errorscreen.findViewById(R.id.illustration);
        wantPublish = (TextView) errorscreen.findViewById(R.id.subHeading);
        contactUs = (TextView) errorscreen.findViewById(R.id.actionBtn);
        no_dataFound = (TextView) errorscreen.findViewById(R.id.main_heading);
        wait = view.findViewById(R.id.wait);

        movieAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item_withoutbg, movieListValues);
        wantEvent = (TextView) view.findViewById(R.id.wantEvent);
        rl = (RelativeLayout) view.findViewById(R.id.movieTimingLayout);
        cityNameListView = (ListView) view.findViewById(R.id.cityNameListView);
        cityName = (TextView) view.findViewById(R.id.cityName);
        movieList = (GridView) view.findViewById(R.id.movie_imageGridView);

        theaterSpinner = (Spinner) view.findViewById(R.id.cinimaSpinner);
        movieSpinner = (Spinner) view.findViewById(R.id.movieSpinner);

        cityNameTV = (TextView) view.findViewById(R.id.cityName);

        movieScreenHeadin = (TextView) view.findViewById(R.id.moviesScreenHeading);
        movieList = (GridView) view.findViewById(R.id.movie_imageGridView);

        theaterAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item_withoutbg, theaterListValues);

        theaterSpinner = (Spinner) view.findViewById(R.id.cinimaSpinner);
    }

    /**
     * This method is being used to populate today's movies(s) i.e. movies that will be visible or shown on Movie Fragment and in Grid
     *
     * @param selectedCityName - Name of the selected city
     */
    public void showTodayMovies(String selectedCityName) {

        // An empty Navigator.todayFun shows the no-data layout and hides the grid, spinners, city
        // label and heading, so no other city can be picked from that state. Otherwise those views
        // are shown and the grid gets a fresh ImageAdapter over todayFun, which later filters
        // update through adapt.
        if (Navigator.todayFun.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            wantEvent.setVisibility(View.GONE);
            movieList.setVisibility(View.GONE);
            theaterSpinner.setVisibility(View.GONE);
            movieSpinner.setVisibility(View.GONE);
            cityNameTV.setVisibility(View.GONE);
            movieScreenHeadin.setVisibility(View.GONE);

        } else {
            noDataLayout.setVisibility(View.GONE);
            no_dataFound.setVisibility(View.GONE);
            movieList.setVisibility(View.VISIBLE);
            theaterSpinner.setVisibility(View.VISIBLE);
            movieSpinner.setVisibility(View.VISIBLE);
            cityNameTV.setVisibility(View.VISIBLE);
            movieScreenHeadin.setVisibility(View.VISIBLE);
            movieList.setSelected(true);
            adapt = new ImageAdapter(context, Navigator.todayFun);
            movieList.setAdapter(adapt);
            adapt.notifyDataSetChanged();

            movieList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

                    if (Navigator.selectedMovieDetailObject != null) {
                        Navigator.selectedMovieDetailObject = null;
                    }

                    // The clicked movie reaches the next screen through the static
                    // Navigator.selectedMovieDetailObject, not through the intent.
                    Navigator.selectedMovieDetailObject = Navigator.todayFun.get(position);
                    // An All Venues pick leaves -100 here; it is sent on as 0.
                    if (selectedTheaterId < 0) {
                        selectedTheaterId = 0;
                    }

                    // getNavigateTo picks the target. "detailScreen", in any case, opens
                    // MovieTrailerDetailsActivity with the item's type. Anything else opens Movies
                    // with type "fun" plus the theater id and position.
                    if (Navigator.selectedMovieDetailObject.getNavigateTo().equalsIgnoreCase("detailScreen")) {
                        Intent i = new Intent(getActivity(), MovieTrailerDetailsActivity.class);
                        i.putExtra("theaterId", selectedTheaterId);
                        i.putExtra("type", Navigator.selectedMovieDetailObject.getETType());
                        startActivity(i);

                    } else {
                        Intent movie_timings = new Intent(getActivity(), Movies.class);
                        movie_timings.putExtra("type", "fun");
                        movie_timings.putExtra("theaterId", selectedTheaterId);
                        movie_timings.putExtra("selectedTheaterPosition", selectedTheaterPosition);

                        startActivity(movie_timings);
                    }
                }
            });
        }
    }

    /**
     * Every branch shows the error layout and hides the content, register link and wait view. Each
     * sets the texts and binds the action button through callActionButonClicked. The no-data state
     * sets its own illustration and labels the button with contact_sales_team. The DONTKNOW state
     * keeps whatever illustration was last set.
     */
    protected void showErrorScreen(int state) {
        if (ERROR_STATE_NODATA == state) {
            illustration.setBackgroundDrawable(getResources().getDrawable(R.drawable.entertainment_icon));

            errorscreen.setVisibility(View.VISIBLE);

            no_dataFound.setText(getResources().getString(R.string.no_fun_runnging));
            wantPublish.setText(getResources().getString(R.string.want_publish_entertainment));
            container.setVisibility(View.GONE);
            wantEvent.setVisibility(View.GONE);
            wait.setVisibility(View.GONE);
            contactUs.setText(getResources().getString(R.string.contact_sales_team));

            callActionButonClicked(ERROR_STATE_NODATA);
        } else if (state == ERROR_STATE_DONTKNOW) {
            wait.setVisibility(View.GONE);
            errorscreen.setVisibility(View.VISIBLE);
            no_dataFound.setText(getResources().getString(R.string.oops));
            wantPublish.setText(getResources().getString(R.string.something_wrong));
            no_dataFound.setVisibility(View.VISIBLE);
            container.setVisibility(View.GONE);
            wantEvent.setVisibility(View.GONE);
            contactUs.setText(getResources().getString(R.string.no_internet_retry_button));
            callActionButonClicked(ERROR_STATE_DONTKNOW);

        } else {
            wait.setVisibility(View.GONE);
            illustration.setBackgroundDrawable(getResources().getDrawable(R.drawable.network_error_icon));
            errorscreen.setVisibility(View.VISIBLE);
            no_dataFound.setText(getResources().getString(R.string.connection_error));
            no_dataFound.setVisibility(View.VISIBLE);
            wantPublish.setText(getResources().getString(R.string.network_error));
            contactUs.setText(getResources().getString(R.string.no_internet_retry_button));
            container.setVisibility(View.GONE);
            wantEvent.setVisibility(View.GONE);
            callActionButonClicked(ERROR_STATE_RETRY);
        }

    }

    /**
     * Replaces the button's click listener on each call: retry for DONTKNOW and RETRY, event
     * registration for NODATA. Any other value leaves the current listener.
     */
    public void callActionButonClicked(int state) {
        if (ERROR_STATE_DONTKNOW == state) {
            contactUs.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    callServiceToGetEvents();
                }
            });
        } else if (ERROR_STATE_RETRY == state) {

            contactUs.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    callServiceToGetEvents();
                }
            });
        } else if (state == ERROR_STATE_NODATA) {

            contactUs.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    openEventRegisterScreen();
                }
            });
        }
    }

    /**
     * Rebuilds cityListForMovies from the loaded cities and empties Navigator.todayFun, creating
     * it if null, then picks a city. A pending order, marked by a non-empty theater id in
     * Navigator.orderDetails and loginType 1, 2 or 3, selects the order's city and then opens
     * OrderActivity with the order's theater and timing data. Otherwise the preferred city is
     * used.
     */
    private void populateMoviesScreen() throws Exception {

        context = getActivity();

        Log.e("synchronized", "locationPrefs - onCreate MainActivity");

        cityListForMovies.clear();

        for (Integer i = 0; i < Navigator.listOfCitesAndTheirTheatersFun.size(); i++) {
            Movie_CitiesData _data = Navigator.listOfCitesAndTheirTheatersFun.get(i);
            cityListForMovies.add(_data.getTheaterData().getCityName());
        }

        // Once created, todayFun must keep its identity, because the grid adapter holds that list.
        if (Navigator.todayFun == null) {
            Navigator.todayFun = new ArrayList<MovieDetailObject>();
        }

        Navigator.todayFun.clear();
        // Example: theater id "12" with loginType 2 takes the order branch. loginType 0, or an
        // empty theater id, takes setCityDataAndFilterMovies.
        if (Navigator.orderDetails.getTheaterId().equals("") || (Navigator.userInfoPrefs.getInt("loginType", 0) != 1 && Navigator.userInfoPrefs.getInt("loginType", 0) != 2 && Navigator.userInfoPrefs.getInt("loginType", 0) != 3)) {
            setCityDataAndFilterMovies();
        } else {
            String cityName = Navigator.orderDetails.getCityName();

            Integer index = cityListForMovies.indexOf(cityName);
            if (index != -1) {
                fillLists(index, 0);
                this.cityName.setText(cityListForMovies.get(index));
                showTodayMovies(cityName);
            } else {
                // currentCity not found
                Integer cityIndexLahore = cityListForMovies.indexOf("Lahore");
                // Same fallback as setCityDataAndFilterMovies: Lahore, then the first city.
                if (cityIndexLahore == -1) {
                    cityIndexLahore = 0;
                }
                fillLists(cityIndexLahore, 0);
                this.cityName.setText(cityListForMovies.get(cityIndexLahore));
                showTodayMovies("");
            }

            // OrderActivity opens only after the listings for the order's city are filled in.
            Intent i = new Intent(context, OrderActivity.class);
            i.putExtra("theaterId", Navigator.orderDetails.getTheaterId());
            i.putExtra("theaterName", Navigator.orderDetails.getTheaterName());
            i.putExtra("movie_timing_details", Navigator.orderDetails.getMovieTimingDetails());
            i.putExtra("movie_timing", Navigator.orderDetails.getMovieTiming());
            i.putExtra("MovieDate", Navigator.orderDetails.getMovieDateDetails());

            startActivity(i);
        }

        // Rebinding replaces the listeners set in onViewCreated; the spinner adapters are set
        // again too.
        addEvents();
        // Points Navigator.selectedCityDataFun at the city named by the label, matching the choice
        // made above.
        fillSelectedCityData(cityListForMovies.indexOf(cityName.getText()));

    }

    /**
     * Changes Navigator.selectedCityDataFun only when index is below the list size; otherwise the
     * previous city stays selected.
     */
    private void fillSelectedCityData(Integer index) {
        if (Navigator.listOfCitesAndTheirTheatersFun.size() != 0 && Navigator.listOfCitesAndTheirTheatersFun.size() > index) {
            Navigator.selectedCityDataFun = Navigator.listOfCitesAndTheirTheatersFun.get(index);
        }
    }

    /**
     * Selects city i and rebuilds for it. j of 0 means no movie filter: full lists and full grid.
     * Any other j is taken as a movie id. Then only the theater list is rebuilt, holding the
     * theaters that show that movie, and the movie list and grid stay as they were.
     */
    void fillLists(Integer i, Integer j) {
        fillSelectedCityData(i);

        if (j == 0)

        {
            fillAllTheatresAndMoviesInLists();
            fillAllTheatresAndMoviesInGrid();
        }

        if (j != 0) {
            int movieId = j;
            clearTheaterList();
            for (Integer t = 0; t < Navigator.selectedCityDataFun.getTodayMovies().size(); t++) {
                MovieDetailObject movieDetailObject = Navigator.selectedCityDataFun.getTodayMovies().get(t);
                Integer id = 0;
                id = Integer.valueOf(movieDetailObject.getID());
                if (id.equals(movieId)) {
                    // condition for filling specific theatre or specific movie
                    for (Integer r = 0; r < movieDetailObject.getMovieTiming().size(); r++) {

                        MovieTimingDetails timingDetails = movieDetailObject.getMovieTiming().get(r);
                        if (!theaterListValues.contains(timingDetails.getName())) {
                            theaterListIds.add(timingDetails.getId());
                            theaterListValues.add(timingDetails.getName());
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the request off the main thread and maps the outcome to a screen. Success is read from
     * the shared Navigator.response and Navigator.requestResponse, not from the returned object.
     */
    protected class restWebService extends AsyncTask<Navigator.ExecuteClientParams, Integer, RequestResponse> {

        public ProgressDialog aSyncProgress;
        public RequestResponse tempResponse;
        private MyTicketsAdapter mAdapter;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected RequestResponse doInBackground(Navigator.ExecuteClientParams... params) throws NullPointerException {
            try {
                // tempResponse, with code 0, is what the method returns after any caught
                // exception.
                tempResponse = new RequestResponse(getActivity());
                tempResponse.responseCode = 0;
                RestClient client = new RestClient();
                // error starts as true. If nothing clears it during Execute, onPostExecute shows
                // the DONTKNOW screen.
                Navigator.response.error = true;

                return client.Execute(params[0].method, params[0].function, params[0].getParams, params[0].postParams);
            } catch (ParseException e) {
                Navigator.hideProgressBar();
            } catch (SocketTimeoutException e) {
                Navigator.hideProgressBar();
            } catch (UnknownHostException e) {
                Navigator.hideProgressBar();
            } catch (IOException e) {
                Navigator.hideProgressBar();
            } catch (Exception e) {
                Navigator.hideProgressBar();
            }
            return tempResponse;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            Navigator.callOnCancel(context, true);
        }

        @Override
        protected void onPostExecute(RequestResponse response) {
            // Returns early when the fragment is detached, since the code below needs
            // getActivity() and resources.
            if (getActivity() == null) {
                return;
            }
            if (!Navigator.response.error) {
                // Only response code 11 with at least one city shows listings. Code 11 with no
                // cities, and any other code, show the no-data screen.
                if (Navigator.requestResponse.responseCode == 11) {
                    if (Navigator.listOfCitesAndTheirTheatersFun.size() == 0) {
                        // onPostExecute already runs on the main thread, so runOnUiThread runs the
                        // block at once.
                        getActivity().runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                showErrorScreen(ERROR_STATE_NODATA);
                            }
                        });
                    } else {
                        // A populateMoviesScreen failure is swallowed, but the content is still
                        // made visible and the wait view hidden.
                        try {
                            populateMoviesScreen();
                        } catch (Exception e) {
                        }
                        container.setVisibility(View.VISIBLE);
                        wait.setVisibility(View.GONE);
                    }
                } else {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showErrorScreen(ERROR_STATE_NODATA);
                        }
                    });
                }
            } else {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showErrorScreen(ERROR_STATE_DONTKNOW);
                    }
                });
            }

            super.onPostExecute(response);
        }
    }

    /**
     * Grid adapter over the list it is given, here Navigator.todayFun itself. Its count follows
     * that list's current contents after notifyDataSetChanged, and each cell shows the item's
     * picture loaded by Glide.
     */
    public class ImageAdapter extends BaseAdapter {

        ArrayList<MovieDetailObject> listOfItems = new ArrayList<MovieDetailObject>();
        private LayoutInflater mInflater;

        public ImageAdapter(Context c, ArrayList<MovieDetailObject> listOfItems) {
            mInflater = LayoutInflater.from(c);
            // Keeps the caller's list object, not a copy.
            this.listOfItems = listOfItems;
        }

        public int getCount() {
            return listOfItems.size();
        }

        public Object getItem(int position) {
            return "";
        }

        public long getItemId(int position) {
            return 0;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            if (convertView == null) {
                // With a null parent, the item layout's root layout params are not applied.
                convertView = mInflater.inflate(R.layout.movie_grid_item, null);
                holder = new ViewHolder();
                holder.movieImage = (ImageView) convertView.findViewById(R.id.movieImage);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Resetting to the placeholder first stops a recycled cell from showing its previous
            // poster while the new one loads.
            holder.movieImage.setImageResource(R.drawable.poster_place);

            // Glide ties the load to the activity's lifecycle. Given the same ImageView again, it
            // replaces that view's earlier request, so reused cells do not receive stale images;
            // the cross-fade runs when the picture arrives.
            Glide.with(EntertainmentFragment.this.getActivity())
                    .load(listOfItems.get(position).getPicture())
                    .apply(new RequestOptions().placeholder(R.drawable.poster_place))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.movieImage);
            return convertView;
        }

        /**
         * Holds the cell's ImageView so a recycled cell skips findViewById.
         */
        class ViewHolder {
            ImageView movieImage;
        }
    }
}
