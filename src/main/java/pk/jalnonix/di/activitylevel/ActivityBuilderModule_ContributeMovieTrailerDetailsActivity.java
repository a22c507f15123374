/*
 * Registers MovieTrailerDetailsActivity with Dagger's Android injection by declaring an
 * activity-scoped subcomponent and placing its factory in the injector map under the activity's
 * class.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.MovieTrailerDetailsActivity;

@Module(subcomponents = ActivityBuilderModule_ContributeMovieTrailerDetailsActivity.MovieTrailerDetailsActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeMovieTrailerDetailsActivity {

    /**
     * Never invoked; it blocks instantiation of a module that only declares bindings.
     */
    private ActivityBuilderModule_ContributeMovieTrailerDetailsActivity() {
    }

    @ActivityScope
    @Subcomponent
    public interface MovieTrailerDetailsActivitySubcomponent extends AndroidInjector<MovieTrailerDetailsActivity> {
        /**
         * Dagger writes the implementation; create binds the given activity into the new graph
         * before its members are injected.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MovieTrailerDetailsActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(MovieTrailerDetailsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MovieTrailerDetailsActivitySubcomponent.Factory builder);

}
