/*
 * Creates BusSelectionViewModel instances from an Application and a BusUseCase. get() pulls both
 * from the stored providers on each call and invokes the constructor. newInstance does the same
 * with values already resolved. create merely wraps the providers.
 */
package pk.jalnonix.bus.vm;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import pk.jalnonix.bus.usecase.BusUseCase;

public final class BusSelectionViewModel_Factory implements Factory<BusSelectionViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<BusUseCase> busUseCaseProvider;

  public BusSelectionViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BusUseCase> busUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.busUseCaseProvider = busUseCaseProvider;
  }

  @Override
  public BusSelectionViewModel get() {
    // A new view model per call, with the application fetched before the use case.
    return new BusSelectionViewModel(applicationProvider.get(), busUseCaseProvider.get());
  }

  public static BusSelectionViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<BusUseCase> busUseCaseProvider) {
    return new BusSelectionViewModel_Factory(applicationProvider, busUseCaseProvider);
  }

  /**
   * Takes both dependencies directly, without going through any provider.
   */
  public static BusSelectionViewModel newInstance(Application application,
      BusUseCase busUseCase) {
    return new BusSelectionViewModel(application, busUseCase);
  }
}
