/*
 * Serializable row with radius, maxDeliveryTime, deliveryCharges and minOrder alongside an id, all
 * kept as strings; RestaurantBranches holds a list of these.
 */
package com.alrino.eatmubaraklibrary.model.category;

import java.io.Serializable;

public class RestaurantBranchDeliveryRadiuses implements Serializable {
    /**
     * Every number here is text, so comparing two radii as strings orders them by character, and
     * "10" sorts before "9"; parse them before comparing or sorting.
     */
    private String radius;
    private String id;
    private String maxDeliveryTime;
    private String deliveryCharges;
    private String minOrder;

    public String getDeliveryCharges() {
        return deliveryCharges;
    }

    public String getId() {
        return id;
    }

    public String getMaxDeliveryTime() {
        return maxDeliveryTime;
    }

    public String getMinOrder() {
        return minOrder;
    }

    public String getRadius() {
        return radius;
    }

    public void setDeliveryCharges(String deliveryCharges) {
        this.deliveryCharges = deliveryCharges;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaxDeliveryTime(String maxDeliveryTime) {
        this.maxDeliveryTime = maxDeliveryTime;
    }

    public void setMinOrder(String minOrder) {
        this.minOrder = minOrder;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [id = "+id+", maxDeliveryTime = "+maxDeliveryTime+", minOrder = "+minOrder+", deliveryCharges = "+deliveryCharges+", radius = "+radius+"]";
    }
}
