/*
 * Dagger factory that builds a BusUseCaseImp from three providers: a bus repository, error parsing
 * and the ORMLite database helper. create stores the providers, and each get resolves them all and
 * calls newInstance.
 */
package pk.jalnonix.bus.imp;

import com.db.DatabaseHelperORMLITE;

import dagger.internal.Factory;

import javax.inject.Provider;

import pk.jalnonix.bus.repository.BusRepository;
import pk.jalnonix.hotel.model.ParseErrors;

public final class BusUseCaseImp_Factory implements Factory<BusUseCaseImp> {
  private final Provider<BusRepository> busRepositoryProvider;

  private final Provider<ParseErrors> parseErrorsProvider;

  private final Provider<DatabaseHelperORMLITE> databaseHelperProvider;

  public BusUseCaseImp_Factory(Provider<BusRepository> busRepositoryProvider,
      Provider<ParseErrors> parseErrorsProvider,
      Provider<DatabaseHelperORMLITE> databaseHelperProvider) {
    this.busRepositoryProvider = busRepositoryProvider;
    this.parseErrorsProvider = parseErrorsProvider;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public BusUseCaseImp get() {
    return newInstance(busRepositoryProvider.get(), parseErrorsProvider.get(), databaseHelperProvider.get());
  }

  public static BusUseCaseImp_Factory create(Provider<BusRepository> busRepositoryProvider,
      Provider<ParseErrors> parseErrorsProvider,
      Provider<DatabaseHelperORMLITE> databaseHelperProvider) {
    return new BusUseCaseImp_Factory(busRepositoryProvider, parseErrorsProvider, databaseHelperProvider);
  }

  /**
   * Builds a use case from objects the caller already has, without providers. The argument order
   * must match the BusUseCaseImp constructor.
   */
  public static BusUseCaseImp newInstance(BusRepository busRepository, ParseErrors parseErrors,
      DatabaseHelperORMLITE databaseHelper) {
    return new BusUseCaseImp(busRepository, parseErrors, databaseHelper);
  }
}
