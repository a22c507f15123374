/*
 * Pairs one TheatersData value with a list of AllMovie entries. The list starts empty, so
 * getAllMovies returns null only after setAllMovies(null).
 */
package com.models.getMovies;

import java.util.ArrayList;
import java.util.List;

public class AllCity {

    private TheatersData theatersData;
    private List<AllMovie> allMovies = new ArrayList();

    public TheatersData getTheatersData() {
        return theatersData;
    }

    public void setTheatersData(TheatersData theatersData) {
        this.theatersData = theatersData;
    }

    public List<AllMovie> getAllMovies() {
        return allMovies;
    }

    public void setAllMovies(List<AllMovie> allMovies) {
        this.allMovies = allMovies;
    }
}
