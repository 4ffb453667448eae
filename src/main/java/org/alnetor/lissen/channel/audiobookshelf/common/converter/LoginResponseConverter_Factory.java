/*
 * Supplies dependency-free LoginResponseConverter objects. create always returns one shared
 * factory, and get and newInstance each produce a new converter.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.converter;

import dagger.internal.Factory;

public final class LoginResponseConverter_Factory implements Factory<LoginResponseConverter> {
  @Override
  public LoginResponseConverter get() {
    return newInstance();
  }

  public static LoginResponseConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginResponseConverter newInstance() {
    return new LoginResponseConverter();
  }

  /**
   * The holder class makes the shared factory lazily on first access, and class loading guarantees
   * one instance.
   */
  private static final class InstanceHolder {
    static final LoginResponseConverter_Factory INSTANCE = new LoginResponseConverter_Factory();
  }
}
