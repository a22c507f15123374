/*
 * One caption and value pair tied to a parent by parent_id, filled by Gson from JSON and stored by
 * ORMLite as a row keyed by auto_id.
 */
package pk.jalnonix.model.getMovieDetailsResponse;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;

public class ListOfValue extends BaseDaoEnabled<Object, Object> {


    @DatabaseField(id = true)
    Integer auto_id;

    /**
     * Defaults to an empty string so the NOT NULL column still has a value when the JSON leaves
     * the key out.
     */
    @SerializedName("parent_id")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String parent_id = "";

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public Integer getAuto_id() {
        return auto_id;
    }

    public void setAuto_id(Integer auto_id) {
        this.auto_id = auto_id;
    }


    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    /**
     * caption and value have no default, so both must be set before a save or the NOT NULL columns
     * refuse the row.
     */
    @SerializedName("caption")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String caption;


    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @SerializedName("value")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String value;
}
