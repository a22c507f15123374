/*
 * Lets dagger.android inject PayNinjaMerchantActivity. The subcomponent named in @Module builds
 * the injector, and the @Binds method puts its factory into the map under
 * PayNinjaMerchantActivity.class, where the injection request is looked up.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.payninja_feature.PayNinjaMerchantActivity;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributePayNinjaMerchantActivity.PayNinjaMerchantActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributePayNinjaMerchantActivity {
    /**
     * Never instantiated: Dagger reads only the annotations and the abstract binding.
     */
    private ActivityBuilderModule_ContributePayNinjaMerchantActivity() {}

    @Binds
    @IntoMap
    @ClassKey(PayNinjaMerchantActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ActivityBuilderModule_ContributePayNinjaMerchantActivity.PayNinjaMerchantActivitySubcomponent.Factory builder);

    /**
     * Each injection creates a fresh subcomponent, so ActivityScope bindings are shared within one
     * activity instance only.
     */
    @ActivityScope
    @Subcomponent
    public interface PayNinjaMerchantActivitySubcomponent extends AndroidInjector<PayNinjaMerchantActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PayNinjaMerchantActivity> {
        }
    }
}
