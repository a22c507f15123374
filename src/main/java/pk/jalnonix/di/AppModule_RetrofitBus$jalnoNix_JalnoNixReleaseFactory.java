/*
 * Assembles a second Retrofit through AppModule's retrofitBus method, from a Gson and an
 * OkHttpClient supplied by providers. It has the same shape as the other Retrofit factory and
 * differs only in the module method it calls. Both dependencies are resolved in get, and the
 * static method rejects a null result.
 */
package pk.jalnonix.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_RetrofitBus$jalnoNix_JalnoNixReleaseFactory implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  public AppModule_RetrofitBus$jalnoNix_JalnoNixReleaseFactory(AppModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // gsonProvider is asked before clientProvider because arguments evaluate left to right; both
    // are asked again on every call.
    return retrofitBus$jalnoNix_JalnoNixRelease(module, gsonProvider.get(), clientProvider.get());
  }

  public static AppModule_RetrofitBus$jalnoNix_JalnoNixReleaseFactory create(AppModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider) {
    return new AppModule_RetrofitBus$jalnoNix_JalnoNixReleaseFactory(module, gsonProvider, clientProvider);
  }

  public static Retrofit retrofitBus$jalnoNix_JalnoNixRelease(AppModule instance, Gson gson,
      OkHttpClient clientBus) {
    // The client goes to the module method as clientBus; a null Retrofit from the module throws
    // here.
    return Preconditions.checkNotNull(instance.retrofitBus$jalnoNix_JalnoNixRelease(gson, clientBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
