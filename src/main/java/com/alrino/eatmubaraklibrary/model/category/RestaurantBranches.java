/*
 * Holds the data for one restaurant branch: address parts and coordinates, ratings and counts,
 * delivery and ordering flags, tax and closure details, and lists of nested records (infos,
 * contacts, media, owners, promotions, delivery radiuses, timings, establishments). Almost every
 * value is a String, including numbers and flags, so callers parse or compare the text themselves;
 * distance is the one Double. Each getter returns the stored reference itself, so a caller that
 * changes a list it got here changes this branch. Some fields and accessors are declared after
 * toString, which Java allows.
 */
package com.alrino.eatmubaraklibrary.model.category;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Because it implements Serializable, serializing a branch also writes every element of its lists,
 * which succeeds only if Owner, RestaurantBranchContacts and Establishments implement Serializable
 * too, like the element types shown here.
 */
public class RestaurantBranches implements Serializable {
    private String deliveryCharges;

    private String state;

    /**
     * isdelivery, sameDayPreOrder and the later isAsapOnly, isTemporaryClosed and isPreOrderOnly
     * are strings, not booleans, and nothing here maps them to true or false, so callers must
     * compare them against the exact text the reply sends.
     */
    private String isdelivery;

    /**
     * lat and lng are text: Double.parseDouble("24.86") gives 24.86, a null value makes
     * parseDouble throw NullPointerException, and a blank one makes it throw
     * NumberFormatException.
     */
    private String lng;

    private String reviewsCount;

    private String id;

    private String area;

    /**
     * Like every list field here, it stays null until its setter runs, so iterating getInfos()
     * without a null check can throw.
     */
    private ArrayList<Infos> infos;

    private ArrayList<RestaurantBranchContacts> restaurantBranchContacts;

    private ArrayList<Medias> medias;

    /**
     * reviewsCount, checkInCount and photosCount are text: Integer.parseInt("12") gives 12, while
     * adding them as strings concatenates, so "12" + "3" gives "123".
     */
    private String checkInCount;

    private String payType;

    /**
     * Although the name is singular, this is a list, and getOwner() returns all of its entries, or
     * null if unset.
     */
    private ArrayList<Owner> owner;

    private String sameDayPreOrder;

    private String popularitems;

    private ArrayList<Promotions> promotions;

    private ArrayList<RestaurantBranchDeliveryRadiuses> restaurantBranchDeliveryRadiuses;

    private String overallRating;

    private String street;

    /**
     * Branch-level value. Each RestaurantBranchDeliveryRadiuses entry also carries its own
     * minOrder and deliveryCharges, and this class does nothing to relate them to the branch-level
     * fields.
     */
    private String minorder;

    private String photosCount;

    private String disclaimer;

    private String country;

    private ArrayList<RestaurantBranchTimings> restaurantBranchTimings;

    private String city;

    private String lat;

    private String houseNum;

    private String stage_type;

    private ArrayList<Establishments> establishments;

    private String urlKey;

    public String getDeliveryCharges ()
    {
        return deliveryCharges;
    }

    public String getState ()
    {
        return state;
    }

    public String getIsdelivery ()
    {
        return isdelivery;
    }

    public String getLng ()
    {
        return lng;
    }

    public String getReviewsCount ()
    {
        return reviewsCount;
    }

    public String getId ()
    {
        return id;
    }

    public String getArea ()
    {
        return area;
    }

    public ArrayList<Infos> getInfos ()
    {
        return infos;
    }

    public ArrayList<RestaurantBranchContacts> getRestaurantBranchContacts ()
    {
        return restaurantBranchContacts;
    }

    public ArrayList<Medias> getMedias ()
    {
        return medias;
    }

    public String getCheckInCount ()
    {
        return checkInCount;
    }

    public String getPayType ()
    {
        return payType;
    }

    public ArrayList<Owner> getOwner ()
    {
        return owner;
    }

    public String getSameDayPreOrder ()
    {
        return sameDayPreOrder;
    }

    public String getPopularitems ()
    {
        return popularitems;
    }

    public ArrayList<Promotions> getPromotions ()
    {
        return promotions;
    }

    public ArrayList<RestaurantBranchDeliveryRadiuses> getRestaurantBranchDeliveryRadiuses ()
    {
        return restaurantBranchDeliveryRadiuses;
    }

    public String getOverallRating ()
    {
        return overallRating;
    }

    public String getStreet ()
    {
        return street;
    }

    public String getMinorder ()
    {
        return minorder;
    }

    public String getPhotosCount ()
    {
        return photosCount;
    }

    public String getDisclaimer ()
    {
        return disclaimer;
    }

    public String getCountry ()
    {
        return country;
    }

    public ArrayList<RestaurantBranchTimings> getRestaurantBranchTimings ()
    {
        return restaurantBranchTimings;
    }

    public String getCity ()
    {
        return city;
    }

    public String getLat ()
    {
        return lat;
    }

    public String getHouseNum ()
    {
        return houseNum;
    }

    public String getStage_type ()
    {
        return stage_type;
    }

    public ArrayList<Establishments> getEstablishments ()
    {
        return establishments;
    }

    public void setDeliveryCharges (String deliveryCharges)
    {
        this.deliveryCharges = deliveryCharges;
    }

    public void setState (String state)
    {
        this.state = state;
    }

    public void setIsdelivery (String isdelivery)
    {
        this.isdelivery = isdelivery;
    }

    public void setLng (String lng)
    {
        this.lng = lng;
    }

    public void setReviewsCount (String reviewsCount)
    {
        this.reviewsCount = reviewsCount;
    }

    public void setId (String id)
    {
        this.id = id;
    }

    public void setArea (String area)
    {
        this.area = area;
    }

    public void setInfos (ArrayList<Infos> infos)
    {
        this.infos = infos;
    }

    public void setRestaurantBranchContacts (ArrayList<RestaurantBranchContacts> restaurantBranchContacts)
    {
        this.restaurantBranchContacts = restaurantBranchContacts;
    }

    public void setMedias (ArrayList<Medias> medias)
    {
        this.medias = medias;
    }

    public void setCheckInCount (String checkInCount)
    {
        this.checkInCount = checkInCount;
    }

    public void setPayType (String payType)
    {
        this.payType = payType;
    }

    public void setOwner (ArrayList<Owner> owner)
    {
        this.owner = owner;
    }

    public void setSameDayPreOrder (String sameDayPreOrder)
    {
        this.sameDayPreOrder = sameDayPreOrder;
    }

    public void setPopularitems (String popularitems)
    {
        this.popularitems = popularitems;
    }

    public void setPromotions (ArrayList<Promotions> promotions)
    {
        this.promotions = promotions;
    }

    public void setRestaurantBranchDeliveryRadiuses (ArrayList<RestaurantBranchDeliveryRadiuses> restaurantBranchDeliveryRadiuses)
    {
        this.restaurantBranchDeliveryRadiuses = restaurantBranchDeliveryRadiuses;
    }

    public void setOverallRating (String overallRating)
    {
        this.overallRating = overallRating;
    }

    public void setStreet (String street)
    {
        this.street = street;
    }

    public void setMinorder (String minorder)
    {
        this.minorder = minorder;
    }

    public void setPhotosCount (String photosCount)
    {
        this.photosCount = photosCount;
    }

    public void setDisclaimer (String disclaimer)
    {
        this.disclaimer = disclaimer;
    }

    public void setCountry (String country)
    {
        this.country = country;
    }

    public void setRestaurantBranchTimings (ArrayList<RestaurantBranchTimings> restaurantBranchTimings)
    {
        this.restaurantBranchTimings = restaurantBranchTimings;
    }

    public void setCity (String city)
    {
        this.city = city;
    }

    public void setLat (String lat)
    {
        this.lat = lat;
    }

    public void setHouseNum (String houseNum)
    {
        this.houseNum = houseNum;
    }

    public void setStage_type (String stage_type)
    {
        this.stage_type = stage_type;
    }

    public void setEstablishments (ArrayList<Establishments> establishments)
    {
        this.establishments = establishments;
    }

    @Override
    public String toString()
    {
        // Reads restType, which is declared below; a method may use any field of its class
        // whatever the declaration order. Lists print through their elements' own toString, so
        // infos appears as [ClassPojo [idinfo = ..., name = ...], ...].
        return "ClassPojo [isdelivery = "+isdelivery+", street = "+street+", deliveryCharges = "+deliveryCharges+", state = "+state+", lng = "+lng+", reviewsCount = "+reviewsCount+", city = "+city+", id = "+id+", restaurantBranchContacts = "+restaurantBranchContacts+", area = "+area+", infos = "+infos+", houseNum = "+houseNum+", minorder = "+minorder+", lat = "+lat+", photosCount = "+photosCount+", establishments = "+establishments+", country = "+country+", popularitems = "+popularitems+", restaurantBranchTimings = "+restaurantBranchTimings+", restType = "+restType+", checkInCount = "+checkInCount+", medias = "+medias+", owner = "+owner+", payType = "+payType+", overallRating = "+overallRating+"]";
    }

    /**
     * This field and those below come after toString but belong to the class like the rest; to
     * show one in the output, edit the concatenation above.
     */
    private String restType;

    public String getRestType ()
    {
        return restType;
    }

    public void setRestType (String restType)
    {
        this.restType = restType;
    }

    private String isAsapOnly;

    public String getIsAsapOnly ()
    {
        return isAsapOnly;
    }

    public void setIsAsapOnly (String isAsapOnly)
    {
        this.isAsapOnly = isAsapOnly;
    }

    /**
     * Kept independent of tempCloseReason: setting one never changes the other.
     */
    private String isTemporaryClosed;

    public String getIsTemporaryClosed ()
    {
        return isTemporaryClosed;
    }

    public void setIsTemporaryClosed (String isTemporaryClosed)
    {
        this.isTemporaryClosed = isTemporaryClosed;
    }

    private String isPreOrderOnly;

    public String getIsPreOrderOnly ()
    {
        return isPreOrderOnly;
    }

    public void setIsPreOrderOnly (String isPreOrderOnly)
    {
        this.isPreOrderOnly = isPreOrderOnly;
    }

    /**
     * Stored as text, so Double.parseDouble("5") gives 5.0, and parsing a null value throws.
     */
    private String taxPercentage;

    public String getTaxPercentage ()
    {
        return taxPercentage;
    }

    public void setTaxPercentage (String taxPercentage)
    {
        this.taxPercentage = taxPercentage;
    }

    private String tempCloseReason;

    public String getTempCloseReason ()
    {
        return tempCloseReason;
    }

    public void setTempCloseReason (String tempCloseReason)
    {
        this.tempCloseReason = tempCloseReason;
    }

    /**
     * The one numeric field, a boxed Double that is null until set; unboxing it to a double while
     * null throws NullPointerException, for example in a sort that compares getDistance() values.
     */
    private Double distance;

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public String getUrlKey() {
        return urlKey;
    }

    public void setUrlKey(String urlKey) {
        this.urlKey = urlKey;
    }

}
