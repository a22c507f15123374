/*
 * Registers an injector for OrderBus with dagger.android. The subcomponent's factory is bound into
 * the class-keyed map under OrderBus.class, so an injection request for OrderBus reaches it.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.OrderBus;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributeOrderBus.OrderBusSubcomponent.class)
public abstract class ActivityBuilderModule_ContributeOrderBus {
    /**
     * Never instantiated; Dagger uses only the annotations and the abstract binding.
     */
    private ActivityBuilderModule_ContributeOrderBus() {}

    @Binds
    @IntoMap
    @ClassKey(OrderBus.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ActivityBuilderModule_ContributeOrderBus.OrderBusSubcomponent.Factory builder);

    /**
     * ActivityScope objects are created once per injected OrderBus.
     */
    @ActivityScope
    @Subcomponent
    public interface OrderBusSubcomponent extends AndroidInjector<OrderBus> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OrderBus> {
        }
    }
}
