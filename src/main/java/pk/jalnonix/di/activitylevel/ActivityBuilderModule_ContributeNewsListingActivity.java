/*
 * Registers an injector for NewsListingActivity. The factory of the subcomponent declared below is
 * bound into the class-keyed injector map, so an injection request for NewsListingActivity is
 * routed to a fresh subcomponent for that activity.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.activities.news.NewsListingActivity;

/**
 * Lists the subcomponent so that Dagger generates it as a child of whichever component includes
 * this module.
 */
@dagger.Module(subcomponents = ActivityBuilderModule_ContributeNewsListingActivity.NewsListingActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeNewsListingActivity {
    private ActivityBuilderModule_ContributeNewsListingActivity() {}

    @Binds
    @IntoMap
    @ClassKey(NewsListingActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ActivityBuilderModule_ContributeNewsListingActivity.NewsListingActivitySubcomponent.Factory builder);

    /**
     * ActivityScope bindings are shared within one injected activity only.
     */
    @ActivityScope
    @Subcomponent
    public interface NewsListingActivitySubcomponent extends AndroidInjector<NewsListingActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewsListingActivity> {
        }
    }
}
