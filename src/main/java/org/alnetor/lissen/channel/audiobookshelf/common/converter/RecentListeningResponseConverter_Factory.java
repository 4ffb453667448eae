/*
 * Supplies RecentListeningResponseConverter objects with no dependencies. create returns a single
 * lazily built factory, and get constructs a fresh converter on each call through newInstance.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.converter;

import dagger.internal.Factory;

public final class RecentListeningResponseConverter_Factory implements Factory<RecentListeningResponseConverter> {
  @Override
  public RecentListeningResponseConverter get() {
    return newInstance();
  }

  public static RecentListeningResponseConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecentListeningResponseConverter newInstance() {
    return new RecentListeningResponseConverter();
  }

  /**
   * The lazy holder pattern: INSTANCE is built once, on first access, with thread safety coming
   * from JVM class initialisation.
   */
  private static final class InstanceHolder {
    static final RecentListeningResponseConverter_Factory INSTANCE = new RecentListeningResponseConverter_Factory();
  }
}
