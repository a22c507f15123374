/*
 * Connects ThridPartyETicketActivity to dependency injection. The module names a child
 * subcomponent and binds its factory into the class-keyed multibound map, which the dispatching
 * injector reads when the activity asks to be injected.
 */
package pk.jalnonix.di.activitylevel;

import com.talmedor.needcharge.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.more_feature.third_party_e_ticket.ThridPartyETicketActivity;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributeThridPartyETicketActivity.ThridPartyETicketActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeThridPartyETicketActivity {
    private ActivityBuilderModule_ContributeThridPartyETicketActivity() {}

    @Binds
    @IntoMap
    @ClassKey(ThridPartyETicketActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ActivityBuilderModule_ContributeThridPartyETicketActivity.ThridPartyETicketActivitySubcomponent.Factory builder);

    /**
     * Each inject request creates a fresh subcomponent from the factory, so ActivityScope bindings
     * are not shared between two instances of this activity.
     */
    @ActivityScope
    @Subcomponent
    public interface ThridPartyETicketActivitySubcomponent extends AndroidInjector<ThridPartyETicketActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ThridPartyETicketActivity> {
        }
    }
}
