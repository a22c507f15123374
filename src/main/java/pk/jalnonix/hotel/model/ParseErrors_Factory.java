/*
 * Builds ParseErrors objects for Dagger: each get call takes a Gson from the stored provider and
 * wraps it in a new ParseErrors.
 */
package pk.jalnonix.hotel.model;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParseErrors_Factory implements Factory<ParseErrors> {
  private final Provider<Gson> gsonProvider;

  public ParseErrors_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ParseErrors get() {
    return newInstance(gsonProvider.get());
  }

  public static ParseErrors_Factory create(Provider<Gson> gsonProvider) {
    return new ParseErrors_Factory(gsonProvider);
  }

  public static ParseErrors newInstance(Gson gson) {
    return new ParseErrors(gson);
  }
}
