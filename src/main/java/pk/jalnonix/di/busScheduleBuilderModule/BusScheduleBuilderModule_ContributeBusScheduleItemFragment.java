/*
 * Puts a subcomponent factory for BusScheduleItemFragment into Dagger's map of Android injector
 * factories, keyed by the fragment's class, so dagger.android can find it when that fragment asks
 * to be injected.
 */
package pk.jalnonix.di.busScheduleBuilderModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.bus.ui.BusScheduleItemFragment;

@dagger.Module(subcomponents = BusScheduleBuilderModule_ContributeBusScheduleItemFragment.BusScheduleItemFragmentSubcomponent.class)
public abstract class BusScheduleBuilderModule_ContributeBusScheduleItemFragment {
  private BusScheduleBuilderModule_ContributeBusScheduleItemFragment() {}

  @Binds
  @IntoMap
  @ClassKey(BusScheduleItemFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BusScheduleItemFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface BusScheduleItemFragmentSubcomponent extends AndroidInjector<BusScheduleItemFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BusScheduleItemFragment> {}
  }
}
