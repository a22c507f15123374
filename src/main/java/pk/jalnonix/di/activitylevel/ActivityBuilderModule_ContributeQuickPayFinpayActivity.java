/*
 * Lets dagger.android inject the imported activity. The module declares the subcomponent below and
 * files its factory in the map of injector factories keyed by activity class, so each injection of
 * that class builds a new subcomponent.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.QuickPayFinpayActivity;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributeQuickPayFinpayActivity.QuickPayFinpayActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeQuickPayFinpayActivity {
    private ActivityBuilderModule_ContributeQuickPayFinpayActivity() {}

    /**
     * Dagger implements this binding; the map value is the subcomponent's factory, exposed under
     * the general injector factory type.
     */
    @Binds
    @IntoMap
    @ClassKey(QuickPayFinpayActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ActivityBuilderModule_ContributeQuickPayFinpayActivity.QuickPayFinpayActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent
    public interface QuickPayFinpayActivitySubcomponent extends AndroidInjector<QuickPayFinpayActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<QuickPayFinpayActivity> {
        }
    }
}
