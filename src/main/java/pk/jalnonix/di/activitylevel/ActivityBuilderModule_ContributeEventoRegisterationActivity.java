/*
 * Declares the injector for EventoRegisterationActivity, from the news activities package, and
 * adds its factory to the dagger.android map keyed by the activity class.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.activities.news.EventoRegisterationActivity;

/**
 * Module to bind the EventoRegisterationActivity class
 *
 */
@dagger.Module(subcomponents = ActivityBuilderModule_ContributeEventoRegisterationActivity.EventoRegisterationActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeEventoRegisterationActivity {
    private ActivityBuilderModule_ContributeEventoRegisterationActivity() {
    }

    /**
     * This entry is separate from the EventRegister one, so the two classes never share a factory
     * or a scope.
     */
    @Binds
    @IntoMap
    @ClassKey(EventoRegisterationActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EventoRegisterationActivitySubcomponent.Factory factory);

    /**
     * Each injection creates this subcomponent anew, so ActivityScope instances are bound to a
     * single activity.
     */
    @ActivityScope
    @Subcomponent
    public interface EventoRegisterationActivitySubcomponent extends AndroidInjector<EventoRegisterationActivity> {
        /**
         * Dagger generates the implementation, and create takes the activity instance to populate.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EventoRegisterationActivity> {
        }
    }
}
