/*
 * Supplies a BusSelectionFragment with its injected fields. injectMembers obtains the child
 * fragment injector and the ViewModel.Factory from the providers given at construction. The first
 * goes through DaggerFragment's helper and the second through injectFactory. Each call asks the
 * providers again, so what arrives depends on how they are scoped.
 */
package pk.jalnonix.bus.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BusSelectionFragment_MembersInjector implements MembersInjector<BusSelectionFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public BusSelectionFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Stores the providers only; they are first asked for values inside injectMembers.
   */
  public static MembersInjector<BusSelectionFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new BusSelectionFragment_MembersInjector(childFragmentInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(BusSelectionFragment instance) {
    // The base class injector field is filled ahead of the subclass field.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Direct assignment to the fragment's factory field, which must be visible from this package.
   */
  public static void injectFactory(BusSelectionFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
