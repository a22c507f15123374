/*
 * Registers the main screen's hotel, bus selection and mobile top-up fragments for Dagger
 * injection. It also adds their three view models to the class-keyed map used by ViewModelFactory.
 */
package pk.jalnonix.di.mainactivity

import androidx.lifecycle.ViewModel

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

import talmedor.needcharge.base.vm.ViewModelKey

import pk.jalnonix.bus.ui.BusSelectionFragment
import pk.jalnonix.bus.vm.BusSelectionViewModel
import pk.jalnonix.hotel.ui.HotelFragment
import pk.jalnonix.hotel.vm.HotelViewModel
import pk.jalnonix.mobiletopup.ui.MobileTopUpFragment
import pk.jalnonix.mobiletopup.vm.MobileTopupViewModel

@Module
abstract class MainBuilderModule {

    @ContributesAndroidInjector
    abstract fun contributeHotelFragment() : HotelFragment
    @ContributesAndroidInjector
    abstract fun contributeBusSchedulesFragment() : BusSelectionFragment
    @ContributesAndroidInjector
    abstract fun contributeTopUpFragment() : MobileTopUpFragment

    @Binds
    @IntoMap
    @ViewModelKey(HotelViewModel::class)
    abstract fun bindHotelViewModel(viewModel: HotelViewModel): ViewModel

    /**
     * The map key is BusSelectionViewModel, so that class is what a fragment must request to get
     * this binding.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BusSelectionViewModel::class)
    abstract fun bindBusViewModel(selectionViewModel: BusSelectionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MobileTopupViewModel::class)
    abstract fun bindMobileTopupViewModel(viewModel: MobileTopupViewModel):ViewModel
}
