package pk.jalnonix.bus.model

/**
 * Envelope returned by getBusDepartures; the departure terminals sit under data.
 */
data class DepartureApiResponse(
    var apiRespcode: String?,
    var code: String?,
    var data: ArrayList<Departure>,
    var msg: String?,
    var apiName: String?
)
