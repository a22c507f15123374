/*
 * Registers the injector for AddBalanceOptionsActivity under that class key, even though the
 * module name says BalanceOnly, and gives it its own scoped subcomponent.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.AddBalanceOptionsActivity;

/**
 * Module to bind the AddBalanceOptionsActivity class
 *
 */
@dagger.Module(subcomponents = ActivityBuilderModule_ContributeBalanceOnlyActivity.AddBalanceOptionsActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeBalanceOnlyActivity {
    private ActivityBuilderModule_ContributeBalanceOnlyActivity() {
    }

    /**
     * The key is AddBalanceOptionsActivity, so only that class gets this factory, whatever the
     * module's name suggests.
     */
    @Binds
    @IntoMap
    @ClassKey(AddBalanceOptionsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddBalanceOptionsActivitySubcomponent.Factory factory);

    /**
     * The subcomponent has no extra modules, so it sees only the bindings of its parent graph plus
     * the activity instance.
     */
    @ActivityScope
    @Subcomponent
    public interface AddBalanceOptionsActivitySubcomponent extends AndroidInjector<AddBalanceOptionsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddBalanceOptionsActivity> {
        }
    }
}
