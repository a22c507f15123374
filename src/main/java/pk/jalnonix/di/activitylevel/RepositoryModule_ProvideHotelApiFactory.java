/*
 * Produces HotelApi by passing a Retrofit taken from its provider to the module's provideHotelApi,
 * and turns a null result into an exception.
 */
package pk.jalnonix.di.activitylevel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pk.jalnonix.hotel.api.HotelApi;

import retrofit2.Retrofit;

public final class RepositoryModule_ProvideHotelApiFactory implements Factory<HotelApi> {
  private final RepositoryModule module;

  /**
   * Held as a provider rather than a Retrofit, so no Retrofit is obtained until get is called.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RepositoryModule_ProvideHotelApiFactory(RepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HotelApi get() {
    // Every call requests a Retrofit and invokes the module again, so the factory returns whatever
    // the module yields each time.
    return provideHotelApi(module, retrofitProvider.get());
  }

  public static RepositoryModule_ProvideHotelApiFactory create(RepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RepositoryModule_ProvideHotelApiFactory(module, retrofitProvider);
  }

  public static HotelApi provideHotelApi(RepositoryModule instance, Retrofit retrofit) {
    // checkNotNull returns the value unchanged when it is non-null, and otherwise throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideHotelApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
