/*
 * Builds BusRepository for the graph. On each get, it fetches a BusApi from its provider and hands
 * it to the module's provideBusRepository, and it rejects a null result.
 */
package pk.jalnonix.di.activitylevel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pk.jalnonix.bus.api.BusApi;
import pk.jalnonix.bus.repository.BusRepository;

public final class RepositoryModule_ProvideBusRepositoryFactory implements Factory<BusRepository> {
  private final RepositoryModule module;

  /**
   * Resolved lazily, so a BusApi is requested only when get runs and not when this factory is
   * constructed.
   */
  private final Provider<BusApi> busApiProvider;

  public RepositoryModule_ProvideBusRepositoryFactory(RepositoryModule module,
      Provider<BusApi> busApiProvider) {
    this.module = module;
    this.busApiProvider = busApiProvider;
  }

  @Override
  public BusRepository get() {
    return provideBusRepository(module, busApiProvider.get());
  }

  public static RepositoryModule_ProvideBusRepositoryFactory create(RepositoryModule module,
      Provider<BusApi> busApiProvider) {
    return new RepositoryModule_ProvideBusRepositoryFactory(module, busApiProvider);
  }

  public static BusRepository provideBusRepository(RepositoryModule instance, BusApi api) {
    // The module instance and the api are passed explicitly, so this works with any
    // RepositoryModule. A null return fails here with NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNull(instance.provideBusRepository(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
