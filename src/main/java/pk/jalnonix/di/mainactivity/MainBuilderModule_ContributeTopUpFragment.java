/*
 * Puts a subcomponent factory for MobileTopUpFragment into Dagger's map of Android injector
 * factories, keyed by the fragment's class, so dagger.android can inject that fragment through a
 * fresh subcomponent.
 */
package pk.jalnonix.di.mainactivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pk.jalnonix.mobiletopup.ui.MobileTopUpFragment;

@dagger.Module(subcomponents = MainBuilderModule_ContributeTopUpFragment.MobileTopUpFragmentSubcomponent.class)
public abstract class MainBuilderModule_ContributeTopUpFragment {
  private MainBuilderModule_ContributeTopUpFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MobileTopUpFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MobileTopUpFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MobileTopUpFragmentSubcomponent extends AndroidInjector<MobileTopUpFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MobileTopUpFragment> {}
  }
}
