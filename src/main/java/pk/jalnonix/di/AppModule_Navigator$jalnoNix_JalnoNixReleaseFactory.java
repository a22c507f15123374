/*
 * Provides a Navigator from AppModule's navigator method, which takes no arguments. get delegates
 * to the static method, so the non-null check applies on every path.
 */
package pk.jalnonix.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pk.jalnonix.Navigator;

public final class AppModule_Navigator$jalnoNix_JalnoNixReleaseFactory implements Factory<Navigator> {
  private final AppModule module;

  public AppModule_Navigator$jalnoNix_JalnoNixReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Navigator get() {
    return navigator$jalnoNix_JalnoNixRelease(module);
  }

  public static AppModule_Navigator$jalnoNix_JalnoNixReleaseFactory create(AppModule module) {
    return new AppModule_Navigator$jalnoNix_JalnoNixReleaseFactory(module);
  }

  public static Navigator navigator$jalnoNix_JalnoNixRelease(AppModule instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNull(instance.navigator$jalnoNix_JalnoNixRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
