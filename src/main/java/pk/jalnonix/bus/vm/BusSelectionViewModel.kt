/*
 * Holds the state behind a bus route selection screen. Departure and arrival lists come through
 * BusUseCase and are turned into spinner label lists published as LiveData, while the chosen items
 * and an error flag stay on the view model. Each label list has a prompt at index 0, so label i+1
 * matches response item i. checkValidations then checks that departure, arrival and date have all
 * moved off their "-1" placeholder.
 */
package pk.jalnonix.bus.vm

import android.app.Application

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import kotlinx.coroutines.launch

import pk.jalnonix.bus.model.Arrival
import pk.jalnonix.bus.model.ArrivalApiResponse
import pk.jalnonix.bus.model.BusDate
import pk.jalnonix.bus.model.Buses
import pk.jalnonix.bus.model.Departure
import pk.jalnonix.bus.model.DepartureApiResponse
import pk.jalnonix.bus.usecase.BusUseCase
import pk.jalnonix.hotel.model.Message
import pk.jalnonix.mobiletopup.BaseViewModel

class BusSelectionViewModel @Inject constructor(application: Application, private val busUseCase: BusUseCase) :
    BaseViewModel(application) {

    var departureResponse: MutableLiveData<DepartureApiResponse> = MutableLiveData()
    var departureListString: MutableLiveData<ArrayList<String>> = MutableLiveData()
    var arrivalResponse: MutableLiveData<ArrivalApiResponse> = MutableLiveData()
    var arrivalListString: MutableLiveData<ArrayList<String>> = MutableLiveData()
    var dateListString: MutableLiveData<List<String>> = MutableLiveData()
    var busListString: MutableLiveData<List<String>> = MutableLiveData()

    var departureSelectedItem: Departure = Departure()
    var arrivalSelectedItem: Arrival = Arrival()
    /**
     * "-1" marks that no date is chosen yet, and checkValidations treats it as unset.
     */
    var dateSelectedItem: String = "-1"
    var busSelectedItem: Buses = Buses(name = "All")
    var isError: ObservableField<Boolean> = ObservableField(false)

    init {
        // Seeds every list with only its prompt entry, so observers get a one-item list before any
        // fetch returns.
        clearAllLists()
    }

    fun getDepartureList(
        onLoading: (Boolean) -> Unit = {}
    ) {
        viewModelScope.launch {
            busUseCase.getDepartureCityList(
                onLoading,
                {
                    departureResponse.value = it
                    // Code "06" counts as failure: the response is still stored, but the departure
                    // labels stay unchanged.
                    if (it.code == "06")
                        isError.set(true)
                    else {
                        setUpDepartureSpinnerList(it)
                        isError.set(false)
                    }
                }, {
                    isError.set(true)
                }
            )
        }
    }

    /*Setup departure fro list*/
    internal fun setUpDepartureSpinnerList(departureApiResponse: DepartureApiResponse) {
        val list = ArrayList<String>()
        list.add(0, "Select Your Departure")
        // On empty data the LiveData is not written, so it keeps its earlier value, such as the
        // prompt-only list from clearAllLists.
        if (departureApiResponse.data.size > 0) {
            departureApiResponse.data.forEach {
                list.add(it.name)
            }
            departureListString.value = list
        }
    }

    fun getArrivalList(
        onLoading: (Boolean) -> Unit = {},
        onError: (Message) -> Unit = {},
        terminalId: String
    ) {
        viewModelScope.launch {
            // Unlike departures, there is no response-code check and isError is never touched
            // here, so failures reach only the caller's onError.
            busUseCase.getArrivalCityList(onLoading, {
                arrivalResponse.value = it
                setUpArrivalSpinnerList(it)
            }, onError, terminalId)
        }
    }

    /*Setup Arrival for list*/
    internal fun setUpArrivalSpinnerList(arrivalApiResponse: ArrivalApiResponse) {
        val list = ArrayList<String>()
        list.add(0, "Select Your Arrival")
        // Empty arrivals leave arrivalListString as it was, as with departures.
        if (arrivalApiResponse.data.arrivals.size > 0) {
            arrivalApiResponse.data.arrivals.forEach {
                list.add(it.name)
            }
            arrivalListString.value = list
        }
    }

    /**
     * True only when all three selections differ from "-1". For example, a chosen date with
     * departure id still "-1" gives false.
     */
    fun checkValidations(): Boolean = departureSelectedItem.id != "-1" &&
            arrivalSelectedItem.id != "-1" && dateSelectedItem != "-1"

    private fun clearAllLists() {
        departureListString.value = arrayListOf("Select Your Departure")
        arrivalListString.value = arrayListOf("Select Your Arrival")
        dateListString.value = arrayListOf("Select Your Date")
        busListString.value = arrayListOf("All")
    }

    /**
     * Returns the labels rather than posting them, so dateListString is not updated here. Two
     * BusDate entries give three labels, with the prompt first.
     */
    fun setDateList(list: ArrayList<BusDate>): ArrayList<String> {
        val lst: ArrayList<String> = ArrayList()
        lst.clear()
        lst.add(0, "Select Your Date")
        list.forEach {
            lst.add(it.sdate)
        }
        return lst
    }

}
