/*
 * Dagger factory for SessionAuth. create returns one shared factory instance, and get and
 * newInstance each build a new SessionAuth with its no-argument constructor.
 */
package pk.jalnonix.remote.client;

import dagger.internal.Factory;

public final class SessionAuth_Factory implements Factory<SessionAuth> {
  private static final SessionAuth_Factory INSTANCE = new SessionAuth_Factory();

  @Override
  public SessionAuth get() {
    return new SessionAuth();
  }

  public static SessionAuth_Factory create() {
    return INSTANCE;
  }

  public static SessionAuth newInstance() {
    return new SessionAuth();
  }
}
