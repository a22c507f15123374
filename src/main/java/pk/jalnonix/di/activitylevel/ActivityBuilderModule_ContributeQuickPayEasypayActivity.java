/*
 * Lets dagger.android inject QuickPayEasypayActivity. The subcomponent declared below builds the
 * injector, and its factory is bound into the map under QuickPayEasypayActivity.class, where an
 * injection request for the activity looks it up.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.QuickPayEasypayActivity;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributeQuickPayEasypayActivity.QuickPayEasypayActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeQuickPayEasypayActivity {
    private ActivityBuilderModule_ContributeQuickPayEasypayActivity() {}

    /**
     * Dagger generates this binding from the factory type; a second binding under the same key
     * would fail the build.
     */
    @Binds
    @IntoMap
    @ClassKey(QuickPayEasypayActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ActivityBuilderModule_ContributeQuickPayEasypayActivity.QuickPayEasypayActivitySubcomponent.Factory builder);

    /**
     * Each injection creates a new subcomponent, so ActivityScope objects are shared within one
     * activity instance only.
     */
    @ActivityScope
    @Subcomponent
    public interface QuickPayEasypayActivitySubcomponent extends AndroidInjector<QuickPayEasypayActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<QuickPayEasypayActivity> {
        }
    }
}
