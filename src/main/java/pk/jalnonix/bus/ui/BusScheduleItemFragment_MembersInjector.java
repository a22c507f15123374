/*
 * Completes a BusScheduleItemFragment after construction by reading one value from each stored
 * provider. The child fragment injector is assigned through DaggerFragment's helper and the
 * ViewModel.Factory through injectFactory. Providers are queried on each injectMembers call, not
 * once at creation.
 */
package pk.jalnonix.bus.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BusScheduleItemFragment_MembersInjector implements MembersInjector<BusScheduleItemFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public BusScheduleItemFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Bundles the two providers; no dependency is resolved yet.
   */
  public static MembersInjector<BusScheduleItemFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new BusScheduleItemFragment_MembersInjector(childFragmentInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(BusScheduleItemFragment instance) {
    // The inherited child injector is set before the fragment's own factory field.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Writes straight into the fragment's factory field, which therefore cannot be private. The
   * value passes through unchecked.
   */
  public static void injectFactory(BusScheduleItemFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
