/*
 * Fetches bus schedules, arrival cities and departure cities through BusRepository and reports
 * each outcome through caller-supplied callbacks instead of return values. Every method follows
 * the same sequence: signal loading true, await the repository's deferred response on the IO
 * dispatcher, clear loading, then pass a non-null body to onSuccess or hand the failed response to
 * the inherited handleError. Any thrown exception also clears loading first; cancellation is
 * rethrown, and every other exception goes to handleException. The calls share no mutable state
 * apart from the injected dependencies.
 */
package pk.jalnonix.bus.imp

import com.db.DatabaseHelperORMLITE
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pk.jalnonix.Navigator
import pk.jalnonix.base.BaseUsecase
import pk.jalnonix.bus.model.ArrivalApiResponse
import pk.jalnonix.bus.model.DepartureApiResponse
import pk.jalnonix.bus.model.ScheduleResponse
import pk.jalnonix.bus.repository.BusRepository
import pk.jalnonix.bus.usecase.BusUseCase
import pk.jalnonix.hotel.model.Message
import pk.jalnonix.hotel.model.ParseErrors

class BusUseCaseImp @Inject constructor(
    private val busRepository: BusRepository,
    private val parseErrors: ParseErrors,
    private val databaseHelper: DatabaseHelperORMLITE
) : BaseUsecase(parseErrors), BusUseCase {
    override suspend fun getBusSchedule(
        onLoading: (Boolean) -> Unit,
        onSuccess: (response: ScheduleResponse) -> Unit,
        onError: (message: Message) -> Unit,
        departureId: String,
        arrivalId: String,
        date: String,
        busId: String,
    ) {
        onLoading(true)
        try {


            // withContext suspends until await returns, so the callbacks below run back on the
            // caller's context, not on the IO dispatcher.
            val getDepartureList = withContext(Dispatchers.IO) {
                val awaitResponse =
                    busRepository.getBusSchedule(departureId, arrivalId, date, busId).await()
                awaitResponse
            }
            if (getDepartureList.isSuccessful) {
                onLoading(false)
                // A successful response with a null body calls neither onSuccess nor onError, so
                // the caller only sees loading switch to false.
                getDepartureList.body()?.let { onSuccess(it) }
            } else {
                onLoading(false)
                // A non-successful response, such as a 4xx or 5xx status, is passed whole to the
                // base class so it can report the failure through onError.
                handleError(getDepartureList, onError)
            }
        } catch (exc: Exception) {
            onLoading(false)
            // Loading is cleared before the rethrow so a cancelled request does not leave the
            // indicator on, yet cancellation is never reported as an error.
            if (exc is CancellationException) throw exc
            handleException(exc, onError)
        }
    }

    override suspend fun getArrivalCityList(
        onLoading: (Boolean) -> Unit,
        onSuccess: (response: ArrivalApiResponse) -> Unit,
        onError: (message: Message) -> Unit,
        terminalId: String,
    ) {
        onLoading(true)
        try {


            val getDepartureList = withContext(Dispatchers.IO) {
                val awaitResponse = busRepository.getArrivalList(terminalId).await()
                awaitResponse
            }
            if (getDepartureList.isSuccessful) {
                onLoading(false)


                // Same null-body rule as the schedule call: an empty success body ends silently.
                getDepartureList.body()?.let {
                    onSuccess(it)

                }
            } else {
                onLoading(false)
                handleError(getDepartureList, onError)
            }
        } catch (exc: Exception) {
            onLoading(false)
            if (exc is CancellationException) throw exc
            handleException(exc, onError)
        }
    }

    override suspend fun getDepartureCityList(
        onLoading: (Boolean) -> Unit,
        onSuccess: (response: DepartureApiResponse) -> Unit,
        onError: (message: Message) -> Unit,
    ) {
        onLoading(true)
        try {
            val getDepartureList = withContext(Dispatchers.IO) {
                // The city is read from Navigator.encodedCity at call time, so it must already be
                // set before this method runs.
                val awaitResponse = busRepository.getDepartureList(Navigator.encodedCity).await()
                awaitResponse
            }
            if (getDepartureList.isSuccessful) {
                onLoading(false)
                getDepartureList.body()?.let { onSuccess(it) }

            } else {
                onLoading(false)
                handleError(getDepartureList, onError)
            }
        } catch (exc: Exception) {
            onLoading(false)
            if (exc is CancellationException) throw exc
            // Only exceptions other than CancellationException reach this point, since
            // cancellation was rethrown just above.
            handleException(exc, onError)
        }
    }

}
