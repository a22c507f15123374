/*
 * Adds AddBalanceActivity's subcomponent factory to the injector map, keyed by the activity class,
 * so injection requests for that activity resolve to a fresh subcomponent.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.AddBalanceActivity;

/**
 * Module to bind the AddBalanceActivity class
 *
 */
@dagger.Module(subcomponents = ActivityBuilderModule_ContributeAddBalanceActivity.AddBalanceActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeAddBalanceActivity {
    private ActivityBuilderModule_ContributeAddBalanceActivity() {
    }

    /**
     * The dispatching injector looks up this entry by the activity's runtime class, so the key
     * must match the concrete activity.
     */
    @Binds
    @IntoMap
    @ClassKey(AddBalanceActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddBalanceActivitySubcomponent.Factory factory);

    @ActivityScope
    @Subcomponent
    public interface AddBalanceActivitySubcomponent extends AndroidInjector<AddBalanceActivity> {
        /**
         * Dagger implements this factory, and create takes the activity instance that will receive
         * its members.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddBalanceActivity> {
        }
    }
}
