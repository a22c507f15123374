/*
 * Data part of the arrivals response: terminals and available dates.
 */
package pk.jalnonix.bus.model

data class ArrivalApiDataResponse(
    var arrivals: ArrayList<Arrival> = ArrayList(),
    var dates: ArrayList<BusDate> = ArrayList()
)
