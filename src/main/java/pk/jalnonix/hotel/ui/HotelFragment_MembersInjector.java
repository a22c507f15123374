/*
 * Fills the injected fields of a HotelFragment after it has been constructed. injectMembers first
 * hands the fragment a child fragment injector through DaggerFragment's own members injector, then
 * sets its ViewModelProvider.Factory. Both values come fresh from their providers on each call.
 */
package pk.jalnonix.hotel.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class HotelFragment_MembersInjector implements MembersInjector<HotelFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public HotelFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<HotelFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new HotelFragment_MembersInjector(childFragmentInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(HotelFragment instance) {
    // The inherited child fragment injector is set first, then the fragment's own field.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Writes the field directly, so HotelFragment.factory must be reachable from this package, which
   * means it cannot be private.
   */
  public static void injectFactory(HotelFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
