/*
 * Carries the settings for drawing a map (image URL, angle, start and focus coordinates, size,
 * zoom, a details flag and a maximum distance) as an ORMLite row, a Gson mapping target and an
 * Android Parcelable. Every value is kept as a string and defaults to empty, so the NOT NULL
 * columns accept an object that was never filled in. writeToParcel and the Parcel constructor must
 * move the same fields in the same order. auto_id and parent_id are not part of the parcel, and
 * isMapImageShow is not a column.
 */
package com.models.getMovieDetailsResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;

public class MapDetail extends BaseDaoEnabled<Object, Object> implements Parcelable {



    /**
     * Primary key set by the caller, since id=true does not make ORMLite generate it.
     */
    @DatabaseField(id=true)
    Integer auto_id;

    @SerializedName("parent_id")
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String parent_id = "";

    @SerializedName("map_image_url")
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String map_image_url = "";

    @SerializedName("map_angel")
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String map_angel = "";

    @SerializedName("map_start_latlng")
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String map_start_latlng = "";

    @SerializedName("map_focus_latlng")
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String map_focus_latlng = "";

    @SerializedName("map_width")
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String map_width = "";

    @SerializedName("map_height")
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String map_height = "";

    @SerializedName("map_zoom")
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String map_zoom = "";

    @SerializedName("show_event_details")
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String show_event_details = "";

    /**
     * Stored as text like the other map values; any numeric reading is left to the caller.
     */
    @SerializedName("maxDistance")
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String maxDistance = "";

    /**
     * Display flag with no column annotation, so it is lost when the row is reloaded from the
     * database but kept across a parcel.
     */
    private boolean isMapImageShow;

    public Integer getAuto_id() {
        return auto_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setAuto_id(Integer id) {
        this.auto_id = id;
    }


    /**
     * No-argument constructor that ORMLite needs to build objects when reading rows.
     */
    public MapDetail() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a mismatch would shift every
     * later string. auto_id stays null and parent_id keeps its empty-string initializer, because
     * neither is in the parcel.
     */
    protected MapDetail(Parcel in) {
        map_image_url = in.readString();
        map_angel = in.readString();
        map_start_latlng = in.readString();
        map_focus_latlng = in.readString();
        map_width = in.readString();
        map_height = in.readString();
        map_zoom = in.readString();
        show_event_details = in.readString();
        maxDistance = in.readString();

        // The flag comes back as one byte: 0 gives false and any other value gives true, matching
        // the 1 or 0 written in writeToParcel.
        isMapImageShow = in.readByte() != 0;
    }

    /**
     * Used by Android to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Creator<MapDetail> CREATOR = new Creator<MapDetail>() {
        @Override
        public MapDetail createFromParcel(Parcel in) {
            return new MapDetail(in);
        }

        @Override
        public MapDetail[] newArray(int size) {
            return new MapDetail[size];
        }
    };

    public String getShow_event_details() {
        return show_event_details;
    }

    public void setShow_event_details(String show_event_details) {
        this.show_event_details = show_event_details;
    }

    public boolean isMapImageShow() {
        return isMapImageShow;
    }

    public void setMapImageShow(boolean mapImageShow) {
        isMapImageShow = mapImageShow;
    }

    public String getMap_image_url() {
        return map_image_url;
    }

    public void setMap_image_url(String map_image_url) {
        this.map_image_url = map_image_url;
    }

    public String getMap_angel() {
        return map_angel;
    }

    public void setMap_angel(String map_angel) {
        this.map_angel = map_angel;
    }

    public String getMap_start_latlng() {
        return map_start_latlng;
    }


    public String getMaxDistance() {
        return maxDistance;
    }

    public void setMaxDistance(String maxDistance) {
        this.maxDistance = maxDistance;
    }

    public void setMap_start_latlng(String map_start_latlng) {
        this.map_start_latlng = map_start_latlng;
    }

    public String getMap_focus_latlng() {
        return map_focus_latlng;
    }

    public void setMap_focus_latlng(String map_focus_latlng) {
        this.map_focus_latlng = map_focus_latlng;
    }

    public String getMap_width() {
        return map_width;
    }

    public void setMap_width(String map_width) {
        this.map_width = map_width;
    }

    public String getMap_height() {
        return map_height;
    }

    public void setMap_height(String map_height) {
        this.map_height = map_height;
    }

    public String getMap_zoom() {
        return map_zoom;
    }

    public void setMap_zoom(String map_zoom) {
        this.map_zoom = map_zoom;
    }

    @Override
    public int describeContents() {
        // Zero says the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(map_image_url);
        dest.writeString(map_angel);
        dest.writeString(map_start_latlng);
        dest.writeString(map_focus_latlng);
        dest.writeString(map_width);
        dest.writeString(map_height);
        dest.writeString(map_zoom);
        dest.writeString(show_event_details);
        dest.writeString(maxDistance);
        // Booleans are written as a byte, 1 for true and 0 for false, because the Parcel
        // constructor reads a byte back.
        dest.writeByte((byte) (isMapImageShow ? 1 : 0));
    }
}
