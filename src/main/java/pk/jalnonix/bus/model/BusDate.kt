package pk.jalnonix.bus.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One travel date from the arrivals response: date is sent back as s_date, sdate is the text shown
 * in the date spinner.
 */
data class BusDate(
    var date: String = "",
    var sdate: String = "",
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(sdate)
    }

    companion object CREATOR : Parcelable.Creator<BusDate> {
        override fun createFromParcel(parcel: Parcel): BusDate {
            return BusDate(parcel.readString() ?: "", parcel.readString() ?: "")
        }

        override fun newArray(size: Int): Array<BusDate?> {
            return arrayOfNulls(size)
        }
    }
}
