/*
 * Supplies AuthMethodResponseConverter objects to Dagger. The converter takes no dependencies, so
 * create returns one shared factory, while get constructs a new converter on every call.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.converter;

import dagger.internal.Factory;

public final class AuthMethodResponseConverter_Factory implements Factory<AuthMethodResponseConverter> {
  @Override
  public AuthMethodResponseConverter get() {
    return newInstance();
  }

  public static AuthMethodResponseConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthMethodResponseConverter newInstance() {
    return new AuthMethodResponseConverter();
  }

  /**
   * The holder class delays building the shared factory until create first reads INSTANCE. JVM
   * class initialisation makes that single creation thread-safe.
   */
  private static final class InstanceHolder {
    static final AuthMethodResponseConverter_Factory INSTANCE = new AuthMethodResponseConverter_Factory();
  }
}
