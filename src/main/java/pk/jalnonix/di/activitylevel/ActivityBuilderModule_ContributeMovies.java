/*
 * Maps Movies.class to the factory of a Movies subcomponent, so Dagger's dispatching injector can
 * inject that class.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.Movies;

@Module(subcomponents = ActivityBuilderModule_ContributeMovies.MoviesSubcomponent.class)
public abstract class ActivityBuilderModule_ContributeMovies {

    private ActivityBuilderModule_ContributeMovies() {
    }

    @ActivityScope
    @Subcomponent
    public interface MoviesSubcomponent extends AndroidInjector<Movies> {
        /**
         * create takes the Movies instance and makes it available as a binding inside its
         * subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<Movies> {
        }
    }

    /**
     * The key is the exact class Movies, so subclasses would need their own entry.
     */
    @Binds
    @IntoMap
    @ClassKey(Movies.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MoviesSubcomponent.Factory builder);

}
