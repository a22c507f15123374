/*
 * Puts a subcomponent factory for HotelFragment into Dagger's map of Android injector factories,
 * keyed by the fragment's class, so dagger.android can inject it when it attaches.
 */
package pk.jalnonix.di.mainactivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.hotel.ui.HotelFragment;

@dagger.Module(subcomponents = MainBuilderModule_ContributeHotelFragment.HotelFragmentSubcomponent.class)
public abstract class MainBuilderModule_ContributeHotelFragment {
  /**
   * The private constructor prevents instantiation; only Dagger reads this abstract module.
   */
  private MainBuilderModule_ContributeHotelFragment() {}

  @Binds
  @IntoMap
  @ClassKey(HotelFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HotelFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface HotelFragmentSubcomponent extends AndroidInjector<HotelFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HotelFragment> {}
  }
}
