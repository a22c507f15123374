/*
 * Supplies the injector factory for GetOffersActivity, keyed by its class, so a dispatching
 * injector can build a fresh subcomponent and inject each instance.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.GetOffersActivity;

@Module(subcomponents = ActivityBuilderModule_ContributeGetOffersActivity.GetOffersActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeGetOffersActivity {

    private ActivityBuilderModule_ContributeGetOffersActivity() {
    }

    /**
     * Lists no modules, so this subcomponent sees only its parent's bindings plus the activity
     * instance itself.
     */
    @ActivityScope
    @Subcomponent
    public interface GetOffersActivitySubcomponent extends AndroidInjector<GetOffersActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GetOffersActivity> {
        }
    }

    /**
     * Lookup uses the exact runtime class, so a subclass of GetOffersActivity would not match this
     * key.
     */
    @Binds
    @IntoMap
    @ClassKey(GetOffersActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetOffersActivitySubcomponent.Factory builder);

}
