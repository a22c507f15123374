/*
 * Holds one term line (id, text and compulsory marker). Gson reads it from JSON, ORMLite stores it
 * as a row keyed by auto_id, and Android passes it between components as a Parcelable. The Parcel
 * constructor and writeToParcel must handle the fields in the same order.
 */
package com.models.getMovies;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;

public class Terms extends BaseDaoEnabled<Object, Object> implements Parcelable {

    @DatabaseField(id = true)
    Integer auto_id;

    @SerializedName("parent_id")
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String parent_id = "";

    @Expose
    @SerializedName("id")
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String id;

    @Expose
    @SerializedName("termText")
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String termText;

    @Expose
    @SerializedName("compulsory")
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String compulsory;

    public Integer getAuto_id() {
        return auto_id;
    }

    public void setAuto_id(Integer auto_id) {
        this.auto_id = auto_id;
    }

    public String getTermText() {
        return termText;
    }

    public void setTermText(String termText) {
        this.termText = termText;
    }

    public String getCompulsory() {
        return compulsory;
    }

    public void setCompulsory(String compulsory) {
        this.compulsory = compulsory;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }


    /**
     * Reads in exactly the order writeToParcel wrote: a marker byte, then an int only when that
     * byte is nonzero, then four strings. For example, auto_id 7 arrives as byte 1 followed by int
     * 7, while null arrives as a lone byte 0.
     */
    protected Terms(Parcel in) {
        if (in.readByte() == 0) {
            auto_id = null;
        } else {
            auto_id = in.readInt();
        }
        parent_id = in.readString();
        id = in.readString();
        termText = in.readString();
        compulsory = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (auto_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(auto_id);
        }
        dest.writeString(parent_id);
        dest.writeString(id);
        dest.writeString(termText);
        dest.writeString(compulsory);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Terms> CREATOR = new Creator<Terms>() {
        @Override
        public Terms createFromParcel(Parcel in) {
            return new Terms(in);
        }

        @Override
        public Terms[] newArray(int size) {
            return new Terms[size];
        }
    };

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit no-arg constructor,
     * and ORMLite builds rows through one.
     */
    public Terms() {
    }
}
