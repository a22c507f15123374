/*
 * Fills the activity's injected members. It keeps two Providers, one of DispatchingAndroidInjector
 * for support-library fragments and one for platform fragments. On each injectMembers call it
 * fetches both and passes them to DaggerAppCompatActivity_MembersInjector's static setters,
 * support one first.
 */
package pk.jalnonix.more_feature.third_party_e_ticket;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ThridPartyETicketActivity_MembersInjector implements MembersInjector<ThridPartyETicketActivity> {
  /**
   * Supplies the injector used for androidx fragments hosted by the activity.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Supplies the injector used for platform android.app fragments.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  public ThridPartyETicketActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
  }

  /**
   * Static factory that has the same effect as the constructor, so callers can use an
   * interface-typed result.
   */
  public static MembersInjector<ThridPartyETicketActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    return new ThridPartyETicketActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(ThridPartyETicketActivity instance) {
    // get() is called on every injection, so whether the activity receives a shared or a fresh
    // injector depends on the provider.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
  }
}
