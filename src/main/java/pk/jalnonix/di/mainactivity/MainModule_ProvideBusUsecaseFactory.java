/*
 * Supplies a BusUseCase from MainModule.provideBusUsecase to Dagger. Each get() fetches a
 * BusRepository, a ParseErrors and a DatabaseHelperORMLITE from its providers. It passes them,
 * with the module, to the static provideBusUsecase, which refuses a null result. The static create
 * method wires an instance from the module and the three providers.
 */
package pk.jalnonix.di.mainactivity;

import com.db.DatabaseHelperORMLITE;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pk.jalnonix.bus.repository.BusRepository;
import pk.jalnonix.bus.usecase.BusUseCase;
import pk.jalnonix.hotel.model.ParseErrors;

public final class MainModule_ProvideBusUsecaseFactory implements Factory<BusUseCase> {
  private final MainModule module;

  private final Provider<BusRepository> busRepositoryProvider;

  private final Provider<ParseErrors> parseErrorsProvider;

  private final Provider<DatabaseHelperORMLITE> databaseHelperORMLITEProvider;

  public MainModule_ProvideBusUsecaseFactory(MainModule module,
      Provider<BusRepository> busRepositoryProvider,
      Provider<ParseErrors> parseErrorsProvider,
      Provider<DatabaseHelperORMLITE> databaseHelperORMLITEProvider) {
    this.module = module;
    this.busRepositoryProvider = busRepositoryProvider;
    this.parseErrorsProvider = parseErrorsProvider;
    this.databaseHelperORMLITEProvider = databaseHelperORMLITEProvider;
  }

  @Override
  public BusUseCase get() {
    // The providers are queried afresh on each call; any reuse of instances comes only from their
    // own scoping.
    return provideBusUsecase(module, busRepositoryProvider.get(), parseErrorsProvider.get(), databaseHelperORMLITEProvider.get());
  }

  public static MainModule_ProvideBusUsecaseFactory create(MainModule module,
      Provider<BusRepository> busRepositoryProvider,
      Provider<ParseErrors> parseErrorsProvider,
      Provider<DatabaseHelperORMLITE> databaseHelperORMLITEProvider) {
    return new MainModule_ProvideBusUsecaseFactory(module, busRepositoryProvider, parseErrorsProvider, databaseHelperORMLITEProvider);
  }

  public static BusUseCase provideBusUsecase(MainModule instance, BusRepository busRepository,
      ParseErrors parseErrors, DatabaseHelperORMLITE databaseHelperORMLITE) {
    // A null from MainModule's method raises NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideBusUsecase(busRepository, parseErrors, databaseHelperORMLITE), "Cannot return null from a non-@Nullable @Provides method");
  }
}
