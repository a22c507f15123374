package pk.jalnonix.model.getMovieDetailsResponse;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;

/**
 * One cast member picture of a movie (name and image URL), stored with the movie's id as
 * parent_id. auto_id is not set by the app; a row saved without it gets the next row id.
 */
public class Image extends BaseDaoEnabled<Object, Object> {

    @DatabaseField(id = true)
    Integer auto_id;

    @SerializedName("parent_id")
    @DatabaseField(canBeNull = false)
    private String parent_id = "";

    @SerializedName("name")
    @DatabaseField(canBeNull = false)
    private String name = "";

    @SerializedName("image")
    @DatabaseField(canBeNull = false)
    private String image = "";

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
