/*
 * Builds HotelUsecaseImp objects for Dagger from two stored providers, one for the HotelRepository
 * and one for the ParseErrors helper. Each get call pulls one value from each provider and hands
 * both to the use case constructor, which returns a new instance on every call.
 */
package pk.jalnonix.hotel.imp;

import dagger.internal.Factory;

import javax.inject.Provider;

import pk.jalnonix.hotel.model.ParseErrors;
import pk.jalnonix.hotel.repository.HotelRepository;

public final class HotelUsecaseImp_Factory implements Factory<HotelUsecaseImp> {
  private final Provider<HotelRepository> hotelRepositoryProvider;

  private final Provider<ParseErrors> parseErrorsProvider;

  public HotelUsecaseImp_Factory(Provider<HotelRepository> hotelRepositoryProvider,
      Provider<ParseErrors> parseErrorsProvider) {
    this.hotelRepositoryProvider = hotelRepositoryProvider;
    this.parseErrorsProvider = parseErrorsProvider;
  }

  @Override
  public HotelUsecaseImp get() {
    // Java evaluates arguments left to right, so the repository provider is always asked before
    // the ParseErrors provider.
    return newInstance(hotelRepositoryProvider.get(), parseErrorsProvider.get());
  }

  public static HotelUsecaseImp_Factory create(Provider<HotelRepository> hotelRepositoryProvider,
      Provider<ParseErrors> parseErrorsProvider) {
    return new HotelUsecaseImp_Factory(hotelRepositoryProvider, parseErrorsProvider);
  }

  public static HotelUsecaseImp newInstance(HotelRepository hotelRepository,
      ParseErrors parseErrors) {
    return new HotelUsecaseImp(hotelRepository, parseErrors);
  }
}
