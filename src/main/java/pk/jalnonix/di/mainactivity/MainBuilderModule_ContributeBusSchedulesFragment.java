/*
 * Puts a subcomponent factory into Dagger's map of Android injector factories, keyed by
 * BusSelectionFragment's class, so dagger.android can inject that fragment through its own
 * subcomponent.
 */
package pk.jalnonix.di.mainactivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.bus.ui.BusSelectionFragment;

@dagger.Module(subcomponents = MainBuilderModule_ContributeBusSchedulesFragment.BusSelectionFragmentSubcomponent.class)
public abstract class MainBuilderModule_ContributeBusSchedulesFragment {
  private MainBuilderModule_ContributeBusSchedulesFragment() {}

  /**
   * The map key is BusSelectionFragment.class, whatever this class's name suggests. That key
   * decides which fragment gets this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(BusSelectionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BusSelectionFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface BusSelectionFragmentSubcomponent extends AndroidInjector<BusSelectionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BusSelectionFragment> {}
  }
}
