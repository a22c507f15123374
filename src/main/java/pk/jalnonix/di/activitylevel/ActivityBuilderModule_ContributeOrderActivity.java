/*
 * Lets dagger.android inject OrderActivity. The subcomponent declared below builds the injector,
 * and its factory sits in the map keyed by OrderActivity.class, where an injection request for the
 * activity looks it up.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.OrderActivity;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributeOrderActivity.OrderActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeOrderActivity {
    private ActivityBuilderModule_ContributeOrderActivity() {}

    /**
     * A second binding under OrderActivity.class in the same map would fail the build.
     */
    @Binds
    @IntoMap
    @ClassKey(OrderActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ActivityBuilderModule_ContributeOrderActivity.OrderActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent
    public interface OrderActivitySubcomponent extends AndroidInjector<OrderActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OrderActivity> {
        }
    }
}
