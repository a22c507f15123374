/*
 * Registers FoodListingActivity's injector by putting its activity-scoped subcomponent factory
 * into the class-keyed injector map.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.activities.FoodListingActivity;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributeFoodListingActivity.FoodListingActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeFoodListingActivity {
    /**
     * The class is abstract with a private constructor, so it can never be instantiated or
     * subclassed outside.
     */
    private ActivityBuilderModule_ContributeFoodListingActivity() {
    }

    /**
     * The runtime lookup uses FoodListingActivity's class, so a subclass would not match this key.
     */
    @Binds
    @IntoMap
    @ClassKey(FoodListingActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FoodListingActivitySubcomponent.Factory factory);

    /**
     * Bindings come only from the parent graph plus the activity, with ActivityScope instances
     * held per subcomponent.
     */
    @ActivityScope
    @Subcomponent
    public interface FoodListingActivitySubcomponent extends AndroidInjector<FoodListingActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FoodListingActivity> {
        }
    }
}
