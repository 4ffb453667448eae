/*
 * Provides LibraryResponseConverter objects; since no dependencies are needed, create reuses one
 * factory and get builds a new converter each time.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.converter;

import dagger.internal.Factory;

public final class LibraryResponseConverter_Factory implements Factory<LibraryResponseConverter> {
  @Override
  public LibraryResponseConverter get() {
    return newInstance();
  }

  public static LibraryResponseConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LibraryResponseConverter newInstance() {
    return new LibraryResponseConverter();
  }

  /**
   * INSTANCE is created on the first read from create, lazily and only once, through JVM class
   * initialisation.
   */
  private static final class InstanceHolder {
    static final LibraryResponseConverter_Factory INSTANCE = new LibraryResponseConverter_Factory();
  }
}
