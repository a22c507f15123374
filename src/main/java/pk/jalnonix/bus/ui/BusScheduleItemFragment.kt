/*
 * Shows one date's bus schedules for a route in a RecyclerView and narrows and sorts them by the
 * user's filters. Route, date and bus id come in through fragment arguments and are copied into
 * the view model in onCreate. onActivityCreated then wires three observers. A bus id change loads
 * schedules or re-emits the cached list. Each loaded list goes to the adapter and the host
 * callback. Each filter change builds a filtered, sorted copy for the adapter. Filters first come
 * from the host FilterProvider and later from a local broadcast, which is registered in
 * onActivityCreated and unregistered in onDestroy.
 */
package pk.jalnonix.bus.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import pk.jalnonix.R
import pk.jalnonix.bus.adaptor.BusScheduleAdaptor
import pk.jalnonix.bus.callback.BusScheduleItemFragmentCallback
import pk.jalnonix.bus.callback.FilterProvider
import pk.jalnonix.bus.callback.RecyclerViewCallback
import pk.jalnonix.bus.model.AppliedFilters
import pk.jalnonix.bus.model.BusDate
import pk.jalnonix.bus.model.BusSchedule
import pk.jalnonix.bus.vm.BusScheduleItemViewModel
import pk.jalnonix.common.showErrorMessage
import pk.jalnonix.databinding.FragmentBusScheduleItemBinding

/**
 * Argument keys are written by newInstance and read by onCreate and setBusOperator, so a key
 * renamed on one side alone makes the lookup fall back to its default.
 */
private const val ARG_BUS_OBJ = "dateListOBJ"
private const val ARG_DEPARTURE_ID = "departureId"
private const val ARG_ARRIVAL_ID = "arrivalId"
private const val ARG_DATE = "selectedDate"
private const val ARG_BUS_ID = "busId"

/**
 * A simple [Fragment] subclass.
 * Use the [BusScheduleItemFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class BusScheduleItemFragment : DaggerFragment(), RecyclerViewCallback, CancelTask {
    override fun onListItemClicked(position: Int) {
        //nothing to do here
    }

    /**
     * Both hooks are set in onAttach only when the host context implements them, and otherwise
     * stay null, so each use goes through a safe call.
     */
    private var callback: BusScheduleItemFragmentCallback? = null
    private var filterProvider: FilterProvider? = null

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Lazy creation defers building the view model until first access in onCreate, after
     * DaggerFragment has injected factory during onAttach.
     */
    private val vm: BusScheduleItemViewModel by lazy {
        ViewModelProviders.of(this, factory)[BusScheduleItemViewModel::class.java]
    }

    private lateinit var binding: FragmentBusScheduleItemBinding
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BusScheduleItemFragmentCallback)
            callback = context
        if (context is FilterProvider)
            filterProvider = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each missing key falls back to "-1", and a missing date object to an empty BusDate; with
        // no arguments at all the view model keeps its current values.
        arguments?.let {
            vm.departureId = it.getString(ARG_DEPARTURE_ID, "-1")
            vm.arrivalId = it.getString(ARG_ARRIVAL_ID, "-1")
            vm.date = it.getString(ARG_DATE, "-1")
            // This value is only observed from onActivityCreated, so the first delivery to that
            // observer starts the initial load.
            vm.busId.value = it.getString(ARG_BUS_ID, "-1")
            vm.dateOBJ = it.getParcelable(ARG_BUS_OBJ) ?: BusDate()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding =
            FragmentBusScheduleItemBinding.inflate(inflater, container, false)
        // Setting the lifecycle owner lets the layout's binding expressions observe the view
        // model's LiveData.
        binding.lifecycleOwner = this
        binding.vm = vm
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Seeds the filters from the host; the appliedFilters observer below runs once its value
        // is set.
        vm.appliedFilters.value = filterProvider?.getFilters()
        //register the broadcast receiver
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(
                broadCastReceiver, IntentFilter(
                    "local_broadcast_bus_filters"
                )
            )
        binding.rvBusSchedules.layoutManager = LinearLayoutManager(
            requireContext(), RecyclerView.VERTICAL, false
        )
        // The fragment is passed as the adapter's RecyclerViewCallback, and its click handler does
        // nothing.
        binding.rvBusSchedules.adapter = BusScheduleAdaptor(this)

        vm.busId.observe(
            this,
            Observer {
                // When the same bus id is delivered again after a load, no new request is made;
                // the empty flag is refreshed and the list is re-emitted, so the list observer
                // pushes it to the adapter and host again.
                if (it == vm.currentBusId && vm.isCalled) {
                    vm.noBusDataFound.set(
                        vm.busScheduleList.value?.size == 0
                    )
                    // re-emit the loaded list so its observers refresh
                    vm.busScheduleList.value = vm.busScheduleList.value
                } else {
                    // A new id is recorded before fetching, so a later delivery of the same id
                    // takes the cached branch above.
                    vm.isCalled = true
                    vm.currentBusId = it
                    getBusSchedules()
                }
            }
        )
        // Every emitted list updates the empty flag, reaches the host, and replaces the adapter
        // data unfiltered; filters apply only when appliedFilters changes.
        vm.busScheduleList.observe(this, Observer {
            vm.noBusDataFound.set(it.isEmpty())
            callback?.onGetBusList(it)
            (view!!.findViewById<RecyclerView>(R.id.rvBusSchedules).adapter as BusScheduleAdaptor).setData(it)
        })
        // Runs on each filter change and returns early when no list has loaded yet. An empty
        // operator or fare list means no restriction, and an unknown timing keeps every schedule.
        vm.appliedFilters.observe(this, Observer { filters ->
            val filteredList = (vm.busScheduleList.value ?: return@Observer).asSequence()
                .filter { busfilter ->
                    if (!filters.listOfOperators.isEmpty()) {
                        // The bus name must exactly equal one of the selected operators.
                        filters.listOfOperators.any { selectedOp ->
                            busfilter.bus_name.equals(selectedOp)
                        }
                    } else {
                        true
                    }
                }
                .filter { busfilter ->
                    if (!filters.listOfFares.isEmpty()) {
                        filters.listOfFares.any { selectedFare ->
                            busfilter.fare == selectedFare
                        }
                    } else {
                        true
                    }
                }
                .filter { busfilter ->
                    when (filters.timings) {
                        "all" -> true
                        "morning" -> vm.compareTime(
                            busfilter.departure_time,
                            "5:30AM", "11:30AM"
                        )
                        "afternoon" -> vm.compareTime(
                            busfilter.departure_time,
                            "12:00PM", "04:30PM"
                        )
                        "evening" -> vm.compareTime(
                            busfilter.departure_time,
                            "5:00PM", "07:30PM"
                        )
                        "night" -> vm.compareTime(
                            busfilter.departure_time,
                            "8:00PM", "12:00AM"
                        )
                        else -> true
                    }
                }
                .sortedWith(Comparator { busSchedule: BusSchedule, other: BusSchedule ->
                    when (filters.sortedBy) {
                        "timings" -> vm.compareTime(
                            busSchedule.departure_time, other.departure_time
                        )
                        "fare" -> when {
                            // Fares are compared as integers, so "90" sorts before "100"; a
                            // non-numeric fare makes toInt throw NumberFormatException.
                            busSchedule.fare.toInt() > other.fare.toInt() -> 1
                            busSchedule.fare.toInt() == other.fare.toInt() -> 0
                            else -> -1
                        }
                        "bus" -> when {
                            // String.compareTo gives a case-sensitive lexicographic order, and its
                            // result is reduced to -1, 0 or 1.
                            busSchedule.bus_name.compareTo(other.bus_name) > 0 -> 1
                            busSchedule.bus_name.compareTo(other.bus_name) == 0 -> 0
                            else -> -1
                        }
                        else -> vm.compareTime(
                            busSchedule.departure_time, other.departure_time
                        )
                    }
                }).toList()
            Log.i("filteredList", filteredList.toString())
            // The empty state follows the filtered result, so filters that remove every schedule
            // show the no-data state even when the loaded list is not empty.
            vm.noBusDataFound.set(filteredList.isEmpty())
            (view!!.findViewById<RecyclerView>(R.id.rvBusSchedules).adapter as BusScheduleAdaptor).setData(filteredList)
        })
    }

    /**
     * Only rewrites the stored arguments, which onCreate reads when the fragment is created again;
     * vm.busId is not changed here, and nothing happens when arguments is null.
     */
    fun setBusOperator(busOperator: String?) {
        arguments?.putString(ARG_BUS_ID, busOperator)
    }

    private fun getBusSchedules() {
        // The first lambda mirrors the loader state into vm.loading, and the second shows the
        // error's message.
        this.vm.getBusSchedules({ showLoader ->
            if (showLoader)
                this.vm.loading.set(true)
            else
                this.vm.loading.set(false)
        }, {
            showErrorMessage(this, it.message)
        })
    }

    /**
     * [broadCastReceiver] Broadcast receiver to get the filters applied by the user
     */
    private val broadCastReceiver = object : BroadcastReceiver() {
        // Only the filter action is handled; a missing extra falls back to a default
        // AppliedFilters, and setting the value re-runs the filter observer.
        override fun onReceive(contxt: Context, intent: Intent?) {
            when (intent?.action) {
                "local_broadcast_bus_filters" -> {
                    //get the filters that user applied from intent
                    vm.appliedFilters.value =
                        intent?.getParcelableExtra("filters") ?: AppliedFilters()
                }
            }
        }
    }


    /**
     * Unregistering here pairs with the registration in onActivityCreated, so the receiver stops
     * updating the view model once the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        //unregister the receiver
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadCastReceiver)

    }

    override fun cancelTask() {

    }

    companion object {
        @JvmStatic
        fun newInstance(
            departureId: String,
            arrivalId: String,
            date: String,
            busId: String = "0",
            dateOBJ: BusDate?
        ) =
            BusScheduleItemFragment().apply {
                // busId defaults to "0", and a null dateOBJ is stored as is and replaced by an
                // empty BusDate in onCreate.
                arguments = Bundle().apply {
                    putString(ARG_DEPARTURE_ID, departureId)
                    putString(ARG_ARRIVAL_ID, arrivalId)
                    putString(ARG_DATE, date)
                    putString(ARG_BUS_ID, busId)
                    putParcelable(ARG_BUS_OBJ, dateOBJ)
                }
            }
    }

}
