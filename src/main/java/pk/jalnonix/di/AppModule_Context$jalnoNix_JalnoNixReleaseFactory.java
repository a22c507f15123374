/*
 * Supplies the application Context for injection. It passes the Application from its provider to
 * AppModule's context method and rejects a null result. create only builds the factory; the
 * Application is resolved when get runs.
 */
package pk.jalnonix.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Context$jalnoNix_JalnoNixReleaseFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_Context$jalnoNix_JalnoNixReleaseFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // Asks applicationProvider on every call; this factory caches nothing, so any single-instance
    // behaviour comes from the provider.
    return context$jalnoNix_JalnoNixRelease(module, applicationProvider.get());
  }

  public static AppModule_Context$jalnoNix_JalnoNixReleaseFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_Context$jalnoNix_JalnoNixReleaseFactory(module, applicationProvider);
  }

  public static Context context$jalnoNix_JalnoNixRelease(AppModule instance,
      Application application) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(instance.context$jalnoNix_JalnoNixRelease(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
