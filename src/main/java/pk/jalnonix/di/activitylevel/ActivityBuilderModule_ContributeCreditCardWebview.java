/*
 * Gives CreditCardWebview, which sits in the activity package, its own subcomponent and map entry
 * keyed by its class so it can be injected.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.CreditCardWebview;

/**
 * Module to bind the CreditCardWebview class
 *
 */
@dagger.Module(subcomponents = ActivityBuilderModule_ContributeCreditCardWebview.CreditCardWebviewSubcomponent.class)
public abstract class ActivityBuilderModule_ContributeCreditCardWebview {
    private ActivityBuilderModule_ContributeCreditCardWebview() {
    }

    /**
     * The key is the CreditCardWebview class itself, matched at runtime against the object being
     * injected.
     */
    @Binds
    @IntoMap
    @ClassKey(CreditCardWebview.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreditCardWebviewSubcomponent.Factory factory);

    /**
     * Scoped bindings resolved here live once per subcomponent, that is per injected instance.
     */
    @ActivityScope
    @Subcomponent
    public interface CreditCardWebviewSubcomponent extends AndroidInjector<CreditCardWebview> {
        /**
         * create receives the CreditCardWebview instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CreditCardWebview> {
        }
    }
}
