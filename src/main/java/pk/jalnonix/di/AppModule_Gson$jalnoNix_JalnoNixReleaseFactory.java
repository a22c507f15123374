/*
 * Produces a Gson by calling AppModule's gson method, which takes no inputs. get goes through the
 * static method, so the non-null check applies on both paths.
 */
package pk.jalnonix.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_Gson$jalnoNix_JalnoNixReleaseFactory implements Factory<Gson> {
  private final AppModule module;

  public AppModule_Gson$jalnoNix_JalnoNixReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // Returns whatever the module method builds on each call; the factory keeps no instance of its
    // own.
    return gson$jalnoNix_JalnoNixRelease(module);
  }

  public static AppModule_Gson$jalnoNix_JalnoNixReleaseFactory create(AppModule module) {
    return new AppModule_Gson$jalnoNix_JalnoNixReleaseFactory(module);
  }

  public static Gson gson$jalnoNix_JalnoNixRelease(AppModule instance) {
    return Preconditions.checkNotNull(instance.gson$jalnoNix_JalnoNixRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
