/*
 * Describes one show time of a theater on a date: start and end time, type, the screens it runs
 * on, and the isEasyTicket_User flag. Gson fills the @Expose fields from JSON, and ORMLite stores
 * the annotated fields under an integer auto_id key; endTime, et_type and screens have no column.
 * theaterClas and totalSeats carry no annotations and are set through their setters, yet they
 * travel in the Parcel with everything else. writeToParcel and the Parcel constructor share one
 * fixed order, with a presence byte in front of the nullable auto_id.
 */
package pk.jalnonix.model.TimmingsDataModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.util.ArrayList;
import java.util.List;

public class Time implements Parcelable {

    /**
     * Integer key of the row. The no-argument constructor sets it to 0, while a Time read from a
     * Parcel can come back with null.
     */
    @DatabaseField(id = true)
    Integer auto_id;

    /**
     * Here this is a plain NOT NULL column, not the key as in the other models, and it defaults to
     * an empty string.
     */
    @SerializedName("parent_id")
    @DatabaseField(
            canBeNull = false,
            useGetSet = true
    )
    private String parent_id = "";

    @Expose
    @SerializedName("isEasyTicket_User")
    @DatabaseField(
            canBeNull = false,
            useGetSet = true
    )
    private boolean isEasyTicket_User;

    @Expose
    @SerializedName("time")
    @DatabaseField(
            canBeNull = false,
            useGetSet = true
    )
    private String time = "";

    @Expose
    @SerializedName("end_time")
    private String endTime = "";

    @Expose
    @SerializedName("et_type")
    private String et_type = "";

    @Expose
    @SerializedName("parent_date")
    @DatabaseField(
            canBeNull = false,
            useGetSet = true
    )
    private String parent_date = "";

    @Expose
    @SerializedName("parent_theater_id")
    @DatabaseField(
            canBeNull = false,
            useGetSet = true
    )
    private String parent_theater_id = "";

    @Expose
    @SerializedName("parent_theater_name")
    @DatabaseField(
            canBeNull = false,
            useGetSet = true
    )
    private String parent_theater_name = "";

    @Expose
    @SerializedName("screens")
    private List<Screen> screens = new ArrayList();


    /**
     * Neither field has an annotation, so ORMLite does not store them. They are set through their
     * setters and kept across a Parcel round trip.
     */
    TheaterClas theaterClas;
    int totalSeats;

    public Time() {
        this.auto_id = 0;
        this.parent_id = "";
        this.time = "";
        this.endTime = "";
        this.parent_date = "";
        this.et_type = "";
        this.isEasyTicket_User = false;
        this.screens = new ArrayList();
    }


    protected Time(Parcel in) {
        // A leading byte tells whether auto_id was written: 0 means null and no int follows;
        // otherwise the next int is the id. For auto_id 5 the Parcel holds byte 1, then int 5.
        if (in.readByte() == 0) {
            auto_id = null;
        } else {
            auto_id = in.readInt();
        }
        parent_id = in.readString();
        time = in.readString();
        endTime = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false; reading it back only tests
        // for nonzero.
        isEasyTicket_User = in.readByte() != 0;
        et_type = in.readString();
        parent_date = in.readString();
        parent_theater_id = in.readString();
        parent_theater_name = in.readString();

        screens = in.createTypedArrayList(Screen.CREATOR);
        // Uses the class loader of TheaterClas to locate the nested type; a null written by
        // writeParcelable comes back as null.
        theaterClas = in.readParcelable(TheaterClas.class.getClassLoader());
        totalSeats = in.readInt();
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Integer getAuto_id() {
        return auto_id;
    }

    public static final Creator<Time> CREATOR = new Creator<Time>() {
        @Override
        public Time createFromParcel(Parcel in) {
            return new Time(in);
        }

        @Override
        public Time[] newArray(int size) {
            return new Time[size];
        }
    };

    public String getEt_type() {
        return et_type;
    }

    public void setEt_type(String et_type) {
        this.et_type = et_type;
    }

    public void setAuto_id(Integer auto_id) {
        this.auto_id = auto_id;
    }

    public String getParent_id() {
        return this.parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public boolean isEasyTicket_User() {
        return isEasyTicket_User;
    }

    public void setEasyTicket_User(boolean easyTicket_User) {
        isEasyTicket_User = easyTicket_User;
    }

    /**
     * A second accessor pair for the same boolean. Both pairs read and write isEasyTicket_User, so
     * either can be used.
     */
    public boolean getIsEasyTicket_User() {
        return isEasyTicket_User;
    }

    public void setIsEasyTicket_User(boolean isEasyTicket_User) {
        this.isEasyTicket_User = isEasyTicket_User;
    }

    public String getParent_date() {
        return this.parent_date;
    }

    public void setParent_date(String parent_date) {
        this.parent_date = parent_date;
    }

    public String getParent_theater_id() {
        return this.parent_theater_id;
    }

    public void setParent_theater_id(String parent_theater_id) {
        this.parent_theater_id = parent_theater_id;
    }

    public String getParent_theater_name() {
        return this.parent_theater_name;
    }

    public void setParent_theater_name(String parent_theater_name) {
        this.parent_theater_name = parent_theater_name;
    }


    public TheaterClas getTheaterClas() {
        return this.theaterClas;
    }

    public void setTheaterClas(TheaterClas theaterClas) {
        this.theaterClas = theaterClas;
    }


    public int getTotalSeats() {
        return this.totalSeats;
    }

    public void setTotalSeats(int totalSeats) {
        this.totalSeats = totalSeats;
    }


    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }


    public List<Screen> getScreens() {
        return this.screens;
    }

    public void setScreens(List<Screen> screens) {
        this.screens = screens;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Mirrors the read side. The null check must stay in front of writeInt, because passing a
        // null Integer there would throw when it is unboxed.
        if (auto_id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(auto_id);
        }
        parcel.writeString(parent_id);
        parcel.writeString(time);
        parcel.writeString(endTime);
        parcel.writeByte((byte) (isEasyTicket_User ? 1 : 0));
        parcel.writeString(et_type);
        parcel.writeString(parent_date);
        parcel.writeString(parent_theater_id);
        parcel.writeString(parent_theater_name);
        parcel.writeTypedList(screens);
        // Passes the flags on to the nested TheaterClas. totalSeats must stay the final write so
        // it matches the last read.
        parcel.writeParcelable(theaterClas, i);
        parcel.writeInt(totalSeats);
    }
}
