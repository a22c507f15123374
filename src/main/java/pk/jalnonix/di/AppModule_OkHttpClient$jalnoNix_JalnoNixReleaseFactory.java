/*
 * Builds an OkHttpClient through AppModule's okHttpClient method, feeding it the logging
 * interceptor obtained from the provider. get resolves the interceptor, passes it as a plain
 * argument to the static method, and has a null client rejected there.
 */
package pk.jalnonix.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class AppModule_OkHttpClient$jalnoNix_JalnoNixReleaseFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public AppModule_OkHttpClient$jalnoNix_JalnoNixReleaseFactory(AppModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is fetched before the module method runs, so the module gets a ready object
    // rather than a provider.
    return okHttpClient$jalnoNix_JalnoNixRelease(module, loggingInterceptorProvider.get());
  }

  public static AppModule_OkHttpClient$jalnoNix_JalnoNixReleaseFactory create(
      AppModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new AppModule_OkHttpClient$jalnoNix_JalnoNixReleaseFactory(module, loggingInterceptorProvider);
  }

  public static OkHttpClient okHttpClient$jalnoNix_JalnoNixRelease(AppModule instance,
      HttpLoggingInterceptor loggingInterceptor) {
    // A null client from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.okHttpClient$jalnoNix_JalnoNixRelease(loggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
