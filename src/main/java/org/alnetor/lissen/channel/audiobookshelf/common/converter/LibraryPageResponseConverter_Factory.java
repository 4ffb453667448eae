/*
 * Supplies LibraryPageResponseConverter objects without dependencies. create always returns the
 * same lazily created factory, while get constructs a new converter on every call.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.converter;

import dagger.internal.Factory;

public final class LibraryPageResponseConverter_Factory implements Factory<LibraryPageResponseConverter> {
  @Override
  public LibraryPageResponseConverter get() {
    return newInstance();
  }

  public static LibraryPageResponseConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LibraryPageResponseConverter newInstance() {
    return new LibraryPageResponseConverter();
  }

  /**
   * The nested holder defers creating the shared factory until its first use and relies on class
   * loading for thread safety.
   */
  private static final class InstanceHolder {
    static final LibraryPageResponseConverter_Factory INSTANCE = new LibraryPageResponseConverter_Factory();
  }
}
