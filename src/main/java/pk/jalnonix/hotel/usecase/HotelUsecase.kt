/*
 * Contract for a suspending hotel-URL fetch that reports loading, success and errors through
 * callbacks.
 */
package pk.jalnonix.hotel.usecase

import pk.jalnonix.hotel.model.HotelResponse
import pk.jalnonix.hotel.model.Message

interface HotelUsecase {
    suspend fun getHotelUrl(
        onLoading: (Boolean) -> Unit = {},
        onSuccess: (HotelResponse) -> Unit = {},
        onError: (Message) -> Unit = {}
    )
}
