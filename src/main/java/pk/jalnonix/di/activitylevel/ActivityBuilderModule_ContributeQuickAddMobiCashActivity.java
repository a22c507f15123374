/*
 * Supplies the injector for QuickAddMobiCashActivity. The subcomponent's factory is bound into the
 * map keyed by QuickAddMobiCashActivity.class, and dagger.android reads that entry when the
 * activity asks to be injected.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.QuickAddMobiCashActivity;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributeQuickAddMobiCashActivity.QuickAddMobiCashActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeQuickAddMobiCashActivity {
    /**
     * Never instantiated; Dagger uses only the annotations and the abstract binding.
     */
    private ActivityBuilderModule_ContributeQuickAddMobiCashActivity() {}

    @Binds
    @IntoMap
    @ClassKey(QuickAddMobiCashActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ActivityBuilderModule_ContributeQuickAddMobiCashActivity.QuickAddMobiCashActivitySubcomponent.Factory builder);

    /**
     * ActivityScope bindings live once per subcomponent, so once per injected activity.
     */
    @ActivityScope
    @Subcomponent
    public interface QuickAddMobiCashActivitySubcomponent extends AndroidInjector<QuickAddMobiCashActivity> {
        /**
         * Generated by Dagger; create receives the activity to inject.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<QuickAddMobiCashActivity> {
        }
    }
}
