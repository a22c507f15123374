package pk.jalnonix.bus.model

/**
 * Row kinds of the bus filter list: a group heading or a selectable filter.
 */
enum class FILTER_TYPE {
    HEADER, FILTER
}
