/*
 * Puts a subcomponent factory for BusScheduleFragment into Dagger's map of Android injector
 * factories, keyed by that fragment's class, so dagger.android can look it up and inject the
 * fragment through a fresh subcomponent.
 */
package pk.jalnonix.di.busScheduleBuilderModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.bus.ui.BusScheduleFragment;

@dagger.Module(subcomponents = BusScheduleBuilderModule_ContributeBusScheduleFragment.BusScheduleFragmentSubcomponent.class)
public abstract class BusScheduleBuilderModule_ContributeBusScheduleFragment {
  /**
   * The private constructor stops instantiation; Dagger only reads this class as a module of
   * abstract bindings.
   */
  private BusScheduleBuilderModule_ContributeBusScheduleFragment() {}

  @Binds
  @IntoMap
  @ClassKey(BusScheduleFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BusScheduleFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface BusScheduleFragmentSubcomponent extends AndroidInjector<BusScheduleFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BusScheduleFragment> {}
  }
}
