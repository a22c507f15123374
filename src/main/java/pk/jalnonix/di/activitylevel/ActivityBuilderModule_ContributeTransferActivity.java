/*
 * Provides the entry that lets TransferActivity be injected: a subcomponent, plus a Binds method
 * mapping the TransferActivity class to that subcomponent's factory.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.TransferActivity;

/**
 * Listing the subcomponent here makes its Factory available to bind below. Without it, the Binds
 * parameter would have no binding to draw from.
 */
@dagger.Module(subcomponents = ActivityBuilderModule_ContributeTransferActivity.TransferActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeTransferActivity {
    private ActivityBuilderModule_ContributeTransferActivity() {}

    @Binds
    @IntoMap
    @ClassKey(TransferActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ActivityBuilderModule_ContributeTransferActivity.TransferActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent
    public interface TransferActivitySubcomponent extends AndroidInjector<TransferActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TransferActivity> {
        }
    }
}
