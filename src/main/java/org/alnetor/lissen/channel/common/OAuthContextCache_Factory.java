/*
 * Supplies OAuthContextCache objects to Dagger; this factory builds a new cache on every get, and
 * create always returns one shared factory.
 */
package org.alnetor.lissen.channel.common;

import dagger.internal.Factory;

public final class OAuthContextCache_Factory implements Factory<OAuthContextCache> {
  @Override
  public OAuthContextCache get() {
    return newInstance();
  }

  public static OAuthContextCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OAuthContextCache newInstance() {
    return new OAuthContextCache();
  }

  /**
   * The shared factory is built lazily on the first create call; the JVM initializes it once.
   */
  private static final class InstanceHolder {
    static final OAuthContextCache_Factory INSTANCE = new OAuthContextCache_Factory();
  }
}
