/*
 * Lets dagger.android inject BankDetailsNonEditableActivity. The factory of the subcomponent
 * declared below is put into the injector map under BankDetailsNonEditableActivity.class, so an
 * injection request for that activity finds its injector there.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.BankDetailsNonEditableActivity;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributeBankDetailsNonEditableActivity.BankDetailsNonEditableActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeBankDetailsNonEditableActivity {
    private ActivityBuilderModule_ContributeBankDetailsNonEditableActivity() {}

    @Binds
    @IntoMap
    @ClassKey(BankDetailsNonEditableActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ActivityBuilderModule_ContributeBankDetailsNonEditableActivity.BankDetailsNonEditableActivitySubcomponent.Factory builder);

    /**
     * Each injection creates a new subcomponent through the factory, so ActivityScope bindings are
     * shared within one activity instance only.
     */
    @ActivityScope
    @Subcomponent
    public interface BankDetailsNonEditableActivitySubcomponent extends AndroidInjector<BankDetailsNonEditableActivity> {
        /**
         * Dagger generates this factory; its create call takes the activity being injected.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BankDetailsNonEditableActivity> {
        }
    }
}
