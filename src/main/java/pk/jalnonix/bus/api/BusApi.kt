/*
 * Declares a Retrofit interface for three GET endpoints: bus arrivals, departures and schedules.
 * Every argument, including the lookup keys, is sent as an HTTP header, and none is sent as a
 * query or path parameter. Each call returns a Deferred holding a Retrofit Response, so callers
 * await it inside a coroutine and check the status and body themselves. Returning Deferred needs a
 * Deferred-capable call adapter on the Retrofit instance.
 */
package pk.jalnonix.bus.api

import kotlinx.coroutines.Deferred
import pk.jalnonix.bus.model.ArrivalApiResponse
import pk.jalnonix.bus.model.DepartureApiResponse
import pk.jalnonix.bus.model.ScheduleResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface BusApi {
    /**
     * The terminal to look up travels in the terminal_id header, after the seven shared identity
     * headers.
     */
    @GET("get_bus_arrivals")
    fun getBusArrivals(
        @Header("AppId") appId:String,
        @Header("AppKey") appKey:String,
        @Header("Email") email:String,
        @Header("UserId") userId:String,
        @Header("Ver") ver:String,
        @Header("DeviceId") deviceId:String,
        @Header("ApplicationKey") applicationKey:String,
        @Header("terminal_id") terminalId: String,
    ) : Deferred<Response<ArrivalApiResponse>>

    /**
     * The city filter is sent verbatim in the city header.
     */
    @GET("get_bus_departures")
    fun getBusDepartures(
        @Header("AppId") appId:String,
        @Header("AppKey") appKey:String,
        @Header("Email") email:String,
        @Header("UserId") userId:String,
        @Header("Ver") ver:String,
        @Header("DeviceId") deviceId:String,
        @Header("ApplicationKey") applicationKey:String,
        @Header("city") city:String,
    ) : Deferred<Response<DepartureApiResponse>>

    /**
     * Route, date and bus are all headers too: s_terminalId, d_terminalId, s_date and bus_id, in
     * that parameter order.
     */
    @GET("get_bus_schedules")
    fun getBusSchedules(
        @Header("AppId") appId:String,
        @Header("AppKey") appKey:String,
        @Header("Email") email:String,
        @Header("UserId") userId:String,
        @Header("Ver") ver:String,
        @Header("DeviceId") deviceId:String,
        @Header("ApplicationKey") applicationKey:String,
        @Header("s_terminalId") startTerminalId:String,
        @Header("d_terminalId") endTerminalId:String,
        @Header("s_date") date:String,
        @Header("bus_id") busId:String,
    )   : Deferred<Response<ScheduleResponse>>

}
