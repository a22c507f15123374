package pk.jalnonix.bus.model

/**
 * One row of the bus filter list. group tells which filter a FILTER row belongs to: 0 operator,
 * 1 fare; headers keep -1.
 */
data class Filters(
    var name: String,
    var group: Int = -1,
    var type: FILTER_TYPE = FILTER_TYPE.FILTER,
    var isSelected: Boolean = false
) {
    val whichType: Int
        get() = group
}
