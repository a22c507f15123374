/*
 * Registers an injector for CashPaymentsActivity with dagger.android. The subcomponent is declared
 * here, and its factory is bound into the class-keyed map that is read when a CashPaymentsActivity
 * asks to be injected.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.CashPaymentsActivity;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributeCashPaymentsActivity.CashPaymentsActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeCashPaymentsActivity {
    /**
     * Never instantiated: Dagger reads only the annotations and the abstract binding.
     */
    private ActivityBuilderModule_ContributeCashPaymentsActivity() {}

    @Binds
    @IntoMap
    @ClassKey(CashPaymentsActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ActivityBuilderModule_ContributeCashPaymentsActivity.CashPaymentsActivitySubcomponent.Factory builder);

    /**
     * ActivityScope bindings live once per subcomponent, and so once per injected activity.
     */
    @ActivityScope
    @Subcomponent
    public interface CashPaymentsActivitySubcomponent extends AndroidInjector<CashPaymentsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CashPaymentsActivity> {
        }
    }
}
