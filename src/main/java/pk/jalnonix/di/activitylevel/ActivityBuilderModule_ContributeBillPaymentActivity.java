/*
 * Adds BillPaymentActivity, from the bill-payments feature package, to the class-keyed injector
 * map through a dedicated activity-scoped subcomponent.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.more_feature.billPaymentsFeature.BillPaymentActivity;

/**
 * Module to bind the BillPaymentActivity class
 *
 */
@dagger.Module(subcomponents = ActivityBuilderModule_ContributeBillPaymentActivity.BillPaymentActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeBillPaymentActivity {
    private ActivityBuilderModule_ContributeBillPaymentActivity() {
    }

    /**
     * The map value is the bare factory type; the dispatching injector calls create on it with the
     * activity.
     */
    @Binds
    @IntoMap
    @ClassKey(BillPaymentActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BillPaymentActivitySubcomponent.Factory factory);

    /**
     * ActivityScope bindings resolved here live as long as this subcomponent instance, one per
     * injected activity.
     */
    @ActivityScope
    @Subcomponent
    public interface BillPaymentActivitySubcomponent extends AndroidInjector<BillPaymentActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BillPaymentActivity> {
        }
    }
}
