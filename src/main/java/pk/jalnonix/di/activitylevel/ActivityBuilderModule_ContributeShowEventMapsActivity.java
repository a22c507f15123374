/*
 * Registers how ShowEventMapsActivity gets its dependencies. A per-activity subcomponent's factory
 * is placed in the map of injector factories keyed by activity class, so a dispatching injector
 * can look up that key and inject the activity.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.ShowEventMapsActivity;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributeShowEventMapsActivity.ShowEventMapsActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeShowEventMapsActivity {
    /**
     * The private constructor stops this abstract module from being instantiated, because it only
     * carries binding declarations.
     */
    private ActivityBuilderModule_ContributeShowEventMapsActivity() {}

    @Binds
    @IntoMap
    @ClassKey(ShowEventMapsActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ActivityBuilderModule_ContributeShowEventMapsActivity.ShowEventMapsActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent
    public interface ShowEventMapsActivitySubcomponent extends AndroidInjector<ShowEventMapsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ShowEventMapsActivity> {
        }
    }
}
