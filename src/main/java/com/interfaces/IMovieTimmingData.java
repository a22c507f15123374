package com.interfaces;

import com.models.getResdesignMovieDetail.GetRedesignMovieDeatil;

/**
 * Receives the movie detail and timings once they are saved to the database.
 */
public interface IMovieTimmingData {

    void getMovieTimmingData(GetRedesignMovieDeatil getRedesignMovieDeatil);
}
