/*
 * Describes one entry with id, name, status, priority, tax, avgPrice, logo and thumbnail URLs, tag
 * and urlKey, plus lists of cuisines, categories and RestaurantBranches. Each branch holds its own
 * nested lists, so one TypeResponse is the root of a tree reaching down to promotions and timings.
 * Getters return the stored references unchanged, and every field is null until its setter runs.
 */
package com.alrino.eatmubaraklibrary.model.category;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Being Serializable, serializing it walks the whole tree, so every element type in its lists,
 * including Cuisines and Categories, must also be Serializable for that to succeed.
 */
public class TypeResponse implements Serializable {
    private ArrayList<Cuisines> cuisines;

    private String id;

    private String tax;

    private String avgPrice;

    private String status;

    /**
     * priority is text, so sorting entries by it as strings puts "10" before "2"; parse it to an
     * int first for numeric order.
     */
    private String priority;

    private String name;

    private ArrayList<RestaurantBranches> restaurantBranches;

    private String logoUrl;

    private ArrayList<Categories> categories;

    /**
     * A String here, while RestaurantBranches.distance is a Double, so moving a value between them
     * needs Double.valueOf or String.valueOf; for example, Double.valueOf("1.5") gives 1.5.
     */
    private String distance;

    private String tag;

    private String urlKey;

    private String thumbLogoUrl;

    public ArrayList<Cuisines> getCuisines ()
    {
        return cuisines;
    }

    public String getId ()
    {
        return id;
    }

    public String getTax ()
    {
        return tax;
    }

    public String getAvgPrice ()
    {
        return avgPrice;
    }

    public String getStatus ()
    {
        return status;
    }

    public String getPriority ()
    {
        return priority;
    }

    public String getName ()
    {
        return name;
    }

    public ArrayList<RestaurantBranches> getRestaurantBranches ()
    {
        return restaurantBranches;
    }

    public String getLogoUrl ()
    {
        return logoUrl;
    }

    public ArrayList<Categories> getCategories ()
    {
        return categories;
    }
    public void setCuisines (ArrayList<Cuisines> cuisines)
    {
        this.cuisines = cuisines;
    }

    public void setId (String id)
    {
        this.id = id;
    }

    public void setTax (String tax)
    {
        this.tax = tax;
    }

    public void setAvgPrice (String avgPrice)
    {
        this.avgPrice = avgPrice;
    }

    public void setStatus (String status)
    {
        this.status = status;
    }

    public void setPriority (String priority)
    {
        this.priority = priority;
    }

    public void setName (String name)
    {
        this.name = name;
    }

    public void setRestaurantBranches (ArrayList<RestaurantBranches> restaurantBranches)
    {
        this.restaurantBranches = restaurantBranches;
    }

    public void setLogoUrl (String logoUrl)
    {
        this.logoUrl = logoUrl;
    }

    public void setCategories (ArrayList<Categories> categories)
    {
        this.categories = categories;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    @Override
    public String toString()
    {
        // Prints cuisines, id, tax, avgPrice, status, priority, name, categories, logoUrl and
        // restaurantBranches, and the last expands through each branch's own long toString.
        return "ClassPojo [cuisines = "+cuisines+", id = "+id+", tax = "+tax+", avgPrice = "+avgPrice+", status = "+status+", priority = "+priority+", name = "+name+", categories = "+categories+", logoUrl = "+logoUrl+", restaurantBranches = "+restaurantBranches+"]";
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getUrlKey() {
        return urlKey;
    }

    public void setUrlKey(String urlKey) {
        this.urlKey = urlKey;
    }

    public String getThumbLogoUrl() {
        return thumbLogoUrl;
    }

    public void setThumbLogoUrl(String thumbLogoUrl) {
        this.thumbLogoUrl = thumbLogoUrl;
    }
}
