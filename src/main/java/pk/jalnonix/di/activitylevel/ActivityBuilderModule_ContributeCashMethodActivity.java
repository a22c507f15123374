/*
 * Adds CashMethodActivity to the class-keyed injector map through an activity-scoped subcomponent
 * built per injection.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.CashMethodActivity;

/**
 * Module to bind the CashMethodActivity class
 *
 */
@dagger.Module(subcomponents = ActivityBuilderModule_ContributeCashMethodActivity.CashMethodActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeCashMethodActivity {
    /**
     * The private constructor keeps the class uninstantiable, since Dagger uses only its
     * declarations.
     */
    private ActivityBuilderModule_ContributeCashMethodActivity() {
    }

    /**
     * The runtime class of the activity being injected selects this entry.
     */
    @Binds
    @IntoMap
    @ClassKey(CashMethodActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CashMethodActivitySubcomponent.Factory factory);

    /**
     * ActivityScope bindings get one instance per subcomponent, so each CashMethodActivity gets
     * its own.
     */
    @ActivityScope
    @Subcomponent
    public interface CashMethodActivitySubcomponent extends AndroidInjector<CashMethodActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CashMethodActivity> {
        }
    }
}
