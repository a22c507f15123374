/*
 * Holds one bus trip schedule entry as a mutable data class whose fields are all strings, apart
 * from the required seatClass list, so numeric values such as fare and seat counts are stored as
 * text.
 */
package pk.jalnonix.bus.model

/**
 * Equality, hashing and copy cover every constructor property, and because each is a var, changing
 * one after insertion into a hash set changes its hash; fare and discount default to "0".
 */
data class BusSchedule(
        var id: String = "",
        var bus_name: String = "",
        var bus_image: String = "",
        var scheduleTimecode: String = "",
        var departureSeq: String = "",
        var scheduleCode: String = "",
        var arrivalSeq: String = "",
        var busTypeId: String = "",
        var departure_time: String = "",
        var scheduleRoute: String = "",
        var busTypeName: String = "",
        var discount: String = "0",
        var discountCaption: String = "",
        var fare: String = "0",
        var org_fare: String = "",
        var busType: String = "",
        var seatClass: ArrayList<SeatClass>,

        var route: String = "",
        var departure: String = "",
        var arrival: String = "",
        var total_seats: String = "",
        var staff_seats: String = "",
        var available_seats: String = "",
        var reserved_seats: String = "",
        var purchased_seats: String = "",
        var max_allowed_seats: String = "",
        var trip_status: String = "",
        var arrival_time: String = "",
        var reservation_date: String = "",
        var fee: String = ""
)
