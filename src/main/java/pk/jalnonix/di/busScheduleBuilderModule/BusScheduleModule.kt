/*
 * Provides one BusUseCase per activity scope, built from the bus repository, the shared
 * ParseErrors and the ORMLite database helper.
 */
package pk.jalnonix.di.busScheduleBuilderModule

import com.db.DatabaseHelperORMLITE
import com.talmedor.needcharge.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

import pk.jalnonix.bus.imp.BusUseCaseImp
import pk.jalnonix.bus.repository.BusRepository
import pk.jalnonix.bus.usecase.BusUseCase
import pk.jalnonix.hotel.model.ParseErrors

@Module
class BusScheduleModule {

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
