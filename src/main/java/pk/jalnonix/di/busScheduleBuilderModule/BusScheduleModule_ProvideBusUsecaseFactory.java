/*
 * Supplies a BusUseCase to Dagger by delegating to BusScheduleModule.provideBusUsecase. Each call
 * to get() pulls a BusRepository, a ParseErrors and a DatabaseHelperORMLITE from the three
 * providers. It then hands them, with the module, to the static provideBusUsecase, which rejects a
 * null result. The static create method builds an instance from the same module and providers as
 * the constructor.
 */
package pk.jalnonix.di.busScheduleBuilderModule;

import com.db.DatabaseHelperORMLITE;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pk.jalnonix.bus.repository.BusRepository;
import pk.jalnonix.bus.usecase.BusUseCase;
import pk.jalnonix.hotel.model.ParseErrors;

public final class BusScheduleModule_ProvideBusUsecaseFactory implements Factory<BusUseCase> {
  private final BusScheduleModule module;

  private final Provider<BusRepository> busRepositoryProvider;

  private final Provider<ParseErrors> parseErrorsProvider;

  private final Provider<DatabaseHelperORMLITE> databaseHelperORMLITEProvider;

  public BusScheduleModule_ProvideBusUsecaseFactory(BusScheduleModule module,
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
    // Every call asks all three providers again, and nothing is cached here. Whether the same
    // instances come back depends on how those providers are scoped.
    return provideBusUsecase(module, busRepositoryProvider.get(), parseErrorsProvider.get(), databaseHelperORMLITEProvider.get());
  }

  public static BusScheduleModule_ProvideBusUsecaseFactory create(BusScheduleModule module,
      Provider<BusRepository> busRepositoryProvider,
      Provider<ParseErrors> parseErrorsProvider,
      Provider<DatabaseHelperORMLITE> databaseHelperORMLITEProvider) {
    return new BusScheduleModule_ProvideBusUsecaseFactory(module, busRepositoryProvider, parseErrorsProvider, databaseHelperORMLITEProvider);
  }

  public static BusUseCase provideBusUsecase(BusScheduleModule instance,
      BusRepository busRepository, ParseErrors parseErrors,
      DatabaseHelperORMLITE databaseHelperORMLITE) {
    // If the module method returns null, this throws NullPointerException with this message
    // instead of letting null into the graph.
    return Preconditions.checkNotNull(instance.provideBusUsecase(busRepository, parseErrors, databaseHelperORMLITE), "Cannot return null from a non-@Nullable @Provides method");
  }
}
