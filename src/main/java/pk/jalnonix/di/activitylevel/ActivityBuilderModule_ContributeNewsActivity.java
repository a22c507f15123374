/*
 * Supplies the injector for NewsActivity to dagger.android. The subcomponent factory is bound into
 * a map keyed by NewsActivity.class, and a lookup under that key is how an injection request for
 * the activity reaches this subcomponent.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.activities.news.NewsActivity;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributeNewsActivity.NewsActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeNewsActivity {
    private ActivityBuilderModule_ContributeNewsActivity() {}

    @Binds
    @IntoMap
    @ClassKey(NewsActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ActivityBuilderModule_ContributeNewsActivity.NewsActivitySubcomponent.Factory builder);

    /**
     * A new subcomponent is made for each injection, so ActivityScope objects are not shared
     * between activity instances.
     */
    @ActivityScope
    @Subcomponent
    public interface NewsActivitySubcomponent extends AndroidInjector<NewsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewsActivity> {
        }
    }
}
