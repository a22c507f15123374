/*
 * Supplies a HotelUsecase from MainModule.provideHotelUsecase to Dagger. Each get() takes a
 * HotelRepository and a ParseErrors from its two providers. It passes them, with the module, to
 * the static provideHotelUsecase, which refuses a null result; create builds an instance from the
 * module and providers.
 */
package pk.jalnonix.di.mainactivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pk.jalnonix.hotel.model.ParseErrors;
import pk.jalnonix.hotel.repository.HotelRepository;
import pk.jalnonix.hotel.usecase.HotelUsecase;

public final class MainModule_ProvideHotelUsecaseFactory implements Factory<HotelUsecase> {
  private final MainModule module;

  private final Provider<HotelRepository> hotelRepositoryProvider;

  private final Provider<ParseErrors> parseErrorsProvider;

  public MainModule_ProvideHotelUsecaseFactory(MainModule module,
      Provider<HotelRepository> hotelRepositoryProvider,
      Provider<ParseErrors> parseErrorsProvider) {
    this.module = module;
    this.hotelRepositoryProvider = hotelRepositoryProvider;
    this.parseErrorsProvider = parseErrorsProvider;
  }

  @Override
  public HotelUsecase get() {
    // Both providers are asked again on every call, and no result is cached here.
    return provideHotelUsecase(module, hotelRepositoryProvider.get(), parseErrorsProvider.get());
  }

  public static MainModule_ProvideHotelUsecaseFactory create(MainModule module,
      Provider<HotelRepository> hotelRepositoryProvider,
      Provider<ParseErrors> parseErrorsProvider) {
    return new MainModule_ProvideHotelUsecaseFactory(module, hotelRepositoryProvider, parseErrorsProvider);
  }

  public static HotelUsecase provideHotelUsecase(MainModule instance,
      HotelRepository hotelRepository, ParseErrors parseErrors) {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideHotelUsecase(hotelRepository, parseErrors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
