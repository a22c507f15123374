/*
 * Declares the Retrofit POST to getHotelsTabUrl, which sends every request parameter as an HTTP
 * header and returns a Deferred response that the caller awaits.
 */
package pk.jalnonix.hotel.api

import kotlinx.coroutines.Deferred

import pk.jalnonix.hotel.model.HotelResponse

import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Email and UserId are nullable, unlike the other headers. Retrofit leaves out a header whose
 * value is null rather than sending it empty.
 */
interface HotelApi {

    /**
     * Fetches Hotel information
     * */
    @POST("getHotelsTabUrl")
    fun getHotelUrl(
        @Header("AppId") appId: String,
        @Header("AppKey") appKey: String,
        @Header("Email") email: String?,
        @Header("UserId") userID: String?,
        @Header("Ver") version: String,
        @Header("DeviceId") deviceId: String,
        @Header("ApplicationKey") applicationKey: String,
        @Header("Type") type: String,
        @Header("Lat") lat: String,
        @Header("Lng") lng: String,
        @Header("TimeStamp") timeStamp: String,
        @Header("Value") value: String,
        @Header("City") City: String
    ): Deferred<Response<HotelResponse>>
}
