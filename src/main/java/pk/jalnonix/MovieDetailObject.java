/*
 * Carries one movie or event listing: identifiers, display text, image paths, ratings, showtimes
 * per theatre, and validation and terms objects. Instances are filled by Gson from JSON
 * (coverImage comes from "cover_image"), by the long constructor, or rebuilt from a Parcel. They
 * travel between Android components through writeToParcel and CREATOR. Several fields have two
 * accessors under different names, such as getId and getID, or getMovie_timings and
 * getMovieTiming.
 */
package pk.jalnonix;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.models.getMovies.TermsData;
import com.models.getMovies.Validation;

import java.util.ArrayList;

public class MovieDetailObject implements Parcelable {
    private String id;
    private String promotionalMsg = "";
    private String showDatePicker;
    @SerializedName("cover_image")
    private String coverImage;
    private String movie_cast;
    private String avg_et_rating;
    private String vote_average;
    private String runningTime;
    private String genre;
    private String name;
    private String et_type;
    private String navigateTo;
    private String rate_count;
    private ArrayList<MovieTimingDetails> movie_timings;
    private String path;
    private String organizer = "";
    private String pathHd;
    private Validation validation;
    private TermsData termsData;
    private String film_industry = "";
    private String cinema_name = "";
    private String ticket_label_caption = "";
    private String movieTypes;

    /**
     * Gson can use this constructor, so the fields initialised to an empty string keep that value
     * when the JSON lacks their key, while the other fields stay null.
     */
    public MovieDetailObject() {

    }



    /**
     * Reads values in exactly the order writeToParcel writes them: twenty strings, then validation
     * and termsData through their own class loaders. movie_timings is not read, so it is null in
     * the rebuilt object.
     */
    protected MovieDetailObject(Parcel in) {
        id = in.readString();
        et_type = in.readString();
        navigateTo = in.readString();
        showDatePicker = in.readString();
        promotionalMsg = in.readString();
        name = in.readString();
        organizer = in.readString();
        vote_average = in.readString();
        movie_cast = in.readString();
        film_industry = in.readString();
        cinema_name = in.readString();
        ticket_label_caption = in.readString();
        coverImage = in.readString();
        path = in.readString();
        genre = in.readString();
        movieTypes = in.readString();
        runningTime = in.readString();
        avg_et_rating = in.readString();
        rate_count = in.readString();
        pathHd = in.readString();
        validation = in.readParcelable(Validation.class.getClassLoader());
        termsData = in.readParcelable(TermsData.class.getClassLoader());
    }

    /**
     * Required by Parcelable so Android can rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<MovieDetailObject> CREATOR = new Creator<MovieDetailObject>() {
        @Override
        public MovieDetailObject createFromParcel(Parcel in) {
            return new MovieDetailObject(in);
        }

        @Override
        public MovieDetailObject[] newArray(int size) {
            return new MovieDetailObject[size];
        }
    };

    public String getTicket_label_caption() {
        return ticket_label_caption;
    }

    public void setTicket_label_caption(String ticket_label_caption) {
        this.ticket_label_caption = ticket_label_caption;
    }

    public String getCinema_name() {
        return cinema_name;
    }

    public void setCinema_name(String cinema_name) {
        this.cinema_name = cinema_name;
    }

    public String getFilm_industry() {
        return film_industry;
    }

    public void setFilm_industry(String film_industry) {
        this.film_industry = film_industry;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRunningTime() {
        return runningTime;
    }

    public void setRunningTime(String runningTime) {
        this.runningTime = runningTime;
    }

    public String getAvg_et_rating() {
        return avg_et_rating;
    }

    public void setAvg_et_rating(String avg_et_rating) {
        this.avg_et_rating = avg_et_rating;
    }

    public String getRate_count() {
        return rate_count;
    }

    public void setRate_count(String rate_count) {
        this.rate_count = rate_count;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getOrganizer() {
        return organizer;
    }

    public void setOrganizer(String organizer) {
        this.organizer = organizer;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }
    public String getMovieTypes() {
        return movieTypes;
    }

    public void setMovieTypes(String movieTypes) {
        this.movieTypes = movieTypes;
    }

    public Validation getValidation() {
        return validation;
    }

    public void setValidation(Validation validation) {
        this.validation = validation;
    }

    public ArrayList<MovieTimingDetails> getMovie_timings() {
        return movie_timings;
    }

    public void setMovie_timings(ArrayList<MovieTimingDetails> movie_timings) {
        this.movie_timings = movie_timings;
    }

    public TermsData getTermsData() {
        return termsData;
    }

    public void setTermsData(TermsData termsData) {
        this.termsData = termsData;
    }

    public String getPromotionalMsg() {
        return promotionalMsg;
    }

    public void setPromotionalMsg(String promotionalMsg) {
        this.promotionalMsg = promotionalMsg;
    }

    public String getShowDatePicker() {
        return showDatePicker;
    }

    public void setShowDatePicker(String showDatePicker) {
        this.showDatePicker = showDatePicker;
    }

    public String getNavigateTo() {
        return navigateTo;
    }

    public void setNavigateTo(String navigateTo) {
        this.navigateTo = navigateTo;
    }

    /**
     * Private, so et_type is set only through the long constructor, clear, or parcelling. Read it
     * with getETType.
     */
    private void setETType(String type) {
        this.et_type = type;
    }

    /**
     * Assigns each argument through its setter. cinema_name has no parameter and keeps its
     * empty-string default. The timing list and the Validation and TermsData objects are stored by
     * reference, not copied.
     */
    public MovieDetailObject(String organizer, String genre,String movieTypes, Validation validation, TermsData termsData, String Id, String Name
            , String averageRating, String movie_cast, String picturePath,
                             ArrayList<MovieTimingDetails> movieTiming, String pathHd
            , String type, String navigateTo, String showDatePicker, String promotionalMsg, String runningTime, String avgETRating
            , String rateCount, String film_industry, String ticket_label_caption,String cover_image) {

        setID(Id);
        setNavigateTo(navigateTo);
        setShowDatePicker(showDatePicker);
        setPromotionalMsg(promotionalMsg);
        setName(Name);
        setAverageRating(averageRating);
        setmovie_cast(movie_cast);
        setPicturePath(picturePath);
        setETType(type);
        setMovieTimings(movieTiming);
        setTermsData(termsData);
        setValidation(validation);
        setpathHd(pathHd);
        setRunningTime(runningTime);
        setAvg_et_rating(avgETRating);
        setRate_count(rateCount);
        setGenre(genre);
        setOrganizer(organizer);
        setMovieTypes(movieTypes);
        setFilm_industry(film_industry);
        setTicket_label_caption(ticket_label_caption);
        setCoverImage(cover_image);


    }


    /**
     * Blanks the identity, text and image fields but leaves genre, organizer, the rating counts,
     * validation, terms and the remaining fields as they were. setMovieTimings keeps the caller's
     * list itself, so emptying movie_timings here empties that list for everyone holding it.
     */
    public void clear() {
        setID("");
        setETType("");
        setNavigateTo("");
        setShowDatePicker("");
        setPromotionalMsg("");
        setName("");
        setAverageRating("");
        setmovie_cast("");
        setPicturePath("");
        setpathHd("");
        setCoverImage("");
        movie_timings.clear();

    }

    public String getETType() {
        return et_type;
    }

    /**
     * Returns the field set by setpathHd, which is also the last string written to the parcel.
     */
    public String getPictureHD() {

        return pathHd;

    }

    public void setpathHd(String value) {

        this.pathHd = value;

    }

    /**
     * Returns the same field as getId.
     */
    public String getID() {
        return id;
    }

    public String getmovie_cast() {
        return movie_cast;
    }

    public String getName() {
        return name;
    }

    /**
     * An empty rating is rewritten to "0" and kept. So "" returns "0" now and on later calls,
     * while "7.5" is returned unchanged.
     */
    public String getAvgRating() {
        if (vote_average.equalsIgnoreCase("")) {
            vote_average = "0";
        }
        return vote_average;
    }

    /**
     * Returns path, set by setPicturePath, which is separate from coverImage and pathHd.
     */
    public String getPicture() {
        return path;
    }

    /**
     * Returns the same list as getMovie_timings.
     */
    public ArrayList<MovieTimingDetails> getMovieTiming() {
        return movie_timings;
    }

    /**
     * Empties only eight core text fields. Images, timings, avg_et_rating, rate_count and the
     * nested objects are left untouched.
     */
    public void initialize() {
        id = "";
        name = "";
        vote_average = "";
        movie_cast = "";
        et_type = "";
        navigateTo = "";
        promotionalMsg = "";
        showDatePicker = "";
    }

    /**
     * Writes vote_average, the value that getAvgRating returns and the parcel carries.
     * avg_et_rating is a separate field.
     */
    public void setAverageRating(String value) {
        vote_average = value;
    }

    public void setID(String ID) {
        id = ID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setmovie_cast(String value) {
        movie_cast = value;
    }

    public void setPicturePath(String value) {
        path = value;
    }

    public void setMovieTimings(ArrayList<MovieTimingDetails> value) {

        movie_timings = value;

    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }



    /**
     * This write order is the contract with the Parcel constructor. Adding, removing or reordering
     * a field here needs the same change there, or every later value is read into the wrong field.
     * The flags are passed on to the nested Parcelables.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(et_type);
        parcel.writeString(navigateTo);
        parcel.writeString(showDatePicker);
        parcel.writeString(promotionalMsg);
        parcel.writeString(name);
        parcel.writeString(organizer);
        parcel.writeString(vote_average);
        parcel.writeString(movie_cast);
        parcel.writeString(film_industry);
        parcel.writeString(cinema_name);
        parcel.writeString(ticket_label_caption);
        parcel.writeString(coverImage);
        parcel.writeString(path);
        parcel.writeString(genre);
        parcel.writeString(movieTypes);
        parcel.writeString(runningTime);
        parcel.writeString(avg_et_rating);
        parcel.writeString(rate_count);
        parcel.writeString(pathHd);
        parcel.writeParcelable(validation,i);
        parcel.writeParcelable(termsData,i);
    }
}
