/*
 * Assembles a Retrofit by calling AppModule's retrofit method with a Gson and an OkHttpClient
 * taken from its two providers. Both dependencies are resolved in get before the call, and the
 * static method turns a null result into a NullPointerException. The static method can also be
 * called directly with ready objects.
 */
package pk.jalnonix.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_Retrofit$jalnoNix_JalnoNixReleaseFactory implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  public AppModule_Retrofit$jalnoNix_JalnoNixReleaseFactory(AppModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so gsonProvider is asked before clientProvider, and
    // a failure in Gson stops the client from being requested.
    return retrofit$jalnoNix_JalnoNixRelease(module, gsonProvider.get(), clientProvider.get());
  }

  public static AppModule_Retrofit$jalnoNix_JalnoNixReleaseFactory create(AppModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider) {
    return new AppModule_Retrofit$jalnoNix_JalnoNixReleaseFactory(module, gsonProvider, clientProvider);
  }

  public static Retrofit retrofit$jalnoNix_JalnoNixRelease(AppModule instance, Gson gson,
      OkHttpClient client) {
    // The module method receives Gson first, then the client; a null Retrofit throws here.
    return Preconditions.checkNotNull(instance.retrofit$jalnoNix_JalnoNixRelease(gson, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
