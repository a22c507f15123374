/*
 * Sets the ViewModelProvider.Factory field on a MobileTopUpFragment. Unlike the hotel fragment
 * injector, it injects only this one field.
 */
package pk.jalnonix.mobiletopup.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileTopUpFragment_MembersInjector implements MembersInjector<MobileTopUpFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public MobileTopUpFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<MobileTopUpFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new MobileTopUpFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(MobileTopUpFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Assigns the field directly, so MobileTopUpFragment.factory must be visible within this
   * package.
   */
  public static void injectFactory(MobileTopUpFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
