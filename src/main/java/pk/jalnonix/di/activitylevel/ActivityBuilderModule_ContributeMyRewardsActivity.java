/*
 * Makes MyRewardsActivity injectable by pairing its class key with the factory of an
 * activity-scoped subcomponent that is created for each instance.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.MyRewardsActivity;

@Module(subcomponents = ActivityBuilderModule_ContributeMyRewardsActivity.MyRewardsActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeMyRewardsActivity {

    private ActivityBuilderModule_ContributeMyRewardsActivity() {
    }

    /**
     * Installs no modules, so the graph holds only the parent's bindings plus the
     * MyRewardsActivity instance.
     */
    @ActivityScope
    @Subcomponent
    public interface MyRewardsActivitySubcomponent extends AndroidInjector<MyRewardsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyRewardsActivity> {
        }
    }

    /**
     * Binds only aliases the subcomponent factory to the wildcard map value type, with no wrapper
     * code at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(MyRewardsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyRewardsActivitySubcomponent.Factory builder);

}
