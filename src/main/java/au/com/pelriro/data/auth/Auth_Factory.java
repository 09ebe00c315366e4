/*
 * Supplies a new Auth on each get, while create always returns the one shared factory.
 */
package au.com.pelriro.data.auth;

import dagger.internal.Factory;

public final class Auth_Factory implements Factory<Auth> {
  private static final Auth_Factory INSTANCE = new Auth_Factory();

  @Override
  public Auth get() {
    return new Auth();
  }

  public static Factory<Auth> create() {
    return INSTANCE;
  }
}
