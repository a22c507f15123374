package pk.jalnonix.bus.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A bus operator serving an arrival; id "0" stands for no particular operator.
 */
data class Buses(
    var id: String? = "0",
    val name: String = "Unknown",
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    // Arrival reads its buses back inline through Buses.createFromParcel.
    companion object CREATOR : Parcelable.Creator<Buses> {
        override fun createFromParcel(parcel: Parcel): Buses {
            return Buses(parcel.readString(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Buses?> {
            return arrayOfNulls(size)
        }
    }
}
