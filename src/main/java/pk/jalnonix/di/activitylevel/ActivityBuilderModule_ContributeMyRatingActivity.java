/*
 * Declares the subcomponent that injects MyRatingActivity and enters its factory in the
 * class-keyed map of injector factories.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.MyRatingActivity;

@Module(subcomponents = ActivityBuilderModule_ContributeMyRatingActivity.MyRatingActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeMyRatingActivity {

    /**
     * Private so the abstract module, which holds only declarations, is never constructed.
     */
    private ActivityBuilderModule_ContributeMyRatingActivity() {
    }

    @ActivityScope
    @Subcomponent
    public interface MyRatingActivitySubcomponent extends AndroidInjector<MyRatingActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyRatingActivity> {
        }
    }

    /**
     * Map values are held as providers, so the factory is obtained only when a MyRatingActivity is
     * injected.
     */
    @Binds
    @IntoMap
    @ClassKey(MyRatingActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyRatingActivitySubcomponent.Factory builder);

}
