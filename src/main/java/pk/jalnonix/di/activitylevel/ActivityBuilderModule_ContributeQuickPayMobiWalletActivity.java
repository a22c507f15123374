/*
 * Makes the imported activity injectable through dagger.android. The module declares the
 * subcomponent below, and the binding puts that subcomponent's factory into the map of injector
 * factories keyed by the activity class. A lookup for that class creates a fresh subcomponent for
 * each injection.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.QuickPayMobiWalletActivity;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributeQuickPayMobiWalletActivity.QuickPayMobiWalletActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeQuickPayMobiWalletActivity {
    /**
     * No instances are needed, since every binding is abstract.
     */
    private ActivityBuilderModule_ContributeQuickPayMobiWalletActivity() {}

    @Binds
    @IntoMap
    @ClassKey(QuickPayMobiWalletActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ActivityBuilderModule_ContributeQuickPayMobiWalletActivity.QuickPayMobiWalletActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent
    public interface QuickPayMobiWalletActivitySubcomponent extends AndroidInjector<QuickPayMobiWalletActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<QuickPayMobiWalletActivity> {
        }
    }
}
