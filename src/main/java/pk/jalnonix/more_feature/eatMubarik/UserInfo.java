package pk.jalnonix.more_feature.eatMubarik;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The signed-in user handed to the food widget: the widget's own UserInfo (name, email, contact)
 * plus the delivery location. Parcelable so it can travel in the fragment's arguments; a location
 * of 0,0 means none is known yet.
 */
public class UserInfo extends com.alrino.eatmubaraklibrary.UserInfo implements Parcelable {

    public double latitude;
    public double longitude;

    public UserInfo() {
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    protected UserInfo(Parcel in) {
        setUserName(in.readString());
        setUserEmail(in.readString());
        setUserContact(in.readString());
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getUserName());
        dest.writeString(getUserEmail());
        dest.writeString(getUserContact());
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
