/*
 * Carries a movie id, a navigation string, a type string and a rate flag between Android
 * components as a Parcelable. Callers set values on the nested Builder, and the Builder-taking
 * constructor copies them into the object, which then exposes them only through getters. The
 * object is written to a Parcel in writeToParcel and read back by the Parcel constructor, which
 * CREATOR calls. Both sides must use the same field order: navigation, type, movie_id, then rate
 * as one byte.
 */
package pk.jalnonix.MovieDetailNewSection;

import android.os.Parcel;
import android.os.Parcelable;

public class MovieDetailRequiredData implements Parcelable {

    /**
     * Public key name for this object, not final, so an assignment anywhere changes it for every
     * reader.
     */
    public static String _OBJECT_ACCESS_KEY = "MovieDetailRequiredData";

    private String movie_id;
    private String navigation;
    private String type;
    private boolean rate;

    public String getNavigation() {
        return navigation;
    }
    public String getType() {
        return type;
    }

    public String getMovie_id() {
        return movie_id;
    }

    public boolean isRate() {
        return rate;
    }





    /**
     * Fields that are never set stay null, and rate stays false, because build copies them
     * unchanged; each setter returns the same Builder so calls can be chained.
     */
    public static class Builder {
        private String movie_id;
        private String navigation;
        private String type;
        private boolean rate;

        public Builder setMovie_id(String movie_id) {
            this.movie_id = movie_id;
            return this;
        }

        public Builder setRate(boolean rate) {
            this.rate = rate;
            return this;
        }


        public MovieDetailRequiredData.Builder setNavigation(String navigation){
            this.navigation = navigation;
            return this;

        }
        public MovieDetailRequiredData.Builder setType(String type){
            this.type = type;
            return this;

        }

        public MovieDetailRequiredData build() {
            return new MovieDetailRequiredData(this);
        }
    }

    public MovieDetailRequiredData(MovieDetailRequiredData.Builder builder) {
        this.navigation = builder.navigation;
        this.type = builder.type;
        this.movie_id = builder.movie_id;
        this.rate = builder.rate;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(navigation);
        dest.writeString(type);
        dest.writeString(movie_id);
        // The boolean takes one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte( rate ? (byte)1 : 0);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; reordering only one side would,
     * for example, put the type string into navigation.
     */
    protected MovieDetailRequiredData(Parcel in) {
        this.navigation = in.readString();
        this.type = in.readString();
        this.movie_id = in.readString();
        this.rate = in.readByte() != 0;
    }

    public static final Creator<MovieDetailRequiredData> CREATOR = new Creator<MovieDetailRequiredData>() {
        @Override
        public MovieDetailRequiredData createFromParcel(Parcel in) {
            return new MovieDetailRequiredData(in);
        }

        @Override
        public MovieDetailRequiredData[] newArray(int size) {
            return new MovieDetailRequiredData[size];
        }
    };
}
