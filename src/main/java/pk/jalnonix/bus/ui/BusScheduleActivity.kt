/*
 * Runs a bus timing screen: it reads the search parameters from the launching intent, passes them
 * to a BusScheduleFragment in flBusContainer, and manages a filter drawer on the end side. All
 * filter choices are kept in the view model's appliedFilters. The timing and sort radio groups
 * write strings into it, and taps on the filter list toggle item selection. Apply or Reset then
 * sends the result as a local broadcast named "local_broadcast_bus_filters". The fragment returns
 * schedules through onGetBusList, and callers can read the current filters directly through
 * getFilters.
 */
package pk.jalnonix.bus.ui

import android.content.Intent
import android.os.Bundle
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import pk.jalnonix.R
import pk.jalnonix.activities.BaseActivity
import pk.jalnonix.bus.adaptor.BusFilterAdapter
import pk.jalnonix.bus.callback.BusScheduleFragmentCallback
import pk.jalnonix.bus.callback.BusScheduleItemFragmentCallback
import pk.jalnonix.bus.callback.FilterProvider
import pk.jalnonix.bus.callback.RecyclerViewCallback
import pk.jalnonix.bus.model.AppliedFilters
import pk.jalnonix.bus.model.Arrival
import pk.jalnonix.bus.model.BusDate
import pk.jalnonix.bus.model.BusSchedule
import pk.jalnonix.bus.model.Buses
import pk.jalnonix.bus.model.Departure
import pk.jalnonix.bus.vm.BusScheduleActivityViewModel
import pk.jalnonix.databinding.ActivityBusScheduleBinding

class BusScheduleActivity : BaseActivity(), BusScheduleFragmentCallback, BusScheduleItemFragmentCallback, RecyclerViewCallback, FilterProvider {


    private lateinit var binding: ActivityBusScheduleBinding

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * The lazy delegate creates the view model on first read and caches it, so factory must
     * already be injected before any callback touches vm.
     */
    private val vm: BusScheduleActivityViewModel by lazy {
        ViewModelProviders.of(this, factory).get(BusScheduleActivityViewModel::class.java)
    }

    override fun getFilters(): AppliedFilters {
        return vm.appliedFilters
    }


    /**
     * Flips the selection of the tapped entry and then hands the whole list back to the adapter so
     * the row redraws. The position must be a valid index into filtersList, or the lookup throws.
     */
    override fun onListItemClicked(position: Int) {
        val item = vm.filtersList[position]
        item.isSelected = !item.isSelected
        (binding.rvFilters.adapter as BusFilterAdapter).setData(vm.filtersList)
    }

    private lateinit var localBroadcastManager: LocalBroadcastManager

    /**
     * These values are shared by every instance of the activity and outlive it. Each onCreate
     * overwrites them from the intent, but if the intent is null the values from an earlier
     * instance are reused.
     */
    companion object {
        private var departure: Departure = Departure()
        private var arrival: Arrival = Arrival()
        private var departureDate: String = ""
        private var busOprators: Buses = Buses()
        private var busList: ArrayList<Buses> = ArrayList<Buses>()
        private var dateList: ArrayList<String> = ArrayList<String>()
        private var dateListOBJ: ArrayList<BusDate> = ArrayList<BusDate>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bus_schedule)
        setToolbar()

        intent?.apply {

            // Every missing extra falls back to an empty object, an empty list or an empty string,
            // so the fragment never receives null arguments.
            departure = this.getParcelableExtra("departureItem") ?: Departure()
            arrival = this.getParcelableExtra("arrivalItem") ?: Arrival()
            departureDate = getStringExtra("dateItem") ?: ""
            busOprators = this.getParcelableExtra("busItem") ?: Buses()
            busList =
                this.getParcelableArrayListExtra("busList") ?: ArrayList<Buses>()
            dateList = this.getStringArrayListExtra("dateList") ?: ArrayList<String>()
            dateListOBJ =
                this.getParcelableArrayListExtra("dateListObj") ?: ArrayList<BusDate>()

        }

        // replace() removes whatever fragment already sits in flBusContainer before adding the new
        // one, so the container holds a single schedule fragment.
        supportFragmentManager.beginTransaction()
                .replace(R.id.flBusContainer, BusScheduleFragment.newInstance(departure, arrival, departureDate, busOprators, busList, dateList, dateListOBJ)).commit()

        binding.rvFilters.layoutManager = LinearLayoutManager(this)
        binding.rvFilters.adapter = BusFilterAdapter(this)
        // A checked id that is not listed here leaves timings unchanged, and the same holds for
        // sortedBy below.
        binding.rbTimings.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.all -> vm.appliedFilters.timings = "all"
                R.id.morning -> vm.appliedFilters.timings = "morning"
                R.id.afternoon -> vm.appliedFilters.timings = "afternoon"
                R.id.evening -> vm.appliedFilters.timings = "evening"
                R.id.night -> vm.appliedFilters.timings = "night"
            }
        }
        binding.rbSorts.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.bus -> vm.appliedFilters.sortedBy = "bus"
                R.id.fare -> vm.appliedFilters.sortedBy = "fare"
                R.id.timings -> vm.appliedFilters.sortedBy = "timings"
            }
        }

        // Apply rebuilds both lists from the selected entries, using whichType 0 for operators and
        // whichType 1 for fares. For example, a selected operator "A" and a selected fare "500"
        // give listOfOperators = [A] and listOfFares = [500]. The drawer is then toggled, which
        // closes it when Apply is pressed from inside the open drawer.
        binding.btApply.setOnClickListener {
            vm.appliedFilters.listOfOperators = ArrayList(vm.filtersList.asSequence().filter { it.whichType == 0 && it.isSelected }.map { it.name }.toList())
            vm.appliedFilters.listOfFares = ArrayList(vm.filtersList.asSequence().filter { it.whichType == 1 && it.isSelected }.map { it.name }.toList())

            localBroadcastManager.sendBroadcast(Intent("local_broadcast_bus_filters").apply {
                this.putExtra("filters", vm.appliedFilters)
            })

            if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                binding.drawerLayout.closeDrawer(GravityCompat.END);
            } else {
                binding.drawerLayout.openDrawer(GravityCompat.END);

            }
        }

        binding.tvResetAll.setOnClickListener {
            // Replaces the whole filter object with a default instance, and that default is what
            // gets broadcast.
            vm.appliedFilters = AppliedFilters()

            localBroadcastManager.sendBroadcast(Intent("local_broadcast_bus_filters").apply {
                this.putExtra("filters", vm.appliedFilters)
            })

            if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                binding.drawerLayout.closeDrawer(GravityCompat.END);
            } else {
                binding.drawerLayout.openDrawer(GravityCompat.END);

            }
        }

        // This is assigned after the listeners above, which is fine only because those listeners
        // run on user taps after onCreate returns. Any earlier read would throw
        // UninitializedPropertyAccessException.
        localBroadcastManager = LocalBroadcastManager.getInstance(this)

    }


    private fun setToolbar() {
        binding.busScheduleContent.toolbar.tvTitle.setText("Timings")

        binding.busScheduleContent.toolbar.ivBackArrow.setOnClickListener {
            onBackPressed()
        }

        // The filter icon opens or closes the end-side drawer, depending on its current state.
        binding.busScheduleContent.toolbar.ivfilters.setOnClickListener {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                binding.drawerLayout.closeDrawer(GravityCompat.END);
            } else {
                binding.drawerLayout.openDrawer(GravityCompat.END);

            }
        }
    }

    override fun onSpinnerItemSelected(fragment: Fragment) {

    }


    /**
     * Stores the schedules the fragment loaded, then redraws the filter list from the view model's
     * current filtersList.
     */
    override fun onGetBusList(listofBusSchedules: ArrayList<BusSchedule>) {
        vm.busList = listofBusSchedules
        (binding.rvFilters.adapter as BusFilterAdapter).setData(vm.filtersList)

    }

}
