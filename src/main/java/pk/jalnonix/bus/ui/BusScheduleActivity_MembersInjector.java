/*
 * Fills the injectable fields of an already built BusScheduleActivity. injectMembers takes one
 * value from each of three providers and assigns it. The support and framework fragment injectors
 * are set through DaggerAppCompatActivity's injector helper, and the ViewModel factory is set
 * through injectFactory. Only the providers are stored, so get() is called on each of them on
 * every injectMembers call.
 */
package pk.jalnonix.bus.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class BusScheduleActivity_MembersInjector implements MembersInjector<BusScheduleActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public BusScheduleActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Only wraps the three providers; nothing is fetched from them until injectMembers runs.
   */
  public static MembersInjector<BusScheduleActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new BusScheduleActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(BusScheduleActivity instance) {
    // The base-class fragment injector fields are filled before the activity's own factory field.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Assigns the field directly, so factory must be non-private in BusScheduleActivity, which sits
   * in this package. The value is not checked for null.
   */
  public static void injectFactory(BusScheduleActivity instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
