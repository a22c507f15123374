/*
 * Registers MerchantListActivity for Dagger injection with a per-instance subcomponent whose
 * factory goes into the class-keyed injector map.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.payninja_feature.MerchantListActivity;

@Module(subcomponents = ActivityBuilderModule_ContributeMerchantListActivity.MerchantListActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeMerchantListActivity {

    /**
     * Private: the module carries only abstract declarations, so no instance is ever needed.
     */
    private ActivityBuilderModule_ContributeMerchantListActivity() {
    }

    @ActivityScope
    @Subcomponent
    public interface MerchantListActivitySubcomponent extends AndroidInjector<MerchantListActivity> {
        /**
         * create receives the MerchantListActivity and returns the injector that sets its injected
         * fields.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MerchantListActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(MerchantListActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MerchantListActivitySubcomponent.Factory builder);

}
