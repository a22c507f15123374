/*
 * Lets a dispatching Android injector find ShowListOfPOIs. The subcomponent declared here is
 * attached to the parent graph, and its factory is bound into a map entry keyed by the activity
 * class.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.ShowListOfPOIs;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributeShowListOfPOIs.ShowListOfPOIsSubcomponent.class)
public abstract class ActivityBuilderModule_ContributeShowListOfPOIs {
    private ActivityBuilderModule_ContributeShowListOfPOIs() {}

    @Binds
    @IntoMap
    @ClassKey(ShowListOfPOIs.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ActivityBuilderModule_ContributeShowListOfPOIs.ShowListOfPOIsSubcomponent.Factory builder);

    /**
     * ActivityScope ties scoped bindings to one subcomponent instance, so each injected activity
     * gets its own copies.
     */
    @ActivityScope
    @Subcomponent
    public interface ShowListOfPOIsSubcomponent extends AndroidInjector<ShowListOfPOIs> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ShowListOfPOIs> {
        }
    }
}
