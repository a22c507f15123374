/*
 * Holds a single caption and value for a parent entry, stored by ORMLite as one row and filled by
 * Gson from the parent_id, caption and value JSON keys.
 */
package com.models.getMovieDetailsResponse;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;

public class NewDescription  extends BaseDaoEnabled<Object, Object> {



    /**
     * Caller-assigned key; ORMLite does not generate it because the field uses id=true.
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
     * Caption and value both lack defaults, so each must be set before storing into their NOT NULL
     * columns.
     */
    @SerializedName("value")
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String value;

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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
