/*
 * Wires ShowListOfPOIsSpecific into activity injection by declaring a child subcomponent and
 * binding its factory into the class-keyed map of AndroidInjector factories that the parent graph
 * builds.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.ShowListOfPOIsSpecific;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributeShowListOfPOIsSpecificActivity.ShowListOfPOIsSpecificSubcomponent.class)
public abstract class ActivityBuilderModule_ContributeShowListOfPOIsSpecificActivity {
    private ActivityBuilderModule_ContributeShowListOfPOIsSpecificActivity() {}

    /**
     * Binds only aliases the subcomponent factory to the wildcard type. IntoMap with ClassKey adds
     * one map entry, and a second entry with the same key fails the graph build.
     */
    @Binds
    @IntoMap
    @ClassKey(ShowListOfPOIsSpecific.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ActivityBuilderModule_ContributeShowListOfPOIsSpecificActivity.ShowListOfPOIsSpecificSubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent
    public interface ShowListOfPOIsSpecificSubcomponent extends AndroidInjector<ShowListOfPOIsSpecific> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ShowListOfPOIsSpecific> {
        }
    }
}
