/*
 * Serializable description of one promotion: id, title, desc, image URL, promoType, percentOff and
 * a start and end time, all stored as strings behind plain getters and setters. RestaurantBranches
 * keeps a list of these for each branch.
 */
package com.alrino.eatmubaraklibrary.model.category;

import java.io.Serializable;

public class Promotions implements Serializable {
    /**
     * startTime and endTime are kept as raw text with no parsing or ordering check, so an end
     * before the start is stored as given.
     */
    private String startTime;

    private String imgUrl;

    private String id;

    private String endTime;

    private String desc;

    private String title;

    private String promoType;

    /**
     * Held as a String, so a value such as "15" must go through Integer.parseInt or
     * Double.parseDouble before any arithmetic; parsing a null or non-numeric value throws.
     */
    private String percentOff;

    public String getDesc ()
    {
        return desc;
    }

    public String getEndTime ()
    {
        return endTime;
    }

    public String getId ()
    {
        return id;
    }

    public String getImgUrl ()
    {
        return imgUrl;
    }

    public String getPercentOff ()
    {
        return percentOff;
    }

    public String getPromoType ()
    {
        return promoType;
    }

    public String getStartTime ()
    {
        return startTime;
    }

    public String getTitle ()
    {
        return title;
    }

    public void setDesc (String desc)
    {
        this.desc = desc;
    }

    public void setEndTime (String endTime)
    {
        this.endTime = endTime;
    }

    public void setId (String id)
    {
        this.id = id;
    }

    public void setImgUrl (String imgUrl)
    {
        this.imgUrl = imgUrl;
    }

    public void setPercentOff (String percentOff)
    {
        this.percentOff = percentOff;
    }

    public void setPromoType (String promoType)
    {
        this.promoType = promoType;
    }

    public void setStartTime (String startTime)
    {
        this.startTime = startTime;
    }

    public void setTitle (String title)
    {
        this.title = title;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [startTime = "+startTime+", imgUrl = "+imgUrl+", id = "+id+", title = "+title+", desc = "+desc+", endTime = "+endTime+", promoType = "+promoType+", percentOff = "+percentOff+"]";
    }
}
