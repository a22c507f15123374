/*
 * Builds HotelRepositoryImp objects for Dagger. Each get call asks the stored HotelApi provider
 * for an api and passes it to the repository constructor, so every call returns a newly
 * constructed repository.
 */
package pk.jalnonix.hotel.imp;

import dagger.internal.Factory;

import javax.inject.Provider;

import pk.jalnonix.hotel.api.HotelApi;

public final class HotelRepositoryImp_Factory implements Factory<HotelRepositoryImp> {
  private final Provider<HotelApi> hotelApiProvider;

  public HotelRepositoryImp_Factory(Provider<HotelApi> hotelApiProvider) {
    this.hotelApiProvider = hotelApiProvider;
  }

  @Override
  public HotelRepositoryImp get() {
    return newInstance(hotelApiProvider.get());
  }

  public static HotelRepositoryImp_Factory create(Provider<HotelApi> hotelApiProvider) {
    return new HotelRepositoryImp_Factory(hotelApiProvider);
  }

  /**
   * Takes a HotelApi already in hand, with no provider involved; get also routes through here.
   */
  public static HotelRepositoryImp newInstance(HotelApi hotelApi) {
    return new HotelRepositoryImp(hotelApi);
  }
}
