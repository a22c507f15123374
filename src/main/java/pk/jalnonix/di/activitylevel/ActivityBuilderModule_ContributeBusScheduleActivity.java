/*
 * Registers BusScheduleActivity's injector and, unlike a plain activity subcomponent, installs two
 * extra modules whose bindings are visible only while injecting this activity.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.bus.ui.BusScheduleActivity;
import pk.jalnonix.di.busScheduleBuilderModule.BusScheduleBuilderModule;
import pk.jalnonix.di.busScheduleBuilderModule.BusScheduleModule;

/**
 * Module to bind the BusScheduleActivity class
 *
 */
@dagger.Module(subcomponents = ActivityBuilderModule_ContributeBusScheduleActivity.BusScheduleActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeBusScheduleActivity {
    private ActivityBuilderModule_ContributeBusScheduleActivity() {
    }

    /**
     * The entry under the BusScheduleActivity key is the only path by which the extra modules
     * below are reached.
     */
    @Binds
    @IntoMap
    @ClassKey(BusScheduleActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BusScheduleActivitySubcomponent.Factory factory);

    /**
     * BusScheduleBuilderModule and BusScheduleModule join the graph here rather than in the
     * parent, so other activities cannot use their bindings.
     */
    @ActivityScope
    @Subcomponent(modules = {BusScheduleBuilderModule.class, BusScheduleModule.class})
    public interface BusScheduleActivitySubcomponent extends AndroidInjector<BusScheduleActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BusScheduleActivity> {
        }
    }
}
