/*
 * Registers EventRegister, whose name lacks the Activity suffix, as an injectable activity with
 * its own scoped subcomponent in the class-keyed map.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.EventRegister;

/**
 * Module to bind the EventRegister class
 *
 */
@dagger.Module(subcomponents = ActivityBuilderModule_ContributeEventRegisterActivity.EventRegisterSubcomponent.class)
public abstract class ActivityBuilderModule_ContributeEventRegisterActivity {
    private ActivityBuilderModule_ContributeEventRegisterActivity() {
    }

    /**
     * The dispatching injector resolves EventRegister instances to this factory by their class.
     */
    @Binds
    @IntoMap
    @ClassKey(EventRegister.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EventRegisterSubcomponent.Factory factory);

    /**
     * ActivityScope objects created here are not shared with other activities because each
     * injection builds a new subcomponent.
     */
    @ActivityScope
    @Subcomponent
    public interface EventRegisterSubcomponent extends AndroidInjector<EventRegister> {
        /**
         * create receives the EventRegister instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EventRegister> {
        }
    }
}
