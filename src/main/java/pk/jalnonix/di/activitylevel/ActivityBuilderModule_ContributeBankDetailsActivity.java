/*
 * Makes BankDetailsActivity injectable by putting its subcomponent factory into the injector map
 * keyed by the activity class.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.BankDetailsActivity;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributeBankDetailsActivity.BankDetailsActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeBankDetailsActivity {
    private ActivityBuilderModule_ContributeBankDetailsActivity() {
    }

    /**
     * A missing entry for an activity's class would make injection of that activity fail at
     * runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(BankDetailsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BankDetailsActivitySubcomponent.Factory factory);

    /**
     * Without extra modules, this subcomponent draws all its dependencies from the parent
     * component.
     */
    @ActivityScope
    @Subcomponent
    public interface BankDetailsActivitySubcomponent extends AndroidInjector<BankDetailsActivity> {
        /**
         * create binds the activity instance into the subcomponent before it injects the activity.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BankDetailsActivity> {
        }
    }
}
