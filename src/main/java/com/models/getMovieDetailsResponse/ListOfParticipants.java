/*
 * Holds one captioned participant entry with its images, as a row that ORMLite can store and Gson
 * can fill from JSON keys. Only auto_id, parent_id and caption are columns; the images list is
 * carried in memory only.
 */
package com.models.getMovieDetailsResponse;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;

import java.util.ArrayList;
import java.util.List;

public class ListOfParticipants  extends BaseDaoEnabled<Object, Object> {


    /**
     * Primary key chosen by the caller: id=true, not generatedId, so ORMLite does not assign it.
     */
    @DatabaseField(id=true)
    Integer auto_id;

    @SerializedName("parent_id")
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String parent_id = "";

    @SerializedName("caption")
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String caption;

    /**
     * Not annotated as a column, so ORMLite never stores it; it starts empty so callers can
     * iterate without a null check.
     */
    private List<pk.jalnonix.model.getMovieDetailsResponse.Image> images = new ArrayList<>();

    public Integer getAuto_id() {
        return auto_id;
    }

    public void setAuto_id(Integer auto_id) {
        this.auto_id = auto_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public List<pk.jalnonix.model.getMovieDetailsResponse.Image> getImages() {
        return images;
    }

    public void setImages(List<pk.jalnonix.model.getMovieDetailsResponse.Image> images) {
        this.images = images;
    }
}
