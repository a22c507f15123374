/*
 * Gives MovieDetailUpdatedActivity its own Dagger subcomponent and maps the activity's class to
 * that subcomponent's factory, which a dispatching injector uses to inject each new instance.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.MovieDetailNewSection.MovieDetailUpdatedActivity;

@Module(subcomponents = ActivityBuilderModule_ContributeMovieDetailUpdatedActivity.MovieDetailUpdatedActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeMovieDetailUpdatedActivity {

    private ActivityBuilderModule_ContributeMovieDetailUpdatedActivity() {
    }

    /**
     * One subcomponent is made per injection, so scoped bindings are not shared between two
     * MovieDetailUpdatedActivity instances.
     */
    @ActivityScope
    @Subcomponent
    public interface MovieDetailUpdatedActivitySubcomponent extends AndroidInjector<MovieDetailUpdatedActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MovieDetailUpdatedActivity> {
        }
    }

    /**
     * A duplicate class key entry for this activity would fail at build time.
     */
    @Binds
    @IntoMap
    @ClassKey(MovieDetailUpdatedActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MovieDetailUpdatedActivitySubcomponent.Factory builder);

}
