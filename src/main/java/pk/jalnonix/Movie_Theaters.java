/*
 * Holds a theater's id, name, email, theme and halls for Gson mapping. The halls list is read from
 * the JSON key "halls" and the theme from "theater_theme", while the other fields use their own
 * names as keys. Defaults are empty strings, an empty list and a fresh theme object, so keys
 * absent from the JSON leave these fields non-null.
 */
package pk.jalnonix;

import com.google.gson.annotations.SerializedName;
import com.models.TheaterTheme;

import java.util.ArrayList;

public class Movie_Theaters {
    private String theater_id = "";
    private String theater_name = "";
    private String theater_email = "";

    @SerializedName("halls")
    private ArrayList<Movie_Halls> theater_halls = new ArrayList<>();

    @SerializedName("theater_theme")
    private TheaterTheme theater_theme = new TheaterTheme();

    public Movie_Theaters(){
        this.setTheaterId("");
        this.setTheaterName("");
        this.theater_halls.clear();
    }

    public TheaterTheme getTheater_theme() {
        return theater_theme;
    }

    /**
     * Stores the given reference as is, unlike setTheaterHalls, which copies elements.
     */
    public void setTheater_theme(TheaterTheme theater_theme) {
        this.theater_theme = theater_theme;
    }

    public String getTheaterId(){
        return theater_id;
    }

    public String getTheaterName(){
        return theater_name;
    }

    public String getTheaterEmail(){
        return theater_email;
    }

    public ArrayList<Movie_Halls> getTheaterHalls(){
        return theater_halls;
    }

    public void setTheaterId(String theater_id){
        this.theater_id = theater_id;
    }

    public void setTheaterName(String theater_name){
        this.theater_name = theater_name;
    }

    public void setTheaterEmail(String theater_email){
        this.theater_email = theater_email;
    }

    /**
     * Copies into the held list; getTheaterHalls returns that same live list, so edits made
     * through it change this theater.
     */
    public void setTheaterHalls(ArrayList<Movie_Halls> theater_halls){
        this.theater_halls.clear();
        this.theater_halls.addAll(theater_halls);
    }

    public void addTheaterHall(Movie_Halls hallObj){
        this.theater_halls.add(hallObj);
    }
}
