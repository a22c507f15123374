/*
 * Hooks the imported activity into dagger.android. Its subcomponent factory is stored in the
 * multibound map of injector factories under the activity class, and each injection of that class
 * creates a separate subcomponent from that factory.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.ReferYourFriendActivity;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributeReferYourFriendActivity.ReferYourFriendActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeReferYourFriendActivity {
    private ActivityBuilderModule_ContributeReferYourFriendActivity() {}

    /**
     * Dagger supplies this method; the argument is the generated factory, which is stored as the
     * entry for the class key.
     */
    @Binds
    @IntoMap
    @ClassKey(ReferYourFriendActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ActivityBuilderModule_ContributeReferYourFriendActivity.ReferYourFriendActivitySubcomponent.Factory builder);

    /**
     * Scoped bindings live once per subcomponent, so once per activity instance.
     */
    @ActivityScope
    @Subcomponent
    public interface ReferYourFriendActivitySubcomponent extends AndroidInjector<ReferYourFriendActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ReferYourFriendActivity> {
        }
    }
}
