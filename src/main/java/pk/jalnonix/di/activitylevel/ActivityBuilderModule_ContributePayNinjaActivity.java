/*
 * Supplies the injector for PayNinjaActivity. The factory of the subcomponent below is bound into
 * the injector map under PayNinjaActivity.class, so an injection request for that activity is
 * served by a new subcomponent.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.payninja_feature.PayNinjaActivity;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributePayNinjaActivity.PayNinjaActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributePayNinjaActivity {
    private ActivityBuilderModule_ContributePayNinjaActivity() {}

    @Binds
    @IntoMap
    @ClassKey(PayNinjaActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ActivityBuilderModule_ContributePayNinjaActivity.PayNinjaActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent
    public interface PayNinjaActivitySubcomponent extends AndroidInjector<PayNinjaActivity> {
        /**
         * Generated by Dagger; create receives the PayNinjaActivity instance to inject.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PayNinjaActivity> {
        }
    }
}
