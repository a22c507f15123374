/*
 * Groups a city's theatre data with its list of movies, which Gson maps from the theaters_data and
 * all_movies JSON keys. The movie list object stays the same for the life of the instance, because
 * setTodayMovies copies the given items into it rather than adopting the caller's list.
 */
package pk.jalnonix;

import com.google.gson.annotations.SerializedName;
import com.models.getEventDetailResponse.TheaterData;

import java.util.ArrayList;

public class Movie_CitiesData {
    @SerializedName("theaters_data")
    TheaterData theaterData;
    @SerializedName("all_movies")
    private ArrayList<MovieDetailObject> todayMovies = new ArrayList<>();

    public Movie_CitiesData() {
        theaterData = new TheaterData();
        todayMovies.clear();

    }
    public TheaterData getTheaterData() {
        return theaterData;
    }

    public void setTheaterData(TheaterData myTheaterData) {
        theaterData = myTheaterData;
    }

    public void clear() {

        todayMovies.clear();
    }
    public ArrayList<MovieDetailObject> getTodayMovies() {
        return todayMovies;
    }

    public void setTodayMovies(ArrayList<MovieDetailObject> todayMovies) {
        this.todayMovies.clear();
        this.todayMovies.addAll(todayMovies);
    }
    public void addTodayMovies(MovieDetailObject todayMovies) {
        this.todayMovies.add(todayMovies);
    }
}
