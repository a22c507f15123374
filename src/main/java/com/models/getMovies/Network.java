package com.models.getMovies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;

/**
 * One mobile network of the home reply's "networks" list (name and value), as a table row.
 */
public class Network extends BaseDaoEnabled<Object, Object> {

    @Expose
    @SerializedName("name")
    @DatabaseField(canBeNull = false)
    private String name = "";

    @Expose
    @SerializedName("value")
    @DatabaseField(canBeNull = false)
    private String value = "";
}
