/*
 * Adds the imported activity to dagger.android's map of injector factories, keyed by its class.
 * The map entry is the factory of the subcomponent below, and each injection builds a new
 * subcomponent from it.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.SeatingBus;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributeSeatingBus.SeatingBusSubcomponent.class)
public abstract class ActivityBuilderModule_ContributeSeatingBus {
    private ActivityBuilderModule_ContributeSeatingBus() {}

    /**
     * Dagger implements this; the parameter is the factory that becomes the value for the class
     * key.
     */
    @Binds
    @IntoMap
    @ClassKey(SeatingBus.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ActivityBuilderModule_ContributeSeatingBus.SeatingBusSubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent
    public interface SeatingBusSubcomponent extends AndroidInjector<SeatingBus> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SeatingBus> {
        }
    }
}
