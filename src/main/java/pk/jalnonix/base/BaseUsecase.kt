package pk.jalnonix.base

import pk.jalnonix.hotel.model.Message
import pk.jalnonix.hotel.model.ParseErrors

import retrofit2.Response

/**
 * Shared failure reporting of the use cases: both paths hand onError a Message.
 */
abstract class BaseUsecase(private val parseErrors: ParseErrors) {

    // A response that came back but was not successful.
    protected fun handleError(response: Response<*>, onError: (Message) -> Unit) {
        onError(parseErrors.parse(response))
    }

    // A call that failed before any response arrived, or whose body could not be read.
    protected fun handleException(e: Exception, onError: (Message) -> Unit) {
        onError(parseErrors.parse(e))
    }
}
