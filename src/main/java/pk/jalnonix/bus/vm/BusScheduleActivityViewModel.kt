/*
 * Holds bus schedules and the filter entries derived from them. Assigning busList merges the new
 * items into the existing ones and rebuilds filtersList from the merged result: an Operators
 * header with one entry per bus name, then a Fare header with one entry per distinct fare.
 * Selection flags on filters survive each rebuild by matching on name.
 */
package pk.jalnonix.bus.vm

import android.app.Application
import javax.inject.Inject
import pk.jalnonix.bus.model.AppliedFilters
import pk.jalnonix.bus.model.BusSchedule
import pk.jalnonix.bus.model.FILTER_TYPE
import pk.jalnonix.bus.model.Filters
import pk.jalnonix.bus.usecase.BusUseCase
import pk.jalnonix.mobiletopup.BaseViewModel

class BusScheduleActivityViewModel @Inject constructor(
    application: Application,
    private val busUseCase: BusUseCase
) : BaseViewModel(application) {

    var appliedFilters = AppliedFilters()

    var busList = ArrayList<BusSchedule>()
        set(value) {
            // Existing items come first, so on a repeated name and fare pair the older one is
            // kept. For example, [A/500] plus [A/500, B/300] gives [A/500, B/300].
            val list = ArrayList(
                (field + value).asSequence()
                    .distinctBy {
                        it.bus_name to it.fare
                    }
                    .toList()
            )
            filtersList = ArrayList(
                getDistinctOperatorsList(list) + getDistinctFareList(list)
            )
            field = list
        }

    var filtersList = ArrayList<Filters>()
        /**
         * Only the busList setter assigns this, which keeps filters in step with the schedules.
         */
        private set(value) {
            field = replicateSelection(field, value)
        }

    // Carries the selection state of existing filters over to new filters with the same name.
    private fun replicateSelection(
        existing: ArrayList<Filters>,
        list: ArrayList<Filters>
    ): ArrayList<Filters> {
        for (filters in existing) {
            for (filter in list) {
                if (filter.name == filters.name) {
                    filter.isSelected = filters.isSelected
                    break
                }
            }
        }

        // The existing instance is refilled and returned, so the field keeps the same list object
        // across rebuilds.
        existing.clear()
        existing.addAll(list)
        return existing
    }

    private fun getDistinctOperatorsList(value: ArrayList<BusSchedule>) = value.asSequence()
        .distinctBy { it.bus_name }
        .map { it.bus_name }
        .map { Filters(name = it, group = 0, type = FILTER_TYPE.FILTER) }
        .toMutableList()
        .also { it.add(0, Filters("Operators", type = FILTER_TYPE.HEADER)) }

    private fun getDistinctFareList(value: ArrayList<BusSchedule>) = value.asSequence()
        .distinctBy { it.fare }
        .sortedWith { one, two ->
            when {
                // Fares are compared as integers, so "90" sorts before "500".
                one.fare.toInt() > two.fare.toInt() -> {
                    1
                }
                one.fare.toInt() < two.fare.toInt() -> {
                    -1
                }
                else -> {
                    0
                }
            }
        }.map {
            Filters(it.fare, group = 1, type = FILTER_TYPE.FILTER)
        }.toMutableList()
        .also { it.add(0, Filters("Fare", type = FILTER_TYPE.HEADER)) }

}
