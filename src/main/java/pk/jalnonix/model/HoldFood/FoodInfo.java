package pk.jalnonix.model.HoldFood;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The food order held with a booking ("holdfoodinfo"); deliveryEta is the expected delivery time
 * shown as the invoice date.
 */
public class FoodInfo implements Parcelable {

    private String deliveryEta;

    public String getDeliveryEta() {
        return deliveryEta;
    }

    public FoodInfo() {
    }

    protected FoodInfo(Parcel in) {
        this.deliveryEta = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deliveryEta);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FoodInfo> CREATOR = new Creator<FoodInfo>() {
        @Override
        public FoodInfo createFromParcel(Parcel source) {
            return new FoodInfo(source);
        }

        @Override
        public FoodInfo[] newArray(int size) {
            return new FoodInfo[size];
        }
    };
}
