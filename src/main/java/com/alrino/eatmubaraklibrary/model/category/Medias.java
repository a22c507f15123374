/*
 * Serializable media entry with three strings, imageurl, thumburl and mediaType, which
 * RestaurantBranches holds in a list.
 */
package com.alrino.eatmubaraklibrary.model.category;

import java.io.Serializable;

public class Medias implements Serializable {
    private String imageurl;

    private String mediaType;

    /**
     * Set separately from imageurl, and nothing in this class derives one URL from the other.
     */
    private String thumburl;
    public String getImageurl ()
    {
        return imageurl;
    }
    public void setImageurl (String imageurl)
    {
        this.imageurl = imageurl;
    }
    public String getMediaType ()
    {
        return mediaType;
    }
    public void setMediaType (String mediaType)
    {
        this.mediaType = mediaType;
    }

    public String getThumburl() {
        return thumburl;
    }

    public void setThumburl(String thumburl) {
        this.thumburl = thumburl;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [imageurl = "+imageurl+", mediaType = "+mediaType+"]";
    }
}
