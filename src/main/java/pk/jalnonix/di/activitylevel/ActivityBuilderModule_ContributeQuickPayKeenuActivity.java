/*
 * Wires the imported activity into dagger.android injection. The factory of the nested
 * subcomponent is bound into the map of injector factories under the activity's class, and each
 * injection of that class builds its own subcomponent from it.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.QuickPayKeenuActivity;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributeQuickPayKeenuActivity.QuickPayKeenuActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeQuickPayKeenuActivity {
    private ActivityBuilderModule_ContributeQuickPayKeenuActivity() {}

    /**
     * Dagger generates the body; the factory parameter becomes the map entry's value.
     */
    @Binds
    @IntoMap
    @ClassKey(QuickPayKeenuActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ActivityBuilderModule_ContributeQuickPayKeenuActivity.QuickPayKeenuActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent
    public interface QuickPayKeenuActivitySubcomponent extends AndroidInjector<QuickPayKeenuActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<QuickPayKeenuActivity> {
        }
    }
}
