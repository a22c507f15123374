/*
 * Outer arrivals response: status codes, message, API name and data.
 */
package pk.jalnonix.bus.model

data class ArrivalApiResponse(
    var apiRespcode: String?,
    var code: String?,
    var data:ArrivalApiDataResponse,
    var msg: String?,
    var apiName: String?
)
