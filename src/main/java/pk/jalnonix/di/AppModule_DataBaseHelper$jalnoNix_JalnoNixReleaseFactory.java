/*
 * Provides a DatabaseHelperORMLITE by handing the Context from its provider to AppModule's
 * dataBaseHelper method. get resolves the context first and then calls the static method. That
 * way, direct static calls and provider calls share one null check.
 */
package pk.jalnonix.di;

import android.content.Context;

import com.db.DatabaseHelperORMLITE;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_DataBaseHelper$jalnoNix_JalnoNixReleaseFactory implements Factory<DatabaseHelperORMLITE> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_DataBaseHelper$jalnoNix_JalnoNixReleaseFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseHelperORMLITE get() {
    // The context is resolved before the module method runs, so a failure while supplying the
    // context shows up at this call.
    return dataBaseHelper$jalnoNix_JalnoNixRelease(module, contextProvider.get());
  }

  public static AppModule_DataBaseHelper$jalnoNix_JalnoNixReleaseFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_DataBaseHelper$jalnoNix_JalnoNixReleaseFactory(module, contextProvider);
  }

  public static DatabaseHelperORMLITE dataBaseHelper$jalnoNix_JalnoNixRelease(
      AppModule instance, Context context) {
    // A null helper from the module is rejected here with a NullPointerException, instead of
    // failing later where the helper is used.
    return Preconditions.checkNotNull(instance.dataBaseHelper$jalnoNix_JalnoNixRelease(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
