/*
 * Injects the two fragment injectors that a DaggerAppCompatActivity needs into
 * FullScreenPromoActivity. The providers are stored when the injector is built through create or
 * the constructor, and they are only resolved when injectMembers runs on an instance. The
 * injection must happen before the activity's fragments ask for their own injection, or those
 * fields are still unset.
 */
package pk.jalnonix;

public final class FullScreenPromoActivity_MembersInjector implements dagger.MembersInjector<pk.jalnonix.FullScreenPromoActivity> {
  private final javax.inject.Provider<dagger.android.DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjectorProvider;

  private final javax.inject.Provider<dagger.android.DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  public FullScreenPromoActivity_MembersInjector(
      javax.inject.Provider<dagger.android.DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjectorProvider, javax.inject.Provider<dagger.android.DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
  }

  public static dagger.MembersInjector<pk.jalnonix.FullScreenPromoActivity> create(
      javax.inject.Provider<dagger.android.DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjectorProvider, javax.inject.Provider<dagger.android.DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    return new pk.jalnonix.FullScreenPromoActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(pk.jalnonix.FullScreenPromoActivity instance) {
    // Each call to get happens per injection, so every activity instance receives whatever the
    // providers supply at that moment. These calls only type-check because FullScreenPromoActivity
    // extends DaggerAppCompatActivity through BaseActivity.
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
  }
}
