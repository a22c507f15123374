/*
 * Builds MobileTopupViewModel objects for Dagger. Each get call takes the Application from the
 * stored provider and constructs a new view model around it.
 */
package pk.jalnonix.mobiletopup.vm;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileTopupViewModel_Factory implements Factory<MobileTopupViewModel> {
  private final Provider<Application> applicationProvider;

  public MobileTopupViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MobileTopupViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static MobileTopupViewModel_Factory create(Provider<Application> applicationProvider) {
    return new MobileTopupViewModel_Factory(applicationProvider);
  }

  public static MobileTopupViewModel newInstance(Application application) {
    return new MobileTopupViewModel(application);
  }
}
