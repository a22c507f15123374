/*
 * Hands a loaded list of bus schedules back to a listener.
 */
package pk.jalnonix.bus.callback

import pk.jalnonix.bus.model.BusSchedule

interface BusScheduleItemFragmentCallback {
    fun onGetBusList(listofBusSchedules: ArrayList<BusSchedule>)
}
