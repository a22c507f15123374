/*
 * Declares a per-activity Dagger subcomponent for QuickAddKeenuActivity and adds its factory to
 * the dagger.android injector map under that class key, so a component that installs this module
 * can inject the activity.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.QuickAddKeenuActivity;

/**
 * Module to bind the QuickAddKeenuActivity class
 *
 */
@dagger.Module(subcomponents = ActivityBuilderModule_ContributQuickAddKeenuActivity.QuickAddKeenuActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributQuickAddKeenuActivity {
    /**
     * The class holds only abstract declarations, so it is never instantiated.
     */
    private ActivityBuilderModule_ContributQuickAddKeenuActivity() {
    }

    /**
     * Two modules adding the same class key to this map make the Dagger build fail.
     */
    @Binds
    @IntoMap
    @ClassKey(QuickAddKeenuActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QuickAddKeenuActivitySubcomponent.Factory factory);

    /**
     * Bindings scoped with ActivityScope get one instance per subcomponent, which means one per
     * injected activity.
     */
    @ActivityScope
    @Subcomponent
    public interface QuickAddKeenuActivitySubcomponent extends AndroidInjector<QuickAddKeenuActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<QuickAddKeenuActivity> {
        }
    }
}
