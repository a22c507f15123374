/*
 * Describes one bus operator entry of a bus search response: text fields, an optional DialogData,
 * lists of source and destination CityObj terminals and a list of DateBus dates. The whole object,
 * with its nested lists, travels through Android Parcels. writeToParcel writes eight strings, then
 * the dialog, then the three lists, and the Parcel constructor reads them back in exactly that
 * sequence. clearDestTerminalList is the only member that changes a list's contents rather than
 * replacing the list.
 */
package com.models.GetBusesResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.models.DialogData;

import java.util.List;

public class Datum implements Parcelable
{

    public String getNotification_id() {
        return notification_id;
    }

    public void setNotification_id(String notification_id) {
        this.notification_id = notification_id;
    }

    private String notification_id;

    /**
     * Package-private and null by default; writeToParcel and the Parcel constructor carry it, so a
     * null value survives a Parcel round trip as null.
     */
    DialogData dialogData=null;

    public DialogData getDialogData() {
        return dialogData;
    }

    public void setDialogData(DialogData dialogData) {
        this.dialogData = dialogData;
    }

    public String getMarketing_message ()
    {
        return marketing_message;
    }

    public void setMarketing_message (String marketing_message)
    {
        this.marketing_message = marketing_message;
    }

    private String marketing_message;

    private String is_cnic_required;

    public String getIs_cnic_required ()
    {
        return is_cnic_required;
    }

    public void setIs_cnic_required (String is_cnic_required)
    {
        this.is_cnic_required = is_cnic_required;
    }

    private String address;

    public String getAddress ()
    {
        return address;
    }

    public void setAddress (String address)
    {
        this.address = address;
    }


    private String discount_caption;

    public String getDiscount_caption ()
    {
        return discount_caption;
    }

    public void setDiscount_caption (String discount_caption)
    {
        this.discount_caption = discount_caption;
    }

    private String id;

    public String getId ()
    {
        return id;
    }

    public void setId (String id)
    {
        this.id = id;
    }

    private String name;

    public String getName ()
    {
        return name;
    }

    public void setName (String name)
    {
        this.name = name;
    }

    private String logo;

    public String getLogo ()
    {
        return logo;
    }

    public void setLogo (String logo)
    {
        this.logo = logo;
    }

    /**
     * Starts null until a setter or the Parcel constructor fills it; the getter hands out this
     * same list object, so callers that modify it change this Datum.
     */
    private List<CityObj> s_cities = null;

    public List<CityObj> getS_cities ()
    {
        return s_cities;
    }

    public void setS_cities (List<CityObj> s_cities)
    {
        this.s_cities = s_cities;
    }

    private List<CityObj> d_cities = null;
    private List<DateBus> dates = null;


    public List<CityObj> getD_cities ()
    {
        return d_cities;
    }

    public void setD_cities (List<CityObj> d_cities)
    {
        this.d_cities = d_cities;
    }

    public List<DateBus> getDateBuses() {
        return dates;
    }

    public void setDateBuses(List<DateBus> dateBuses) {
        this.dates = dateBuses;
    }


    /**
     * Empties the destination list in place instead of setting it to null, so any other holder of
     * the same list reference also sees it empty; a null list is left as it is.
     */
    public void clearDestTerminalList(){
        if (this.d_cities!=null){
            this.d_cities.clear();
        }
    }


    @Override
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeString (this.id);
        dest.writeString (this.name);
        dest.writeString (this.logo);
        dest.writeString (this.is_cnic_required);
        dest.writeString (this.address);
        dest.writeString (this.marketing_message);
        dest.writeString (this.notification_id);
        dest.writeString (this.discount_caption);
        dest.writeParcelable (this.dialogData, flags);
        // Each typed list writes its size and then every element through that element's own
        // writeToParcel; a null list is marked so that createTypedArrayList gives null back.
        dest.writeTypedList (this.s_cities);
        dest.writeTypedList (this.d_cities);
        dest.writeTypedList(this.dates);

    }

    public Datum () {
    }

    protected Datum (Parcel in) {
        this.id = in.readString ();
        this.name = in.readString ();
        this.logo = in.readString ();
        this.is_cnic_required = in.readString ();
        this.address = in.readString ();
        this.marketing_message = in.readString ();
        this.notification_id = in.readString ();
        this.discount_caption = in.readString ();
        // The DialogData class loader is passed so readParcelable can find the stored class and
        // its CREATOR.
        this.dialogData = in.readParcelable (com.models.DialogData.class.getClassLoader ());
        this.s_cities = in.createTypedArrayList (CityObj.CREATOR);
        this.d_cities = in.createTypedArrayList (CityObj.CREATOR);
        this.dates= in.createTypedArrayList (DateBus.CREATOR);

    }

    public static final Creator<Datum> CREATOR = new Creator<Datum>() {
        @Override
        public Datum createFromParcel (Parcel source) {
            return new Datum (source);
        }

        @Override
        public Datum[] newArray (int size) {
            return new Datum[size];
        }
    };

    @Override
    public int describeContents () {
        return 0;
    }
}
