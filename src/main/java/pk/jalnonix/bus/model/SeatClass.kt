/*
 * Holds one seat class's fare, discount and seat availability as strings.
 */
package pk.jalnonix.bus.model

data class SeatClass(
    var id: String,
    var name: String,
    var org_fare: String,
    var discount: String = "0",
    var fare: String,
    var avaialble_seats: String,
    var seat_status: String
)
