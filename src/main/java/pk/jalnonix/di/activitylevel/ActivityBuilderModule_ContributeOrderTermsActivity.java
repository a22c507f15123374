/*
 * Lets dagger.android inject OrderTermsActivity. The @Module annotation names the subcomponent,
 * and its factory is bound into the map keyed by OrderTermsActivity.class, which is read when the
 * activity is injected.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.activities.OrderTermsActivity;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributeOrderTermsActivity.OrderTermsActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeOrderTermsActivity {
    private ActivityBuilderModule_ContributeOrderTermsActivity() {}

    /**
     * The factory becomes the map value under this class key; a duplicate key would fail the
     * build.
     */
    @Binds
    @IntoMap
    @ClassKey(OrderTermsActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ActivityBuilderModule_ContributeOrderTermsActivity.OrderTermsActivitySubcomponent.Factory builder);

    /**
     * A new subcomponent is made for each injection, so ActivityScope bindings are shared within
     * one activity only.
     */
    @ActivityScope
    @Subcomponent
    public interface OrderTermsActivitySubcomponent extends AndroidInjector<OrderTermsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OrderTermsActivity> {
        }
    }
}
