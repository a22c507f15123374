/*
 * Declares three suspend calls that report loading state, results and errors through callbacks
 * rather than return values; each callback defaults to a no-op, so callers pass only the ones they
 * need and give the required ids by name.
 */
package pk.jalnonix.bus.usecase

import pk.jalnonix.bus.model.ArrivalApiResponse
import pk.jalnonix.bus.model.DepartureApiResponse
import pk.jalnonix.bus.model.ScheduleResponse
import pk.jalnonix.hotel.model.Message

interface BusUseCase {
    suspend fun getDepartureCityList(
        onLoading: (Boolean) -> Unit = {},
        onSuccess: (DepartureApiResponse) -> Unit = {},
        onError: (Message) -> Unit = {}
    )

    /**
     * The arrival list is requested for one departure terminal, given as terminalId.
     */
    suspend fun getArrivalCityList(
        onLoading: (Boolean) -> Unit = {},
        onSuccess: (ArrivalApiResponse) -> Unit = {},
        onError: (Message) -> Unit = {},
        terminalId: String
    )

    suspend fun getBusSchedule(
        onLoading: (Boolean) -> Unit = {},
        onSuccess: (ScheduleResponse) -> Unit = {},
        onError: (Message) -> Unit = {},
        departureId: String,
        arrivalId: String,
        date: String,
        busId: String,
    )
}
