/*
 * Dagger factory that builds a BusRepositoryImp from a provided BusApi. Each get asks the provider
 * for a fresh BusApi and constructs a new repository.
 */
package pk.jalnonix.bus.imp;

import dagger.internal.Factory;

import javax.inject.Provider;

import pk.jalnonix.bus.api.BusApi;

public final class BusRepositoryImp_Factory implements Factory<BusRepositoryImp> {
  private final Provider<BusApi> busApiProvider;

  public BusRepositoryImp_Factory(Provider<BusApi> busApiProvider) {
    this.busApiProvider = busApiProvider;
  }

  @Override
  public BusRepositoryImp get() {
    return newInstance(busApiProvider.get());
  }

  public static BusRepositoryImp_Factory create(Provider<BusApi> busApiProvider) {
    return new BusRepositoryImp_Factory(busApiProvider);
  }

  /**
   * Lets code outside the graph build a repository directly from a BusApi it already has.
   */
  public static BusRepositoryImp newInstance(BusApi busApi) {
    return new BusRepositoryImp(busApi);
  }
}
