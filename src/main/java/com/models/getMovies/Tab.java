/*
 * Describes one tab, read from JSON by Gson and stored as an ORMLite row, with five text fields
 * that all start as empty strings. Every column is not null, and useGetSet routes the values
 * through the getters and setters.
 */
package com.models.getMovies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;

public class Tab extends BaseDaoEnabled<Object, Object> {


    /**
     * Despite its name, this field is not marked id = true, so ORMLite treats it as an ordinary
     * column.
     */
    @Expose
    @SerializedName("id")
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String id = "";

    /**
     * The "" default keeps a key missing from the JSON from becoming null, since Gson leaves
     * absent fields at their initial value. An explicit JSON null still overwrites it.
     */
    @Expose
    @SerializedName("tab_name")
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String tab_name = "";

    @Expose
    @SerializedName("tab_icon")
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String tab_icon = "";


    @Expose
    @SerializedName("tab_type")
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String tab_type = "";


    @Expose
    @SerializedName("tab_color")
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String tab_color = "";


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTab_name() {
        return tab_name;
    }

    public void setTab_name(String tab_name) {
        this.tab_name = tab_name;
    }

    public String getTab_icon() {
        return tab_icon;
    }

    public void setTab_icon(String tab_icon) {
        this.tab_icon = tab_icon;
    }

    public String getTab_type() {
        return tab_type;
    }

    public void setTab_type(String tab_type) {
        this.tab_type = tab_type;
    }

    public String getTab_color() {
        return tab_color;
    }

    public void setTab_color(String tab_color) {
        this.tab_color = tab_color;
    }
}
