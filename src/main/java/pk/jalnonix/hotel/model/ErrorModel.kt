/*
 * Holds an integer error code, defaulting to zero, with optional text.
 */
package pk.jalnonix.hotel.model

data class ErrorModel(
    val code:Int = 0,
    val errors: String?
)
