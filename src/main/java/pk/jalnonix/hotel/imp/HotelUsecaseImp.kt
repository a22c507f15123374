/*
 * Runs the hotel URL request and reports progress and outcome through callbacks. The network await
 * runs on the IO dispatcher, and failures go to BaseUsecase's error handling.
 */
package pk.jalnonix.hotel.imp

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import pk.jalnonix.base.BaseUsecase
import pk.jalnonix.hotel.model.HotelResponse
import pk.jalnonix.hotel.model.Message
import pk.jalnonix.hotel.model.ParseErrors
import pk.jalnonix.hotel.repository.HotelRepository
import pk.jalnonix.hotel.usecase.HotelUsecase

class HotelUsecaseImp @Inject constructor(
    private val hotelRepository: HotelRepository,
    private val parseErrors: ParseErrors
) : BaseUsecase(parseErrors), HotelUsecase {

    override suspend fun getHotelUrl(
        onLoading: (Boolean) -> Unit,
        onSuccess: (HotelResponse) -> Unit,
        onError: (Message) -> Unit
    ) {
        // Loading is switched on before the call and off on each exit path, always before
        // onSuccess or the error handler is invoked.
        onLoading(true)
        try {
            val response = withContext(Dispatchers.IO) {
                hotelRepository.getHotelUrl().await()
            }

            if(response.isSuccessful){
                onLoading(false)
                // A successful response with a null body calls neither onSuccess nor onError; only
                // loading-off is signalled.
                response.body()?.let { onSuccess(it) }
            }else{
                onLoading(false)
                handleError(response,onError)
            }
        }catch (e : Exception){
            onLoading(false)
            handleException(e,onError)
        }
    }
}
