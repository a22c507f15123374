/*
 * Movie or event detail model that serves three mappings at once. Gson fills it through @Expose
 * and @SerializedName, ORMLite stores the fields marked @DatabaseField, and Android moves it
 * between components as a Parcelable. The Parcel layout is fixed by writeToParcel and mirrored by
 * the protected constructor: a presence byte for auto_id, 27 strings, validation, termsData, the
 * stall list, mapDetail and the timing list. newMovieDetail and listOfParticipants take part in
 * none of the Parcel or database steps, so they are carried only by Gson and the setters.
 */
package com.models.getResdesignMovieDetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.models.getMovies.TermsData;
import com.models.getMovies.Validation;

import java.util.ArrayList;
import java.util.List;

import pk.jalnonix.model.event_stalls.Datum;
import pk.jalnonix.model.getMovieDetailsResponse.ListOfParticipants;
import pk.jalnonix.model.getMovieDetailsResponse.MapDetail;
import pk.jalnonix.model.getMovieDetailsResponse.NewMovieDetail;

public class MovieDetailRedesign extends BaseDaoEnabled<Object, Object> implements Parcelable {

    /**
     * Rebuilds instances through the protected Parcel constructor. newArray gives an array whose
     * slots are all null.
     */
    public static final Creator<MovieDetailRedesign> CREATOR = new Creator<MovieDetailRedesign>() {
        @Override
        public MovieDetailRedesign createFromParcel(Parcel in) {
            return new MovieDetailRedesign(in);
        }

        @Override
        public MovieDetailRedesign[] newArray(int size) {
            return new MovieDetailRedesign[size];
        }
    };

    @Expose
    @SerializedName("termsData")
    private TermsData termsData;
    /**
     * This field appears in neither writeToParcel nor the database columns, so a copy made through
     * a Parcel or loaded from the database has it null.
     */
    @Expose
    @SerializedName("newMovieDetail")
    private NewMovieDetail newMovieDetail;
    @Expose
    @SerializedName("listOfParticipants")
    private ListOfParticipants listOfParticipants;

    @Expose
    @SerializedName("validation")
    private Validation validation;

    /**
     * canBeNull=false makes the column non-nullable. The "" initializer keeps the value non-null
     * when the JSON omits the key, because the public no-arg constructor runs first. useGetSet
     * makes ORMLite go through getId and setId, so those accessor names must follow the field
     * name.
     */
    @Expose
    @SerializedName("id")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String id = "";
    /**
     * Unlike the other string columns this one lacks canBeNull=false, so the database accepts null
     * here.
     */
    @Expose
    @SerializedName("vote_average")
    @DatabaseField(useGetSet = true)
    private String voteAverage = "";
    @Expose
    @SerializedName("movie_code")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String movieCode = "";
    @Expose
    @SerializedName("avg_rating")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String avgRating = "";
    /**
     * With useGetSet, ORMLite looks for accessors built from the field name, which is why they are
     * named getEt_type and setEt_type.
     */
    @Expose
    @SerializedName("et_type")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String et_type = "";

    @Expose
    @SerializedName("rate_count")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String rateCount = "";
    /**
     * Reads the JSON key "type" but stores it under the Java name screenType.
     */
    @Expose
    @SerializedName("type")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String screenType = "";
    @Expose
    @SerializedName("name")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String name = "";
    @Expose
    @SerializedName("organizer")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String organizer = "";
    @Expose
    @SerializedName("genre")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String genre = "";

    @Expose
    @SerializedName("film_industry")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String film_industry = "";

    @Expose
    @SerializedName("navigateTo")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String navigateTo = "";
    @Expose
    @SerializedName("runningTime")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String runningTime = "";
    /**
     * A string column from the JSON key "movie_detail", unrelated to the "movieDetail" object key
     * that Data uses to hold this whole class.
     */
    @Expose
    @SerializedName("movie_detail")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String movieDetail = "";
    @Expose
    @SerializedName("pathHd")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String pathHd = "";
    @Expose
    @SerializedName("releaseYear")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String releaseYear = "";
    @Expose
    @SerializedName("coverImage")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String coverImage = "";
    @Expose
    @SerializedName("summary")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String summary = "";
    @Expose
    @SerializedName("poster")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String poster = "";
    @Expose
    @SerializedName("trailer")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String trailer = "";
    @Expose
    @SerializedName("trailerStatus")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String trailerStatus = "";
    @Expose
    @SerializedName("showTrailer")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String showTrailer = "";
    @Expose
    @SerializedName("trailer2")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String trailer2 = "";
    @Expose
    @SerializedName("rating")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String rating = "";

    /**
     * Starts as "N" rather than "", so an absent JSON key reads as the "N" value.
     */
    @Expose
    @SerializedName("is_stalls_location_available")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String isStallsLocationAvailable = "N";

    @Expose
    @SerializedName("stall_heading")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String stallHeading = "";

    @Expose
    @SerializedName("lastUpdateTime")
    @DatabaseField(canBeNull = false, useGetSet = true)
    private String lastUpdateTime = "";

    /**
     * id = true makes this the primary-key column. As an Integer it can be null, which is why the
     * Parcel code writes a presence byte before it. It carries no Gson annotations.
     */
    @DatabaseField(id = true)
    Integer auto_id;

    /**
     * The element type is the event_stalls Datum, not the offers Datum. The list is parceled but
     * not stored as a column.
     */
    @Expose
    @SerializedName("stall_images")
    private List<Datum> stallDataList = new ArrayList<>();

    @Expose
    @SerializedName("mapDetail")
    private MapDetail mapDetail;


    /**
     * Parceled with writeTypedList, so each element is rebuilt through
     * MovieTimingDetailsRedesign.CREATOR.
     */
    @Expose
    @SerializedName("movie_timings")
    private List<MovieTimingDetailsRedesign> movieTimingDetailsRedesignList = new ArrayList<>();

    /**
     * This public no-arg constructor is the one ORMLite uses to create rows, and it lets the field
     * initializers apply when Gson builds the object.
     */
    public MovieDetailRedesign() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Any field added to one side
     * must be added to the other at the same position, or every later value shifts.
     */
    protected MovieDetailRedesign(Parcel in) {
        // A 0 byte means auto_id was null and no int follows. Any other byte means the next int is
        // the id.
        if (in.readByte() == 0) {
            auto_id = null;
        } else {
            auto_id = in.readInt();
        }
        id = in.readString();
        voteAverage = in.readString();
        movieCode = in.readString();
        avgRating = in.readString();
        et_type = in.readString();
        rateCount = in.readString();
        screenType = in.readString();
        name = in.readString();
        organizer = in.readString();
        genre = in.readString();
        film_industry = in.readString();
        navigateTo = in.readString();
        runningTime = in.readString();
        movieDetail = in.readString();
        pathHd = in.readString();
        releaseYear = in.readString();
        coverImage = in.readString();
        summary = in.readString();
        poster = in.readString();
        trailer = in.readString();
        trailerStatus = in.readString();
        showTrailer = in.readString();
        trailer2 = in.readString();
        rating = in.readString();
        isStallsLocationAvailable = in.readString();
        stallHeading = in.readString();
        lastUpdateTime = in.readString();
        // Each nested object is read with its own class's loader, so the right class can be found
        // when unparceling.
        validation = in.readParcelable(Validation.class.getClassLoader());
        termsData = in.readParcelable(TermsData.class.getClassLoader());
        // If the writer passed a null list, createTypedArrayList returns null, which replaces the
        // empty-list default.
        stallDataList = in.createTypedArrayList(Datum.CREATOR);
        mapDetail = in.readParcelable(MapDetail.class.getClassLoader());
        movieTimingDetailsRedesignList = in.createTypedArrayList(MovieTimingDetailsRedesign.CREATOR);
    }

    public String getEt_type() {
        return et_type;
    }

    public void setEt_type(String et_type) {
        this.et_type = et_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScreenType() {
        return screenType;
    }

    public void setScreenType(String screenType) {
        this.screenType = screenType;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getFilm_industry() {
        return film_industry;
    }

    public void setFilm_industry(String film_industry) {
        this.film_industry = film_industry;
    }

    public ListOfParticipants getListOfParticipants() {
        return listOfParticipants;
    }

    public void setListOfParticipants(ListOfParticipants listOfParticipants) {
        this.listOfParticipants = listOfParticipants;
    }

    /**
     * The primary key is exposed as a nullable Integer. An object that has not come from the
     * database may hold null here.
     */
    public Integer getAuto_id() {
        return auto_id;
    }

    public void setAuto_id(Integer auto_id) {
        this.auto_id = auto_id;
    }

    public Validation getValidation() {
        return validation;
    }

    public void setValidation(Validation validation) {
        this.validation = validation;
    }

    public TermsData getTermsData() {
        return termsData;
    }

    public void setTermsData(TermsData termsData) {
        this.termsData = termsData;
    }

    public NewMovieDetail getNewMovieDetail() {
        return newMovieDetail;
    }

    public void setNewMovieDetail(NewMovieDetail newMovieDetail) {
        this.newMovieDetail = newMovieDetail;
    }

    /**
     * This returns the live list, not a copy, so callers that change it change this object.
     */
    public List<Datum> getStallDataList() {
        return stallDataList;
    }

    public void setStallDataList(List<Datum> stallDataList) {
        this.stallDataList = stallDataList;
    }

    public MapDetail getMapDetail() {
        return mapDetail;
    }

    public void setMapDetail(MapDetail mapDetail) {
        this.mapDetail = mapDetail;
    }

    public List<MovieTimingDetailsRedesign> getMovieTimingDetailsRedesignList() {
        return movieTimingDetailsRedesignList;
    }

    public void setMovieTimingDetailsRedesignList(List<MovieTimingDetailsRedesign> movieTimingDetailsRedesignList) {
        this.movieTimingDetailsRedesignList = movieTimingDetailsRedesignList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVoteAverage() {
        return voteAverage;
    }

    public void setVoteAverage(String voteAverage) {
        this.voteAverage = voteAverage;
    }

    public String getMovieCode() {
        return movieCode;
    }

    public void setMovieCode(String movieCode) {
        this.movieCode = movieCode;
    }

    public String getAvgRating() {
        return avgRating;
    }

    public void setAvgRating(String avgRating) {
        this.avgRating = avgRating;
    }

    public String getRateCount() {
        return rateCount;
    }

    public void setRateCount(String rateCount) {
        this.rateCount = rateCount;
    }

    public String getOrganizer() {
        return organizer;
    }

    public void setOrganizer(String organizer) {
        this.organizer = organizer;
    }

    public String getNavigateTo() {
        return navigateTo;
    }

    public void setNavigateTo(String navigateTo) {
        this.navigateTo = navigateTo;
    }

    public String getRunningTime() {
        return runningTime;
    }

    public void setRunningTime(String runningTime) {
        this.runningTime = runningTime;
    }

    public String getMovieDetail() {
        return movieDetail;
    }

    public void setMovieDetail(String movieDetail) {
        this.movieDetail = movieDetail;
    }

    public String getPathHd() {
        return pathHd;
    }

    public void setPathHd(String pathHd) {
        this.pathHd = pathHd;
    }

    public String getReleaseYear() {
        return releaseYear;
    }

    public void setReleaseYear(String releaseYear) {
        this.releaseYear = releaseYear;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getTrailer() {
        return trailer;
    }

    public void setTrailer(String trailer) {
        this.trailer = trailer;
    }

    public String getTrailerStatus() {
        return trailerStatus;
    }

    public void setTrailerStatus(String trailerStatus) {
        this.trailerStatus = trailerStatus;
    }

    public String getShowTrailer() {
        return showTrailer;
    }

    public void setShowTrailer(String showTrailer) {
        this.showTrailer = showTrailer;
    }

    public String getTrailer2() {
        return trailer2;
    }

    public void setTrailer2(String trailer2) {
        this.trailer2 = trailer2;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getIsStallsLocationAvailable() {
        return isStallsLocationAvailable;
    }

    public void setIsStallsLocationAvailable(String isStallsLocationAvailable) {
        this.isStallsLocationAvailable = isStallsLocationAvailable;
    }

    public String getStallHeading() {
        return stallHeading;
    }

    public void setStallHeading(String stallHeading) {
        this.stallHeading = stallHeading;
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the Parcel format read by the protected constructor, so both sides change
     * together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, auto_id 5 writes byte 1 then int 5, while null writes only byte 0. The
        // reader branches on that byte, so it never reads an int that was not written.
        if (auto_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(auto_id);
        }
        // Next come the 27 strings, in the order id through lastUpdateTime, matching the reads in
        // the constructor.
        dest.writeString(id);
        dest.writeString(voteAverage);
        dest.writeString(movieCode);
        dest.writeString(avgRating);
        dest.writeString(et_type);
        dest.writeString(rateCount);
        dest.writeString(screenType);
        dest.writeString(name);
        dest.writeString(organizer);
        dest.writeString(genre);
        dest.writeString(film_industry);
        dest.writeString(navigateTo);
        dest.writeString(runningTime);
        dest.writeString(movieDetail);
        dest.writeString(pathHd);
        dest.writeString(releaseYear);
        dest.writeString(coverImage);
        dest.writeString(summary);
        dest.writeString(poster);
        dest.writeString(trailer);
        dest.writeString(trailerStatus);
        dest.writeString(showTrailer);
        dest.writeString(trailer2);
        dest.writeString(rating);
        dest.writeString(isStallsLocationAvailable);
        dest.writeString(stallHeading);
        dest.writeString(lastUpdateTime);
        // writeParcelable accepts null and marks it, so readParcelable on the other side yields
        // null for an absent object.
        dest.writeParcelable(validation, flags);
        dest.writeParcelable(termsData, flags);
        // Writes the list's size followed by each element, or a null marker if the list itself is
        // null.
        dest.writeTypedList(stallDataList);
        dest.writeParcelable(mapDetail, flags);
        dest.writeTypedList(movieTimingDetailsRedesignList);
    }


}
