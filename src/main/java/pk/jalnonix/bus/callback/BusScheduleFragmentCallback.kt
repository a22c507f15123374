/*
 * Lets a listener react to a spinner choice by receiving a fragment.
 */
package pk.jalnonix.bus.callback

import androidx.fragment.app.Fragment

interface BusScheduleFragmentCallback {
    fun onSpinnerItemSelected(fragment: Fragment)
}
