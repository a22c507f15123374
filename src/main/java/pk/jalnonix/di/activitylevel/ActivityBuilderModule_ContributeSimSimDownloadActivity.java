/*
 * Supplies injection for SimSimDownloadActivity. The module installs an activity-scoped
 * subcomponent and maps the activity class to that subcomponent's factory, which creates the
 * injector when the activity is injected.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.activities.SimSimDownloadActivity;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributeSimSimDownloadActivity.SimSimDownloadActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeSimSimDownloadActivity {
    private ActivityBuilderModule_ContributeSimSimDownloadActivity() {}

    @Binds
    @IntoMap
    @ClassKey(SimSimDownloadActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ActivityBuilderModule_ContributeSimSimDownloadActivity.SimSimDownloadActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent
    public interface SimSimDownloadActivitySubcomponent extends AndroidInjector<SimSimDownloadActivity> {
        /**
         * The factory takes the activity instance and returns a subcomponent whose inject method
         * fills that activity's injected members.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SimSimDownloadActivity> {
        }
    }
}
