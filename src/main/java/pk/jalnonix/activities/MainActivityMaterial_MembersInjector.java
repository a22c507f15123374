/*
 * Dagger members injector for MainActivityMaterial. It holds two providers of fragment
 * dispatchers, one for support-library fragments and one for framework fragments. Each
 * injectMembers call fetches one value from each provider and passes it to the
 * DaggerAppCompatActivity setters, so fragments attached to the activity later can be injected
 * through it.
 */
package pk.jalnonix.activities;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class MainActivityMaterial_MembersInjector implements MembersInjector<MainActivityMaterial> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  public MainActivityMaterial_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
  }

  /**
   * Static factory that only forwards to the constructor. The providers are stored as they are and
   * are not queried until injectMembers runs.
   */
  public static MembersInjector<MainActivityMaterial> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    return new MainActivityMaterial_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider);
  }

  /**
   * The DaggerAppCompatActivity_MembersInjector helpers take the instance, so MainActivityMaterial
   * must be a DaggerAppCompatActivity subtype for this to compile.
   */
  @Override
  public void injectMembers(MainActivityMaterial instance) {
    // get() is called on every injection rather than cached, so each provider's own scoping
    // decides whether activities share a dispatcher.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
  }
}
