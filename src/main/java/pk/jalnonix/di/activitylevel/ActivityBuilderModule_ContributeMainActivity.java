/*
 * Sets up injection for MainActivityMaterial; unlike the other activity entries, its subcomponent
 * installs MainBuilderModule and MainModule, so their bindings are reachable only inside this
 * activity's graph.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.activities.MainActivityMaterial;
import pk.jalnonix.di.mainactivity.MainBuilderModule;
import pk.jalnonix.di.mainactivity.MainModule;

@Module(subcomponents = ActivityBuilderModule_ContributeMainActivity.MainActivityMaterialSubcomponent.class)
public abstract class ActivityBuilderModule_ContributeMainActivity {

    private ActivityBuilderModule_ContributeMainActivity() {
    }

    /**
     * Bindings from the two modules below can depend on the MainActivityMaterial instance, which
     * the factory binds, and on anything from the parent component.
     */
    @ActivityScope
    @Subcomponent(modules = {
            MainBuilderModule.class,
            MainModule.class
    })
    public interface MainActivityMaterialSubcomponent extends AndroidInjector<MainActivityMaterial> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainActivityMaterial> {
        }
    }

    /**
     * Keyed to MainActivityMaterial.class, the exact class the dispatching injector matches.
     */
    @Binds
    @IntoMap
    @ClassKey(MainActivityMaterial.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivityMaterialSubcomponent.Factory builder);

}
