package pk.jalnonix.hotel.model

import com.google.gson.Gson

import java.io.IOException

import retrofit2.Response

/**
 * Turns failed calls into a Message. Codes are the API's own (e.g. 6, not logged in) or the HTTP
 * status; a call that got no response has -1. Code 0 is left to the screens, which use it for a page
 * that failed to load.
 */
class ParseErrors(private val gson: Gson) {

    // Reads the error body, {"code": .., "errors": ".."}; without a readable one the HTTP status
    // and its reason are used.
    fun parse(response: Response<*>): Message {
        val error = try {
            response.errorBody()?.string()?.let { gson.fromJson(it, ErrorModel::class.java) }
        } catch (e: Exception) {
            null
        }
        return if (error?.errors != null) {
            Message(if (error.code != 0) error.code else response.code(), error.errors)
        } else {
            Message(response.code(), response.message())
        }
    }

    fun parse(e: Exception): Message {
        return Message(-1, if (e is IOException) "No Internet Connection" else e.message ?: "Something went wrong")
    }
}
