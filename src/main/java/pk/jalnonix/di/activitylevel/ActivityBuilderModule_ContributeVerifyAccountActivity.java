/*
 * Wires VerifyAccountActivity into class-keyed activity injection by binding the factory of a
 * per-activity subcomponent into the injector map owned by the parent graph.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.VerifyAccountActivity;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributeVerifyAccountActivity.VerifyAccountActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeVerifyAccountActivity {
    private ActivityBuilderModule_ContributeVerifyAccountActivity() {}

    /**
     * The parameter type fixes which factory fills the map entry. The return type must be the
     * wildcard factory so the entry can join the map that holds every activity's factory.
     */
    @Binds
    @IntoMap
    @ClassKey(VerifyAccountActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ActivityBuilderModule_ContributeVerifyAccountActivity.VerifyAccountActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent
    public interface VerifyAccountActivitySubcomponent extends AndroidInjector<VerifyAccountActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VerifyAccountActivity> {
        }
    }
}
