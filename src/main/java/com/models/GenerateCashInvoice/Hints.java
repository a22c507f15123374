/*
 * Three optional hint strings carried as a Parcelable so they can travel inside
 * GenerateCashInvoiceData. Each may be null, and a null string comes back through the Parcel as
 * null.
 */
package com.models.GenerateCashInvoice;

import android.os.Parcel;
import android.os.Parcelable;

public class Hints implements Parcelable {

    private String cashHint1;
    private String cashHint2;
    private String cashHint3;

    public String getCashHint3() {
        return this.cashHint3;
    }

    public void setCashHint3(String cashHint3) {
        this.cashHint3 = cashHint3;
    }

    public String getCashHint1() {
        return this.cashHint1;
    }

    public void setCashHint1(String cashHint1) {
        this.cashHint1 = cashHint1;
    }

    public String getCashHint2() {
        return this.cashHint2;
    }

    public void setCashHint2(String cashHint2) {
        this.cashHint2 = cashHint2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as cashHint1, cashHint2, cashHint3, even though the accessors list cashHint3
        // first. The Parcel constructor must read in this write order, not in accessor order.
        dest.writeString(this.cashHint1);
        dest.writeString(this.cashHint2);
        dest.writeString(this.cashHint3);
    }

    public Hints() {
    }

    protected Hints(Parcel in) {
        this.cashHint1 = in.readString();
        this.cashHint2 = in.readString();
        this.cashHint3 = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild a Hints from a Parcel or to size an array of
     * them.
     */
    public static final Parcelable.Creator<Hints> CREATOR = new Parcelable.Creator<Hints>() {
        @Override
        public Hints createFromParcel(Parcel source) {
            return new Hints(source);
        }

        @Override
        public Hints[] newArray(int size) {
            return new Hints[size];
        }
    };

}
