/*
 * Parcelable holder for a customer's id, name and mobile account number plus private and public
 * key strings, passed between Android components. Getters never return null: a null field is
 * replaced by an empty string, which is stored. writeToParcel and the Parcel constructor must keep
 * the same field order, since the fields are read back strictly in the order they were written.
 */
package pk.jalnonix.payninja_feature;

import android.os.Parcel;
import android.os.Parcelable;

public class SecurityData implements Parcelable {
    private String privateKey;

    public String getMobileAccountNumber() {
        // Lazily stores an empty string, so this getter also changes the object. The other getters
        // follow the same rule.
        if (mobileAccountNumber == null)
            setMobileAccountNumber("");
        return mobileAccountNumber;
    }

    public void setMobileAccountNumber(String mobileAccountNumber) {
        this.mobileAccountNumber = mobileAccountNumber;
    }

    private String mobileAccountNumber;

    public String getPrivateKey() {
        if (privateKey == null)
            setPrivateKey("");
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getCustomerId() {
        if (customerId == null)
            setCustomerId("");
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    private String customerId;

    public String getCustomerName() {
        if (customerName == null)
            setCustomerName("");
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    private String customerName;

    public String getPublicKey() {
        if (publicKey == null)
            setPublicKey("");
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    private String publicKey;

    public SecurityData() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw fields rather than calling the getters, so a null field stays null across
        // the parcel.
        dest.writeString(this.privateKey);
        dest.writeString(this.publicKey);
        dest.writeString(this.customerName);
        dest.writeString(this.customerId);
        dest.writeString((this.mobileAccountNumber));
    }

    /**
     * Reads in the order written: private key, public key, name, id, mobile account number.
     */
    protected SecurityData(Parcel in) {
        this.privateKey = in.readString();
        this.publicKey = in.readString();
        this.customerName = in.readString();
        this.customerId = in.readString();
        this.mobileAccountNumber = in.readString();
    }

    /**
     * Android looks up this CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Creator<SecurityData> CREATOR = new Creator<SecurityData>() {
        @Override
        public SecurityData createFromParcel(Parcel source) {
            return new SecurityData(source);
        }

        @Override
        public SecurityData[] newArray(int size) {
            return new SecurityData[size];
        }
    };
}
