/*
 * Declares the injection wiring for StallsDetailActivity: a subcomponent attached through the
 * module annotation and a map binding from the activity class to that subcomponent's factory.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.StallsDetailActivity;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributeStallsDetailActivity.StallsDetailActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeStallsDetailActivity {
    private ActivityBuilderModule_ContributeStallsDetailActivity() {}

    /**
     * The key must match the runtime class of the activity being injected. A subclass or any other
     * activity will not find this entry.
     */
    @Binds
    @IntoMap
    @ClassKey(StallsDetailActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ActivityBuilderModule_ContributeStallsDetailActivity.StallsDetailActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent
    public interface StallsDetailActivitySubcomponent extends AndroidInjector<StallsDetailActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StallsDetailActivity> {
        }
    }
}
