/*
 * Keeps one receipt's values as a data-binding model and flattens them into an Android Parcel so
 * the receipt can travel in an Intent or Bundle. writeToParcel writes the thirty text fields in a
 * fixed order, and the Parcel constructor reads them back in that same order. CREATOR is the entry
 * point Android uses to rebuild the object from a Parcel. isETicketFood is the only derived value,
 * and it is taken from type. The getters and setters are plain field reads and writes that raise
 * no property-change notification.
 */
package pk.jalnonix.more_feature.third_party_e_ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

/**
 * A third-party e-ticket or payment receipt (food order, bill, merchant or PayNinja payment),
 * shown by eticket_third_party. Each value has a caption (the *_cap fields) that the e-ticket
 * screen fills in from the type. All values are text. clickDone is screen state only and is not
 * parcelled.
 */
public class ThirdPartyETickets extends BaseObservable implements Parcelable {

    /**
     * Marks the kind of receipt. isETicketFood matches it without regard to case, so "FOOD" and
     * "food" count the same.
     */
    private String type;
    /**
     * The two title lines have no caption partner, unlike the value fields that follow.
     */
    private String heading_1;
    private String heading_2;
    /**
     * From here the value fields come in pairs: the value, then its *_cap caption. The Parcel
     * keeps this same pair order.
     */
    private String order_id;
    private String order_id_cap;
    private String transaction_id;
    private String transaction_id_cap;
    private String restaurant_name;
    private String restaurant_name_cap;
    private String estimated_time_arrival;
    private String estimated_time_arrival_cap;
    private String address;
    private String address_cap;
    private String service_name;
    private String service_name_cap;
    /**
     * Amount, fee and total paid are kept as the text they arrive as. Nothing here computes
     * total_paid from amount and fee, or checks that they agree.
     */
    private String amount;
    private String amount_cap;
    private String fee;
    private String fee_cap;
    private String total_paid;
    private String total_paid_cap;
    /**
     * The fields from merchant_name down to image have no caption partner.
     */
    private String merchant_name;
    private String merchant_category;
    private String merchant_logo;
    private String company_name;
    private String biller_company;
    /**
     * Date, time and status are stored as given; this class never parses or validates them.
     */
    private String date;
    private String time;
    private String status;
    private String image;
    /**
     * Defaults to false. Because this flag is neither written to nor read from the Parcel, a
     * receipt rebuilt from a Parcel always starts at false again.
     */
    private boolean clickDone;

    /**
     * Every text field starts null until a setter, or the Parcel constructor, fills it.
     */
    public ThirdPartyETickets() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHeading_1() {
        return heading_1;
    }

    public void setHeading_1(String heading_1) {
        this.heading_1 = heading_1;
    }

    public String getHeading_2() {
        return heading_2;
    }

    public void setHeading_2(String heading_2) {
        this.heading_2 = heading_2;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_id_cap() {
        return order_id_cap;
    }

    public void setOrder_id_cap(String order_id_cap) {
        this.order_id_cap = order_id_cap;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public void setTransaction_id_cap(String transaction_id_cap) {
        this.transaction_id_cap = transaction_id_cap;
    }

    public String getRestaurant_name() {
        return restaurant_name;
    }

    public void setRestaurant_name(String restaurant_name) {
        this.restaurant_name = restaurant_name;
    }

    public String getRestaurant_name_cap() {
        return restaurant_name_cap;
    }

    public void setRestaurant_name_cap(String restaurant_name_cap) {
        this.restaurant_name_cap = restaurant_name_cap;
    }

    public String getEstimated_time_arrival() {
        return estimated_time_arrival;
    }

    public void setEstimated_time_arrival(String estimated_time_arrival) {
        this.estimated_time_arrival = estimated_time_arrival;
    }

    public String getEstimated_time_arrival_cap() {
        return estimated_time_arrival_cap;
    }

    public void setEstimated_time_arrival_cap(String estimated_time_arrival_cap) {
        this.estimated_time_arrival_cap = estimated_time_arrival_cap;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress_cap() {
        return address_cap;
    }

    public void setAddress_cap(String address_cap) {
        this.address_cap = address_cap;
    }

    public String getService_name() {
        return service_name;
    }

    public String getService_name_cap() {
        return service_name_cap;
    }

    public void setService_name_cap(String service_name_cap) {
        this.service_name_cap = service_name_cap;
    }

    public String getAmount() {
        return amount;
    }

    public String getAmount_cap() {
        return amount_cap;
    }

    public void setAmount_cap(String amount_cap) {
        this.amount_cap = amount_cap;
    }

    public String getFee() {
        return fee;
    }

    public String getFee_cap() {
        return fee_cap;
    }

    public void setFee_cap(String fee_cap) {
        this.fee_cap = fee_cap;
    }

    public String getTotal_paid() {
        return total_paid;
    }

    public void setTotal_paid(String total_paid) {
        this.total_paid = total_paid;
    }

    public String getTotal_paid_cap() {
        return total_paid_cap;
    }

    public void setTotal_paid_cap(String total_paid_cap) {
        this.total_paid_cap = total_paid_cap;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getMerchant_category() {
        return merchant_category;
    }

    public void setMerchant_category(String merchant_category) {
        this.merchant_category = merchant_category;
    }

    public String getMerchant_logo() {
        return merchant_logo;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getBiller_company() {
        return biller_company;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatus() {
        return status;
    }

    public String getImage() {
        return image;
    }

    /**
     * A food order e-ticket (type "food"); its address comes Base64-encoded.
     */
    public boolean isETicketFood() {
        // Calling equalsIgnoreCase on the literal means a null type gives false instead of
        // throwing; "Food" or "FOOD" give true.
        return "food".equalsIgnoreCase(type);
    }

    public boolean isClickDone() {
        return clickDone;
    }

    /**
     * This only changes the field. No notifyPropertyChanged is raised, so bound views are not told
     * of the change.
     */
    public void setClickDone(boolean clickDone) {
        this.clickDone = clickDone;
    }

    /**
     * Rebuilds a receipt from a Parcel that writeToParcel wrote. Each readString must match the
     * write at the same position. Suppose a new field were written after address but not read
     * back: address_cap would receive the new field's value, and every later field would shift by
     * one.
     */
    protected ThirdPartyETickets(Parcel in) {
        // A string written as null comes back as null, so null values survive the round trip.
        this.type = in.readString();
        this.heading_1 = in.readString();
        this.heading_2 = in.readString();
        this.order_id = in.readString();
        this.order_id_cap = in.readString();
        this.transaction_id = in.readString();
        this.transaction_id_cap = in.readString();
        this.restaurant_name = in.readString();
        this.restaurant_name_cap = in.readString();
        this.estimated_time_arrival = in.readString();
        this.estimated_time_arrival_cap = in.readString();
        this.address = in.readString();
        this.address_cap = in.readString();
        this.service_name = in.readString();
        this.service_name_cap = in.readString();
        this.amount = in.readString();
        this.amount_cap = in.readString();
        this.fee = in.readString();
        this.fee_cap = in.readString();
        this.total_paid = in.readString();
        this.total_paid_cap = in.readString();
        this.merchant_name = in.readString();
        this.merchant_category = in.readString();
        this.merchant_logo = in.readString();
        this.company_name = in.readString();
        this.biller_company = in.readString();
        this.date = in.readString();
        this.time = in.readString();
        this.status = in.readString();
        this.image = in.readString();
    }

    /**
     * Writes the thirty text fields in declaration order. The flags argument is not consulted,
     * because every value is a plain string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.heading_1);
        dest.writeString(this.heading_2);
        dest.writeString(this.order_id);
        dest.writeString(this.order_id_cap);
        dest.writeString(this.transaction_id);
        dest.writeString(this.transaction_id_cap);
        dest.writeString(this.restaurant_name);
        dest.writeString(this.restaurant_name_cap);
        dest.writeString(this.estimated_time_arrival);
        dest.writeString(this.estimated_time_arrival_cap);
        dest.writeString(this.address);
        dest.writeString(this.address_cap);
        dest.writeString(this.service_name);
        dest.writeString(this.service_name_cap);
        dest.writeString(this.amount);
        dest.writeString(this.amount_cap);
        dest.writeString(this.fee);
        dest.writeString(this.fee_cap);
        dest.writeString(this.total_paid);
        dest.writeString(this.total_paid_cap);
        dest.writeString(this.merchant_name);
        dest.writeString(this.merchant_category);
        dest.writeString(this.merchant_logo);
        dest.writeString(this.company_name);
        dest.writeString(this.biller_company);
        dest.writeString(this.date);
        dest.writeString(this.time);
        dest.writeString(this.status);
        dest.writeString(this.image);
    }

    /**
     * No file descriptors are written, so the content mask is zero.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by name to rebuild receipts, for example when one is read back
     * from Intent extras. It must stay public, static, final and named CREATOR.
     */
    public static final Creator<ThirdPartyETickets> CREATOR = new Creator<ThirdPartyETickets>() {
        @Override
        public ThirdPartyETickets createFromParcel(Parcel source) {
            // Hands off to the Parcel constructor, which reads from the Parcel's current position.
            return new ThirdPartyETickets(source);
        }

        @Override
        public ThirdPartyETickets[] newArray(int size) {
            // Used when an array of receipts is unparcelled. The slots start as null.
            return new ThirdPartyETickets[size];
        }
    };
}
