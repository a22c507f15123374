/*
 * Declares how dagger.android injects the imported activity. The nested subcomponent's factory is
 * bound into the injector-factory map under the activity class, and each injection of that class
 * creates a fresh subcomponent.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.SeatingVista;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributeSeatingVista.SeatingVistaSubcomponent.class)
public abstract class ActivityBuilderModule_ContributeSeatingVista {
    private ActivityBuilderModule_ContributeSeatingVista() {}

    /**
     * This abstract binding is implemented by Dagger; the factory becomes the entry for the class
     * key.
     */
    @Binds
    @IntoMap
    @ClassKey(SeatingVista.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ActivityBuilderModule_ContributeSeatingVista.SeatingVistaSubcomponent.Factory builder);

    /**
     * Scoped objects live once per subcomponent, so once per injected activity instance.
     */
    @ActivityScope
    @Subcomponent
    public interface SeatingVistaSubcomponent extends AndroidInjector<SeatingVista> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SeatingVista> {
        }
    }
}
