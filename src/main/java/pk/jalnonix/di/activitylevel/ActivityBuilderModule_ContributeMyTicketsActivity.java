/*
 * Registers MyTicketsActivity with Dagger's Android injection through a per-instance subcomponent
 * whose factory sits in the injector map under MyTicketsActivity.class.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.MyOrdersScreen.MyTicketsActivity;

@Module(subcomponents = ActivityBuilderModule_ContributeMyTicketsActivity.MyTicketsActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeMyTicketsActivity {

    private ActivityBuilderModule_ContributeMyTicketsActivity() {
    }

    @ActivityScope
    @Subcomponent
    public interface MyTicketsActivitySubcomponent extends AndroidInjector<MyTicketsActivity> {
        /**
         * create receives the activity, binds it into the subcomponent, and returns the injector
         * that fills its fields.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyTicketsActivity> {
        }
    }

    /**
     * This key must differ from the one MyTicketsActivityBackUp uses, because two entries for one
     * class fail the build.
     */
    @Binds
    @IntoMap
    @ClassKey(MyTicketsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyTicketsActivitySubcomponent.Factory builder);

}
