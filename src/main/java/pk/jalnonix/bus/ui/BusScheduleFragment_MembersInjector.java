/*
 * Fills an existing BusScheduleFragment's injected fields. injectMembers fetches the child
 * fragment injector and the ViewModel.Factory from their stored providers. The injector goes in
 * through DaggerFragment's helper and the factory through injectFactory. Because providers rather
 * than values are held, each call draws from them again.
 */
package pk.jalnonix.bus.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BusScheduleFragment_MembersInjector implements MembersInjector<BusScheduleFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public BusScheduleFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<BusScheduleFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new BusScheduleFragment_MembersInjector(childFragmentInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(BusScheduleFragment instance) {
    // The DaggerFragment base field is set first, then the fragment's own factory.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Plain field write that can also be called on its own to supply a factory by hand. It needs
   * factory to be visible from this package.
   */
  public static void injectFactory(BusScheduleFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
