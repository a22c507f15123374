/*
 * Provides SharedPreferences by passing the Context from its provider to AppModule's
 * sharedPreferences method. get resolves the Context and then delegates to the static method, so
 * both paths share the non-null check.
 */
package pk.jalnonix.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_SharedPreferences$jalnoNix_JalnoNixReleaseFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_SharedPreferences$jalnoNix_JalnoNixReleaseFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is requested on every call; this factory keeps no SharedPreferences between
    // calls.
    return sharedPreferences$jalnoNix_JalnoNixRelease(module, contextProvider.get());
  }

  public static AppModule_SharedPreferences$jalnoNix_JalnoNixReleaseFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_SharedPreferences$jalnoNix_JalnoNixReleaseFactory(module, contextProvider);
  }

  public static SharedPreferences sharedPreferences$jalnoNix_JalnoNixRelease(
      AppModule instance, Context context) {
    // A null SharedPreferences from the module is rejected here with a NullPointerException,
    // rather than failing when a value is first read.
    return Preconditions.checkNotNull(instance.sharedPreferences$jalnoNix_JalnoNixRelease(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
