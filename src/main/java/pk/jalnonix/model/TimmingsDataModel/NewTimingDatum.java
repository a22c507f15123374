/*
 * Holds one date and its list of show times. Gson fills it from JSON, ORMLite stores it as a row,
 * and Parcel carries it between Android components. Only parent_id and date map to table columns,
 * so the times list travels through JSON and Parcel but is not saved with the row. The Parcel
 * constructor reads fields in the same order writeToParcel writes them, and the nested Time
 * objects are rebuilt through Time.CREATOR.
 */
package pk.jalnonix.model.TimmingsDataModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;

import java.util.ArrayList;
import java.util.List;

public class NewTimingDatum extends BaseDaoEnabled<Object, Object> implements Parcelable {

    @SerializedName("parent_id")
    @DatabaseField(id = true)
    private String parent_id = "";

    @Expose
    @SerializedName(value = "date", alternate = {"selectedDate"})
    @DatabaseField(
            canBeNull = false,
            useGetSet = true
    )
    private String date;

    @Expose
    @SerializedName("times")
    private List<Time> times = new ArrayList();

    public NewTimingDatum() {
        this.parent_id = "";
        this.date = "";
        this.times = new ArrayList();
    }

    protected NewTimingDatum(Parcel in) {
        this.parent_id = in.readString();
        this.date = in.readString();
        this.times = in.createTypedArrayList(Time.CREATOR);
    }

    public static final Creator<NewTimingDatum> CREATOR = new Creator<NewTimingDatum>() {
        @Override
        public NewTimingDatum createFromParcel(Parcel in) {
            return new NewTimingDatum(in);
        }

        @Override
        public NewTimingDatum[] newArray(int size) {
            return new NewTimingDatum[size];
        }
    };

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<Time> getTimes() {
        return this.times;
    }

    public void setTimes(List<Time> times) {
        this.times = times;
    }

    public String getParent_id() {
        return this.parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.parent_id);
        parcel.writeString(this.date);
        parcel.writeTypedList(this.times);
    }
}
