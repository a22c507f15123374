/*
 * Supplies the currently applied bus filters whenever a caller asks.
 */
package pk.jalnonix.bus.callback

import pk.jalnonix.bus.model.AppliedFilters

interface FilterProvider {
    fun getFilters(): AppliedFilters
}
