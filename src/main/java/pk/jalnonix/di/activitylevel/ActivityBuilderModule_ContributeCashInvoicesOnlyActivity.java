/*
 * Registers CashInvoicesOnlyActivity's injector separately from CashInvoicesActivity, so the two
 * activities get distinct map entries and subcomponents.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.CashInvoicesOnlyActivity;

/**
 * Module to bind the CashInvoicesOnlyActivity class
 *
 */
@dagger.Module(subcomponents = ActivityBuilderModule_ContributeCashInvoicesOnlyActivity.CashInvoicesOnlyActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeCashInvoicesOnlyActivity {
    private ActivityBuilderModule_ContributeCashInvoicesOnlyActivity() {
    }

    /**
     * Distinct class keys are needed here; reusing the CashInvoicesActivity key would collide in
     * the map and break the build.
     */
    @Binds
    @IntoMap
    @ClassKey(CashInvoicesOnlyActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CashInvoicesOnlyActivitySubcomponent.Factory factory);

    /**
     * With no modules of its own, this subcomponent inherits everything from the parent graph.
     */
    @ActivityScope
    @Subcomponent
    public interface CashInvoicesOnlyActivitySubcomponent extends AndroidInjector<CashInvoicesOnlyActivity> {
        /**
         * Dagger implements this factory, whose create takes the activity instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CashInvoicesOnlyActivity> {
        }
    }
}
