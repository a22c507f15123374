/*
 * Drives a bus search form made of four chained spinners: departure city, arrival city, date and
 * bus operator. Each spinner observes a string-list LiveData on BusSelectionViewModel and writes
 * its chosen item back into that view model. Choosing a departure fetches arrivals, and choosing
 * an arrival fills the bus and date lists from the arrival response. Position 0 of a city spinner
 * resets every spinner below it. The find button checks the view model's validations and then
 * hands the selections and lists to BusScheduleActivity as intent extras.
 */
package pk.jalnonix.bus.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.rey.material.widget.ProgressView
import com.toptoche.searchablespinnerlibrary.SearchableSpinner
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import pk.jalnonix.R
import pk.jalnonix.bus.model.Arrival
import pk.jalnonix.bus.model.Departure
import pk.jalnonix.bus.vm.BusSelectionViewModel
import pk.jalnonix.common.showErrorMessage
import pk.jalnonix.databinding.FragmentBusSelectionBinding

class BusSelectionFragment : DaggerFragment() {

    private lateinit var binding: FragmentBusSelectionBinding

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Created on first access, in onCreateView, so the injected factory has to be set by then;
     * factory is lateinit and would throw if it were read earlier.
     */
    internal val vm by lazy {
        ViewModelProviders.of(this, factory)
            .get(BusSelectionViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentBusSelectionBinding.inflate(inflater, container, false)
        binding.vm = vm
        // Without a lifecycle owner, LiveData-bound expressions in the layout would not refresh
        // when the view model's values change.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers and listeners are attached here, before onActivityCreated starts the
        // departure load, so the first departure list reaches an observer that is already
        // registered.
        initSpinners()
        initDepartureCitySpinner()
        initArrivalCitySpinner()
        initDatesSpinner()
        initBusSpinner()
        requireView().findViewById<Button>(R.id.bFindSchedule).setOnClickListener {
            onFindBusClicked()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The callback receives a loading flag and only toggles the shared progressBar; the
        // departure names arrive through departureListString, which initDepartureCitySpinner
        // observes.
        vm.getDepartureList { isLoading ->
            if (isLoading) {
                requireView().findViewById<ProgressView>(R.id.progressBar).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<ProgressView>(R.id.progressBar).visibility = View.GONE
            }
        }
    }

    private fun initSpinners() {
        requireView().findViewById<SearchableSpinner>(R.id.spDepartureCity)
            .setTitle("Select your Departure")
        requireView().findViewById<SearchableSpinner>(R.id.spArrivalCity)
            .setTitle("Select your Arrival")

    }

    private fun initDepartureCitySpinner() {
        // Each emission builds a new adapter from the full list rather than updating the existing
        // one.
        vm.departureListString.observe(viewLifecycleOwner, { itDepartureStringList ->
            val departureAdapter = ArrayAdapter(
                requireContext(),
                R.layout.spinner_simple_drop_down,
                itDepartureStringList
            )
            requireView().findViewById<SearchableSpinner>(R.id.spDepartureCity)
                .setAdapter(departureAdapter)
        })
        requireView().findViewById<SearchableSpinner>(R.id.spDepartureCity)
            .setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    l: Long,
                ) {
                    // Position 0 is a placeholder row that has no entry in the response data.
                    // Choosing it clears the arrival, date and bus spinners and stores an empty
                    // Departure.
                    if (position == 0) {
                        requireView().findViewById<SearchableSpinner>(R.id.spArrivalCity)
                            .setSelection(0)
                        requireView().findViewById<AppCompatSpinner>(R.id.spDepartureDate)
                            .setSelection(0)
                        requireView().findViewById<AppCompatSpinner>(R.id.spBusOperators)
                            .setSelection(0)
                        vm.departureSelectedItem = (Departure())

                    } else {
                        // Positions are shifted by one against the response data, so position 3
                        // reads data[2]. The !! throws if no departure response has been stored.
                        // If the item's id is null, let skips both the arrival fetch and the
                        // selection update.
                        vm.departureResponse.value!!.data[position - 1].id?.let { it1 ->
                            vm.getArrivalList(
                                { isLoading ->
                                    if (isLoading) {
                                        requireView().findViewById<ProgressView>(R.id.progressBar).visibility =
                                            View.VISIBLE
                                    } else {
                                        requireView().findViewById<ProgressView>(R.id.progressBar).visibility =
                                            View.GONE
                                    }
                                },
                                { error ->
                                    showErrorMessage(
                                        this@BusSelectionFragment,
                                        error.message
                                    )
                                },
                                it1
                            )
                            // The selected departure is stored right after the arrival request is
                            // issued, using the same shifted index.
                            vm.departureSelectedItem = (
                                vm.departureResponse.value!!.data[position - 1]
                            )
                        }

                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

            })
    }

    private fun initArrivalCitySpinner() {
        vm.arrivalListString.observe(viewLifecycleOwner, { itArrivalStringList ->
            val arrivalAdapter = ArrayAdapter(
                requireContext(),
                R.layout.spinner_simple_drop_down,
                itArrivalStringList
            )
            requireView().findViewById<SearchableSpinner>(R.id.spArrivalCity)
                .setAdapter(arrivalAdapter)
        })
        requireView().findViewById<SearchableSpinner>(R.id.spArrivalCity)
            .setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    l: Long,
                ) {
                    // As with departures, position 0 is a placeholder. It clears the date and bus
                    // spinners and stores an empty Arrival, so the bus listener below can check
                    // for it.
                    if (position == 0) {
                        requireView().findViewById<AppCompatSpinner>(R.id.spDepartureDate)
                            .setSelection(0)
                        requireView().findViewById<AppCompatSpinner>(R.id.spBusOperators)
                            .setSelection(0)
                        vm.arrivalSelectedItem = (Arrival())
                    } else {
                        // Uses the same one-row offset as departures, e.g. position 1 reads
                        // arrivals[0]; the !! throws if no arrival response has been stored.
                        vm.arrivalSelectedItem = (
                            vm.arrivalResponse.value!!.data.arrivals[position - 1]
                        )
                        // Setting this value triggers the observer in initBusSpinner, which swaps
                        // in a new bus adapter. Bus names keep the order of the buses list, with
                        // no placeholder row added here.
                        vm.busListString.value =
                            vm.arrivalResponse.value!!.data.arrivals[position - 1].buses.map { bus ->
                                bus.name
                            }
                        // The date list is built by the view model from the response dates, and
                        // its observer in initDatesSpinner rebuilds the date adapter.
                        vm.dateListString.value =
                            vm.setDateList(vm.arrivalResponse.value!!.data.dates)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

            })
    }

    private fun initDatesSpinner() {
        vm.dateListString.observe(viewLifecycleOwner, { itDateList ->
            val dateAdapter = ArrayAdapter(
                requireContext(),
                R.layout.spinner_simple_drop_down,
                itDateList
            )
            requireView().findViewById<AppCompatSpinner>(R.id.spDepartureDate)
                .setAdapter(dateAdapter)
        })

        requireView().findViewById<AppCompatSpinner>(R.id.spDepartureDate)
            .setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    l: Long,
                ) {
                    // Unlike the city spinners, the position indexes dateListString directly with
                    // no offset. Position 0 counts as no choice and stores "-1".
                    if (position > 0) {
                        vm.dateSelectedItem = (
                            vm.dateListString.value!![position]
                        )
                    } else {
                        vm.dateSelectedItem = ("-1")

                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

            })
    }

    private fun initBusSpinner() {

        vm.busListString.observe(viewLifecycleOwner, { itBusNameModelList ->
            val busAdapter = ArrayAdapter(
                requireContext(),
                R.layout.spinner_simple_drop_down,
                itBusNameModelList
            )
            // The bus spinner's position is later used unshifted as an index into
            // arrivalSelectedItem.buses.
            requireView().findViewById<AppCompatSpinner>(R.id.spBusOperators).adapter = busAdapter
        })


        requireView().findViewById<AppCompatSpinner>(R.id.spBusOperators)
            .setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    l: Long,
                ) {
                    // When the stored arrival id is "-1", any pick is forced back to position 0.
                    // Otherwise the position maps straight onto the buses list, e.g. position 2
                    // selects buses[2].
                    if (vm.arrivalSelectedItem.id == "-1") {
                        requireView().findViewById<AppCompatSpinner>(R.id.spBusOperators)
                            .setSelection(0)
                    } else {
                        vm.busSelectedItem = (vm.arrivalSelectedItem.buses[position])

                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            })

    }

    /**
     * All four selections and the supporting lists are read from the view model at click time, so
     * they reflect the last listener callbacks.
     */
    private fun onFindBusClicked() {
        // The rules for a complete form live in the view model; when they fail, only a short toast
        // is shown.
        if (vm.checkValidations()) {
            val intent = Intent(requireContext(), BusScheduleActivity::class.java)
            intent.putExtra(
                "departureItem",
                vm.departureSelectedItem

            )
            intent.putExtra(
                "arrivalItem",
                vm.arrivalSelectedItem
            )
            intent.putExtra(
                "dateItem",
                vm.dateSelectedItem
            )
            intent.putExtra(
                "busItem",
                vm.busSelectedItem
            )
            intent.putParcelableArrayListExtra(
                "busList",
                vm.arrivalSelectedItem.buses
            )
            // The cast needs the stored date list to be an ArrayList; a null value or another List
            // type makes it throw before the activity starts.
            intent.putStringArrayListExtra(
                "dateList",
                vm.dateListString.value as ArrayList<String>
            )
            // Safe calls pass null as this extra when there is no arrival response or data.
            intent.putParcelableArrayListExtra(
                "dateListObj",
                vm.arrivalResponse.value?.data?.dates
            )
            startActivity(intent)
        } else {
            Toast.makeText(
                requireContext(),
                "Please require all the fields",
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    companion object {
        /**
         * Takes no arguments; all state comes from the injected view model.
         */
        fun newInstance() = BusSelectionFragment()
    }
}
