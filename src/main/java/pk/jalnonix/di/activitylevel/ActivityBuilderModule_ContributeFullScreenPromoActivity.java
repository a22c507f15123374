/*
 * Declares how Dagger injects FullScreenPromoActivity: a dedicated subcomponent plus a map entry
 * pointing at that subcomponent's factory.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.FullScreenPromoActivity;

@Module(subcomponents = ActivityBuilderModule_ContributeFullScreenPromoActivity.FullScreenPromoActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeFullScreenPromoActivity {

    /**
     * Private because the module holds only abstract binding declarations and is never
     * instantiated.
     */
    private ActivityBuilderModule_ContributeFullScreenPromoActivity() {
    }

    @ActivityScope
    @Subcomponent
    public interface FullScreenPromoActivitySubcomponent extends AndroidInjector<FullScreenPromoActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FullScreenPromoActivity> {
        }
    }

    /**
     * Binds rather than provides, so no code runs here; Dagger aliases the factory into the map
     * under FullScreenPromoActivity.class.
     */
    @Binds
    @IntoMap
    @ClassKey(FullScreenPromoActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FullScreenPromoActivitySubcomponent.Factory builder);

}
