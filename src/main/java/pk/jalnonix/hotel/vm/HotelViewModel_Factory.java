/*
 * Builds HotelViewModel objects for Dagger from an Application provider and a HotelUsecase
 * provider. Each get call pulls one value from each provider, in that order, and passes both to
 * the view model constructor, so every call creates a new view model.
 */
package pk.jalnonix.hotel.vm;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import pk.jalnonix.hotel.usecase.HotelUsecase;

public final class HotelViewModel_Factory implements Factory<HotelViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<HotelUsecase> hotelUsecaseProvider;

  public HotelViewModel_Factory(Provider<Application> applicationProvider,
      Provider<HotelUsecase> hotelUsecaseProvider) {
    this.applicationProvider = applicationProvider;
    this.hotelUsecaseProvider = hotelUsecaseProvider;
  }

  @Override
  public HotelViewModel get() {
    return newInstance(applicationProvider.get(), hotelUsecaseProvider.get());
  }

  public static HotelViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<HotelUsecase> hotelUsecaseProvider) {
    return new HotelViewModel_Factory(applicationProvider, hotelUsecaseProvider);
  }

  /**
   * Lets callers who already hold both values build the view model without providers.
   */
  public static HotelViewModel newInstance(Application application, HotelUsecase hotelUsecase) {
    return new HotelViewModel(application, hotelUsecase);
  }
}
