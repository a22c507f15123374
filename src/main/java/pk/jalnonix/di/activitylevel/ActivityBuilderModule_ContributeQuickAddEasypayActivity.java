/*
 * Lets dagger.android inject QuickAddEasypayActivity. The @Module annotation names the
 * subcomponent below, and its factory is entered in the injector map under
 * QuickAddEasypayActivity.class so the injection request can find it.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.QuickAddEasypayActivity;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributeQuickAddEasypayActivity.QuickAddEasypayActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeQuickAddEasypayActivity {
    private ActivityBuilderModule_ContributeQuickAddEasypayActivity() {}

    /**
     * A duplicate QuickAddEasypayActivity.class key in the same map would fail the build.
     */
    @Binds
    @IntoMap
    @ClassKey(QuickAddEasypayActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ActivityBuilderModule_ContributeQuickAddEasypayActivity.QuickAddEasypayActivitySubcomponent.Factory builder);

    /**
     * A new subcomponent is built per injection, so ActivityScope objects are not shared between
     * activity instances.
     */
    @ActivityScope
    @Subcomponent
    public interface QuickAddEasypayActivitySubcomponent extends AndroidInjector<QuickAddEasypayActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<QuickAddEasypayActivity> {
        }
    }
}
