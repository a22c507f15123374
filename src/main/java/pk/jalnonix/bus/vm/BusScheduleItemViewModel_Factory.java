/*
 * Produces BusScheduleItemViewModel instances from an Application and a BusUseCase. get() resolves
 * both through the held providers and constructs the model. newInstance builds one from values
 * already in hand. Providers are kept rather than values, so each get() reads them afresh.
 */
package pk.jalnonix.bus.vm;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import pk.jalnonix.bus.usecase.BusUseCase;

public final class BusScheduleItemViewModel_Factory implements Factory<BusScheduleItemViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<BusUseCase> busUseCaseProvider;

  public BusScheduleItemViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BusUseCase> busUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.busUseCaseProvider = busUseCaseProvider;
  }

  @Override
  public BusScheduleItemViewModel get() {
    // Each call yields a separate view model; the application provider is asked before the use
    // case one.
    return new BusScheduleItemViewModel(applicationProvider.get(), busUseCaseProvider.get());
  }

  public static BusScheduleItemViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<BusUseCase> busUseCaseProvider) {
    return new BusScheduleItemViewModel_Factory(applicationProvider, busUseCaseProvider);
  }

  /**
   * Bypasses the providers when both arguments are already available.
   */
  public static BusScheduleItemViewModel newInstance(Application application,
      BusUseCase busUseCase) {
    return new BusScheduleItemViewModel(application, busUseCase);
  }
}
