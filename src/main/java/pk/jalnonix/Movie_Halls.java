/*
 * Holds a hall's id, name and class list, filled through setters and add calls; fields start
 * empty, not null.
 */
package pk.jalnonix;

import java.util.ArrayList;

public class Movie_Halls {
    private String hall_id = "";
    private String hall_name = "";
    private ArrayList<Movie_Classes> hall_classes = new ArrayList<Movie_Classes>();

    public Movie_Halls(){
        this.setHallId("");
        this.setHallName("");
        this.hall_classes.clear();
    }

    public String getHallId(){
        return hall_id;
    }

    public String getHallName(){
        return hall_name;
    }

    public ArrayList<Movie_Classes> getHallClasses(){
        return hall_classes;
    }

    public void setHallId(String hall_id){
        this.hall_id = hall_id;
    }

    public void setHallName(String hall_name){
        this.hall_name = hall_name;
    }

    /**
     * Copies elements into the held list rather than keeping the argument; passing this object's
     * own getHallClasses() list clears it first, leaving it empty.
     */
    public void setHallClasses(ArrayList<Movie_Classes> hall_classes){
        this.hall_classes.clear();
        this.hall_classes.addAll(hall_classes);
    }

    public void addHallClasses(Movie_Classes classObj){
        this.hall_classes.add(classObj);
    }
}
