/*
 * A caption and value description linked to a parent by parent_id, mapped from JSON by Gson and
 * saved by ORMLite as a row keyed by auto_id, with the columns accessed through the getters and
 * setters.
 */
package pk.jalnonix.model.getMovieDetailsResponse;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;

public class NewDescription  extends BaseDaoEnabled<Object, Object> {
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

    /**
     * The empty-string default keeps the NOT NULL column filled when JSON omits parent_id.
     */
    @SerializedName("parent_id")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String parent_id = "";

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    /**
     * Without a default, caption and value stay null until set, which the NOT NULL columns refuse
     * on save.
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
