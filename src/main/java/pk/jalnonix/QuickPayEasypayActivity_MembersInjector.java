/*
 * Dagger members injector for QuickPayEasypayActivity that fills the two fragment-injector fields
 * it inherits from DaggerAppCompatActivity. Each injectMembers call takes a value from both
 * Providers and hands it to the static setters of DaggerAppCompatActivity_MembersInjector.
 */
package pk.jalnonix;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuickPayEasypayActivity_MembersInjector implements MembersInjector<QuickPayEasypayActivity> {
  // Supplies the injector for androidx fragments; the field below supplies the one for framework
  // fragments.
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  public QuickPayEasypayActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
  }

  // Static factory equivalent to the constructor, taking the same two providers.
  public static MembersInjector<QuickPayEasypayActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    return new QuickPayEasypayActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(QuickPayEasypayActivity instance) {
    // get() is called on each provider per injection, so every activity instance receives whatever
    // the providers return at that moment.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
  }
}
