package pk.jalnonix.model.getMovieDetailsResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import pk.jalnonix.model.event_stalls.Datum;

/**
 * Payload of the movie details reply: the detail block (values, description, cast), the ground
 * map, the stalls and the promotional message. Also the mainDataObject variable of
 * frag_movie_detail_section.
 */
public class Data {

    @SerializedName("newMovieDetail")
    private NewMovieDetail newMovieDetail;

    @SerializedName("mapDetail")
    private MapDetail mapDetail;

    @SerializedName("is_stalls_location_available")
    private String is_stalls_location_available;

    @SerializedName("stall_heading")
    private String stall_heading;

    @SerializedName("stall_images")
    private List<Datum> stall_images;

    @SerializedName("promotionalMsg")
    private String promotionalMsg;

    public NewMovieDetail getNewMovieDetail() {
        return newMovieDetail;
    }

    public MapDetail getMapDetail() {
        return mapDetail;
    }

    public String getIs_stalls_location_available() {
        return is_stalls_location_available;
    }

    public String getStall_heading() {
        return stall_heading;
    }

    public List<Datum> getStall_images() {
        return stall_images;
    }

    public String getPromotionalMsg() {
        return promotionalMsg;
    }
}
