/*
 * Enables injection of feedback_screen by attaching a subcomponent for it and registering that
 * subcomponent's factory under the feedback_screen class key in the map of AndroidInjector
 * factories.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.feedback_screen;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributefeedbackScreen.feedback_screenSubcomponent.class)
public abstract class ActivityBuilderModule_ContributefeedbackScreen {
    private ActivityBuilderModule_ContributefeedbackScreen() {}

    @Binds
    @IntoMap
    @ClassKey(feedback_screen.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ActivityBuilderModule_ContributefeedbackScreen.feedback_screenSubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent
    public interface feedback_screenSubcomponent extends AndroidInjector<feedback_screen> {
        /**
         * Marked Subcomponent.Factory so the parent can create the subcomponent from the activity
         * instance passed in at create time.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<feedback_screen> {
        }
    }
}
