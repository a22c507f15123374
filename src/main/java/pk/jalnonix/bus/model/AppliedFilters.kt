/*
 * Holds the bus list filter choices: operators, fares, a timing window and a sort key. The
 * defaults are "all" and "timings". The class is Parcelable, so the choices can pass through
 * Bundles or Intents.
 */
package pk.jalnonix.bus.model

import android.os.Parcel
import android.os.Parcelable

data class AppliedFilters(
    var listOfOperators: ArrayList<String> = ArrayList(),
    var listOfFares: ArrayList<String> = ArrayList(),
    var timings: String = "all",
    var sortedBy: String = "timings",
) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them. The !! calls throw if the parcel
     * holds anything else.
     */
    constructor(source: Parcel) : this(
    source.createStringArrayList()!!,
    source.createStringArrayList()!!,
    source.readString()!!,
    source.readString()!!
    )

    override fun describeContents() = 0

    /**
     * Each list is written as a count followed by its strings, the layout that
     * createStringArrayList reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(listOfOperators.size)
        listOfOperators.forEach { writeString(it)  }
        writeInt(listOfFares.size)
        listOfFares.forEach { writeString(it)  }
        writeString(timings)
        writeString(sortedBy)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppliedFilters> = object : Parcelable.Creator<AppliedFilters> {
            override fun createFromParcel(source: Parcel): AppliedFilters = AppliedFilters(source)
            override fun newArray(size: Int): Array<AppliedFilters?> = arrayOfNulls(size)

        }
    }
}
