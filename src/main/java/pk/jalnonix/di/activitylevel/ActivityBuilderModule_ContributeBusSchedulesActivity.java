/*
 * Declares the injector subcomponent for BusSchedulesActivity and enters its factory into the map
 * keyed by that activity class.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.activities.BusSchedulesActivity;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributeBusSchedulesActivity.BusSchedulesActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeBusSchedulesActivity {
    /**
     * No instance is ever needed because every member is abstract or a nested interface.
     */
    private ActivityBuilderModule_ContributeBusSchedulesActivity() {
    }

    /**
     * The dispatching injector finds this factory by the activity's class at injection time.
     */
    @Binds
    @IntoMap
    @ClassKey(BusSchedulesActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BusSchedulesActivitySubcomponent.Factory factory);

    /**
     * Each injection builds a fresh subcomponent, so ActivityScope objects belong to that one
     * activity.
     */
    @ActivityScope
    @Subcomponent
    public interface BusSchedulesActivitySubcomponent extends AndroidInjector<BusSchedulesActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BusSchedulesActivity> {
        }
    }
}
