/*
 * Registers the bus schedule screens with Dagger. The two fragments get generated subcomponents
 * for member injection, and the three view models are added to the class-keyed map that
 * ViewModelFactory reads when a view model is requested.
 */
package pk.jalnonix.di.busScheduleBuilderModule

import androidx.lifecycle.ViewModel

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

import talmedor.needcharge.base.vm.ViewModelKey

import pk.jalnonix.bus.ui.BusScheduleFragment
import pk.jalnonix.bus.ui.BusScheduleItemFragment
import pk.jalnonix.bus.vm.BusScheduleActivityViewModel
import pk.jalnonix.bus.vm.BusScheduleItemViewModel
import pk.jalnonix.bus.vm.BusScheduleViewModel

@Module
abstract class BusScheduleBuilderModule {
    @ContributesAndroidInjector
    abstract fun contributeBusScheduleFragment(): BusScheduleFragment

    @ContributesAndroidInjector
    abstract fun contributeBusScheduleItemFragment(): BusScheduleItemFragment

    @Binds
    @IntoMap
    @ViewModelKey(BusScheduleViewModel::class)
    abstract fun bindBusScheduleViewModel(viewModel : BusScheduleViewModel):ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BusScheduleItemViewModel::class)
    abstract fun bindBusScheduleItemViewModel(viewModel: BusScheduleItemViewModel):ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BusScheduleActivityViewModel::class)
    abstract fun bindBusScheduleActivityViewModel(viewModel: BusScheduleActivityViewModel):ViewModel
}
