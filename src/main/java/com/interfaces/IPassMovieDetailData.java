package com.interfaces;

import com.models.getResdesignMovieDetail.MovieDetailRedesign;

/**
 * Hands the movie's basic detail to a page of the movie detail screen.
 */
public interface IPassMovieDetailData {

    void getMovieBasicDetail(MovieDetailRedesign movieDetailRedesign);
}
