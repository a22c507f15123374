/*
 * Wires MoviesNewStructure into Dagger injection: a dedicated subcomponent, and a class-keyed map
 * entry that leads the dispatching injector to its factory.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.activities.MoviesNewStructure;

@Module(subcomponents = ActivityBuilderModule_ContributeMoviesNewStructure.MoviesNewStructureSubcomponent.class)
public abstract class ActivityBuilderModule_ContributeMoviesNewStructure {

    private ActivityBuilderModule_ContributeMoviesNewStructure() {
    }

    /**
     * Scoped bindings are created once within one subcomponent, which is built afresh for each
     * injected MoviesNewStructure.
     */
    @ActivityScope
    @Subcomponent
    public interface MoviesNewStructureSubcomponent extends AndroidInjector<MoviesNewStructure> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MoviesNewStructure> {
        }
    }

    /**
     * Without this entry, injecting MoviesNewStructure fails at runtime for lack of a factory.
     */
    @Binds
    @IntoMap
    @ClassKey(MoviesNewStructure.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MoviesNewStructureSubcomponent.Factory builder);

}
