/*
 * Holds one news item and its comment count, and flattens all ten string fields into a Parcel.
 * writeToParcel and the Parcel constructor must keep the same field order, and CREATOR uses the
 * constructor to rebuild the item on the receiving side. noOfComments is the only field with a
 * setter.
 */
package com.models.getNewsListing;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One news item of the news list, passed to the detail screen and back as the "news" extra.
 * noOfComments is a count kept as text.
 */
public class News implements Parcelable {

    private String id;
    private String title;
    private String description;
    private String tag;
    private String date;
    private String cover_image;
    private String imageUrl;
    private String videoUrl;
    private String share_url;
    private String noOfComments;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getTag() {
        return tag;
    }

    public String getDate() {
        return date;
    }

    /**
     * This getter and getCover_image both return the same cover_image field, so either name gives
     * the same value.
     */
    public String getCoverImage() {
        return cover_image;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getNoOfComments() {
        return noOfComments;
    }

    /**
     * The count is text, so a caller that changes it by one must parse and re-format it itself,
     * e.g. from "4" to "5".
     */
    public void setNoOfComments(String noOfComments) {
        this.noOfComments = noOfComments;
    }

    public News() {
    }

    /**
     * Reads the ten strings in writeToParcel's order. A new field has to be added at the same
     * position on both sides, or every later field shifts by one, e.g. imageUrl would then receive
     * the cover image.
     */
    protected News(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.tag = in.readString();
        this.date = in.readString();
        this.cover_image = in.readString();
        this.imageUrl = in.readString();
        this.videoUrl = in.readString();
        this.share_url = in.readString();
        this.noOfComments = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.tag);
        dest.writeString(this.date);
        dest.writeString(this.cover_image);
        dest.writeString(this.imageUrl);
        dest.writeString(this.videoUrl);
        dest.writeString(this.share_url);
        dest.writeString(this.noOfComments);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<News> CREATOR = new Creator<News>() {
        @Override
        public News createFromParcel(Parcel source) {
            return new News(source);
        }

        @Override
        public News[] newArray(int size) {
            return new News[size];
        }
    };
}
