/*
 * Groups a movie's value list, description and participants block under one parent_id for a
 * movie-details reply. Gson fills all three from the JSON keys in @SerializedName, but ORMLite
 * stores only auto_id and parent_id for this class, since the nested objects are not columns here
 * and each carries its own parent_id.
 */
package pk.jalnonix.model.getMovieDetailsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;

import java.util.ArrayList;
import java.util.List;

public class NewMovieDetail   extends BaseDaoEnabled<Object, Object> {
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
     * Starts as an empty list and newDescription as a fresh empty object, so both are non-null
     * when JSON omits them; listOfParticipants has no default and stays null.
     */
    @SerializedName("listOfValues")
    private List<ListOfValue> listOfValues = new ArrayList<>();
    @SerializedName("newDescription")
    private NewDescription newDescription = new NewDescription();

    public List<ListOfValue> getListOfValues() {
        return listOfValues;
    }

    public void setListOfValues(List<ListOfValue> listOfValues) {
        this.listOfValues = listOfValues;
    }

    public NewDescription getNewDescription() {
        return newDescription;
    }

    public void setNewDescription(NewDescription newDescription) {
        this.newDescription = newDescription;
    }

    @Expose
    @SerializedName("listOfParticipants")
    private ListOfParticipants listOfParticipants;

    public ListOfParticipants getListOfParticipants() {
        return listOfParticipants;
    }

    public void setListOfParticipants(ListOfParticipants listOfParticipants) {
        this.listOfParticipants = listOfParticipants;
    }
}
