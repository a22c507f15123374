/*
 * Supplies the hotel and bus network layers to Dagger. Each API is built by a qualified Retrofit
 * instance, and each repository wraps the API provided just above it, so asking for a repository
 * pulls in its API and its Retrofit first.
 */
package pk.jalnonix.di.activitylevel

import com.talmedor.needcharge.di.scope.Base
import com.talmedor.needcharge.di.scope.Bus

import dagger.Module
import dagger.Provides

import pk.jalnonix.bus.api.BusApi
import pk.jalnonix.bus.imp.BusRepositoryImp
import pk.jalnonix.bus.repository.BusRepository
import pk.jalnonix.hotel.api.HotelApi
import pk.jalnonix.hotel.imp.HotelRepositoryImp
import pk.jalnonix.hotel.repository.HotelRepository

import retrofit2.Retrofit

/**
 * Across the app, all the repositories and api service need to be injected here
 * */
@Module(includes = [ViewModelModule::class])
class RepositoryModule {
    @Provides
    fun provideHotelApi(@Base retrofit: Retrofit): HotelApi {
        return retrofit.create(HotelApi::class.java)
    }

    @Provides
    fun provideHotelRepository(hotelApi: HotelApi): HotelRepository {
        return HotelRepositoryImp(hotelApi)
    }

    @Provides
    fun provideBusApi(@Bus retrofit: Retrofit): BusApi {
        return retrofit.create(BusApi::class.java)
    }

    @Provides
    fun provideBusRepository(busApi: BusApi): BusRepository {
        return BusRepositoryImp(busApi)
    }
}
