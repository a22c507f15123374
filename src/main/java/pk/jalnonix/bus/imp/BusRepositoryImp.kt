/*
 * Implements BusRepository by forwarding each call to BusApi and filling the seven shared identity
 * headers. The app id and both keys are fixed literals. Email and ChaloUserId come from
 * Navigator.userInfoPrefs, and version and device id also come from Navigator. The preferences are
 * read on every call, so a changed user takes effect on the next request. A missing preference is
 * sent as an empty string.
 */
package pk.jalnonix.bus.imp

import javax.inject.Inject
import kotlinx.coroutines.Deferred
import pk.jalnonix.Navigator
import pk.jalnonix.bus.api.BusApi
import pk.jalnonix.bus.model.ArrivalApiResponse
import pk.jalnonix.bus.model.DepartureApiResponse
import pk.jalnonix.bus.model.ScheduleResponse
import pk.jalnonix.bus.repository.BusRepository
import retrofit2.Response

class BusRepositoryImp @Inject constructor(private val busApi: BusApi) : BusRepository {

    override fun getBusSchedule(
        departureId: String,
        arrivalId: String,
        date: String,
        busId: String
    ): Deferred<Response<ScheduleResponse>> {
        // The arguments are positional, so their order must match BusApi.getBusSchedules:
        // departureId goes to s_terminalId and arrivalId goes to d_terminalId.
        return busApi.getBusSchedules(
            "1",
            "YOUR_APP_KEY",
            Navigator.userInfoPrefs.getString("email", "")!!,
            Navigator.userInfoPrefs.getString("ChaloUserId", "")!!,
            Navigator.getVersion(),
            Navigator.deviceID,
            "12345",
            departureId,
            arrivalId,
            date,
            busId
        )
    }

    /**
     * terminalId becomes the terminal_id header unchanged.
     */
    override fun getArrivalList(terminalId: String): Deferred<Response<ArrivalApiResponse>> {
        return busApi.getBusArrivals("1",
            "YOUR_APP_KEY",
            Navigator.userInfoPrefs.getString("email", "")!!,
            Navigator.userInfoPrefs.getString("ChaloUserId", "")!!,
            Navigator.getVersion(),
            Navigator.deviceID,
            "12345",
            terminalId)
    }

    /**
     * No encoding is done here; encodedCity is placed into the city header exactly as given.
     */
    override fun getDepartureList(encodedCity:String): Deferred<Response<DepartureApiResponse>> {
        return busApi.getBusDepartures(
            "1",
            "YOUR_APP_KEY",
            Navigator.userInfoPrefs.getString("email", "")!!,
            Navigator.userInfoPrefs.getString("ChaloUserId", "")!!,
            Navigator.getVersion(),
            Navigator.deviceID,
            "12345",
            encodedCity)
    }


}
