/*
 * Groups a heading, description and image with a list of Terms. Gson reads it, ORMLite stores it
 * keyed by auto_id, and it is passed as a Parcelable. The terms list has no @DatabaseField, so it
 * is not part of this table and travels only through JSON and parcels. writeToParcel and the
 * Parcel constructor must process the fields in the same order.
 */
package com.models.getMovies;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;

import java.util.ArrayList;
import java.util.List;

public class TermsData extends BaseDaoEnabled<Object, Object> implements Parcelable {

    /**
     * A primary key assigned by the caller. Unlike in Terms, it crosses the parcel through
     * writeValue, which records a type tag, so null needs no separate marker byte.
     */
    @DatabaseField(id = true)
    Integer auto_id;

    public Integer getAuto_id() {
        return auto_id;
    }

    public void setAuto_id(Integer auto_id) {
        this.auto_id = auto_id;
    }

    @SerializedName("parent_id")
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String parent_id = "";

    @Expose
    @SerializedName("image")
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String image;

    @Expose
    @SerializedName("heading")
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String heading;

    @Expose
    @SerializedName("description")
    @DatabaseField(useGetSet = true, canBeNull = false)
    private String description;


    List<Terms> terms;

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public List<Terms> getTerms() {
        return terms;
    }

    public void setTerms(List<Terms> terms) {
        this.terms = terms;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    public static final Creator<TermsData> CREATOR = new Creator<TermsData>() {
        @Override
        public TermsData createFromParcel(Parcel in) {
            return new TermsData(in);
        }

        @Override
        public TermsData[] newArray(int size) {
            return new TermsData[size];
        }
    };

    protected TermsData(Parcel in) {
        auto_id = (Integer) in.readValue(Integer.class.getClassLoader());
        parent_id = in.readString();
        image = in.readString();
        heading = in.readString();
        description = in.readString();
        // A fresh list is needed because readList appends to the list it is given. A null list
        // written by writeList reads back as this empty list.
        terms = new ArrayList<>();
        in.readList(terms, Terms.class.getClassLoader());
    }

    /**
     * Starts every persisted String at "" so a new instance satisfies the not-null columns before
     * any setter runs.
     */
    public TermsData() {
        parent_id = "";
        image = "";
        heading = "";
        description = "";
        terms = new ArrayList<>();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(auto_id);
        dest.writeString(parent_id);
        dest.writeString(image);
        dest.writeString(heading);
        dest.writeString(description);
        // Each element goes through writeValue as a Parcelable, and the constructor rebuilds it
        // using the Terms class loader and CREATOR.
        dest.writeList(terms);

    }
}
