/*
 * Wires FullImageViewActivity into Dagger's Android injection by declaring a subcomponent for it
 * and placing that subcomponent's factory in the class-keyed injector map.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.FullImageViewActivity;

@Module(subcomponents = ActivityBuilderModule_ContributeFullImageViewActivity.FullImageViewActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeFullImageViewActivity {

    private ActivityBuilderModule_ContributeFullImageViewActivity() {
    }

    /**
     * Scoped bindings inside are created once per subcomponent, and one subcomponent is built for
     * each injected activity.
     */
    @ActivityScope
    @Subcomponent
    public interface FullImageViewActivitySubcomponent extends AndroidInjector<FullImageViewActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FullImageViewActivity> {
        }
    }

    /**
     * A second entry with the same class key anywhere in the graph fails the build as a duplicate
     * map key.
     */
    @Binds
    @IntoMap
    @ClassKey(FullImageViewActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FullImageViewActivitySubcomponent.Factory builder);

}
