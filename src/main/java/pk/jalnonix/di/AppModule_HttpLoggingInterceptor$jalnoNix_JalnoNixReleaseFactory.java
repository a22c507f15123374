/*
 * Supplies the HttpLoggingInterceptor that the OkHttpClient factories take through their
 * providers. It calls AppModule's method, which takes no inputs, and turns a null result into an
 * exception before it can reach a client.
 */
package pk.jalnonix.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class AppModule_HttpLoggingInterceptor$jalnoNix_JalnoNixReleaseFactory implements Factory<HttpLoggingInterceptor> {
  private final AppModule module;

  public AppModule_HttpLoggingInterceptor$jalnoNix_JalnoNixReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // Every get calls the module method again; nothing is cached in this factory.
    return httpLoggingInterceptor$jalnoNix_JalnoNixRelease(module);
  }

  public static AppModule_HttpLoggingInterceptor$jalnoNix_JalnoNixReleaseFactory create(
      AppModule module) {
    return new AppModule_HttpLoggingInterceptor$jalnoNix_JalnoNixReleaseFactory(module);
  }

  public static HttpLoggingInterceptor httpLoggingInterceptor$jalnoNix_JalnoNixRelease(
      AppModule instance) {
    return Preconditions.checkNotNull(instance.httpLoggingInterceptor$jalnoNix_JalnoNixRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
