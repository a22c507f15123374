/*
 * Carries map display settings for a movie-details reply: Gson fills the string fields from the
 * JSON keys in @SerializedName, ORMLite stores them as columns through the getters and setters,
 * and Parcelable lets the object travel between Android components. Every map value, including
 * sizes, zoom and coordinates, is held as a string with no parsing here. The Parcel constructor
 * and writeToParcel must keep the same field order, since a Parcel is read back strictly in the
 * order it was written.
 */
package pk.jalnonix.model.getMovieDetailsResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;

public class MapDetail  extends BaseDaoEnabled<Object, Object> implements Parcelable {

    /**
     * Primary key and a nullable Integer, which is why the parcel code writes a presence byte
     * before it.
     */
    @DatabaseField(id = true)
    Integer auto_id;

    /**
     * Each string column starts as an empty string so its NOT NULL constraint holds when a JSON
     * key is absent.
     */
    @SerializedName("parent_id")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String parent_id="";

    @SerializedName("map_image_url")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String map_image_url="";
    @SerializedName("map_angel")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String map_angel="";
    @SerializedName("map_start_latlng")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String map_start_latlng="";
    @SerializedName("map_focus_latlng")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String map_focus_latlng="";
    @SerializedName("map_width")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String map_width="";
    @SerializedName("map_height")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String map_height="";
    @SerializedName("map_zoom")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String map_zoom="";

    @SerializedName("show_event_details")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String show_event_details="";

    @SerializedName("maxDistance")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String maxDistance="";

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

    public void setAuto_id(Integer auto_id) {
        this.auto_id = auto_id;
    }

    /**
     * ORMLite needs a no-argument constructor to build rows, and because it exists, Gson-built
     * instances keep the empty-string defaults.
     */
    public MapDetail() {
    }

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

    /**
     * Reads fields back in the exact order writeToParcel wrote them; a leading byte of 0 leaves
     * auto_id null and reads no int.
     */
    protected MapDetail(Parcel in) {
        if (in.readByte() == 0) {
            auto_id = null;
        } else {
            auto_id = in.readInt();
        }

        parent_id = in.readString();
        map_image_url = in.readString();
        map_angel = in.readString();
        map_start_latlng = in.readString();
        map_focus_latlng = in.readString();
        map_width = in.readString();
        map_height = in.readString();
        map_zoom = in.readString();
        show_event_details = in.readString();
        maxDistance = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written for the flag.
        isMapImageShow = in.readByte() != 0;
    }

    /**
     * For auto_id 7 the parcel gets byte 1 and then int 7, while null writes only byte 0, which
     * tells the constructor to skip the int read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (auto_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(auto_id);
        }

        dest.writeString(parent_id);
        dest.writeString(map_image_url);
        dest.writeString(map_angel);
        dest.writeString(map_start_latlng);
        dest.writeString(map_focus_latlng);
        dest.writeString(map_width);
        dest.writeString(map_height);
        dest.writeString(map_zoom);
        dest.writeString(show_event_details);
        dest.writeString(maxDistance);
        dest.writeByte((byte) (isMapImageShow ? 1 : 0));
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this creator to unparcel; createFromParcel delegates to the protected
     * constructor, and newArray sizes arrays for typed array reads.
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
}
