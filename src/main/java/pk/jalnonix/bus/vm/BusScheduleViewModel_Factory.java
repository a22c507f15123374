/*
 * Builds BusScheduleViewModel objects that need only an Application. get() resolves it from the
 * stored provider on every call, while newInstance accepts it directly.
 */
package pk.jalnonix.bus.vm;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusScheduleViewModel_Factory implements Factory<BusScheduleViewModel> {
  private final Provider<Application> applicationProvider;

  public BusScheduleViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BusScheduleViewModel get() {
    // Constructs a fresh view model on every call.
    return new BusScheduleViewModel(applicationProvider.get());
  }

  public static BusScheduleViewModel_Factory create(Provider<Application> applicationProvider) {
    return new BusScheduleViewModel_Factory(applicationProvider);
  }

  /**
   * Used when the Application is already at hand.
   */
  public static BusScheduleViewModel newInstance(Application application) {
    return new BusScheduleViewModel(application);
  }
}
