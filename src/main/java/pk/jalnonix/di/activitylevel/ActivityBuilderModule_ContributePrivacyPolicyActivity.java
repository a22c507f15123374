/*
 * Registers an injector for PrivacyPolicyActivity with dagger.android. The subcomponent factory is
 * bound into the class-keyed map under PrivacyPolicyActivity.class, and an injection request for
 * the activity finds it there.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.activities.PrivacyPolicyActivity;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributePrivacyPolicyActivity.PrivacyPolicyActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributePrivacyPolicyActivity {
    private ActivityBuilderModule_ContributePrivacyPolicyActivity() {}

    /**
     * The bound factory becomes the value under this class key; a second binding for the same key
     * would fail the build.
     */
    @Binds
    @IntoMap
    @ClassKey(PrivacyPolicyActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ActivityBuilderModule_ContributePrivacyPolicyActivity.PrivacyPolicyActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent
    public interface PrivacyPolicyActivitySubcomponent extends AndroidInjector<PrivacyPolicyActivity> {
        /**
         * Generated by Dagger; create takes the activity being injected.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PrivacyPolicyActivity> {
        }
    }
}
