/*
 * Shows a bus schedule for one route. newInstance packs the route, date, operators and date lists
 * into arguments, and onCreate copies them into the shared BusScheduleViewModel. onCreateView
 * binds the layout to that view model. onActivityCreated then attaches the operator spinner
 * listener and the observers that build the spinner entries and one pager tab per date. Picking a
 * spinner entry writes the chosen operator back into the view model and refreshes the pages. The
 * observers expect busOprators to be set by onCreate, and they use selectedDate to pick the
 * starting tab.
 */
package pk.jalnonix.bus.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import dagger.android.support.DaggerFragment

import javax.inject.Inject

import pk.jalnonix.R
import pk.jalnonix.bus.adaptor.BusScheduleItemFragmentAdapter
import pk.jalnonix.bus.callback.BusScheduleFragmentCallback
import pk.jalnonix.bus.model.Arrival
import pk.jalnonix.bus.model.BusDate
import pk.jalnonix.bus.model.Buses
import pk.jalnonix.bus.model.Departure
import pk.jalnonix.bus.vm.BusScheduleViewModel
import pk.jalnonix.databinding.FragmentBusSchedulesBinding

/**
 * Argument keys, shared by newInstance when writing and onCreate when reading, so both sides must
 * use the same constant.
 */
private const val ARG_DEPARTURE = "departureItem"
private const val ARG_ARRIVAL = "arrivalItem"
private const val ARG_DATE = "dateItem"

private const val ARG_BUS_LIST = "busList"
private const val ARG_BUS_OPERATOR = "busItem"
private const val ARG_DATE_LIST = "dateList"
private const val ARG_DATE_LIST_OBJ = "dateListOBJ"

/**
 * Use the [BusScheduleFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class BusScheduleFragment : DaggerFragment() {

    /**
     * Filled in by DaggerFragment during onAttach, so it is ready before onCreate first reads vm.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Created on first access, which happens in onCreate, after injection. Reading it before
     * onAttach would hit the uninitialised factory.
     */
    private val vm: BusScheduleViewModel by lazy {
        ViewModelProviders.of(this, factory).get(BusScheduleViewModel::class.java)
    }

    private lateinit var binding: FragmentBusSchedulesBinding

    private var busScheduleItemAdapter: BusScheduleItemFragmentAdapter? = null

    private var callback: BusScheduleFragmentCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set only when the host activity implements the callback interface; otherwise callback
        // stays null.
        if (context is BusScheduleFragmentCallback) {
            callback = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the view model keeps whatever values it already holds.
        arguments?.let {
            vm.departure.value = it.getParcelable(ARG_DEPARTURE)
            vm.arrival.value = it.getParcelable(ARG_ARRIVAL)
            vm.selectedDate.value = it.getString(ARG_DATE)
            vm.busOprators.value = it.getParcelable(ARG_BUS_OPERATOR)
            vm.busList.value = it.getParcelableArrayList(ARG_BUS_LIST)
            // The first entry is dropped from a copy, so the argument keeps its full list and the
            // tabs, pages and selected-date search below all start from the second date, in step
            // with dateListOBJ.
            vm.dateList.value = it.getStringArrayList(ARG_DATE_LIST)?.let { list -> ArrayList(list.drop(1)) }
            vm.dateListOBJ.value = it.getParcelableArrayList(ARG_DATE_LIST_OBJ)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val binding = FragmentBusSchedulesBinding.inflate(inflater, container, false)
        // Binding vm and a lifecycle owner lets layout expressions read the view model's LiveData
        // and update when it changes.
        binding.vm = vm
        binding.lifecycleOwner = this
        this.binding = binding
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The listener is attached before the observers fill the spinner, so selections made by
        // the busList observer also reach onItemSelected.
        initBusOperatorSpinner()
        initFilterSpinner()
        setUpObservers()


    }


    private fun initBusOperatorSpinner() {
        val bo: AppCompatSpinner = view!!.findViewById(R.id.spBusOperators)
        bo.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            // Position indexes busList directly. This works because the spinner adapter lists
            // busList names in the same order. It throws if busList is null.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val busOprators = vm.busOprators
                busOprators.value = vm.busList.value!![position]
                busScheduleItemAdapter?.notifyDataSetChanged()
            }

        }

    }

    private fun setUpObservers() {
        vm.busList.observe(this, Observer {
            val b = it.map { it.name }
            val busAdapter = ArrayAdapter(
                requireContext(),
                R.layout.spinner_simple_drop_down,
                b
            )
            binding.spBusOperators.adapter = busAdapter
            // Matches the preselected operator by id and replaces it with the list's own object.
            // For example, with ids [4, 7, 9] and a preselected id of 7, the spinner selects 1.
            // busOprators must be non-null here.
            for (y in it) {
                if (y.id == vm.busOprators.value!!.id) {
                    binding.spBusOperators.setSelection(it.indexOf(y))
                    vm.busOprators.value = y
                }
            }

        })

        vm.dateList.observe(this, Observer {
            vm.tabTitles.clear()
            for (y in it) {
                // Each entry must be at least 7 characters long or subSequence throws. A string
                // beginning "Mon, 05" gives the title "05 \n Mon".
                val day = y.subSequence(0, 3)
                val date = y.subSequence(5, 7)
                vm.tabTitles.add("$date \n $day")
            }
            // A new adapter is built on every emission, with one page per date index, replacing
            // any earlier pages.
            busScheduleItemAdapter = BusScheduleItemFragmentAdapter(childFragmentManager, vm)
            it.forEachIndexed { index, s ->
                busScheduleItemAdapter?.addFragment(index)
            }
            binding.vpBusSchedule.adapter = busScheduleItemAdapter
            binding.tbBusSchedule.setupWithViewPager(binding.vpBusSchedule)
            // Jumps to the tab whose date equals selectedDate. If nothing matches, including when
            // selectedDate was the dropped first date, the pager stays on the first tab.
            for (y in it) {
                if (vm.selectedDate.value == y)
                    binding.vpBusSchedule.currentItem = it.indexOf(y)
            }
        })
    }

    private fun initFilterSpinner() {
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment BusScheduleFragment.
         */
        @JvmStatic
        fun newInstance(
            departureItem: Departure,
            arrivalItem: Arrival,
            date: String,
            busOperators: Buses,
            busList: ArrayList<Buses>,
            dateList: ArrayList<String>,
            dateListObject: ArrayList<BusDate>
        ) =
            BusScheduleFragment().apply {
                // Values travel in the arguments bundle, so onCreate can read them again when the
                // fragment is recreated.
                arguments = Bundle().apply {
                    putParcelable(ARG_DEPARTURE, departureItem)
                    putParcelable(ARG_ARRIVAL, arrivalItem)
                    putString(ARG_DATE, date)
                    putParcelable(ARG_BUS_OPERATOR, busOperators)
                    putParcelableArrayList(ARG_BUS_LIST, busList)
                    putStringArrayList(ARG_DATE_LIST, dateList)
                    putParcelableArrayList(ARG_DATE_LIST_OBJ, dateListObject)


                }
            }
    }
}
