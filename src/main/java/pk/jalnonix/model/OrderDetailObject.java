package pk.jalnonix.model;

import com.models.getResdesignMovieDetail.MovieDetailRedesign;

import pk.jalnonix.model.TimmingsDataModel.Time;

/**
 * The show the user picked before being sent to log in (the movie and its show time), kept as
 * JSON so the order can resume afterwards.
 */
public class OrderDetailObject {

    private Time time;
    private MovieDetailRedesign movieDetailRedesign;

    public void setTime(Time time) {
        this.time = time;
    }

    public void setMovieDetailRedesign(MovieDetailRedesign movieDetailRedesign) {
        this.movieDetailRedesign = movieDetailRedesign;
    }

    public Time getTime() {
        return time;
    }

    public MovieDetailRedesign getMovieDetailRedesign() {
        return movieDetailRedesign;
    }
}
