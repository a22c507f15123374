/*
 * Fills the two fragment-injector fields of the activity for the Dagger dependency-injection
 * framework. The providers passed to the constructor are queried on each injectMembers call. Their
 * values are written into the activity through the static setters of
 * DaggerAppCompatActivity_MembersInjector.
 */
package pk.jalnonix;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state beyond the two final providers, so one injector can serve any number of
 * activities.
 */
public final class QuickPayFinpayActivity_MembersInjector implements MembersInjector<QuickPayFinpayActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;
    private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

    public QuickPayFinpayActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    }

    /**
     * Static factory used by the generated component; it does nothing beyond calling the
     * constructor.
     */
    public static MembersInjector<QuickPayFinpayActivity> create(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
        return new QuickPayFinpayActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider);
    }

    @Override
    public void injectMembers(QuickPayFinpayActivity instance) {
        // Both providers are asked anew on every call, so whether activities share an injector
        // depends on each provider's scope, not on this class.
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    }
}
