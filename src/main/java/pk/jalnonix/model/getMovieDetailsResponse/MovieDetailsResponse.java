package pk.jalnonix.model.getMovieDetailsResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the movie details call; everything the detail page shows is under data.
 */
public class MovieDetailsResponse {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }
}
