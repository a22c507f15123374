/*
 * Gives MyTicketsActivityBackUp its own Dagger subcomponent and files that subcomponent's factory
 * under MyTicketsActivityBackUp.class, separate from the entry for MyTicketsActivity.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.MyOrdersScreen.MyTicketsActivityBackUp;

@Module(subcomponents = ActivityBuilderModule_ContributeMyTicketsActivityBackUp.MyTicketsActivityBackUpSubcomponent.class)
public abstract class ActivityBuilderModule_ContributeMyTicketsActivityBackUp {

    private ActivityBuilderModule_ContributeMyTicketsActivityBackUp() {
    }

    /**
     * Scoped bindings are created once per subcomponent, and so once per injected
     * MyTicketsActivityBackUp.
     */
    @ActivityScope
    @Subcomponent
    public interface MyTicketsActivityBackUpSubcomponent extends AndroidInjector<MyTicketsActivityBackUp> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyTicketsActivityBackUp> {
        }
    }

    /**
     * Lookup matches the activity's runtime class exactly, so this entry serves only
     * MyTicketsActivityBackUp and not MyTicketsActivity.
     */
    @Binds
    @IntoMap
    @ClassKey(MyTicketsActivityBackUp.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyTicketsActivityBackUpSubcomponent.Factory builder);

}
