/*
 * An arrival terminal with its id, name and buses, made Parcelable by hand.
 */
package pk.jalnonix.bus.model

import android.os.Parcel
import android.os.Parcelable

data class Arrival(
    var id: String? = "-1",
    val name: String = "Unknown",
    val buses: ArrayList<Buses> = ArrayList(),
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is id, name, bus count, then each bus, and createFromParcel must read in that
     * same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(buses.size)
        buses.forEach {
            it.writeToParcel(parcel,0)
        }
    }


    companion object CREATOR : Parcelable.Creator<Arrival> {
        override fun createFromParcel(parcel: Parcel): Arrival {
            // 1..count is empty when count is 0, so no buses are read. Each Buses must consume
            // exactly what its writeToParcel wrote.
            return Arrival(parcel.readString(),parcel.readString()!!, arrayListOf<Buses>().also { locArray->
                for(i in 1..parcel.readInt())
                    locArray.add(Buses.createFromParcel(parcel))

            })
        }

        override fun newArray(size: Int): Array<Arrival?> {
            return arrayOfNulls(size)
        }
    }


}
