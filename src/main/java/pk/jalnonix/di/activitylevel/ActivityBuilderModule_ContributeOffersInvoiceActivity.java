/*
 * Supplies the injector for OffersInvoiceActivity. The @Binds method enters the subcomponent
 * factory in the map under OffersInvoiceActivity.class, and that entry is what dagger.android
 * reads when the activity is injected.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.OffersInvoiceActivity;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributeOffersInvoiceActivity.OffersInvoiceActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeOffersInvoiceActivity {
    private ActivityBuilderModule_ContributeOffersInvoiceActivity() {}

    @Binds
    @IntoMap
    @ClassKey(OffersInvoiceActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ActivityBuilderModule_ContributeOffersInvoiceActivity.OffersInvoiceActivitySubcomponent.Factory builder);

    /**
     * Each injection builds a new subcomponent, so ActivityScope objects live once per activity
     * instance.
     */
    @ActivityScope
    @Subcomponent
    public interface OffersInvoiceActivitySubcomponent extends AndroidInjector<OffersInvoiceActivity> {
        /**
         * Generated by Dagger; create takes the activity being injected.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OffersInvoiceActivity> {
        }
    }
}
