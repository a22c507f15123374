/*
 * Declares the Dagger subcomponent that injects LoginActivityMain and registers its factory under
 * LoginActivityMain.class in the injector map.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.LoginActivityMain;

@Module(subcomponents = ActivityBuilderModule_ContributeLoginActivityMain.LoginActivityMainSubcomponent.class)
public abstract class ActivityBuilderModule_ContributeLoginActivityMain {

    private ActivityBuilderModule_ContributeLoginActivityMain() {
    }

    @ActivityScope
    @Subcomponent
    public interface LoginActivityMainSubcomponent extends AndroidInjector<LoginActivityMain> {
        /**
         * A Subcomponent.Factory takes the activity in one create call, so there are no separate
         * builder setters that must be called in order.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LoginActivityMain> {
        }
    }

    /**
     * Binds only aliases the subcomponent factory to the wildcard map value type.
     */
    @Binds
    @IntoMap
    @ClassKey(LoginActivityMain.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginActivityMainSubcomponent.Factory builder);

}
