/*
 * Provides a ParseErrors object by passing a Gson from its provider to AppModule's parseErrors
 * method. get fetches the Gson, then delegates to the static method, which rejects a null result.
 */
package pk.jalnonix.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pk.jalnonix.hotel.model.ParseErrors;

public final class AppModule_ParseErrors$jalnoNix_JalnoNixReleaseFactory implements Factory<ParseErrors> {
  private final AppModule module;

  private final Provider<Gson> gsonProvider;

  public AppModule_ParseErrors$jalnoNix_JalnoNixReleaseFactory(AppModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ParseErrors get() {
    // A Gson is requested on every call; whether that is the same instance each time depends on
    // the provider.
    return parseErrors$jalnoNix_JalnoNixRelease(module, gsonProvider.get());
  }

  public static AppModule_ParseErrors$jalnoNix_JalnoNixReleaseFactory create(AppModule module,
      Provider<Gson> gsonProvider) {
    return new AppModule_ParseErrors$jalnoNix_JalnoNixReleaseFactory(module, gsonProvider);
  }

  public static ParseErrors parseErrors$jalnoNix_JalnoNixRelease(AppModule instance,
      Gson gson) {
    // A null ParseErrors from the module throws here with this message.
    return Preconditions.checkNotNull(instance.parseErrors$jalnoNix_JalnoNixRelease(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
