/*
 * Builds BusScheduleActivityViewModel objects from an Application and a BusUseCase. get() draws
 * one value from each stored provider and calls the constructor. newInstance takes the two values
 * already resolved. create only bundles the providers, so nothing is built until get() runs.
 */
package pk.jalnonix.bus.vm;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import pk.jalnonix.bus.usecase.BusUseCase;

public final class BusScheduleActivityViewModel_Factory implements Factory<BusScheduleActivityViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<BusUseCase> busUseCaseProvider;

  public BusScheduleActivityViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BusUseCase> busUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.busUseCaseProvider = busUseCaseProvider;
  }

  @Override
  public BusScheduleActivityViewModel get() {
    // A new view model is constructed on every call. The providers are read in argument order,
    // application first.
    return new BusScheduleActivityViewModel(applicationProvider.get(), busUseCaseProvider.get());
  }

  public static BusScheduleActivityViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<BusUseCase> busUseCaseProvider) {
    return new BusScheduleActivityViewModel_Factory(applicationProvider, busUseCaseProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold both dependencies.
   */
  public static BusScheduleActivityViewModel newInstance(Application application,
      BusUseCase busUseCase) {
    return new BusScheduleActivityViewModel(application, busUseCase);
  }
}
