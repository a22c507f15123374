/*
 * Fills in the HotelApi headers from fixed values, the user-info preferences, Navigator's device
 * data and the clock, and returns the pending call without awaiting it.
 */
package pk.jalnonix.hotel.imp

import javax.inject.Inject

import kotlinx.coroutines.Deferred

import pk.jalnonix.Navigator
import pk.jalnonix.hotel.api.HotelApi
import pk.jalnonix.hotel.model.HotelResponse
import pk.jalnonix.hotel.repository.HotelRepository

import retrofit2.Response

class HotelRepositoryImp @Inject constructor(private val hotelApi: HotelApi) : HotelRepository {

    override fun getHotelUrl(): Deferred<Response<HotelResponse>> {
        // TimeStamp and Value each read the clock separately, so Value need not equal TimeStamp
        // times 100000 plus 2. Lat and Lng are sent as 0, and a missing email or user id defaults
        // to an empty string.
        return hotelApi.getHotelUrl(
            "1",
            "YOUR_APP_KEY",
            Navigator.userInfoPrefs.getString("email", ""),
            Navigator.userInfoPrefs.getString("ChaloUserId", ""),
            Navigator.getVersion(),
            Navigator.deviceID,
            "12345",
            "POST",
            "0",
            "0",
            System.currentTimeMillis().toString(),
            (System.currentTimeMillis() * 100000 + 2).toString(),
            Navigator.encodedCity
        )
    }
}
