/*
 * Registers IdentityVerification with Dagger's Android injection through its own activity-scoped
 * subcomponent, whose factory is published in the class-keyed injector map.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.activities.IdentityVerification;

@Module(subcomponents = ActivityBuilderModule_ContributeIdentityVerification.IdentityVerificationSubcomponent.class)
public abstract class ActivityBuilderModule_ContributeIdentityVerification {

    private ActivityBuilderModule_ContributeIdentityVerification() {
    }

    @ActivityScope
    @Subcomponent
    public interface IdentityVerificationSubcomponent extends AndroidInjector<IdentityVerification> {
        /**
         * Dagger implements this factory; its single create method receives the activity and
         * returns an injector that fills its injected members.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<IdentityVerification> {
        }
    }

    /**
     * The parameter type ties this map entry to the subcomponent declared above.
     */
    @Binds
    @IntoMap
    @ClassKey(IdentityVerification.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IdentityVerificationSubcomponent.Factory builder);

}
