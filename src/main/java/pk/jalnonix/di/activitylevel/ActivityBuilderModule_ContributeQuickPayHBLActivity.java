/*
 * Registers the imported activity with dagger.android. Its subcomponent factory goes into the
 * class-keyed map of injector factories, and a lookup for that class creates a subcomponent that
 * fills the activity's injected members.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.QuickPayHBLActivity;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributeQuickPayHBLActivity.QuickPayHBLActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeQuickPayHBLActivity {
    /**
     * The module holds only abstract bindings, so it is never instantiated.
     */
    private ActivityBuilderModule_ContributeQuickPayHBLActivity() {}

    /**
     * The class key and the injected type of the subcomponent name the same activity, so the
     * lookup finds the matching factory.
     */
    @Binds
    @IntoMap
    @ClassKey(QuickPayHBLActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ActivityBuilderModule_ContributeQuickPayHBLActivity.QuickPayHBLActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent
    public interface QuickPayHBLActivitySubcomponent extends AndroidInjector<QuickPayHBLActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<QuickPayHBLActivity> {
        }
    }
}
