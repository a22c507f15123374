/*
 * Shows the events for one chosen city. When the view is created it requests event data and parses
 * the reply into a list of events for each city. It then fills a city dropdown, a venue spinner,
 * an event spinner and a poster grid from the selected city. The two spinners narrow each other:
 * each user selection runs filterMovies, which rebuilds the parallel name and id lists and the
 * shared todayEvents list that the grid adapter reads, then reselects the previous choice. State
 * is also shared through static fields of Navigator, such as the selected city, the selected
 * event, the saved city preference and a pending order. Failures, an empty reply or no network
 * switch to an error screen whose button either retries the request or opens event registration.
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

import com.talmetec.FirebaseUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.interfaces.CallBackFragmentLifecycle;
import com.interfaces.UpdateCityFragmentCommunicator;
import com.models.getEventDetailResponse.GetEventResponse;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pk.jalnonix.AddressBook;
import pk.jalnonix.ChaloListAdaptor;
import pk.jalnonix.EventRegister;
import pk.jalnonix.MovieDetailNewSection.MovieDetailUpdatedActivity;
import pk.jalnonix.MovieDetailObject;
import pk.jalnonix.MovieTimingDetails;
import pk.jalnonix.Movie_CitiesData;
import pk.jalnonix.MyAsyncResponseNew;
import pk.jalnonix.MyAsyncTaskNew;
import pk.jalnonix.MyTicketsAdapter;
import pk.jalnonix.Navigator;
import pk.jalnonix.OrderActivity;
import pk.jalnonix.R;
import pk.jalnonix.RequestResponse;
import pk.jalnonix.RestClient;
import pk.jalnonix.activities.MainActivityMaterial;

/**
 * Receives request results as the MyAsyncTaskNew delegate through processSucess and
 * processFailure, and city changes through updateCity.
 */
public class EventsFragment extends Fragment implements MyAsyncResponseNew, CallBackFragmentLifecycle,
    UpdateCityFragmentCommunicator {

  /**
   * Error-screen modes for showErrorScreen and callActionButonClicked: 0 is no data (the button
   * opens registration), 1 is an unknown failure and 2 is no network (both retry).
   */
  private static final int ERROR_STATE_DONTKNOW = 1;
  /**
   * Grid adapter, assigned only by showTodayMovies when there are events to show, so it stays null
   * until then.
   */
  ImageAdapter adapt;
  /**
   * Backed by theaterListValues itself, so refilling that list in place and calling
   * notifyDataSetChanged refreshes the venue spinner.
   */
  ArrayAdapter<String> theaterAdapter;
  /**
   * Backed by movieListValues itself, so refilling that list in place and calling
   * notifyDataSetChanged refreshes the event spinner.
   */
  ArrayAdapter<String> movieAdapter;
  TextView cityName;
  private ListView cityNameListView;
  GridView movieList;
  ChaloListAdaptor cityAdapter;
  TextView cityNameTV;
  TextView movieScreenHeadin;
  ImageView movieTimings;
  TextView movieDetails;
  HttpPost httpPost_syncData;
  /** The Constant LOCATION_THREAD_TIME. */
  public static long LOCATION_THREAD_TIME = 1;
  Spinner theaterSpinner;
  Spinner movieSpinner;

  ScrollView movieDetailsScrollView;
  /**
   * Set after the automatic retry in setUserVisibleHint and never cleared in this class, so that
   * retry fires at most once per fragment instance.
   */
  private boolean dontCallAgain;
  /**
   * True while filterMovies rebuilds the lists and for one second after. Both spinner listeners
   * ignore selections in that window, so setSelection calls made during a rebuild don't start
   * another filter pass.
   */
  private boolean processing;
  /**
   * Ids saved before a list rebuild so checkPreviousStates can reselect the same item at its new
   * position; 0 means there is nothing to restore.
   */
  private int previousTheatreId = 0;
  private int previousMovieId = 0;
  /**
   * Ids of the current spinner choices, read by getSelectedMovieId and getSelectedTheaterId
   * whatever index is passed to them. Position 0 of each list maps to id -100, the All entry.
   */
  private Integer selectedMovieId = 0;
  private Integer selectedTheaterId = 0;
  /**
   * Spinners report a selection when an adapter is first attached; these flags make each listener
   * skip that first report.
   */
  Boolean movieSpinnerFirstCall = true;
  Boolean theaterSpinnerFirstCall = true;
  ImageView movieOverlay;
  Long TimeStampForDataSync = null;
  Boolean isSyncDataCalled = false;
  Boolean isOpenSearchFirstLetter = true;
  ArrayList<MovieTimingDetails> selectedMovieTiming;
  private View rootView;
  private Context context;
  TextView no_dataFound;
  private RelativeLayout container;


  private View errorscreen;

  private LinearLayout noDataLayout;
  private ImageView illustration;
  private TextView wantPublish;
  private TextView contactUs;
  private static final int ERROR_STATE_NODATA = 0;
  private static final int ERROR_STATE_RETRY  = 2;

  ArrayList<Integer> images = new ArrayList<Integer>();
  ArrayList<String> listOfImages = new ArrayList<String>();
  /**
   * Spinner positions that select one of the four cases in fillTheaterAndMovieList; 0 means the
   * All entry.
   */
  Integer selectedMoviePositionForOrder = 0;
  Integer selectedMoviePosition = 0;
  Integer selectedTheaterPosition = 0;

  private RelativeLayout movieTimingLayout;
  private View wait;
  private TextView wantEvent;
  private JSONObject postParamsInvoices;

  /**
   * City names in reply order. They feed the city dropdown and map a saved city name back to its
   * index in getEventResponse.
   */
  ArrayList<String> cityListForMovies = new ArrayList<String>();
  ArrayList<String> cityListValues = new ArrayList<String>();
  /**
   * theaterListValues and theaterListIds are parallel: index i holds the name and id of the same
   * venue, and after clearTheaterList index 0 is the All Venues entry with id -100.
   * movieListValues and movieListIds follow the same rule.
   */
  ArrayList<String> theaterListValues = new ArrayList<String>();
  ArrayList<String> theaterListIds = new ArrayList<String>();
  ArrayList<String> movieListValues = new ArrayList<String>();
  ArrayList<String> movieListIds = new ArrayList<String>();
  /**
   * Events shown in the grid. ImageAdapter holds this same list object, so it is cleared and
   * refilled in place, which lets notifyDataSetChanged update the grid.
   */
  public ArrayList<MovieDetailObject> todayEvents = new ArrayList<MovieDetailObject>();
  /**
   * City whose events feed every fill method; replaced by fillSelectedCityData.
   */
  public Movie_CitiesData selectedCityDataEvent = new Movie_CitiesData();
  /**
   * Last parsed reply. Its city list is indexed in the same order as cityListForMovies.
   */
  private GetEventResponse getEventResponse;

  /**
   * Rebuilds the screen after a city change signalled from outside. Any exception is swallowed,
   * including the one raised when no reply has been parsed yet.
   */
  @Override public void updateCity() {
    try {
      populateMoviesScreen();
    } catch (Exception e) {

    }
  }

  /**
   * When the fragment becomes visible while the error screen is showing, requests the events
   * again, once.
   */
  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser && errorscreen != null && errorscreen.getVisibility() == View.VISIBLE && !dontCallAgain) {
      callServiceToGetEvents();
      dontCallAgain = true;
    }
  }

  /**
   * Parses the string as JSON into AddressBook.JSONResp and branches on its code field. Codes 07
   * and 06 store the number (7 or 6) in Navigator.requestResponse; 07 also keeps the msg text and
   * 06 fills the events. A missing code reads as an empty string and so takes the third branch,
   * like any code other than 00, 06 or 07: the events are filled and the error flag is cleared.
   * Code 00 only clears the error flag.
   */
  private void parseData(String apiName) throws Exception {

    AddressBook.JSONResp = new JSONObject(apiName);
    String code = "";
    if (AddressBook.JSONResp.has("code")) {
      code = AddressBook.JSONResp.getString("code");
    }
    if (code.equalsIgnoreCase("07")) {
      Navigator.requestResponse.responseResultCode = Integer.parseInt(code);
      if (AddressBook.JSONResp.has("msg")) {
        Navigator.requestResponse.message = AddressBook.JSONResp.getString("msg");
      }
    } else if (code.equalsIgnoreCase("06")) {
      Navigator.requestResponse.responseResultCode = Integer.parseInt(code);
      RestClient.populateHugeMovieName(AddressBook.JSONResp, "events");
    } else if (!code.equalsIgnoreCase("00")) {
      RestClient.populateHugeMovieName(AddressBook.JSONResp, "events");
      Navigator.response.error = false;
    } else if (code.equalsIgnoreCase("00")) {
      Navigator.response.error = false;
    }
  }

  /**
   * Handles the events reply in three passes. Gson maps it to GetEventResponse. Each city's event
   * list is then rebuilt from the raw JSON through Navigator.parseMovieTheatreAndTimings. Finally
   * a deep-linked event is looked up. The rebuild pairs allCities[j] with
   * getListEventCities().get(j), so both must list the cities in the same order and number.
   */
  @Override public void processSucess(String responseString, String resquestName, int code,
      String hugeResponseString, String ageGroupActualValue) {
    // Returns early once the fragment is detached, since the view updates below need an activity.
    if(getActivity() == null && !isAdded()){
      return;
    }

    getEventResponse = Navigator.gson.fromJson(responseString, GetEventResponse.class);
    JSONArray allCitiesJSONArray = null;
    try {
      JSONObject mainJObject = new JSONObject(responseString);
      allCitiesJSONArray = mainJObject.getJSONArray("allCities");
        if (allCitiesJSONArray != null) {
          JSONArray allMoviesOfThatCity = null;
          for (int j = 0; j < allCitiesJSONArray.length(); j++) {
            JSONObject cityData = allCitiesJSONArray.getJSONObject(j);
            allMoviesOfThatCity = null;
            if (cityData.has("all_movies")) {
              allMoviesOfThatCity = cityData.getJSONArray("all_movies");
            }
            // Empties the Gson-filled list so that city j holds only events built by Navigator's
            // parser.
            getEventResponse.getListEventCities().get(j).getTodayMovies().clear();
            if (allMoviesOfThatCity != null) {
              MovieDetailObject movie;
              for (int i = 0; i < allMoviesOfThatCity.length(); i++) {
                JSONObject jObject = allMoviesOfThatCity.getJSONObject(i);
                try {
                  movie = Navigator.parseMovieTheatreAndTimings(jObject);
                } catch(Exception e){
                  e.printStackTrace();
                  // An event that fails to parse is left out of the list. ImageAdapter
                  // skips the poster load for null items.
                  movie = null;
                }
                if (movie != null && getEventResponse != null && getEventResponse.getListEventCities()!= null) {
                  getEventResponse.getListEventCities().get(j).addTodayMovies(
                      movie);
                }
              }
            }
          }
        }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // For a deep link, finds the event whose ID matches the activity's movie_id, ignoring case,
    // and stores it in Navigator.selectedMovieDetailObject. The inner and outer breaks stop at the
    // first match across all cities.
    if (getActivity() != null &&
        ((MainActivityMaterial)getActivity()).is_from_deep_link) {
      if (getEventResponse!= null && getEventResponse.getListEventCities() != null) {
        boolean found = false;
        for (int i = 0; i < getEventResponse.getListEventCities().size(); i++) {
          for (int j = 0; j < getEventResponse.getListEventCities().get(i).getTodayMovies().size(); j++) {
            if (getEventResponse.getListEventCities()
                .get(i).getTodayMovies().get(j).getID()
                .equalsIgnoreCase(((MainActivityMaterial) getActivity()).movie_id)) {
              Navigator.selectedMovieDetailObject = getEventResponse.getListEventCities()
                  .get(i).getTodayMovies().get(j);
              found = true;
              break;
            }
          }
          if (found) {
            break;
          }
        }
      }
    }

    // An empty city list shows the no-data screen and a non-empty one builds the screen. If the
    // reply has no city list at all, the content is revealed without being repopulated.
    if (getEventResponse!= null && getEventResponse.getListEventCities() != null &&
        getEventResponse.getListEventCities().size() == 0) {
      getActivity().runOnUiThread(new Runnable() {
        @Override public void run() {
          showErrorScreen(ERROR_STATE_NODATA);
        }
      });
    } else if (getEventResponse!= null && getEventResponse.getListEventCities() != null &&
        getEventResponse.getListEventCities().size() > 0) {
      populateMoviesScreen();
      container.setVisibility(View.VISIBLE);
      wait.setVisibility(View.GONE);
      wantEvent.setVisibility(View.VISIBLE);
    } else {
      container.setVisibility(View.VISIBLE);
      wait.setVisibility(View.GONE);
      wantEvent.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Tries to read the failure body as an events reply; a body that fails to parse leaves null.
   * Only a parsed reply with an empty city list shows the no-data screen. Every other failure
   * shows the unknown-error screen, whose button retries.
   */
  @Override public void processFailure(String responseString, String resquestName,
      String requestTypeMethodName, String tempResponseString, int code) {
      if (getActivity() == null) {
        return;
      }
      try {
        getEventResponse = Navigator.gson.fromJson(responseString, GetEventResponse.class);
      } catch (Exception e) {
        getEventResponse = null;
      }

      if (getEventResponse!= null && getEventResponse.getListEventCities() != null &&
          getEventResponse.getListEventCities().size() == 0) {
        getActivity().runOnUiThread(new Runnable() {
          @Override public void run() {
            showErrorScreen(ERROR_STATE_NODATA);
          }
        });
      } else {
        showErrorScreen(ERROR_STATE_DONTKNOW);
      }
  }

  /**
   * Closes the city dropdown, if it was left open, when the fragment becomes active.
   */
  @Override public void isFragmentActive() {
    if (cityNameListView != null) {
      cityNameListView.setVisibility(View.GONE);
    }
  }

  public EventsFragment() {
  }

  /**
   * The order of calls matters: initilization finds the views and creates the adapters that
   * addEvents wires up and that callServiceToGetEvents shows and hides.
   */
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

      rootView = inflater.inflate(R.layout.fragment_events, container, false);
      initilization(rootView);
      addEvents();
    callServiceToGetEvents();

    return rootView;
  }

  /**
   * Installs the touch, click and spinner listeners and attaches the spinner adapters.
   * populateMoviesScreen calls it again after each reply, which replaces the listeners and
   * reattaches the adapters.
   */
  private void addEvents() {
    rootView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
        // The listener sits on rootView itself, so a release on any area that doesn't handle the
        // touch closes the dropdown and consumes the event.
        if (view.getId() != cityNameListView.getId() && motionEvent.getAction() == MotionEvent.ACTION_UP) {
          cityNameListView.setVisibility(View.GONE);
          return true;
        }
        return false;
      }
    });

    wantEvent.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        openEventRegisterScreen();
      }
    });

    cityName.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View arg0) {
        if (cityNameListView.getVisibility() == View.VISIBLE) {
          cityNameListView.setVisibility(View.GONE);
        } else {
          cityNameListView.setVisibility(View.VISIBLE);
          // A new adapter each time the dropdown opens picks up the current cityListForMovies.
          cityAdapter = new ChaloListAdaptor(context, cityListForMovies);
          cityNameListView.setAdapter(cityAdapter);

          cityNameListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) {
              cityNameListView.setVisibility(View.GONE);
              // If a detail overlay is open, hides it and removes the timing views added for each
              // timing under ids 1000, 1001 and so on, so the new city starts from a plain screen.
              if (movieOverlay != null) {
                movieOverlay.setVisibility(View.GONE);
                movieDetailsScrollView.setVisibility(View.GONE);
                movieTimings.setVisibility(View.GONE);
                movieOverlay = null;
                if (selectedMovieTiming != null) {
                  for (int i = 0; i < selectedMovieTiming.size(); i++) {
                    View view = rootView.findViewById(i + 1000);
                    movieTimingLayout.removeView(view);
                  }
                  selectedMovieTiming = null;
                }
                movieDetails.setEnabled(true);
              }
              cityName.setText(cityListForMovies.get(index));
              // Resets both filters to their All entries before loading the new city. The choice
              // is stored under CurrentCity so setCityDataAndFilterMovies can restore it later.
              movieSpinner.setSelection(0);
              theaterSpinner.setSelection(0);
              selectedTheaterPosition = 0;
              selectedMoviePosition = 0;
              if (cityListForMovies.size() > index) {
                Navigator.locationPrefs.edit().putString("CurrentCity", cityListForMovies.get(index)).commit();
              }
              fillLists(index, 0);
              showTodayMovies("");
              notifyAllDataSets();
            }
          });
        }
      }
    });

    theaterAdapter.setDropDownViewResource(R.layout.spinner_simple_drop_down);
    theaterSpinner.setAdapter(theaterAdapter);
    theaterSpinner.setOnItemSelectedListener(

        new AdapterView.OnItemSelectedListener() {
          // Skipped for the first automatic selection and while processing is set. Otherwise
          // records the position and its id from theaterListIds, then refilters with theater as
          // the changed filter.
          @Override public void onItemSelected(AdapterView<?> arg0, View arg1, int index, long arg3) {
              if(cityNameListView!=null) {
                cityNameListView.setVisibility(View.GONE);
              }
              if (!theaterSpinnerFirstCall && !processing) {
                selectedTheaterPosition = index;
                selectedTheaterId = Integer.valueOf(theaterListIds.get(selectedTheaterPosition));
                filterMovies(selectedMoviePosition, selectedTheaterPosition, "theater");
              }

            theaterSpinnerFirstCall = false;
          }

          @Override public void onNothingSelected(AdapterView<?> arg0) {
          }
        });

    movieAdapter.setDropDownViewResource(R.layout.spinner_simple_drop_down);
    movieSpinner.setAdapter(movieAdapter);
    movieSpinner.setOnItemSelectedListener(

        new AdapterView.OnItemSelectedListener() {
          // Skipped for the first automatic selection and while processing is set. Otherwise
          // records the position and its id from movieListIds, then refilters with movie as the
          // changed filter.
          @Override
          public void onItemSelected(AdapterView<?> arg0, View arg1, int id, long arg3) {
              if(cityNameListView!=null) {
                cityNameListView.setVisibility(View.GONE);
              }
              if (!movieSpinnerFirstCall && !processing) {
                selectedMoviePosition = id;
                selectedMovieId = Integer.valueOf(movieListIds.get(selectedMoviePosition));
                filterMovies(selectedMoviePosition, selectedTheaterPosition, "movie");
              }

            movieSpinnerFirstCall = false;
          }

          @Override public void onNothingSelected(final AdapterView<?> parent) {
          }
        });

  }

  /**
   * Notify all data sets.
   */
  private void notifyAllDataSets() {
    // Refreshes both spinners and the grid after their backing lists change; adapt must already
    // have been created by showTodayMovies.
    theaterAdapter.notifyDataSetChanged();
    movieAdapter.notifyDataSetChanged();
    adapt.notifyDataSetChanged();
  }

  /**
   * Fill all theatres of specific movie lists.
   *
   * @param movieIndex the movie index
   */
  private void fillAllTheatresOfSpecificMovieLists(Integer movieIndex) {
    // Case 3 of fillTheaterAndMovieList: the event spinner keeps all events, while the venue
    // spinner and the grid narrow to the selected event.
    clearTheaterList();
    clearMovieList();
    fillAllMoviesList();
    fillSpecficTheatreList(movieIndex);
  }

  /**
   * Fill specfic theatre list.
   *
   * @param movieIndex the movie index
   */
  private void fillSpecficTheatreList(Integer movieIndex) {
    // The argument is ignored and the id comes from selectedMovieId. Event IDs are compared as
    // strings, so id 42 matches getID() of "42". Each venue of that event not yet listed by name
    // is appended to both venue lists, and the event is added to the grid once.
    int movieId = getSelectedMovieId(movieIndex);
    for (Integer movieSelectedIndex = 0; movieSelectedIndex < selectedCityDataEvent.getTodayMovies().size();
        movieSelectedIndex++) {
      MovieDetailObject movie = selectedCityDataEvent.getTodayMovies().get(movieSelectedIndex);

      if(movie.getID().equals(""+movieId)) {

        for (Integer theaterIndexSelected = 0; theaterIndexSelected < movie.getMovieTiming().size();
            theaterIndexSelected++) {
          MovieTimingDetails theater = movie.getMovieTiming().get(theaterIndexSelected);
          if (!theaterListValues.contains(theater.getName())) {
            theaterListIds.add(theater.getId());
            theaterListValues.add(theater.getName());
            if (!todayEvents.contains(movie)) {
              todayEvents.add(movie);
            }
          }
        }
      }
    }
  }

  /**
   * Fill specifi movie of specific theatre grid.
   *
   * @param movieIndex the movie index
   * @param theaterIndex the theater index
   */
  private void fillSpecifiMovieOfSpecificTheatreGrid(Integer movieIndex,
      Integer theaterIndex) {
    // Case 4 grid: keeps the selected event only if one of its timings is at the selected venue,
    // and leaves the timing loop at the first such venue. Integer.valueOf throws
    // NumberFormatException for an event or venue ID that is not numeric.
    int movieId = getSelectedMovieId(movieIndex);
    int theaterId = getSelectedTheaterId(theaterIndex);
    for (Integer movieSelectedIndex = 0; movieSelectedIndex < selectedCityDataEvent.getTodayMovies().size();
        movieSelectedIndex++) {
      MovieDetailObject movie = selectedCityDataEvent.getTodayMovies().get(movieSelectedIndex);
      boolean isThisMovieFound = Integer.valueOf(movie.getID()).equals(movieId);
      if (isThisMovieFound) {
        for (Integer theaterIndexSelected = 0; theaterIndexSelected < movie.getMovieTiming().size();
            theaterIndexSelected++) {
          MovieTimingDetails theater = movie.getMovieTiming().get(theaterIndexSelected);
          if (Integer.valueOf(theater.getId()).equals(theaterId)) {
            if (Integer.valueOf(movie.getID()).equals(movieId)) {
              if (!todayEvents.contains(movie)) {
                todayEvents.add(movie);
              }
              break;
            }
          }
        }
      }
    }
  }

  /**
   * Fill specifi movie of specific theatre lists.
   *
   * @param movieIndex the movie index
   * @param theaterIndex the theater index
   */
  private void fillSpecifiMovieOfSpecificTheatreLists(Integer movieIndex,
      Integer theaterIndex, String filter) {
    // With both filters set, only the list of the spinner that changed is rebuilt, narrowed by the
    // other spinner. A new event choice lists only the events at the selected venue, and a new
    // venue choice lists only the selected event's venues. The changed spinner's id is saved first
    // so checkPreviousStates can reselect it.
    if (filter.equalsIgnoreCase("movie")) {
      savePreviousMovieId();
      clearMovieList();
      fillSpecficMoviesList(theaterIndex, false);
    } else {
      savePreviousTheaterId();
      clearTheaterList();
      fillSpecficTheatreList(movieIndex);
    }
  }

  /**
   * Check previous states.
   */
  private void checkPreviousStates() {
    // Reselects the saved ids at their positions in the rebuilt lists without animating, then
    // clears both so the next pass starts fresh. Example: if venue id 7 moved from position 3 to
    // position 1, setSelection(1, false) keeps it chosen.
    if (previousMovieId > 0) {
      int index = movieListIds.indexOf("" + previousMovieId);
      movieSpinner.setSelection(index, false);
    }
    if (previousTheatreId > 0) {
      int index = theaterListIds.indexOf("" + previousTheatreId);
      theaterSpinner.setSelection(index, false);
    }

    previousTheatreId = 0;
    previousMovieId = 0;
  }

  /**
   * Save previous movie id.
   */
  private void savePreviousMovieId() {
    // Keeps the current event id for checkPreviousStates.
    previousMovieId = getSelectedMovieId(selectedMoviePosition);
  }

  /**
   * Gets the selected movie id.
   *
   * @param movieIndex the movie index
   * @return the selected movie id
   */
  private int getSelectedMovieId(int movieIndex) {
    // Returns the field set by the event spinner listener; the index plays no part.
    return selectedMovieId;
  }

  /**
   * Fill all theatres and movies in grid.
   */
  private void fillAllTheatresAndMoviesInGrid() {
    // Case 1 grid: every event of the selected city, in reply order.
    todayEvents.clear();
    todayEvents.addAll(selectedCityDataEvent.getTodayMovies());
  }

  /**
   * Save previous theater id.
   */
  private void savePreviousTheaterId() {
    // Keeps the current venue id for checkPreviousStates.
    previousTheatreId = getSelectedTheaterId(selectedTheaterPosition);
  }

  /**
   * Gets the selected theater id.
   *
   * @param theaterIndex the theater index
   * @return the selected theater id
   */
  private int getSelectedTheaterId(int theaterIndex) {
    // Returns the field set by the venue spinner listener; the index plays no part.
    return selectedTheaterId;
  }

  /**
   * Fill all movies of specific theatre lists.
   *
   * @param selectedTheaterPosition the selected theater position
   * @param fillTodayMovies the fill today movies
   */
  private void fillAllMoviesOfSpecificTheatreLists(Integer selectedTheaterPosition,
      boolean fillTodayMovies) {
    // Case 2: the venue spinner lists every venue, while the event spinner, and the grid when
    // fillTodayMovies is true, narrow to the selected venue.
    clearTheaterList();
    clearMovieList();
    fillAllTheatersList();
    fillSpecficMoviesList(selectedTheaterPosition, fillTodayMovies);
  }

  /**
   * Fill specfic movies list.
   */
  private void fillSpecficMoviesList(Integer selectedTheaterPosition, boolean fillTodayMovies) {
    // Adds each event that has at least one timing at the selected venue, once, because the break
    // leaves the timing loop after the first match. The venue id is compared as a string. When
    // fillTodayMovies is true the event also goes into the grid list.
    int theaterId = getSelectedTheaterId(selectedTheaterPosition);
    for (Integer movie = 0; movie < selectedCityDataEvent.getTodayMovies().size(); movie++) {
      MovieDetailObject movieResult = selectedCityDataEvent.getTodayMovies().get(movie);
      for (Integer theaterIndex = 0; theaterIndex < movieResult.getMovieTiming().size();
          theaterIndex++) {
        MovieTimingDetails theater = movieResult.getMovieTiming().get(theaterIndex);
        if (String.valueOf(theaterId).equals(theater.getId())) {
          movieListValues.add(movieResult.getName());
          movieListIds.add(movieResult.getID());
          if (fillTodayMovies && !todayEvents.contains(movieResult)) {
            todayEvents.add(movieResult);
          }
          break;
        }
      }
    }
  }

  /**
   * Fill theater and movie list.
   *
   * @param selectedMoviePosition the selected movie position
   * @param selectedTheaterPosition the selected theater position
   */
  private void fillTheaterAndMovieList(Integer selectedMoviePosition,
      Integer selectedTheaterPosition, String filter) {

    // Picks one of four cases from the two positions, where 0 means the All entry: nothing set,
    // venue only, event only, or both. Example: event position 0 with venue position 2 is case 2,
    // which lists all venues, narrows the events and the grid to that venue, and saves the venue
    // id for reselection. A negative position matches no case.
    if (selectedMoviePosition == 0 && selectedTheaterPosition == 0) {
      fillAllTheatresAndMoviesInLists();
      fillAllTheatresAndMoviesInGrid();
      Log.d("Case 1 no selection ", "");
    } else if (selectedMoviePosition == 0 && selectedTheaterPosition > 0) {
      savePreviousTheaterId();
      fillAllMoviesOfSpecificTheatreLists(selectedTheaterPosition, true);
      Log.d("Case 2 theater sel", "");
    } else if (selectedMoviePosition > 0 && selectedTheaterPosition == 0) {
      savePreviousMovieId();
      fillAllTheatresOfSpecificMovieLists(selectedMoviePosition);
      Log.d("Case 3 movie sel", "");
    } else if (selectedMoviePosition > 0 && selectedTheaterPosition > 0) {
      fillSpecifiMovieOfSpecificTheatreLists(selectedMoviePosition, selectedTheaterPosition,
          filter);
      fillSpecifiMovieOfSpecificTheatreGrid(selectedMoviePosition, selectedTheaterPosition);
      Log.d("Case 4 both sel", "");
    }
    // Logs the rebuilt lists for debugging.
    for (int i = 0; i < movieListValues.size(); i++) {
      Log.d("moviesList ", movieListValues.get(i));
    }
    for (int i = 0; i < theaterListValues.size(); i++) {
      Log.d("theaterList ", theaterListValues.get(i));
    }
  }

  /**
   * Fill all theatres and movies in lists.
   */
  private void fillAllTheatresAndMoviesInLists() {
    // Resets both lists to their All entries, then lists every event and every distinct venue of
    // the selected city.
    clearTheaterList();
    clearMovieList();
    fillAllMoviesList();
    fillAllTheatersList();
  }

  /**
   * Clear theater list.
   */
  private void clearTheaterList() {
    // Empties both venue lists, then puts back the All Venues entry at index 0 with id -100, so
    // that names and ids stay aligned by index.
    theaterListValues.clear();
    theaterListIds.clear();
    theaterListValues.add("All Venues");
    theaterListIds.add("-100");
  }

  /**
   * Fill movies list.
   */
  private void fillListMovies() {
    // Rebuilds the event lists with every event of the selected city after the All entry.
    clearMovieList();
    for (Integer movie = 0; movie < selectedCityDataEvent.getTodayMovies().size(); movie++) {
      MovieDetailObject movieResult = selectedCityDataEvent.getTodayMovies().get(movie);
      movieListValues.add(movieResult.getName());
      movieListIds.add(movieResult.getID());
    }
  }

  /**
   * Clear movie list.
   */
  private void clearMovieList() {
    // Empties both event lists, then puts back the All Events entry at index 0 with id -100, so
    // that names and ids stay aligned by index.
    movieListValues.clear();
    movieListIds.clear();
    movieListValues.add("All Events");
    movieListIds.add("-100");
  }

  /**
   * Fill all movies list.
   */
  private void fillAllMoviesList() {
    // Appends every event without checking for duplicates, unlike the venue fills.
    for (Integer movie = 0; movie < selectedCityDataEvent.getTodayMovies().size(); movie++) {
      MovieDetailObject movieResult = selectedCityDataEvent.getTodayMovies().get(movie);
      movieListValues.add(movieResult.getName());
      movieListIds.add(movieResult.getID());
    }
  }

  private void fillAllTheatersList() {
    for (Integer movie = 0; movie < selectedCityDataEvent.getTodayMovies().size(); movie++) {
      MovieDetailObject movieResult = selectedCityDataEvent.getTodayMovies().get(movie);
      for (Integer theaterIndex = 0; theaterIndex < movieResult.getMovieTiming().size();
          theaterIndex++) {
        MovieTimingDetails theater = movieResult.getMovieTiming().get(theaterIndex);
        // Venues are deduplicated by name, so venues that share a name appear once, with the first
        // id seen.
        if (!theaterListValues.contains(theater.getName())) {
          theaterListIds.add(theater.getId());
          theaterListValues.add(theater.getName());
        }
      }
    }
  }



  /**
   * Fill spinner list.
   *
   * @param selectedMoviePosition the selected movie position
   * @param selectedTheaterPosition the selected theater position
   */
  private void fillSpinnerList(Integer selectedMoviePosition,
      Integer selectedTheaterPosition, String filter) {
    // The grid list is emptied first because each case only adds to it.
    todayEvents.clear();
    fillTheaterAndMovieList(selectedMoviePosition, selectedTheaterPosition, filter);
  }

  /**
   * Filter movies.
   *
   * @param selectedMoviePosition the selected movie position
   * @param selectedTheaterPosition the selected theater position
   */
  private void filterMovies(Integer selectedMoviePosition, Integer selectedTheaterPosition, String filter) {
    // processing blocks the spinner listeners while the lists change and checkPreviousStates moves
    // the selections. The Handler clears it one second later, so any selection callback delivered
    // within that second is ignored.
    processing = true;
    fillSpinnerList(selectedMoviePosition, selectedTheaterPosition, filter);
    notifyAllDataSets();
    checkPreviousStates();
    new Handler().postDelayed(new Runnable() {

      @Override public void run() {
        processing = false;
      }
    }, 1000);
  }

  /**
   * Opens the event registration screen.
   */
  protected void openEventRegisterScreen() {
    // Opens EventRegister with type set to event.
    Intent intent = new Intent(getActivity(), EventRegister.class);
    intent.putExtra("type", "event");
    getActivity().startActivity(intent);
  }

  private void callServiceToGetEvents() {
    // Without a network connection, shows the retry screen instead. Otherwise it clears the shared
    // request state, shows the progress view, and starts a GET with no parameters through
    // MyAsyncTaskNew, which reports back to processSucess or processFailure on this fragment.
    if (Navigator.isNetworkConnected(context)) {
      Navigator.requestResponse.clear();
      wantEvent.setVisibility(View.GONE);
      errorscreen.setVisibility(View.GONE);
      wait.setVisibility(View.VISIBLE);

      final ArrayList<NameValuePair> postParams = new ArrayList<NameValuePair>();

      postParamsInvoices = new JSONObject();

      String function = getResources().getString(R.string.rest_getEventsData);


      final Navigator.ExecuteClientParams params = new Navigator.ExecuteClientParams();
      params.method = "GET";
      params.function = function;
      params.getParams = postParams;
      params.postParams = postParamsInvoices;
      Navigator.apiCalled = function;
      MyAsyncTaskNew matn = new MyAsyncTaskNew();
      matn.setDelegate(EventsFragment.this);
      matn.apiCalled = getResources().getString(R.string.rest_getEventsData);
      matn.execute(new Navigator.ExecuteClientParams[] { params });
    } else {
      getActivity().runOnUiThread(new Runnable() {


        @Override public void run() {
          showErrorScreen(ERROR_STATE_RETRY);
        }
      });
    }
  }

  private void callService() {
    // Value is derived from the timestamp as timeStamp * 9 + 2; a timestamp of 1000 gives 9002.
    long timeStamp = System.currentTimeMillis();
    long value = timeStamp * 9L + 2L;
    if (Navigator.isNetworkConnected(context)) {
      Navigator.requestResponse.clear();
      final ArrayList<NameValuePair> postParams = new ArrayList<NameValuePair>();
      final JSONObject finalParams = new JSONObject();

      postParams.add(new BasicNameValuePair("AppId", "1"));
      postParams.add(new BasicNameValuePair("TimeStamp", String.valueOf(timeStamp)));
      postParams.add(new BasicNameValuePair("Value", String.valueOf(value)));
      postParams.add(new BasicNameValuePair("DeviceId", Navigator.deviceID));
      postParams.add(new BasicNameValuePair("AppKey", "YOUR_APP_KEY"));
      postParams.add(new BasicNameValuePair("ApplicationKey", "12345"));
      postParams.add(
          new BasicNameValuePair("UserId", Navigator.userInfoPrefs.getString("ChaloUserId", "")));
      postParams.add(new BasicNameValuePair("City", ""));
      // Email is sent only when one is stored in the user preferences.
      if(!Navigator.userInfoPrefs.getString("email", "").equals("")){
        postParams.add(
            new BasicNameValuePair("Email", Navigator.userInfoPrefs.getString("email", "")));
      }

      String function = getResources().getString(R.string.rest_getMyTickets);

      // Any exception while building or starting the task is swallowed, so nothing is shown on
      // that path.
      try {
        final Navigator.ExecuteClientParams params = new Navigator.ExecuteClientParams();
        params.method = "GET";
        params.function = function;
        params.getParams = postParams;
        params.postParams = finalParams;
        Navigator.apiCalled = function;
        MyAsyncTaskNew matn = new MyAsyncTaskNew();
        matn.setDelegate(EventsFragment.this);
        matn.apiCalled = getResources().getString(R.string.rest_getEventsData);
        matn.execute(new Navigator.ExecuteClientParams[] { params });

      } catch (Exception e) {
      }
    } else {
      getActivity().runOnUiThread(new Runnable() {


        @Override public void run() {
          showErrorScreen(ERROR_STATE_RETRY);
        }
      });
    }
  }

  /**
   * Initilization of views
   *
   * @param rootView the root view
   */
  private void initilization(View rootView) {
    // Both spinner adapters are bound here to the list objects that the fill methods later change
    // in place, which is why those lists are cleared and refilled and never reassigned.
    context = getActivity();
    container = (RelativeLayout) rootView.findViewById(R.id.container);

    errorscreen = rootView.findViewById(R.id.errorscreen);
    noDataLayout = (LinearLayout) errorscreen.findViewById(R.id.no_data_layout);
    illustration = (ImageView)errorscreen.findViewById(R.id.illustration);
    wantPublish = (TextView) errorscreen.findViewById(R.id.subHeading);
    contactUs = (TextView) errorscreen.findViewById(R.id.actionBtn);
    no_dataFound = (TextView) errorscreen.findViewById(R.id.errorMessage);

    wait = rootView.findViewById(R.id.wait);

    movieAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item_withoutbg, movieListValues);

    wantEvent = (TextView)rootView.findViewById(R.id.wantEvent);
    movieTimingLayout = (RelativeLayout)rootView.findViewById(R.id.movieTimingLayout);
    cityNameListView = (ListView) rootView.findViewById(R.id.cityNameListView);
    cityName = (TextView) rootView.findViewById(R.id.cityName);
    theaterSpinner = (Spinner) rootView.findViewById(R.id.cinimaSpinner);
    movieSpinner = (Spinner) rootView.findViewById(R.id.movieSpinner);
    cityNameTV = (TextView) rootView.findViewById(R.id.cityName);
    movieScreenHeadin = (TextView) rootView.findViewById(R.id.moviesScreenHeading);
    movieList = (GridView) rootView.findViewById(R.id.movie_imageGridView);
    theaterAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item_withoutbg, theaterListValues);
    theaterSpinner = (Spinner) rootView.findViewById(R.id.cinimaSpinner);
  }

  /**
   * Show today movies.
   *
   * @param mCity the mCity
   */
  public void showTodayMovies(String mCity) {
    // With no events, hides the grid, spinners and headings and shows the no-data layout.
    // Otherwise it shows them and sets a new ImageAdapter over todayEvents.
    if (todayEvents.size() == 0) {
      noDataLayout.setVisibility(View.VISIBLE);
      wantEvent.setVisibility(View.GONE);
      movieList.setVisibility(View.GONE);
      theaterSpinner.setVisibility(View.GONE);
      movieSpinner.setVisibility(View.GONE);
      cityNameTV.setVisibility(View.GONE);
      movieScreenHeadin.setVisibility(View.GONE);
    } else {
      noDataLayout.setVisibility(View.GONE);
      cityNameTV.setVisibility(View.VISIBLE);
      movieScreenHeadin.setVisibility(View.VISIBLE);
      no_dataFound.setVisibility(View.GONE);
      movieList.setVisibility(View.VISIBLE);
      theaterSpinner.setVisibility(View.VISIBLE);
      movieSpinner.setVisibility(View.VISIBLE);
      movieList.setSelected(true);

      adapt = new ImageAdapter(context, todayEvents);

      movieList.setAdapter(adapt);
      adapt.notifyDataSetChanged();
      // The grid position indexes todayEvents directly because the adapter shows that list in
      // order. A tap stores the event in Navigator.selectedMovieDetailObject, opens
      // MovieDetailUpdatedActivity with its ID and the object itself, and logs an analytics
      // content event with its type and name.
      movieList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
          cityNameListView.setVisibility(View.GONE);
          if(Navigator.selectedMovieDetailObject != null) {
            Navigator.selectedMovieDetailObject = null;
          }
          Navigator.selectedMovieDetailObject = todayEvents.get(position);

          // A negative venue id, such as the -100 of All Venues, is reset to 0.
          if (selectedTheaterId < 0) {
            selectedTheaterId = 0;
          }

          Intent intent = new Intent(getActivity(), MovieDetailUpdatedActivity.class);
          intent.putExtra("movie_id", Navigator.selectedMovieDetailObject.getID());
          intent.putExtra("movie_movie_detail", Navigator.selectedMovieDetailObject);
            startActivity(intent);

          FirebaseUtils.addToFirebaseAnalyticsContentType("event",
              Navigator.selectedMovieDetailObject.getETType(),
              Navigator.selectedMovieDetailObject.getName());
        }
      });
    }
  }

  /**
   * Sets up the shared error view for one of three modes and hides the content, the progress view
   * and the register link. Any type other than 0 or 1 gets the network-error mode.
   */
  protected void showErrorScreen(int type) {

    if(type == ERROR_STATE_NODATA){
      illustration.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.illustration_noevents));
      errorscreen.setVisibility(View.VISIBLE);
      no_dataFound.setText(getActivity().getResources().getString(R.string.no_movies_runnging));
      wantPublish.setText(getActivity().getResources().getString(R.string.want_publish));
      container.setVisibility(View.GONE);
      wantEvent.setVisibility(View.GONE);
      wait.setVisibility(View.GONE);
      contactUs.setText(getActivity().getResources().getString(R.string.contact_sales_team));
      callActionButonClicked(ERROR_STATE_NODATA);

    } else if(type == ERROR_STATE_DONTKNOW) {

      wait.setVisibility(View.GONE);
      errorscreen.setVisibility(View.VISIBLE);
      no_dataFound.setText(getActivity().getResources().getString(R.string.oops));
      wantPublish.setText(getActivity().getResources().getString(R.string.something_wrong));
      no_dataFound.setVisibility(View.VISIBLE);
      container.setVisibility(View.GONE);
      wantEvent.setVisibility(View.GONE);
      contactUs.setText(getActivity().getResources().getString(R.string.no_internet_retry_button));
      callActionButonClicked(ERROR_STATE_DONTKNOW);

    }else {

      wait.setVisibility(View.GONE);
      illustration.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.network_error_icon));
      errorscreen.setVisibility(View.VISIBLE);
      no_dataFound.setText(getActivity().getResources().getString(R.string.connection_error));
      no_dataFound.setVisibility(View.VISIBLE);
      wantPublish.setText(getActivity().getResources().getString(R.string.network_error));
      contactUs.setText(getActivity().getResources().getString(R.string.no_internet_retry_button));
      container.setVisibility(View.GONE);
      wantEvent.setVisibility(View.GONE);
      callActionButonClicked(ERROR_STATE_RETRY);
    }
  }

  /**
   * Replaces the action button's listener each time, so the last mode shown decides what the
   * button does.
   */
  public void callActionButonClicked(int type) {

    if (ERROR_STATE_DONTKNOW == type) {

      contactUs.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          callServiceToGetEvents();
        }
      });

    } else if (ERROR_STATE_RETRY == type) {

      contactUs.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          callServiceToGetEvents();
        }
      });

    } else if (type == ERROR_STATE_NODATA){
      contactUs.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          openEventRegisterScreen();
        }
      });
    }
  }

  /**
   * Restores the city saved under CurrentCity if it is still in the reply. Otherwise it falls back
   * to Lahore, then to the first city, and saves that choice. With an empty city list,
   * cityListForMovies.get(0) throws, and the caller catches the exception.
   */
  public void setCityDataAndFilterMovies() throws Exception {
    String city = Navigator.locationPrefs.getString("CurrentCity", "");
    Integer index;
    Integer moviePositon1 = 0;
    if ((index=cityListForMovies.indexOf(city)) != -1) {
      fillLists(index, 0);
      cityName.setText(cityListForMovies.get(index));
      showTodayMovies(city);
    } else {

      Integer cityIndexLahore = cityListForMovies.indexOf("Lahore");
      if (cityIndexLahore!=-1) {
        fillLists(cityIndexLahore, moviePositon1);
      } else {
        fillLists(0, moviePositon1);
      }

      if (cityIndexLahore!=-1) {
        cityName.setText("Lahore");
      } else {
        cityName.setText(cityListForMovies.get(0));
      }
      Navigator.locationPrefs.edit()
          .putString("CurrentCity", cityName.getText().toString())
          .commit();
      showTodayMovies("");
    }
  }

  /**
   * Rebuilds the city list from the reply, then picks a city. getEventResponse must already be
   * set. If Navigator.orderDetails holds a venue id and the login type is 1, 2 or 3, the order's
   * city is chosen, falling back to Lahore or the first city, and OrderActivity opens with the
   * stored order details. Otherwise the saved city is restored.
   */
  private void populateMoviesScreen() {
    context = getActivity();
    Log.e("synchronized", "locationPrefs - onCreate MainActivity");
    cityListForMovies.clear();
    for (Integer i = 0; i < getEventResponse.getListEventCities().size(); i++) {
      Movie_CitiesData cityItem = getEventResponse.getListEventCities().get(i);
      cityListForMovies.add(cityItem.getTheaterData().getCityName());
    }

    if (todayEvents == null) {
      todayEvents = new ArrayList<MovieDetailObject>();
    }
    todayEvents.clear();

    if (!Navigator.orderDetails.getTheaterId().equals("")
        && (Navigator.userInfoPrefs.getInt("loginType", 0) == 1
        || Navigator.userInfoPrefs.getInt("loginType", 0) == 2
        || Navigator.userInfoPrefs.getInt("loginType",0) == 3)) {
      String mCityName = Navigator.orderDetails.getCityName();
      Integer index = 0;
      if ((index=cityListForMovies.indexOf(mCityName)) != -1) {
        fillLists(index, 0);
        cityName.setText(cityListForMovies.get(index));
        showTodayMovies(mCityName);
      } else {
        Integer cityIndexLahore = cityListForMovies.indexOf("Lahore");
        if (cityIndexLahore == -1) {
          cityIndexLahore = 0;
        }
        fillLists(cityIndexLahore, 0);
        cityName.setText(cityListForMovies.get(cityIndexLahore));
        showTodayMovies("");
      }

      Intent orderIntent = new Intent(context, OrderActivity.class);
      orderIntent.putExtra("theaterId", Navigator.orderDetails.getTheaterId());
      orderIntent.putExtra("theaterName", Navigator.orderDetails.getTheaterName());
      orderIntent.putExtra("movie_timing_details", Navigator.orderDetails.getMovieTimingDetails());
      orderIntent.putExtra("movie_timing", Navigator.orderDetails.getMovieTiming());
      orderIntent.putExtra("MovieDate", Navigator.orderDetails.getMovieDateDetails());
      startActivity(orderIntent);
    } else {
          try {
            setCityDataAndFilterMovies();
          } catch (Exception e) {
          }
        }
    // Reattaches the listeners and spinner adapters now that the lists are filled.
    addEvents();

    // Resolves the city again from the name now shown, so selectedCityDataEvent matches the label.
    fillSelectedCityData(cityListForMovies.indexOf(cityName.getText()));
  }


  /**
   * Fill selected city data.
   */
  private void fillSelectedCityData(Integer index) {
    // An index at or beyond the list size leaves the previously selected city in place. The choice
    // is also published to Navigator.selectedCityDataEvent.
    if(getEventResponse.getListEventCities().size() != 0
        && getEventResponse.getListEventCities().size() > index) {
      // Navigator.selectedCityDataEvent shares the same object, so other screens see the same city
      // data.
      selectedCityDataEvent = getEventResponse.getListEventCities().get(index);
      Navigator.selectedCityDataEvent = selectedCityDataEvent;
    }
  }

  /**
   * Selects the city at index, then fills the lists. A movieId of 0 puts every event and venue
   * into the lists and the grid. Any other value resets the venue list to that event's venues
   * only, and leaves the event lists and the grid as they were.
   */
  void fillLists(Integer index,  Integer movieId) {
    fillSelectedCityData(index);
    if (movieId == 0) {

      fillAllTheatresAndMoviesInLists();
      fillAllTheatresAndMoviesInGrid();
      Log.d("movieID ", movieId.toString());
    }
    if (movieId != 0) {
      clearTheaterList();
      for (Integer i = 0; i < selectedCityDataEvent.getTodayMovies().size(); i++) {
        MovieDetailObject mMovie = selectedCityDataEvent.getTodayMovies().get(i);
        Integer theaterIdTemp = 0;
        if (Integer.valueOf(mMovie.getID()).equals(movieId)) {
          for (Integer mIndex = 0; mIndex < mMovie.getMovieTiming().size(); mIndex++) {
            MovieTimingDetails theater = mMovie.getMovieTiming().get(mIndex);
            if (!theaterListValues.contains(theater.getName())) {
              theaterListIds.add(theater.getId());
              theaterListValues.add(theater.getName());
            }
          }
        }
      }
      Log.d("movieID ", movieId.toString());
    }
  }

  @Override public void onPause() {
    super.onPause();
  }

  /**
   * AsyncTask that runs a RestClient call off the UI thread. doInBackground sets
   * Navigator.response.error to true before the call; if the call throws, it returns a response
   * with code 0.
   */
  protected class restWebService extends AsyncTask<Navigator.ExecuteClientParams, Integer, RequestResponse> {
    public ProgressDialog aSyncProgress;
    private MyTicketsAdapter mAdapter;
    public RequestResponse tempResponse;

    @Override protected void onPreExecute() {
      super.onPreExecute();
    }

    @Override protected RequestResponse doInBackground(Navigator.ExecuteClientParams... requestParams)
        throws NullPointerException {
      try {
        tempResponse = new RequestResponse(getActivity());
        tempResponse.responseCode = 0;

        RestClient client = new RestClient();
        Navigator.response.error = true;

        return client.Execute(requestParams[0].method, requestParams[0].function,
            requestParams[0].getParams, requestParams[0].postParams);
      } catch (Exception e) {
        return tempResponse;
      }
    }

    @Override protected void onCancelled() {
      super.onCancelled();
      // Passes the cancellation to Navigator.callOnCancel with this fragment's context.
      Navigator.callOnCancel(context, true);
    }

    /**
     * Runs on the UI thread after the call. A cleared error flag with result code 11 builds the
     * screen when Navigator.listOfCitesAndTheirTheatersEvents has entries, and shows no data when
     * it is empty. Any other code shows no data. A set error flag shows the unknown-error screen.
     */
    @Override protected void onPostExecute(final RequestResponse requestResponse) {
      if (getActivity() == null) {
        return;
      }

      if (!Navigator.response.error) {
        if (Navigator.requestResponse.responseCode == 11) {
          if(Navigator.listOfCitesAndTheirTheatersEvents.size() == 0){
            getActivity().runOnUiThread(new Runnable() {
              @Override public void run() {
                showErrorScreen(ERROR_STATE_NODATA);
              }
            });
          } else {
            populateMoviesScreen();
            container.setVisibility(View.VISIBLE);
            wait.setVisibility(View.GONE);
            wantEvent.setVisibility(View.VISIBLE);
          }
        } else {
          getActivity().runOnUiThread(new Runnable() {
            @Override public void run() {
              showErrorScreen(ERROR_STATE_NODATA);
            }
          });
        }
      } else {
        getActivity().runOnUiThread(new Runnable() {
          @Override public void run() {
            showErrorScreen(ERROR_STATE_DONTKNOW);
          }
        });
      }

      super.onPostExecute(requestResponse);
    }
  }

  /**
   * Grid adapter over a list it shares with the fragment (todayEvents), so changes to that list
   * appear after notifyDataSetChanged.
   */
  public class ImageAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    ArrayList<MovieDetailObject> listOfItems =
        new ArrayList<MovieDetailObject>();

    public ImageAdapter(Context c, ArrayList<MovieDetailObject> listOfItems) {
      mInflater = LayoutInflater.from(c);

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

    /**
     * Reuses the recycled cell's ViewHolder when one exists. The placeholder is set first so a
     * recycled cell never keeps an earlier poster while Glide loads the new one, or when the item
     * has no picture.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder holder;
      if (convertView == null) {
        convertView = mInflater.inflate(R.layout.movie_grid_item, null);

        holder = new ViewHolder();
        holder.movieImage = (ImageView) convertView.findViewById(R.id.movieImage);

        convertView.setTag(holder);
      } else {
        holder = (ViewHolder) convertView.getTag();
      }

      holder.movieImage.setImageResource(R.drawable.poster_place);
      if (listOfItems != null && listOfItems.size() >= position && listOfItems.get(position) != null
          && listOfItems.get(position).getPicture() != null) {
        Glide.with(getActivity())
                .load(listOfItems.get(position).getPicture())
                .apply(new RequestOptions().placeholder(R.drawable.poster_place))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.movieImage);
      }
      return convertView;
    }

    class ViewHolder {
      ImageView movieImage;
    }
  }
}
