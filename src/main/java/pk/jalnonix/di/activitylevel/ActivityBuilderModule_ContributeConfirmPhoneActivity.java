/*
 * Declares the subcomponent that injects ConfirmPhoneActivity and publishes its factory in the
 * injector map keyed by that class.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.ConfirmPhoneActivity;

/**
 * Module to bind the ConfirmPhoneActivity class
 *
 */
@dagger.Module(subcomponents = ActivityBuilderModule_ContributeConfirmPhoneActivity.ConfirmPhoneActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeConfirmPhoneActivity {
    private ActivityBuilderModule_ContributeConfirmPhoneActivity() {
    }

    /**
     * Without this entry, injecting ConfirmPhoneActivity would fail at runtime with no factory
     * found.
     */
    @Binds
    @IntoMap
    @ClassKey(ConfirmPhoneActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ConfirmPhoneActivitySubcomponent.Factory factory);

    /**
     * The subcomponent adds no modules, so every dependency comes from the parent plus the bound
     * activity.
     */
    @ActivityScope
    @Subcomponent
    public interface ConfirmPhoneActivitySubcomponent extends AndroidInjector<ConfirmPhoneActivity> {
        /**
         * create takes the activity instance, which the subcomponent then populates.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ConfirmPhoneActivity> {
        }
    }
}
