/*
 * Mutable, all-nullable result holder; the fragment reads its code and url.
 */
package pk.jalnonix.hotel.model

data class HotelResponse(
    var apiResponseCode:String? = null,
    var code:Int?=null,
    var url:String? = null,
    var msg:String? = null,
    var apiName:String? = null
)
