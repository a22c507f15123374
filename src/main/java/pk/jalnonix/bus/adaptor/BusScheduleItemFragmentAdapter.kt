/*
 * Supplies ViewPager pages, one for each date in the view model's date list. Each page is a
 * BusScheduleItemFragment for the chosen departure, arrival, operator and that date. addFragment
 * must run for every position before the pager asks for that page, because getItem only indexes
 * the stored list.
 */
package pk.jalnonix.bus.adaptor

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import java.util.ArrayList

import pk.jalnonix.bus.ui.BusScheduleItemFragment
import pk.jalnonix.bus.vm.BusScheduleViewModel

class BusScheduleItemFragmentAdapter(fragmentManager: FragmentManager, private val vm: BusScheduleViewModel) : FragmentStatePagerAdapter(fragmentManager) {

    private var fragmentList = ArrayList<Fragment>()

    override fun getItem(position: Int): Fragment {
        val fragment = fragmentList[position] as BusScheduleItemFragment
        // Each time a page is requested, the fragment gets the operator currently selected in the
        // view model, which may differ from the one it was created with.
        fragment.setBusOperator(vm.busOprators.value!!.id)

        return fragmentList[position]
    }

    fun addFragment(position: Int) {
        fragmentList.add(
                BusScheduleItemFragment.newInstance(
                        vm.departure.value!!.id ?: "-1",
                        vm.arrival.value!!.id ?: "-1",
                        vm.dateList.value!![position],
                        vm.busOprators.value!!.id ?: "0",
                        vm.dateListOBJ.value!![position]
                )
        )
    }

    override fun getCount(): Int {
        return vm.dateList.value!!.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return vm.tabTitles[position]
    }

    /**
     * Returning POSITION_NONE makes the pager treat every page as removed on notifyDataSetChanged,
     * so all pages are recreated.
     */
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }
}
