/*
 * Declares the subcomponent that injects BalanceActivity and exposes its factory through the
 * class-keyed injector map.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.BalanceActivity;

/**
 * Module to bind the BalanceActivity class
 *
 */
@dagger.Module(subcomponents = ActivityBuilderModule_ContributeBalanceActivity.BalanceActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeBalanceActivity {
    /**
     * The private constructor blocks instantiation, since Dagger reads only the abstract binding
     * methods.
     */
    private ActivityBuilderModule_ContributeBalanceActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(BalanceActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BalanceActivitySubcomponent.Factory factory);

    /**
     * A new subcomponent is built for each injection, so ActivityScope instances are not shared
     * between activities.
     */
    @ActivityScope
    @Subcomponent
    public interface BalanceActivitySubcomponent extends AndroidInjector<BalanceActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BalanceActivity> {
        }
    }
}
