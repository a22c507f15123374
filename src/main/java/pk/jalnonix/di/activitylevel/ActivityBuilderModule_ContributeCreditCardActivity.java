/*
 * Registers CreditCardActivity's injector as a dedicated subcomponent whose factory sits in the
 * class-keyed dagger.android map.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.CreditCardActivity;

/**
 * Module to bind the CreditCardActivity class
 *
 */
@dagger.Module(subcomponents = ActivityBuilderModule_ContributeCreditCardActivity.CreditCardActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeCreditCardActivity {
    private ActivityBuilderModule_ContributeCreditCardActivity() {
    }

    /**
     * The factory is bound by type, so the map value stays the wildcard factory interface.
     */
    @Binds
    @IntoMap
    @ClassKey(CreditCardActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreditCardActivitySubcomponent.Factory factory);

    /**
     * A fresh subcomponent per injection means ActivityScope instances are tied to one activity.
     */
    @ActivityScope
    @Subcomponent
    public interface CreditCardActivitySubcomponent extends AndroidInjector<CreditCardActivity> {
        /**
         * Dagger generates this factory; its create binds the activity to be injected.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CreditCardActivity> {
        }
    }
}
