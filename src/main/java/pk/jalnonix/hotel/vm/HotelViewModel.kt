/*
 * Gives the UI a non-suspending way to fetch the hotel URL by launching the use case in a
 * coroutine and passing the three callbacks straight through.
 */
package pk.jalnonix.hotel.vm

import android.app.Application
import javax.inject.Inject
import kotlinx.coroutines.launch
import pk.jalnonix.hotel.model.HotelResponse
import pk.jalnonix.hotel.model.Message
import pk.jalnonix.hotel.usecase.HotelUsecase
import pk.jalnonix.mobiletopup.BaseViewModel

class HotelViewModel @Inject constructor(
    application: Application,
    private val hotelUsecase: HotelUsecase
) : BaseViewModel(application) {
    var hotelResponse : HotelResponse = HotelResponse()

    fun getHotelUrl(
        onLoading: (Boolean) -> Unit = {},
        onSuccess: (HotelResponse) -> Unit = {},
        onError: (Message) -> Unit = {}
    ) {
        // Returns at once, so the callbacks fire later from the launched coroutine, not before
        // this call ends.
        viewModelScope.launch {
            hotelUsecase.getHotelUrl(onLoading, onSuccess, onError)
        }
    }
}
