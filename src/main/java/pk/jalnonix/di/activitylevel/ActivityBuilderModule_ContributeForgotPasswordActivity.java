/*
 * Registers a Dagger subcomponent for ForgotPassword and files its factory in the class-keyed map
 * of injector factories, so a dispatching injector that looks up ForgotPassword.class can build
 * the subcomponent and inject the activity.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.ForgotPassword;

@Module(subcomponents = ActivityBuilderModule_ContributeForgotPasswordActivity.ForgotPasswordSubcomponent.class)
public abstract class ActivityBuilderModule_ContributeForgotPasswordActivity {

    private ActivityBuilderModule_ContributeForgotPasswordActivity() {
    }

    @ActivityScope
    @Subcomponent
    public interface ForgotPasswordSubcomponent extends AndroidInjector<ForgotPassword> {
        /**
         * The create call takes the ForgotPassword instance and binds it into the new
         * subcomponent's graph before its members are injected.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ForgotPassword> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(ForgotPassword.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ForgotPasswordSubcomponent.Factory builder);

}
