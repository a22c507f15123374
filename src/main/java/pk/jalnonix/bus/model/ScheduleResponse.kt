package pk.jalnonix.bus.model

/**
 * Envelope returned by getBusSchedules; the schedules sit under data.
 */
data class ScheduleResponse(
    var apiRespcode: String?,
    var code: String?,
    var data: ArrayList<BusSchedule>,
    var msg: String?,
    var apiName: String?
)
