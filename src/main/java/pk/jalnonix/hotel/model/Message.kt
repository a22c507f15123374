/*
 * Gson maps JSON keys code and errors onto code and message.
 */
package pk.jalnonix.hotel.model

import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("code")
    var code:Int = 0,
    @SerializedName("errors")
    var message:String = ""
)
