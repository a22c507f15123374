package pk.jalnonix.bus.vm

import android.app.Application
import android.util.Log

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.launch

import pk.jalnonix.bus.model.AppliedFilters
import pk.jalnonix.bus.model.BusDate
import pk.jalnonix.bus.model.BusSchedule
import pk.jalnonix.bus.usecase.BusUseCase
import pk.jalnonix.hotel.model.Message
import pk.jalnonix.mobiletopup.BaseViewModel

/**
 * Keeps one schedule search: route ids, date and bus id, all starting at "-1" until set, plus the
 * results list and filter state.
 */
class BusScheduleItemViewModel @Inject constructor(application: Application, private val busUseCase: BusUseCase) :
    BaseViewModel(application) {
        var noBusDataFound = ObservableField<Boolean>(false)
        var departureId = "-1"
        var arrivalId = "-1"
        var date = "-1"
        var busId = MutableLiveData("-1")
        var currentBusId = ""
        var dateOBJ = BusDate()
        var loading = ObservableField<Boolean>(false)
        var isCalled = false
        var busScheduleList: MutableLiveData<ArrayList<BusSchedule>> = MutableLiveData(arrayListOf())
        var appliedFilters: MutableLiveData<AppliedFilters> = MutableLiveData()

    fun getBusSchedules(

        onLoading: (isLoading: Boolean) -> Unit = {},
        onError: (error: Message) -> Unit = {}
    ) {
        viewModelScope.launch {
            busUseCase.getBusSchedule(onLoading, {
                // Empties the list currently held so anything still referencing it sees no stale
                // entries before the new list is assigned.
                busScheduleList.value?.clear()

                busScheduleList.value = it.data
            }, onError,departureId,arrivalId,dateOBJ.date,busId.value!!)
        }
    }

    override fun onCleared() {
    }

    // Whether containTime lies between firstTime and secondTime (inclusive);
    // an end time before the start time is taken as the next day.
    fun compareTime(
        containTime: String,
        firstTime: String,
        secondTime: String
    ): Boolean {

        var result = false
        try {
            // Expects no space before AM/PM, e.g. "09:30PM"; other input throws and the result
            // stays false.
            val simpleDateFormat = SimpleDateFormat("hh:mma", Locale.US)
            var startTime: Date? = simpleDateFormat.parse(firstTime)
            var endTime: Date? = simpleDateFormat.parse(secondTime)
            var containingDate = simpleDateFormat.parse(containTime)


            // Example: start 10:00PM, end 02:00AM, so end moves one day on and 11:00PM counts as
            // inside.
            if (endTime!!.before(startTime)) {
                val calendar = Calendar.getInstance(Locale.US)
                calendar.time = endTime
                calendar.add(Calendar.DATE, 1)
                endTime = calendar.time
                if (containingDate!!.before(startTime)) {
                    calendar.time = containingDate
                    calendar.add(Calendar.DATE, 1)
                    containingDate = calendar.time
                }
            }

            // The equality checks make both ends inclusive.
            if (containingDate!!.after(startTime) && containingDate.before(endTime)
                || containingDate == endTime || containingDate == startTime
            ) {
                result = true
            }

        } catch (e: Exception) {
            Log.i("comparingDate", e.stackTrace.toString())
        }

        return result
    }

    //    if time returns:-
//    less than zero ,its mean first time value is less then second value
//    greater than zero ,its mean first time value is greater then second value
//    zero ,its mean both values are equal
//    if parsing fails, zero is returned
    fun compareTime(

        firstTime: String,
        secondTime: String
    ): Int {
        val result = try {
            // The same form as the three-argument version, e.g. "09:30PM".
            val simpleDateFormat = SimpleDateFormat("hh:mma", Locale.US)
            var startTime: Date? = simpleDateFormat.parse(firstTime)
            var endTime: Date? = simpleDateFormat.parse(secondTime)
            // Both times fall on the same parsed day, so "09:00AM" against "10:00AM" gives a
            // negative value.
            startTime!!.compareTo(endTime)


        } catch (e: Exception) {
            Log.i("comparingDate", e.stackTrace.toString())
            0
        }

        return result
    }
}
