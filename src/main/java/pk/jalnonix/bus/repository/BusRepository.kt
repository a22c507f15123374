/*
 * Declares the bus lookups, each returning a Deferred Retrofit Response for callers to await:
 * departures by encoded city, arrivals by terminal ID and schedules.
 */
package pk.jalnonix.bus.repository

import kotlinx.coroutines.Deferred

import pk.jalnonix.bus.model.ArrivalApiResponse
import pk.jalnonix.bus.model.DepartureApiResponse
import pk.jalnonix.bus.model.ScheduleResponse

import retrofit2.Response

interface BusRepository {
    fun getDepartureList(encodedCity: String): Deferred<Response<DepartureApiResponse>>
    fun getArrivalList(terminalId: String): Deferred<Response<ArrivalApiResponse>>
    /**
     * All four schedule filters, including the date, are passed as plain strings.
     */
    fun getBusSchedule(departureId: String, arrivalId:String, date: String, busId: String): Deferred<Response<ScheduleResponse>>
}
