/*
 * Builds PermissionViewModel instances for dependency injection: get() takes the Application from
 * the stored provider on each call and passes it to newInstance(), while create() wraps a provider
 * in a new factory.
 */
package pk.jalnonix;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionViewModel_Factory implements Factory<PermissionViewModel> {
  private final Provider<Application> applicationProvider;

  public PermissionViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PermissionViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static PermissionViewModel_Factory create(Provider<Application> applicationProvider) {
    return new PermissionViewModel_Factory(applicationProvider);
  }

  public static PermissionViewModel newInstance(Application application) {
    return new PermissionViewModel(application);
  }
}
