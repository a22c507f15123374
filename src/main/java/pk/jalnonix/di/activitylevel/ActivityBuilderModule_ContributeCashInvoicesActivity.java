/*
 * Makes CashInvoicesActivity injectable by adding its subcomponent factory to the dagger.android
 * map under the activity's class.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.CashInvoicesActivity;

/**
 * Module to bind the CashInvoicesActivity class
 *
 */
@dagger.Module(subcomponents = ActivityBuilderModule_ContributeCashInvoicesActivity.CashInvoicesActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeCashInvoicesActivity {
    private ActivityBuilderModule_ContributeCashInvoicesActivity() {
    }

    /**
     * Binding the interface directly avoids a provider method; Dagger generates the factory
     * implementation.
     */
    @Binds
    @IntoMap
    @ClassKey(CashInvoicesActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CashInvoicesActivitySubcomponent.Factory factory);

    /**
     * A separate subcomponent per activity keeps ActivityScope instances from leaking between
     * screens.
     */
    @ActivityScope
    @Subcomponent
    public interface CashInvoicesActivitySubcomponent extends AndroidInjector<CashInvoicesActivity> {
        /**
         * create receives the activity and binds it as an instance available to this
         * subcomponent's graph.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CashInvoicesActivity> {
        }
    }
}
