/*
 * Provides the component-wide singletons for networking, JSON, storage and navigation. One logging
 * interceptor feeds two identically configured OkHttp clients, and each client is paired by its
 * @Base or @Bus qualifier with a Retrofit. Both Retrofits share the one Gson through their
 * converter. The bound Application yields the Context behind the ORMLite helper and
 * SharedPreferences. Including RepositoryModule pulls its bindings into the same graph, where they
 * can consume these.
 */
package pk.jalnonix.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.db.DatabaseHelperORMLITE
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.talmedor.needcharge.di.scope.AppScope
import com.talmedor.needcharge.di.scope.Base
import com.talmedor.needcharge.di.scope.Bus
import com.j256.ormlite.android.apptools.OpenHelperManager
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.joda.time.DateTime
import org.joda.time.LocalDate

import pk.jalnonix.Navigator
import pk.jalnonix.di.activitylevel.RepositoryModule
import pk.jalnonix.hotel.model.ParseErrors
import pk.jalnonix.remote.client.DateTimeTypeAdapter
import pk.jalnonix.remote.client.GsonCustomConverterFactory
import pk.jalnonix.remote.client.LocalDateTypeAdapter

import retrofit2.Retrofit

@Module(includes = [(RepositoryModule::class)])
class AppModule {


    @Provides
    internal fun context(application: Application): Context {
        return application.applicationContext
    }

    // ok http client
    @AppScope
    @Base
    @Provides
    internal fun okHttpClient(loggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
        // Reads may take up to four minutes, while connecting and writing time out after 30
        // seconds. The @Bus client repeats these values separately, so a change here does not
        // reach it.
        return OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(4, TimeUnit.MINUTES)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .build()
    }

    // ok http client
    @AppScope
    @Bus
    @Provides
    internal fun okHttpClientBus(loggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
        return OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(4, TimeUnit.MINUTES)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .build()
    }

    @AppScope
    @Base
    @Provides
    internal fun retrofit(
        gson: Gson, @Base okHttpClient: OkHttpClient
    ): Retrofit {
        // Retrofit rejects a base URL whose path lacks a trailing '/', so whatever ServerHost.url
        // returns must keep it. The coroutine adapter lets service methods return Deferred
        // results.
        return Retrofit.Builder().baseUrl(pk.jalnonix.apicalls.ServerHost.url("https://mobapp.tickets.example/rest/LnmlEticket/"))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(GsonCustomConverterFactory.create(gson)).client(okHttpClient).build()

    }

    @AppScope
    @Bus
    @Provides
    internal fun retrofitBus(
        gson: Gson, @Bus okHttpClient: OkHttpClient
    ): Retrofit {
       var retrofit:Retrofit?=null
         // Differs from the @Base Retrofit only in its path and its client, so services meant for
         // bus endpoints must be built from the @Bus-qualified Retrofit.
         retrofit= Retrofit.Builder().baseUrl(pk.jalnonix.apicalls.ServerHost.url("https://mobapp.tickets.example/demo/rest/bus/"))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(GsonCustomConverterFactory.create(gson)).client(okHttpClient).build()
        return retrofit
    }

    @AppScope
    @Provides
    internal fun dataBaseHelper(context: Context): DatabaseHelperORMLITE {
        // OpenHelperManager hands out one shared helper and counts each getHelper call; the scope
        // limits this to one call per component.
        return OpenHelperManager.getHelper<DatabaseHelperORMLITE>(context, DatabaseHelperORMLITE::class.java)
    }

    @AppScope
    @Provides
    internal fun gson(): Gson {
        // The pattern applies to java.util.Date only, because DateTime and LocalDate go through
        // their registered adapters. Lenient mode lets the parser accept slightly malformed JSON.
        return GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").registerTypeAdapter(DateTime::class.java, DateTimeTypeAdapter())
            .registerTypeAdapter(LocalDate::class.java, LocalDateTypeAdapter()).setPrettyPrinting().setLenient()
            .create()
    }

    @AppScope
    @Provides
    internal fun parseErrors(gson: Gson): ParseErrors {
        // Shares the scoped Gson, so error bodies are read with the same adapters and settings as
        // normal responses.
        return ParseErrors(gson)
    }

    @AppScope
    @Provides
    internal fun navigator(): Navigator {
        return Navigator()
    }


    @AppScope
    @Provides
    internal fun httpLoggingInterceptor(): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor()
        // NONE logs nothing. Both clients share this one scoped interceptor, so raising the level
        // changes logging for both.
        logging.level = HttpLoggingInterceptor.Level.NONE
        return logging
    }

    @AppScope
    @Provides
    internal fun sharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("JalnoNix", Context.MODE_PRIVATE)
    }


}
