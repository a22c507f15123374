/*
 * Departure terminal that can be sent through a Parcel. writeToParcel writes id and then name, and
 * createFromParcel reads them back in that same order, so the two must change together.
 */
package pk.jalnonix.bus.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A departure terminal; id "-1" means none chosen.
 */
data class Departure(
    var id: String? = "-1",
    val name: String = "Unknown",
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Departure> {
        override fun createFromParcel(parcel: Parcel): Departure {
            // id may come back null; name was written non-null, so the !! holds for parcels
            // written by writeToParcel.
            return Departure(parcel.readString(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Departure?> {
            return arrayOfNulls(size)
        }
    }
}
