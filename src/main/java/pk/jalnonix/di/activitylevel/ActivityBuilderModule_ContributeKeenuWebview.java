/*
 * Connects KeenuWebview to Dagger injection by declaring its subcomponent and mapping
 * KeenuWebview.class to that subcomponent's factory.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.KeenuWebview;

@Module(subcomponents = ActivityBuilderModule_ContributeKeenuWebview.KeenuWebviewSubcomponent.class)
public abstract class ActivityBuilderModule_ContributeKeenuWebview {

    private ActivityBuilderModule_ContributeKeenuWebview() {
    }

    /**
     * Scoped bindings are created once per subcomponent, hence once per injected KeenuWebview.
     */
    @ActivityScope
    @Subcomponent
    public interface KeenuWebviewSubcomponent extends AndroidInjector<KeenuWebview> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<KeenuWebview> {
        }
    }

    /**
     * Without this entry the dispatching injector finds no factory for KeenuWebview and injection
     * fails at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(KeenuWebview.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(KeenuWebviewSubcomponent.Factory builder);

}
