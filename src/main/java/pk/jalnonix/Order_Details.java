/*
 * Holds one movie order selection as mutable fields: city, movie, theater id and name, timing and
 * its details, date details, and the selected city and movie objects. String fields start as empty
 * strings and the two object fields as null. clear() resets only the theater id and name and the
 * timing and date details, so city, movie, movieTiming and both selected objects remain set.
 */
package pk.jalnonix;

public class Order_Details {
    private String cityName = "";
    private String movieName = "";
    private String theaterId = "";
    private String theaterName = "";
    private String movieTiming = "";
    private String movieTimingDetails = "";
    private String movieDateDetails = "";
    private Movie_CitiesData selectedCityData = null;
    private MovieDetailObject selectedMovieDetailObject = null;

    public void clear() {

        setTheatId("");
        setTheatName("");
        setMovieTimingDetails("");
        setMovieDateDetails("");
    }

    public String getMovieDateDetails() {
        return movieDateDetails;
    }

    public void setMovieDateDetails(String movieDateDetails) {
        this.movieDateDetails = movieDateDetails;
    }

    public String getCityName() {
        return cityName;
    }

    public String getMovieName() {
        return movieName;
    }

    public String getTheaterId() {
        return theaterId;
    }

    public String getTheaterName() {
        return theaterName;
    }

    public String getMovieTiming() {
        return movieTiming;
    }

    public String getMovieTimingDetails() {
        return movieTimingDetails;
    }

    /**
     * Returns the value stored by setSelectedCityData, typed Movie_CitiesData.
     */
    public Movie_CitiesData getselectedMovieDetailObject() {
        return selectedCityData;
    }

    /**
     * Returns the value stored by setSelectedMovieDetailObject, typed MovieDetailObject.
     */
    public MovieDetailObject getSelectedCityData() {
        return selectedMovieDetailObject;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setMovieName(String movieName) {
        this.movieName = movieName;
    }

    /**
     * Writes theaterId, which getTheaterId reads; clear() calls this with an empty string.
     */
    public void setTheatId(String theaterId) {
        this.theaterId = theaterId;
    }

    public void setTheatName(String name) {
        this.theaterName = name;

    }

    public void setMovieTiming(String movieTiming) {
        this.movieTiming = movieTiming;
    }

    public void setMovieTimingDetails(String movieTimingDetails) {
        this.movieTimingDetails = movieTimingDetails;
    }

    public void setSelectedCityData(Movie_CitiesData selectedCityData) {
        this.selectedCityData = selectedCityData;
    }

    public void setSelectedMovieDetailObject(MovieDetailObject selectedMovieDetailObject) {
        this.selectedMovieDetailObject = selectedMovieDetailObject;
    }
}
