/*
 * Makes EditActivity injectable by entering its subcomponent factory into the injector map under
 * the activity's class.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.EditActivity;

/**
 * Module to bind the EditActivity class
 *
 */
@dagger.Module(subcomponents = ActivityBuilderModule_ContributeEditActivity.EditActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeEditActivity {
    private ActivityBuilderModule_ContributeEditActivity() {
    }

    /**
     * A second entry with the EditActivity key anywhere in the same map would fail the build.
     */
    @Binds
    @IntoMap
    @ClassKey(EditActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditActivitySubcomponent.Factory factory);

    /**
     * The subcomponent has no modules of its own and takes its bindings from the parent.
     */
    @ActivityScope
    @Subcomponent
    public interface EditActivitySubcomponent extends AndroidInjector<EditActivity> {
        /**
         * Dagger implements this, and create takes the activity to inject.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EditActivity> {
        }
    }
}
