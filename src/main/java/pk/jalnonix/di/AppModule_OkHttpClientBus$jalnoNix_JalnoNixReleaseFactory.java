/*
 * Builds a second OkHttpClient through AppModule's okHttpClientBus method, using the same kind of
 * logging interceptor as the other client factory. Both factories implement Factory<OkHttpClient>,
 * so they differ only in which module method they call. The RetrofitBus factory names its client
 * parameter clientBus.
 */
package pk.jalnonix.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class AppModule_OkHttpClientBus$jalnoNix_JalnoNixReleaseFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public AppModule_OkHttpClientBus$jalnoNix_JalnoNixReleaseFactory(AppModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is resolved on each call and passed as an argument, so the module method can
    // configure this client separately from the other one.
    return okHttpClientBus$jalnoNix_JalnoNixRelease(module, loggingInterceptorProvider.get());
  }

  public static AppModule_OkHttpClientBus$jalnoNix_JalnoNixReleaseFactory create(
      AppModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new AppModule_OkHttpClientBus$jalnoNix_JalnoNixReleaseFactory(module, loggingInterceptorProvider);
  }

  public static OkHttpClient okHttpClientBus$jalnoNix_JalnoNixRelease(AppModule instance,
      HttpLoggingInterceptor loggingInterceptor) {
    // Rejects a null client with a NullPointerException before it can reach a Retrofit builder.
    return Preconditions.checkNotNull(instance.okHttpClientBus$jalnoNix_JalnoNixRelease(loggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
