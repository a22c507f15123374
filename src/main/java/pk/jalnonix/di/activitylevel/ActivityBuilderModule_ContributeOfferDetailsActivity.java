/*
 * Lets dagger.android inject OfferDetails. The subcomponent named in @Module produces the
 * injector, and its factory is entered in the map under OfferDetails.class so an injection request
 * for OfferDetails can find it.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.OfferDetails;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributeOfferDetailsActivity.OfferDetailsSubcomponent.class)
public abstract class ActivityBuilderModule_ContributeOfferDetailsActivity {
    private ActivityBuilderModule_ContributeOfferDetailsActivity() {}

    /**
     * Dagger generates the binding from the factory type; a second binding under this key fails
     * the build.
     */
    @Binds
    @IntoMap
    @ClassKey(OfferDetails.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ActivityBuilderModule_ContributeOfferDetailsActivity.OfferDetailsSubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent
    public interface OfferDetailsSubcomponent extends AndroidInjector<OfferDetails> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OfferDetails> {
        }
    }
}
