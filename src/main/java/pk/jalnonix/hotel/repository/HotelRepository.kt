/*
 * Declares one asynchronous call yielding the Retrofit response carrying a HotelResponse.
 */
package pk.jalnonix.hotel.repository

import kotlinx.coroutines.Deferred
import pk.jalnonix.hotel.model.HotelResponse
import retrofit2.Response

interface HotelRepository {
    fun getHotelUrl(): Deferred<Response<HotelResponse>>
}
