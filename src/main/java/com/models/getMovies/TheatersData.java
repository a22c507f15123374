package com.models.getMovies;

/**
 * The "theaters_data" block of a city entry. Nothing reads its content, so it carries none.
 */
public class TheatersData {
}
