/*
 * Registers BusScheduleTimingsActivity, from the activities package, with its own subcomponent in
 * the class-keyed injector map.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.activities.BusScheduleTimingsActivity;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributeBusScheduleTimingsActivity.BusScheduleTimingsActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeBusScheduleTimingsActivity {
    private ActivityBuilderModule_ContributeBusScheduleTimingsActivity() {
    }

    /**
     * The class key must be unique across all modules installed together, or the Dagger build
     * fails.
     */
    @Binds
    @IntoMap
    @ClassKey(BusScheduleTimingsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BusScheduleTimingsActivitySubcomponent.Factory factory);

    /**
     * Bindings come from the parent graph plus the activity instance, scoped by ActivityScope per
     * injection.
     */
    @ActivityScope
    @Subcomponent
    public interface BusScheduleTimingsActivitySubcomponent extends AndroidInjector<BusScheduleTimingsActivity> {
        /**
         * Dagger supplies the implementation whose create takes the activity to inject.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BusScheduleTimingsActivity> {
        }
    }
}
