/*
 * Supplies BusApi to the graph by calling the module's provideBusApi with a Retrofit drawn from
 * its provider, and rejects a null result.
 */
package pk.jalnonix.di.activitylevel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pk.jalnonix.bus.api.BusApi;

import retrofit2.Retrofit;

public final class RepositoryModule_ProvideBusApiFactory implements Factory<BusApi> {
  private final RepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RepositoryModule_ProvideBusApiFactory(RepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BusApi get() {
    // Each get pulls a Retrofit and calls the module method again. Nothing is cached in this
    // class.
    return provideBusApi(module, retrofitProvider.get());
  }

  public static RepositoryModule_ProvideBusApiFactory create(RepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RepositoryModule_ProvideBusApiFactory(module, retrofitProvider);
  }

  public static BusApi provideBusApi(RepositoryModule instance, Retrofit retrofit) {
    // Static, so callers can run the module method without a factory instance. A null from the
    // module throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideBusApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
