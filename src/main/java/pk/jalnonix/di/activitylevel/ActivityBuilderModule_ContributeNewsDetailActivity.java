/*
 * Lets dagger.android inject NewsDetail. The subcomponent below builds the injector, and its
 * factory is bound into the map keyed by NewsDetail.class, which is where an injection request for
 * NewsDetail is looked up.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.activities.news.NewsDetail;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributeNewsDetailActivity.NewsDetailSubcomponent.class)
public abstract class ActivityBuilderModule_ContributeNewsDetailActivity {
    /**
     * Never instantiated; only the annotations and the abstract binding are used by Dagger.
     */
    private ActivityBuilderModule_ContributeNewsDetailActivity() {}

    /**
     * A duplicate NewsDetail.class key in the same map would fail the build.
     */
    @Binds
    @IntoMap
    @ClassKey(NewsDetail.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ActivityBuilderModule_ContributeNewsDetailActivity.NewsDetailSubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent
    public interface NewsDetailSubcomponent extends AndroidInjector<NewsDetail> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewsDetail> {
        }
    }
}
