/*
 * Enables dagger.android injection of the imported activity. The binding files the nested
 * subcomponent's factory in the class-keyed map of injector factories, and each injection builds a
 * new subcomponent from it.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.RegisterActivity;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributeRegisterActivity.RegisterActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeRegisterActivity {
    private ActivityBuilderModule_ContributeRegisterActivity() {}

    /**
     * This is an abstract Dagger binding; the factory parameter becomes the value stored under the
     * class key.
     */
    @Binds
    @IntoMap
    @ClassKey(RegisterActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ActivityBuilderModule_ContributeRegisterActivity.RegisterActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent
    public interface RegisterActivitySubcomponent extends AndroidInjector<RegisterActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RegisterActivity> {
        }
    }
}
