/*
 * Lets dagger.android inject LuckyDrawNumberActivity. The @Module annotation names the
 * subcomponent, and the abstract binding places that subcomponent's factory in the map under
 * LuckyDrawNumberActivity.class, where it is found when the activity is injected.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.LuckyDrawNumberActivity;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributeLuckyDrawNumberActivity.LuckyDrawNumberActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeLuckyDrawNumberActivity {
    private ActivityBuilderModule_ContributeLuckyDrawNumberActivity() {}

    /**
     * The bound factory becomes the value under the class key; a second binding for the same key
     * would fail the build.
     */
    @Binds
    @IntoMap
    @ClassKey(LuckyDrawNumberActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ActivityBuilderModule_ContributeLuckyDrawNumberActivity.LuckyDrawNumberActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent
    public interface LuckyDrawNumberActivitySubcomponent extends AndroidInjector<LuckyDrawNumberActivity> {
        /**
         * Generated by Dagger; create receives the activity instance to inject.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LuckyDrawNumberActivity> {
        }
    }
}
