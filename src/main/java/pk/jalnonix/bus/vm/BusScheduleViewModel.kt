/*
 * Keeps the bus search screen's choices (route ends, date, operator, filter) and its lists as
 * LiveData that observers can watch. On construction it fills the filter options.
 */
package pk.jalnonix.bus.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import pk.jalnonix.bus.model.Arrival
import pk.jalnonix.bus.model.BusDate
import pk.jalnonix.bus.model.Buses
import pk.jalnonix.bus.model.Departure
import pk.jalnonix.mobiletopup.BaseViewModel

class BusScheduleViewModel @Inject constructor(application: Application) : BaseViewModel(application) {

    var departure: MutableLiveData<Departure> = MutableLiveData()
    var arrival: MutableLiveData<Arrival> = MutableLiveData()
    var selectedDate: MutableLiveData<String> = MutableLiveData()
    var busOprators: MutableLiveData<Buses> = MutableLiveData()
    /**
     * This is a plain string, not observable, so changing it notifies no one. Its default "None"
     * matches the first entry that setUpDemoFilter sets.
     */
    var filter: String = "None"
    var busList: MutableLiveData<ArrayList<Buses>> =
        MutableLiveData()
    var filterList: MutableLiveData<ArrayList<String>> = MutableLiveData()
    var dateList: MutableLiveData<ArrayList<String>> = MutableLiveData()
    var dateListOBJ: MutableLiveData<ArrayList<BusDate>> = MutableLiveData()
    val tabTitles = arrayListOf<String>()

    init {
        // This runs during construction, so filterList already holds a value before any observer
        // attaches.
        setUpDemoFilter()

    }

    private fun setUpDemoFilter() {
        filterList.value = arrayListOf("None", "Name", "Time", "Fare")
    }
}
