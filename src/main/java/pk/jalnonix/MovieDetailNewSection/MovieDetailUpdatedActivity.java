/*
 * Detail screen for a movie, event or fun item. onCreate reads the item from the intent (or from
 * Navigator), fills the header, builds the tab pager and then requests the item's detail from the
 * server. Timing data comes back in getMovieTimmingData, is kept in a field and is handed to each
 * tab whose view already exists; tabs whose views are created later get it through a fragment
 * lifecycle callback, so it does not matter whether the reply or the view comes first. Back
 * presses, window focus changes and granted permissions are passed on to the tab fragments.
 */
package pk.jalnonix.MovieDetailNewSection;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.db.DatabaseHandler;
import com.google.android.material.tabs.TabLayout;
import com.interfaces.IMovieTimmingData;
import com.interfaces.IOnBackPressed;
import com.interfaces.WindowFocusChangeFragmentCallback;
import com.models.getResdesignMovieDetail.GetRedesignMovieDeatil;
import com.models.getResdesignMovieDetail.MovieDetailRedesign;
import com.utils.PermissionsUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import pk.jalnonix.MovieDetailObject;
import pk.jalnonix.MyAsyncResponseNew;
import pk.jalnonix.MyAsyncTaskNew;
import pk.jalnonix.Navigator;
import pk.jalnonix.R;
import pk.jalnonix.activities.BaseActivity;
import pk.jalnonix.activities.MainActivityMaterial;

/**
 * Detail screen of a movie, event or fun item, in tabs: details (MovieDetailFragment), cinemas
 * and show times to book from (DashboardChildFragment) and, for movies, user reviews
 * (UserRatingFragment). The title's detail reply (getMovieDetail_new_design) goes through
 * DatabaseHandler, which hands its show times to the show-times tab once that tab's view exists. "Book now" on the details tab switches to that tab.
 * Extras: "movie_id", "movie_movie_detail" (the tapped MovieDetailObject) and "theater_id".
 */
public class MovieDetailUpdatedActivity extends BaseActivity implements IMovieTimmingData, MyAsyncResponseNew {

    /**
     * Types are compared ignoring case; an unknown type gets the movie title in setToolbar but the
     * organizer line, the tickets tab and no reviews tab in showHeader and setUpTabs.
     */
    public static final String ET_TYPE_MOVIE = "movie";
    public static final String ET_TYPE_EVENT = "event";
    public static final String ET_TYPE_FUN = "fun";

    private Toolbar toolbar;
    private TabLayout tabanim_tabs;
    private ViewPager viewPager;
    private ImageView movieImage;
    private TextView movieName;
    private TextView genre;
    private TextView tvMovieRunningTime;

    /**
     * Stays empty without a "movie_id" extra, and the request and the tab fragments then get "".
     */
    private String movieId = "";
    private String type = ET_TYPE_MOVIE;
    private MovieDetailObject movieDetailObject;
    private GetRedesignMovieDeatil getRedesignMovieDeatilObject;
    private DetailPagerAdapter pagerAdapter;
    /**
     * Always 1, since the details page is added first.
     */
    private int showTimesTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Navigator.myContext = this;
        // Same splash hand-over as in onResume; the return keeps onCreate from building views on a
        // finishing activity.
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_movie_detail_updated);

        Intent intent = getIntent();
        if (intent.getStringExtra("movie_id") != null) {
            movieId = intent.getStringExtra("movie_id");
        }
        movieDetailObject = intent.getParcelableExtra("movie_movie_detail");
        if (movieDetailObject == null) {
            // This may still be null; then the header keeps the layout's defaults and type stays
            // movie.
            movieDetailObject = Navigator.selectedMovieDetailObject;
        }
        if (movieDetailObject != null && movieDetailObject.getETType() != null && !movieDetailObject.getETType().equals("")) {
            type = movieDetailObject.getETType();
        }

        // Views must be found and type settled before these steps, since each uses the views and
        // setToolbar, showHeader and setUpTabs branch on type.
        intialization();
        setToolbar();
        showHeader();
        setUpTabs();

        // The show-times tab gets the timings when its view is created.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
                deliverTimmingData(f);
            }
        }, false);

        loadDetail();
    }

    private void loadDetail() {
        // Offline, nothing is requested and no message is shown, so the tabs never get timing
        // data.
        if (!Navigator.isNetworkConnected(this)) {
            return;
        }
        ArrayList<NameValuePair> getParams = new ArrayList<NameValuePair>();
        getParams.add(new BasicNameValuePair("movie_id", movieId));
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
        // The raw reply goes to DatabaseHandler together with this activity; timings reach the
        // tabs only through getMovieTimmingData.
        new DatabaseHandler(this).saveDetailPageData(output, this);
    }

    @Override
    public void processFailure(String output, String apiCalled, String params, String message, int responseCode) {
    }

    private void intialization() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabanim_tabs = (TabLayout) findViewById(R.id.tabanim_tabs);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        movieImage = (ImageView) findViewById(R.id.movieImage);
        movieName = (TextView) findViewById(R.id.movie_Name);
        genre = (TextView) findViewById(R.id.genre);
        tvMovieRunningTime = (TextView) findViewById(R.id.tvMovieRunningTime);
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_arrow_new));
        getSupportActionBar().setHomeButtonEnabled(true);
        if (type.equalsIgnoreCase(ET_TYPE_EVENT)) {
            setTitle(getString(R.string.detail_title_event));
        } else if (type.equalsIgnoreCase(ET_TYPE_FUN)) {
            setTitle(getString(R.string.detail_title_fun));
        } else {
            setTitle(getString(R.string.detail_title_movie));
        }
    }

    private void showHeader() {
        if (movieDetailObject == null) {
            return;
        }
        movieName.setText(movieDetailObject.getName());
        if (movieDetailObject.getGenre() != null) {
            genre.setText(movieDetailObject.getGenre());
        }
        // Movies show their running time, events and fun items their organizer.
        if (type.equalsIgnoreCase(ET_TYPE_MOVIE)) {
            tvMovieRunningTime.setText(movieDetailObject.getRunningTime());
        } else {
            tvMovieRunningTime.setText(movieDetailObject.getOrganizer());
        }
        // The literal text "null" counts as no picture, leaving the image as the layout sets it;
        // Glide only gets real paths, with poster_place as the placeholder.
        if (movieDetailObject.getPicture() != null && !movieDetailObject.getPicture().equalsIgnoreCase("null")) {
            Navigator.imageLoadingUsingGlideWithAnimate(this, movieDetailObject.getPicture(), movieImage, R.drawable.poster_place);
        }
    }

    private void setUpTabs() {
        // A movie gets three pages (details 0, show times 1, reviews 2); an event or fun item gets
        // two, the second titled as tickets.
        pagerAdapter = new DetailPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addPage(MovieDetailFragment.getNewInstance(movieId), getString(R.string.detail_tab_details));
        showTimesTab = pagerAdapter.getCount();
        pagerAdapter.addPage(DashboardChildFragment.getNewInstance(type),
                getString(type.equalsIgnoreCase(ET_TYPE_MOVIE) ? R.string.detail_tab_showtimes : R.string.detail_tab_tickets));
        if (type.equalsIgnoreCase(ET_TYPE_MOVIE)) {
            pagerAdapter.addPage(UserRatingFragment.getNewInstance(type, movieId), getString(R.string.detail_tab_reviews));
        }
        viewPager.setAdapter(pagerAdapter);
        // Every tab stays alive, so the show-times tab can be filled before it is shown.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
        tabanim_tabs.setupWithViewPager(viewPager);
    }

    /**
     * Opens the show-times tab, e.g. from the details tab's "Book now".
     */
    public void tabSelection() {
        // Scrolls with animation to index 1, whatever the type.
        viewPager.setCurrentItem(showTimesTab, true);
    }

    @Override
    public void getMovieTimmingData(GetRedesignMovieDeatil getRedesignMovieDeatil) {
        // The field keeps the data for tabs whose views do not exist yet; those are skipped here
        // and served when their view is created.
        getRedesignMovieDeatilObject = getRedesignMovieDeatil;
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.getView() != null) {
                deliverTimmingData(fragment);
            }
        }
    }

    private void deliverTimmingData(Fragment fragment) {
        // A null field means the reply has not arrived, so views created before it get nothing
        // from this call.
        if (getRedesignMovieDeatilObject == null) {
            return;
        }
        if (fragment instanceof DashboardChildFragment) {
            ((DashboardChildFragment) fragment).populateMoiveTimmingData(getRedesignMovieDeatilObject);
        } else if (fragment instanceof UserRatingFragment) {
            // The reviews tab gets only the movie detail part of the reply, which must hold a data
            // object here.
            MovieDetailRedesign movieDetailRedesign = getRedesignMovieDeatilObject.getData().getMovieDetailRedesign();
            ((UserRatingFragment) fragment).getMovieBasicDetail(movieDetailRedesign);
        }
    }

    /**
     * getActive is used instead of getItem so that, after a restore, the fragment really on screen
     * is returned.
     */
    private Fragment currentFragment() {
        if (pagerAdapter == null) {
            return null;
        }
        return pagerAdapter.getActive(viewPager.getCurrentItem());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Fragment fragment = currentFragment();
        // instanceof is false for null, so with no current fragment nothing is forwarded.
        if (fragment instanceof WindowFocusChangeFragmentCallback) {
            ((WindowFocusChangeFragmentCallback) fragment).onWindowFocusChange(hasFocus);
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = currentFragment();
        // A tab that returns true has handled back itself; otherwise the activity's normal back
        // runs and closes the screen.
        if (fragment instanceof IOnBackPressed && ((IOnBackPressed) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * The show-times tab asks for these permissions for the activity; once granted, the call or
     * route it was about to start goes ahead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked; a denial or an empty result starts nothing.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DashboardChildFragment) {
                // Codes other than the call and location codes are ignored.
                if (requestCode == PermissionsUtils.ACCESS_CALL_PHONE_CODE) {
                    ((DashboardChildFragment) fragment).phoneCall();
                } else if (requestCode == PermissionsUtils.ACCESS_FINE_LOCATION_PERMISSION_CODE) {
                    ((DashboardChildFragment) fragment).openMap();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Navigator.myContext = this;
        // The splash check runs again on every resume; crawlLatestDataIfTimeOver only runs once it
        // passes.
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }
        Navigator.crawlLatestDataIfTimeOver(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // The item has no id; onOptionsItemSelected finds it by the title "GoHome", so both places
        // must use the same text.
        MenuItem goHome = menu.add("GoHome");
        goHome.setIcon(R.drawable.et_home).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up finishes directly, skipping the current tab's IOnBackPressed handling that
            // onBackPressed does.
            finish();
            return true;
        } else if ("GoHome".equals(item.getTitle())) {
            Intent intent = new Intent(this, MainActivityMaterial.class);
            // With FLAG_ACTIVITY_CLEAR_TOP, an existing MainActivityMaterial in the task is
            // brought forward and the activities above it are closed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pages with their tab titles. getActive returns the fragment the pager really shows, which
     * after a restore is the one the FragmentManager kept, not the one added here.
     */
    private static class DetailPagerAdapter extends FragmentPagerAdapter {
        /**
         * The three lists are indexed by tab position and addPage keeps them the same length.
         */
        private final List<Fragment> pages = new ArrayList<Fragment>();
        private final List<String> titles = new ArrayList<String>();
        private final List<Fragment> active = new ArrayList<Fragment>();

        DetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        void addPage(Fragment fragment, String title) {
            pages.add(fragment);
            titles.add(title);
            active.add(fragment);
        }

        Fragment getActive(int position) {
            // Positions past the end give null, which callers treat as no current fragment.
            return position < active.size() ? active.get(position) : null;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter only calls this when its FragmentManager has no fragment for
            // the position; a kept fragment is used otherwise, which is why instantiateItem
            // records what it returns.
            return pages.get(position);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Replaces the entry from addPage with the fragment actually in use at that position.
            active.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
