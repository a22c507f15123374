/*
 * Maps a participants block of a movie-details reply: Gson fills the fields from the JSON keys
 * named in @SerializedName, and ORMLite stores auto_id, parent_id and caption as one row.
 */
package pk.jalnonix.model.getMovieDetailsResponse;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;

import java.util.ArrayList;
import java.util.List;

public class ListOfParticipants extends BaseDaoEnabled<Object, Object> {


    @DatabaseField(id = true)
    Integer auto_id;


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

    @SerializedName("parent_id")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String parent_id = "";

    /**
     * The column is declared NOT NULL and caption has no default, so it must be set before the row
     * is written.
     */
    @SerializedName("caption")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String caption;

    /**
     * Not a column, so images are held only in memory; the list starts empty rather than null.
     */
    private List<Image> images = new ArrayList<>();



    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }
}
