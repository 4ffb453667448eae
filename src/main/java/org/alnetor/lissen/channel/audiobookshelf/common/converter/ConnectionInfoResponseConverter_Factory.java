/*
 * Provides ConnectionInfoResponseConverter objects, which need no dependencies. create returns a
 * single shared factory, and every get call builds a new converter through newInstance.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.converter;

import dagger.internal.Factory;

public final class ConnectionInfoResponseConverter_Factory implements Factory<ConnectionInfoResponseConverter> {
  @Override
  public ConnectionInfoResponseConverter get() {
    return newInstance();
  }

  public static ConnectionInfoResponseConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConnectionInfoResponseConverter newInstance() {
    return new ConnectionInfoResponseConverter();
  }

  /**
   * Loaded only when create first touches INSTANCE, giving one lazily created factory whose
   * initialisation the JVM makes thread-safe.
   */
  private static final class InstanceHolder {
    static final ConnectionInfoResponseConverter_Factory INSTANCE = new ConnectionInfoResponseConverter_Factory();
  }
}
