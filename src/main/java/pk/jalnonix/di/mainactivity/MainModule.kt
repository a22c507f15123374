/*
 * Provides activity-scoped hotel and bus use cases, each built from its repository plus the shared
 * ParseErrors; the bus one also gets the ORMLite helper.
 */
package pk.jalnonix.di.mainactivity

import com.db.DatabaseHelperORMLITE
import com.talmedor.needcharge.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

import pk.jalnonix.bus.imp.BusUseCaseImp
import pk.jalnonix.bus.repository.BusRepository
import pk.jalnonix.bus.usecase.BusUseCase
import pk.jalnonix.hotel.imp.HotelUsecaseImp
import pk.jalnonix.hotel.model.ParseErrors
import pk.jalnonix.hotel.repository.HotelRepository
import pk.jalnonix.hotel.usecase.HotelUsecase

@Module
class MainModule {

    @Provides
    @ActivityScope
    fun provideHotelUsecase(hotelRepository: HotelRepository, parseErrors: ParseErrors): HotelUsecase {
        return HotelUsecaseImp(hotelRepository, parseErrors)
    }

    /**
     * Matches BusScheduleModule's provider dependency for dependency. If both modules end up in
     * one component, Dagger reports a duplicate BusUseCase binding.
     */
    @Provides
    @ActivityScope
    fun provideBusUsecase(
        busRepository: BusRepository,
        parseErrors: ParseErrors,
        databaseHelperORMLITE: DatabaseHelperORMLITE
    ): BusUseCase {
        return BusUseCaseImp(busRepository, parseErrors, databaseHelperORMLITE)
    }
}
