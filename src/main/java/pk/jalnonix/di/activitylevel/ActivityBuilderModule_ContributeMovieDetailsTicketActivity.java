/*
 * Declares the injection path for MovieDetailsTicketActivity: the class key selects this module's
 * factory, the factory builds the subcomponent, and the subcomponent injects the activity.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.MovieDetailsTicketActivity;

@Module(subcomponents = ActivityBuilderModule_ContributeMovieDetailsTicketActivity.MovieDetailsTicketActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeMovieDetailsTicketActivity {

    private ActivityBuilderModule_ContributeMovieDetailsTicketActivity() {
    }

    /**
     * No modules are installed, so only parent bindings and the activity instance are available
     * here.
     */
    @ActivityScope
    @Subcomponent
    public interface MovieDetailsTicketActivitySubcomponent extends AndroidInjector<MovieDetailsTicketActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MovieDetailsTicketActivity> {
        }
    }

    /**
     * Binds adds no runtime code; it only aliases the factory into the map.
     */
    @Binds
    @IntoMap
    @ClassKey(MovieDetailsTicketActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MovieDetailsTicketActivitySubcomponent.Factory builder);

}
