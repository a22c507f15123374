/*
 * Creates HotelRepository from a HotelApi. get pulls the api from its provider, passes it to the
 * module's provideHotelRepository, and rejects null, so the hotel repository depends on the
 * HotelApi binding.
 */
package pk.jalnonix.di.activitylevel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pk.jalnonix.hotel.api.HotelApi;
import pk.jalnonix.hotel.repository.HotelRepository;

public final class RepositoryModule_ProvideHotelRepositoryFactory implements Factory<HotelRepository> {
  private final RepositoryModule module;

  /**
   * Whatever binding supplies HotelApi is reached through this provider only when a repository is
   * requested.
   */
  private final Provider<HotelApi> hotelApiProvider;

  public RepositoryModule_ProvideHotelRepositoryFactory(RepositoryModule module,
      Provider<HotelApi> hotelApiProvider) {
    this.module = module;
    this.hotelApiProvider = hotelApiProvider;
  }

  @Override
  public HotelRepository get() {
    // No result is stored, so two get calls invoke provideHotelRepository twice, each with the api
    // the provider returns at that moment.
    return provideHotelRepository(module, hotelApiProvider.get());
  }

  public static RepositoryModule_ProvideHotelRepositoryFactory create(RepositoryModule module,
      Provider<HotelApi> hotelApiProvider) {
    // The static create and the public constructor give the same result; create just wraps the
    // constructor call.
    return new RepositoryModule_ProvideHotelRepositoryFactory(module, hotelApiProvider);
  }

  public static HotelRepository provideHotelRepository(RepositoryModule instance, HotelApi api) {
    // If the module returns null, NullPointerException is thrown with this message.
    return Preconditions.checkNotNull(instance.provideHotelRepository(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
