/*
 * Shows today's movies for one city as a poster grid, with a city dropdown and two spinners that
 * narrow the grid to one theater, one movie or both. All data is read from and written back to
 * static state on Navigator: the city list, the selected city's data, and todayMovies, which is
 * the same list object the grid adapter reads. Filtering therefore rebuilds that list in place and
 * then notifies the adapters. Setup runs onCreateView, initilization, populateMoviesScreen and
 * then addEvents. A spinner change goes through filterMovies, which rebuilds the parallel name and
 * id lists, refills the grid and restores the other spinner's earlier choice. Tapping a poster
 * opens the movie detail screen.
 */
package com.zalnevan;

import android.content.Context;
import android.content.Intent;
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
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talmetec.FirebaseUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.interfaces.CallBackFragmentLifecycle;
import com.interfaces.UpdateCityFragmentCommunicator;

import java.util.ArrayList;

import org.apache.http.client.methods.HttpPost;

import pk.jalnonix.ChaloListAdaptor;
import pk.jalnonix.MovieDetailNewSection.MovieDetailUpdatedActivity;
import pk.jalnonix.MovieDetailObject;
import pk.jalnonix.MovieTimingDetails;
import pk.jalnonix.Movie_CitiesData;
import pk.jalnonix.Navigator;
import pk.jalnonix.OrderActivity;
import pk.jalnonix.R;

/**
 * Implements two callbacks: the lifecycle callback hides the city dropdown, and the city update
 * callback rebuilds the whole screen.
 */
public class MoviesFragment extends Fragment implements CallBackFragmentLifecycle, UpdateCityFragmentCommunicator {
    public static long LOCATION_THREAD_TIME = 1;


    TextView movieDetails;
    ImageView movieOverlay;
    ImageView movieTimings;

    ChaloListAdaptor cityAdapter;
    TextView cityName, cityNameTV, movieScreenHeadin;
    ArrayList<MovieTimingDetails> selectedMovieTiming;
    ImageAdapter adapt;
    ScrollView movieDetailsScrollView;
    HttpPost httpPost_syncData;
    /**
     * A Spinner reports its initial selection once an adapter is set, so each spinner's first
     * onItemSelected callback only clears its flag here and does not filter.
     */
    Boolean movieSpinnerFirstCall = true, theaterSpinnerFirstCall = true;
    Long TimeStampForDataSync = null;
    Boolean isSyncDataCalled = false;
    Boolean isOpenSearchFirstLetter = true;
    TextView no_dataFound;
    ArrayList<Integer> images = new ArrayList<Integer>();
    GridView movieList;
    ArrayList<String> listOfImages = new ArrayList<String>();
    Spinner theaterSpinner;
    Spinner movieSpinner;
    /**
     * Holds movieListValues itself rather than a copy, so clearing and refilling that list changes
     * what the spinner shows after notifyDataSetChanged.
     */
    ArrayAdapter<String> movieAdapter;
    Integer selectedMoviePositionForOrder = 0;
    /**
     * These are the spinner positions the user chose; 0 is the "All Movies" or "All Theaters"
     * entry that clearMovieList and clearTheaterList put first.
     */
    Integer selectedMoviePosition = 0;

    Integer selectedTheaterPosition = 0;
    private View rootView;
    private ListView cityNameListView;
    private RelativeLayout rl;
    private Spinner spCityNameSpinner;

    /**
     * City names are kept in the same order as Navigator.listOfCitesAndTheirTheaters, so an index
     * here is also an index into that list for fillSelectedCityData.
     */
    ArrayList<String> cityListForMovies = new ArrayList<>();
    ArrayList<String> cityListValues = new ArrayList<>();
    /**
     * The lists come in name/id pairs: entry i of a values list is the name shown in a spinner,
     * and entry i of the matching ids list is its id as a string. After a clear, index 0 holds the
     * "All" entry with id "-100".
     */
    ArrayList<String> theaterListValues = new ArrayList<>();
    ArrayList<String> theaterListIds = new ArrayList<>();
    ArrayList<String> movieListValues = new ArrayList<>();
    ArrayList<String> movieListIds = new ArrayList<>();


    /**
     * True while filterMovies runs and for one second after it, so selections set by
     * checkPreviousStates do not start another filtering pass.
     */
    private boolean processing = false;
    /**
     * Holds the id of the theater or movie chosen before the list holding it was rebuilt, so
     * checkPreviousStates can select it again; 0 means there is nothing to restore.
     */
    private int previousTheatreId = 0;
    private int previousMovieId = 0;
    /**
     * These ids are parsed from the id lists when a spinner item is picked; picking an "All" entry
     * stores -100.
     */
    private Integer selectedMovieId = 0;
    private Integer selectedTheaterId = 0;
    private Context context;

    /**
     * Rebuilds the whole screen for the current city. Any exception from the rebuild is swallowed
     * here, so the caller never sees it.
     */
    @Override
    public void updateCity() {
        try {
            populateMoviesScreen();
        } catch (Exception e) {
        }
    }

    /**
     * The null check covers calls that arrive before initilization has looked up the list view.
     */
    @Override
    public void isFragmentActive() {
        if (cityNameListView != null)
            cityNameListView.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedState) {
        // The views and adapters must exist before populateMoviesScreen runs, because it writes to
        // cityName, the spinners' lists and the grid. Its exceptions are only printed, and the
        // inflated view is still returned.
        rootView = inflater.inflate(R.layout.fragment_movies, container, false);
        initilization(rootView);
        try {
            populateMoviesScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    private void initilization(View v) {
        // context must be set before the two ArrayAdapters are built, since both take it. Each
        // adapter holds its shared value list directly, so later in-place edits to those lists
        // show up after a notify.
        context = getActivity();
        movieAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item_withoutbg, movieListValues);
        rl = (RelativeLayout) v.findViewById(R.id.movieTimingLayout);
        cityNameListView = (ListView) v.findViewById(R.id.cityNameListView);
        cityName = (TextView) v.findViewById(R.id.cityName);
        no_dataFound = (TextView) v.findViewById(R.id.no_movieData);
        movieList = (GridView) v.findViewById(R.id.movie_imageGridView);
        theaterSpinner = (Spinner) v.findViewById(R.id.cinimaSpinner);
        movieSpinner = (Spinner) v.findViewById(R.id.movieSpinner);
        cityNameTV = (TextView) v.findViewById(R.id.cityName);
        movieScreenHeadin = (TextView) v.findViewById(R.id.moviesScreenHeading);
        movieList = (GridView) v.findViewById(R.id.movie_imageGridView);
        theaterAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item_withoutbg, theaterListValues);
        theaterSpinner = (Spinner) v.findViewById(R.id.cinimaSpinner);
    }

    public void showTodayMovies(String curCity) {

        // An empty Navigator.todayMovies shows the no-data text and hides the grid, both spinners,
        // the city name and the heading. Otherwise all of them are shown again.
        if (Navigator.todayMovies.size() == 0) {
            no_dataFound.setVisibility(View.VISIBLE);
            movieList.setVisibility(View.GONE);
            theaterSpinner.setVisibility(View.GONE);
            movieSpinner.setVisibility(View.GONE);
            cityNameTV.setVisibility(View.GONE);
            movieScreenHeadin.setVisibility(View.GONE);

        } else {
            no_dataFound.setVisibility(View.GONE);
            movieList.setVisibility(View.VISIBLE);
            theaterSpinner.setVisibility(View.VISIBLE);
            movieSpinner.setVisibility(View.VISIBLE);
            cityNameTV.setVisibility(View.VISIBLE);
            movieScreenHeadin.setVisibility(View.VISIBLE);
            movieList.setSelected(true);
            // The adapter is given Navigator.todayMovies itself. Because the fill methods clear
            // and add to that list in place, notifying this adapter is enough to redraw the grid.
            adapt = new ImageAdapter(context, Navigator.todayMovies);
            movieList.setAdapter(adapt);
            adapt.notifyDataSetChanged();
            // The clicked position indexes Navigator.todayMovies directly, because ImageAdapter's
            // getItem and getItemId carry no movie data.
            movieList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    cityNameListView.setVisibility(View.GONE);
                    if (Navigator.selectedMovieDetailObject != null)
                        Navigator.selectedMovieDetailObject = null;

                    Navigator.selectedMovieDetailObject = Navigator.todayMovies.get(position);
                    // An "All Theaters" selection leaves -100 here. Resetting it to 0 means the
                    // detail screen receives "0" instead of a negative theater id.
                    if (selectedTheaterId < 0)
                        selectedTheaterId = 0;
                    Intent detailIntent = new Intent(getActivity(), MovieDetailUpdatedActivity.class);
                    detailIntent.putExtra("movie_id", Navigator.selectedMovieDetailObject.getID());
                    detailIntent.putExtra("movie_movie_detail", Navigator.selectedMovieDetailObject);
                    detailIntent.putExtra("theater_id", String.valueOf(selectedTheaterId));
                    startActivity(detailIntent);
                    // Logs an analytics content event with the movie's type and name after the
                    // detail screen has been started.
                    FirebaseUtils.addToFirebaseAnalyticsContentType("movie", Navigator.selectedMovieDetailObject.getETType(), Navigator.selectedMovieDetailObject.getName());
                }
            });


        }

    }

    /**
     * Rebuilds the city names, empties the grid list, chooses a city and fills its lists, and only
     * then attaches the listeners and spinner adapters. Example: with cities [Karachi, Lahore] and
     * no order pending, the city stored in the preferences is looked up in that list.
     */
    private void populateMoviesScreen() throws Exception {
        context = getActivity();
        Log.e("synchronized", "locationPrefs - onCreate MainActivity");

        cityListForMovies.clear();
        for (Integer i = 0; i < Navigator.listOfCitesAndTheirTheaters.size(); i++) {
            Movie_CitiesData cityData = Navigator.listOfCitesAndTheirTheaters.get(i);
            cityListForMovies.add(cityData.getTheaterData().getCityName());
        }
        // The existing list is cleared in place rather than replaced, so an ImageAdapter that
        // already holds it keeps seeing the same list.
        if (Navigator.todayMovies == null)
            Navigator.todayMovies = new ArrayList<>();
        else
            Navigator.todayMovies.clear();
        // When an order's theater id is set and the login type is 1, 2 or 3, the order's city is
        // shown, and then OrderActivity is opened with the order's theater, timing and date.
        if (!Navigator.orderDetails.getTheaterId().equals("") && (Navigator.userInfoPrefs.getInt("loginType", 0) == 1 || Navigator.userInfoPrefs.getInt("loginType", 0) == 2
                || Navigator.userInfoPrefs.getInt("loginType", 0) == 3)) {
            String curCity = Navigator.orderDetails.getCityName();
            Integer index = cityListForMovies.indexOf(curCity);
            if (index != -1) {
                fillLists(index, 0);
                cityName.setText(cityListForMovies.get(index));
                showTodayMovies(curCity);
            } else {
                // If the stored city is not in the city list, the screen falls back to "Lahore",
                // or to the first city when there is no Lahore.
                Integer cityIndexLahore = cityListForMovies.indexOf("Lahore");
                if (cityIndexLahore == -1) {
                    cityIndexLahore = 0;
                }
                fillLists(cityIndexLahore, 0);
                cityName.setText(cityListForMovies.get(cityIndexLahore));
                showTodayMovies("");
            }
            // The order screen is started only after the grid has been filled, so the movies
            // screen is ready behind it.
            Intent detailIntent = new Intent(context, OrderActivity.class);
            detailIntent.putExtra("theaterId", Navigator.orderDetails.getTheaterId());
            detailIntent.putExtra("theaterName", Navigator.orderDetails.getTheaterName());
            detailIntent.putExtra("movie_timing_details", Navigator.orderDetails.getMovieTimingDetails());
            detailIntent.putExtra("movie_timing", Navigator.orderDetails.getMovieTiming());
            detailIntent.putExtra("MovieDate", Navigator.orderDetails.getMovieDateDetails());
            startActivity(detailIntent);
        } else {
            setCityDataAndFilterMovies();
        }
        // Listeners and spinner adapters are attached after the lists are filled, so both spinners
        // start out showing the filled lists.
        addEvents();
        // Points Navigator.selectedCityData at the city shown in cityName. If the name is not
        // found, indexOf gives -1 and fillSelectedCityData leaves the data as it was.
        fillSelectedCityData(cityListForMovies.indexOf(cityName.getText()));
    }

    /**
     * Runs on every populateMoviesScreen, so each call replaces the earlier listeners and sets the
     * spinner adapters again.
     */
    private void addEvents() {
        // Any touch that reaches the root view hides the city dropdown and is consumed.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (view.getId() != cityNameListView.getId()) {
                    cityNameListView.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });
        cityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the city name toggles the dropdown; each time it opens, a new
                // ChaloListAdaptor is built over the city names.
                if (cityNameListView.getVisibility() == View.VISIBLE)
                    cityNameListView.setVisibility(View.GONE);
                else {
                    cityNameListView.setVisibility(View.VISIBLE);
                    cityAdapter = new ChaloListAdaptor(context, cityListForMovies);
                    cityNameListView.setAdapter(cityAdapter);
                    cityNameListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        // Picking a city resets both spinners and their stored positions to the
                        // "All" entries and saves the city name in the preferences. It then
                        // reloads that city's lists and redraws the grid with a new adapter.
                        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                            cityNameListView.setVisibility(View.GONE);
                            if (movieOverlay != null) {
                                movieOverlay.setVisibility(View.GONE);
                                movieDetailsScrollView.setVisibility(View.GONE);
                                movieTimings.setVisibility(View.GONE);
                                movieOverlay = null;
                                if (selectedMovieTiming != null) {
                                    for (int i = 0; i < selectedMovieTiming.size(); i++) {
                                        rl.removeView(rootView.findViewById(1000 + i));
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
                            if (cityListForMovies.size() > position)
                                Navigator.locationPrefs.edit().putString("CurrentCity", cityListForMovies.get(position)).commit();
                            // Calling fillLists with movie id 0 selects the city data and fills
                            // every movie and theater of that city into the spinners and the grid.
                            fillLists(position, 0);
                            movieAdapter.notifyDataSetChanged();
                            theaterAdapter.notifyDataSetChanged();
                            showTodayMovies("");
                        }
                    });
                }

            }
        });

        theaterAdapter.setDropDownViewResource(R.layout.spinner_simple_drop_down);
        theaterSpinner.setAdapter(theaterAdapter);
        theaterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                cityNameListView.setVisibility(View.GONE);
                if (!theaterSpinnerFirstCall && !processing) {
                    selectedTheaterPosition = position;
                    selectedTheaterId = Integer.valueOf(theaterListIds.get(selectedTheaterPosition));
                    filterMovies(selectedMoviePosition, selectedTheaterPosition, "theater");
                }
                theaterSpinnerFirstCall = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        movieAdapter.setDropDownViewResource(R.layout.spinner_simple_drop_down);
        movieSpinner.setAdapter(movieAdapter);
        movieSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                cityNameListView.setVisibility(View.GONE);
                if (!movieSpinnerFirstCall && !processing) {
                    selectedMoviePosition = position;
                    selectedMovieId = Integer.valueOf(movieListIds.get(selectedMoviePosition));
                    filterMovies(selectedMoviePosition, selectedTheaterPosition, "movie");
                }
                movieSpinnerFirstCall = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });


    }

    ArrayAdapter<String> theaterAdapter;


    /**
     * Needs adapt, which only showTodayMovies creates, so this relies on the grid having been set
     * up at least once.
     */
    private void notifyAllDataSets() {
        theaterAdapter.notifyDataSetChanged();
        movieAdapter.notifyDataSetChanged();
        adapt.notifyDataSetChanged();
    }

    /**
     * Sets processing first, so the listeners ignore the spinner selections changed inside this
     * call. A Handler on the calling thread clears the flag 1000 ms later, and selections made
     * during that second are ignored too.
     */
    private void filterMovies(final Integer movieSelectedPosition, final Integer theaterSelectedPosition, final String callerView) {
        processing = true;
        fillSpinnerList(movieSelectedPosition, theaterSelectedPosition, callerView);
        notifyAllDataSets();
        // Runs after the lists are refilled and notified, so the saved id is looked up in the new
        // id list.
        checkPreviousStates();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                processing = false;
            }
        }, 1000);
    }

    /**
     * Finds each saved id in the rebuilt id list and moves that spinner there without animation.
     * Example: previousMovieId 42 with movieListIds ["-100","17","42"] selects index 2. Saved ids
     * of 0 or below, such as the -100 of an "All" entry, are not restored. Both ids are reset
     * afterwards so a later filter does not restore them again.
     */
    private void checkPreviousStates() {
        int index;
        if (previousMovieId > 0) {
            index = movieListIds.indexOf("" + previousMovieId);
            movieSpinner.setSelection(index, false);
        }
        if (previousTheatreId > 0) {
            index = theaterListIds.indexOf("" + previousTheatreId);
            theaterSpinner.setSelection(index, false);
        }
        previousTheatreId = 0;
        previousMovieId = 0;
    }

    private void fillSpinnerList(final Integer movieSelectedPosition, final Integer theaterSelectedPosition, String callerView) {
        // The grid list is emptied first, so each branch below adds only the movies that match the
        // new filter.
        Navigator.todayMovies.clear();
        fillTheaterAndMovieList(movieSelectedPosition, theaterSelectedPosition, callerView);

    }

    private void fillTheaterAndMovieList(final Integer movieSelectedPosition, final Integer theaterSelectedPosition, String callerView) {
        // Picks one of four cases depending on which spinners sit on their "All" entry at position
        // 0. Example: movie position 0 and theater position 3 keeps every theater in its spinner,
        // lists only that theater's movies, and shows those movies in the grid.
        if (movieSelectedPosition == 0 && theaterSelectedPosition == 0) {
            fillAllTheatresAndMoviesInLists();
            fillAllTheatresAndMoviesInGrid();
        } else if (movieSelectedPosition == 0 && theaterSelectedPosition > 0) { //Movie is not selected
            savePreviousTheaterId();
            fillAllMoviesOfSpecificTheatreLists(theaterSelectedPosition, true);
        } else if (movieSelectedPosition > 0 && theaterSelectedPosition == 0) { // theater is not selected
            savePreviousMovieId();
            fillAllTheatresOfSpecificMovieLists(movieSelectedPosition);
        } else if (movieSelectedPosition > 0 && theaterSelectedPosition > 0) {
            fillSpecifiMovieOfSpecificTheatreLists(movieSelectedPosition, theaterSelectedPosition, callerView);
            fillSpecifiMovieOfSpecificTheatreGrid(movieSelectedPosition, theaterSelectedPosition);
        }
    }

    /**
     * Adds the movie whose id matches the selected movie id to the grid only when one of its
     * timings carries the selected theater id. The inner break stops at the first matching timing,
     * so the movie is added once.
     */
    private void fillSpecifiMovieOfSpecificTheatreGrid(Integer movieSelectedPosition, Integer theaterSelectedPosition) {
        int selectedMovieId = getSelectedMovieId(movieSelectedPosition);
        int selectedTheaterId = getSelectedTheaterId(theaterSelectedPosition);


        for (Integer i = 0; i < Navigator.selectedCityData.getTodayMovies().size(); i++) {
            MovieDetailObject movies = Navigator.selectedCityData.getTodayMovies().get(i);
            if (Integer.valueOf(movies.getID()).equals(selectedMovieId)) {
                for (Integer j = 0; j < movies.getMovieTiming().size(); j++) {
                    if (Integer.valueOf(movies.getMovieTiming().get(j).getId()).equals(selectedTheaterId) && Integer.valueOf(movies.getID()).equals(selectedMovieId)) {
                        if (!Navigator.todayMovies.contains(movies))
                            Navigator.todayMovies.add(movies);
                        break;
                    }
                }
            }
        }
    }

    private void fillAllMoviesOfSpecificTheatreGrid(Integer theaterSelectedPosition) {
        int selectedTheaterId = getSelectedTheaterId(theaterSelectedPosition);
        for (Integer i = 0; i < Navigator.selectedCityData.getTodayMovies().size(); i++) {
            MovieDetailObject movies = Navigator.selectedCityData.getTodayMovies().get(i);
            for (Integer j = 0; j < movies.getMovieTiming().size(); j++) {
                if (!Integer.valueOf(movies.getMovieTiming().get(j).getId()).equals(selectedTheaterId))
                    continue;
                if (!Navigator.todayMovies.contains(movies))
                    Navigator.todayMovies.add(movies);
                break;
            }
        }
    }


    /**
     * The spinner the user just changed keeps its full list, and the other one is rebuilt to match
     * it. That other spinner's current id is saved first so checkPreviousStates can select it
     * again in the new list.
     */
    private void fillSpecifiMovieOfSpecificTheatreLists(final Integer movieSelectedPosition, final Integer theaterSelectedPosition, String callerView) {
        if (callerView.equalsIgnoreCase("movie")) {
            savePreviousTheaterId();
            clearTheaterList();
            fillSpecficTheatreList(movieSelectedPosition);
        } else {
            savePreviousMovieId();
            clearMovieList();
            fillSpecficMoviesList(theaterSelectedPosition, false);
        }
    }

    private void fillSpecificMovie(Integer movieSelectedPosition) {
        for (int i = 0; i < Navigator.todayMovies.size(); i++) {
            if (Navigator.todayMovies.get(i).getID().equalsIgnoreCase("" + movieSelectedPosition)) {
                if (!Navigator.todayMovies.contains(Navigator.todayMovies.get(i))) {
                    Navigator.todayMovies.add(Navigator.todayMovies.get(i));
                    break;
                }
            }
        }
    }

    /**
     * Stores the currently selected movie id before the movie list is rebuilt;
     * savePreviousTheaterId does the same for theaters.
     */
    private void savePreviousMovieId() {
        previousMovieId = getSelectedMovieId(selectedMoviePosition);
    }

    private void savePreviousTheaterId() {
        previousTheatreId = getSelectedTheaterId(selectedTheaterPosition);
    }

    /**
     * Used when a movie is chosen and the theater is on "All". The movie spinner gets every movie
     * of the city, and the theater spinner gets only the theaters showing the chosen movie, which
     * also puts that movie into the grid.
     */
    private void fillAllTheatresOfSpecificMovieLists(Integer movieSelectedPosition) {
        clearTheaterList();
        clearMovieList();
        fillAllMoviesList();
        fillSpecficTheatreList(movieSelectedPosition);
    }

    /**
     * Used when a theater is chosen and the movie is on "All". The theater spinner keeps every
     * theater, and the movie spinner lists the movies playing at that theater; with addToList true
     * those movies also go into the grid.
     */
    private void fillAllMoviesOfSpecificTheatreLists(Integer theaterSelectedPosition, boolean addToList) {
        clearTheaterList();
        clearMovieList();
        fillAllTheatersList();
        fillSpecficMoviesList(theaterSelectedPosition, addToList);
    }

    private void fillAllTheatresOfSpecificMovieGrid(Integer movieSelectedPosition) {
        int selectedMovieId = getSelectedMovieId(movieSelectedPosition);
        for (Integer i = 0; i < Navigator.selectedCityData.getTodayMovies().size(); i++) {
            MovieDetailObject movies = Navigator.selectedCityData.getTodayMovies().get(i);
            if (Integer.valueOf(movies.getID()).equals(selectedMovieId)) {
                if (!Navigator.todayMovies.contains(movies))
                    Navigator.todayMovies.add(movies);
            }
        }
    }


    /**
     * Finds the movie whose id equals the selected movie id and appends each of its timings'
     * theaters after "All Theaters". Theaters are de-duplicated by name, so two timings at one
     * theater add one entry. The movie goes into the grid list once at least one new theater entry
     * is added.
     */
    private void fillSpecficTheatreList(Integer movieSelectedPosition) {
        int selectedMovieId = getSelectedMovieId(movieSelectedPosition);
        for (Integer i = 0; i < Navigator.selectedCityData.getTodayMovies().size(); i++) {
            MovieDetailObject movies = Navigator.selectedCityData.getTodayMovies().get(i);
            if (movies.getID().equals("" + selectedMovieId)) {
                for (Integer j = 0; j < movies.getMovieTiming().size(); j++) {
                    MovieTimingDetails timingDetails = movies.getMovieTiming().get(j);
                    if (!theaterListValues.contains(timingDetails.getName())) {
                        theaterListIds.add(timingDetails.getId());
                        theaterListValues.add(timingDetails.getName());
                        if (!Navigator.todayMovies.contains(movies))
                            Navigator.todayMovies.add(movies);
                    }
                }
            }
        }
    }

    /**
     * The id comes from selectedMovieId, which the movie spinner listener sets when an item is
     * picked.
     */
    private int getSelectedMovieId(int movieSelectedPosition) {
        return selectedMovieId;
    }

    /**
     * The id comes from selectedTheaterId, which the theater spinner listener sets when an item is
     * picked.
     */
    private int getSelectedTheaterId(int theaterSelectedPosition) {
        return selectedTheaterId;
    }

    /**
     * Compares the theater id, as a string, against each timing's id. The first match adds the
     * movie's name and id, and the break keeps a movie with several timings at that theater from
     * being listed twice. Example: theater 7 and a movie with timings at theaters 7, 7 and 9 adds
     * that movie once.
     */
    private void fillSpecficMoviesList(Integer theaterSelectedPosition, boolean addToList) {
        int selectedTheaterId = getSelectedTheaterId(theaterSelectedPosition);
        for (Integer i = 0; i < Navigator.selectedCityData.getTodayMovies().size(); i++) {
            MovieDetailObject movies = Navigator.selectedCityData.getTodayMovies().get(i);
            for (Integer j = 0; j < movies.getMovieTiming().size(); j++) {
                MovieTimingDetails mD = movies.getMovieTiming().get(j);
                if (!String.valueOf(selectedTheaterId).equals(mD.getId()))
                    continue;
                movieListValues.add(movies.getName());
                movieListIds.add(movies.getID());
                if (addToList)
                    if (!Navigator.todayMovies.contains(movies))
                        Navigator.todayMovies.add(movies);
                break;
            }
        }
    }

    /**
     * Resets both spinners to their "All" entry, then appends every movie and every theater of the
     * selected city.
     */
    private void fillAllTheatresAndMoviesInLists() {
        clearTheaterList();
        clearMovieList();
        fillAllMoviesList();
        fillAllTheatersList();
    }

    /**
     * Copies the city's movies into the shared grid list in place, keeping the list object the
     * adapter already holds.
     */
    private void fillAllTheatresAndMoviesInGrid() {
        Navigator.todayMovies.clear();
        Navigator.todayMovies.addAll(Navigator.selectedCityData.getTodayMovies());
    }

    /**
     * Theaters are collected from every movie's timings and de-duplicated by name, so each name
     * keeps the id of the first timing seen with it.
     */
    private void fillAllTheatersList() {
        for (Integer i = 0; i < Navigator.selectedCityData.getTodayMovies().size(); i++) {
            MovieDetailObject movies = Navigator.selectedCityData.getTodayMovies().get(i);
            for (Integer j = 0; j < movies.getMovieTiming().size(); j++) {
                MovieTimingDetails timingDetails = movies.getMovieTiming().get(j);
                if (!theaterListValues.contains(timingDetails.getName())) {
                    theaterListIds.add(timingDetails.getId());
                    theaterListValues.add(timingDetails.getName());
                }
            }
        }
    }

    /**
     * Appends every movie of the city without de-duplication, after the "All Movies" entry a clear
     * has put first.
     */
    private void fillAllMoviesList() {
        for (Integer i = 0; i < Navigator.selectedCityData.getTodayMovies().size(); i++) {
            MovieDetailObject movies = Navigator.selectedCityData.getTodayMovies().get(i);
            movieListValues.add(movies.getName());
            movieListIds.add(movies.getID());
        }
    }


    /**
     * Shows the data of the city stored in the preferences, or of Lahore (else the first city) when
     * that city is unknown:
     * fills the theater and movie lists, shows today's movies of the city and then stores the shown
     * city name in the preferences.
     */
    private void setCityDataAndFilterMovies() throws Exception {
        String curCity = Navigator.locationPrefs.getString("CurrentCity", "");
        Integer index = cityListForMovies.indexOf(curCity);
        if (index != -1) {
            fillLists(index, 0);
            cityName.setText(cityListForMovies.get(index));
            showTodayMovies(curCity);
        } else {
            Integer cityIndexLahore = cityListForMovies.indexOf("Lahore");
            if (cityIndexLahore == -1) {
                cityIndexLahore = 0;
            }
            fillLists(cityIndexLahore, 0);
            cityName.setText(cityListForMovies.get(cityIndexLahore));
            showTodayMovies("");
        }
        // Writes back the name actually shown, so a fallback city becomes the stored city next
        // time.
        Navigator.locationPrefs.edit().putString("CurrentCity", cityName.getText().toString()).commit();


    }

    /**
     * Selects the city at the given index. With a movie id of 0 it fills all movies and theaters of the
     * city; otherwise it fills the theater list with only the theaters showing that movie.
     */
    void fillLists(Integer cityNameIndex, Integer cityMovieIndex) {

        // Must run first, because both branches below read Navigator.selectedCityData.
        fillSelectedCityData(cityNameIndex);

        if (cityMovieIndex == 0) {
            fillAllTheatresAndMoviesInLists();
            //add all city movies in movie array
            fillAllTheatresAndMoviesInGrid();
        }

        // Example: cityMovieIndex 42 rebuilds the theater list as "All Theaters" followed by each
        // theater showing the movie with id 42. The movie list and the grid are left as they were.
        if (cityMovieIndex != 0) {
            // insert theaters in theater list
            clearTheaterList();
            for (Integer l = 0; l < Navigator.selectedCityData.getTodayMovies().size(); l++) {
                MovieDetailObject movies = Navigator.selectedCityData.getTodayMovies().get(l);
                Integer movieIndex = 0;
                if (Integer.valueOf(movies.getID()).equals(cityMovieIndex)) {
                    for (Integer t = 0; t < movies.getMovieTiming().size(); t++) {
                        MovieTimingDetails timingDetails = movies.getMovieTiming().get(t);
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
     * Get Current City data from the list of all cities and theaters.
     */
    private void fillSelectedCityData(Integer cityPosition) {
        // If the list is empty or the position is outside it, the previously selected city data
        // stays in place.
        if (Navigator.listOfCitesAndTheirTheaters.size() != 0) {
            if (cityPosition >= 0 && Navigator.listOfCitesAndTheirTheaters.size() > cityPosition)
                Navigator.selectedCityData = Navigator.listOfCitesAndTheirTheaters.get(cityPosition);
        }
    }

    /**
     * Puts the "All Theaters" placeholder with id "-100" at index 0, keeping names and ids aligned
     * so spinner position 0 always means no theater filter.
     */
    private void clearTheaterList() {
        theaterListValues.clear();
        theaterListIds.clear();
        theaterListValues.add("All Theaters");
        theaterListIds.add("-100");
    }


    private void fillListMovies() {

        clearMovieList();

        for (Integer l = 0; l < Navigator.selectedCityData.getTodayMovies().size(); l++) {
            MovieDetailObject movies = Navigator.selectedCityData.getTodayMovies().get(l);
            movieListValues.add(movies.getName());
            movieListIds.add(movies.getID());
        }

    }

    /**
     * Puts the "All Movies" placeholder with id "-100" at index 0, so movie spinner position 0
     * always means no movie filter.
     */
    private void clearMovieList() {
        movieListValues.clear();
        movieListIds.clear();
        movieListValues.add("All Movies");
        movieListIds.add("-100");

    }

    /**
     * A poster grid adapter over a list it holds by reference. getCount follows that list's size,
     * while getItem and getItemId return fixed values, so callers read items from the list
     * themselves.
     */
    public class ImageAdapter extends BaseAdapter {
        ArrayList<MovieDetailObject> listOfItems = new ArrayList<MovieDetailObject>();
        private LayoutInflater mInflater;

        public ImageAdapter(Context context, ArrayList<MovieDetailObject> listofItems) {
            mInflater = LayoutInflater.from(context);
            this.listOfItems = listofItems;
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

        /**
         * Caches the poster ImageView in the item view's tag, so findViewById runs only when a new
         * item view is inflated.
         */
        class ViewHolder {
            FrameLayout movieImageLayout;
            ImageView movieImage;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // convertView is null when the GridView has no recycled view to reuse; then the item
            // layout is inflated and its holder is stored as the tag.
            if (convertView == null) {

                convertView = mInflater.inflate(R.layout.movie_grid_item, null);
                holder = new ViewHolder();
                holder.movieImage = (ImageView) convertView.findViewById(R.id.movieImage);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The poster is loaded only when the item exists and its picture path is not empty.
            if (listOfItems != null && listOfItems.size() >= position)
                if (listOfItems.get(position) != null && listOfItems.get(position).getPicture() != null && listOfItems.get(position).getPicture().length() > 0) {
                    // Glide is tied to the hosting activity's lifecycle. It shows the placeholder
                    // poster until the image arrives, then cross-fades to the image.
                    Glide.with(getActivity())
                            .load(listOfItems.get(position).getPicture())
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.poster_place))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(holder.movieImage);

                }
            return convertView;
        }
    }
}
