/*
 * Lets dagger.android inject about_screen. The subcomponent named in @Module builds the injector,
 * and the subcomponent's factory is bound into the map keyed by about_screen.class, where the
 * dispatching injector looks it up on injection.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.about_screen;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributeAboutScreen.about_screenSubcomponent.class)
public abstract class ActivityBuilderModule_ContributeAboutScreen {
    private ActivityBuilderModule_ContributeAboutScreen() {}

    /**
     * A second binding under about_screen.class in the same map would fail the build as a
     * duplicate key.
     */
    @Binds
    @IntoMap
    @ClassKey(about_screen.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ActivityBuilderModule_ContributeAboutScreen.about_screenSubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent
    public interface about_screenSubcomponent extends AndroidInjector<about_screen> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<about_screen> {
        }
    }
}
