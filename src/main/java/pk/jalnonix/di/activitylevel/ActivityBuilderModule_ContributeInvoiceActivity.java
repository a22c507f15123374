/*
 * Makes InvoiceActivity injectable: a subcomponent is built per activity instance, with its
 * factory entered in the class-keyed map of injector factories.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.InvoiceActivity;

@Module(subcomponents = ActivityBuilderModule_ContributeInvoiceActivity.InvoiceActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeInvoiceActivity {

    /**
     * Never called; it only blocks creating an instance of this abstract module.
     */
    private ActivityBuilderModule_ContributeInvoiceActivity() {
    }

    @ActivityScope
    @Subcomponent
    public interface InvoiceActivitySubcomponent extends AndroidInjector<InvoiceActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InvoiceActivity> {
        }
    }

    /**
     * Map values are held as providers, so this factory is only obtained when an InvoiceActivity
     * is injected.
     */
    @Binds
    @IntoMap
    @ClassKey(InvoiceActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InvoiceActivitySubcomponent.Factory builder);

}
