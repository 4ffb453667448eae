/*
 * Provides BookmarkItemResponseConverter objects with no dependencies. create always hands back
 * one lazily built factory, and get and newInstance each return a fresh converter.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.converter;

import dagger.internal.Factory;

public final class BookmarkItemResponseConverter_Factory implements Factory<BookmarkItemResponseConverter> {
  @Override
  public BookmarkItemResponseConverter get() {
    return newInstance();
  }

  public static BookmarkItemResponseConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BookmarkItemResponseConverter newInstance() {
    return new BookmarkItemResponseConverter();
  }

  /**
   * INSTANCE is initialised when this nested class is first loaded, so the one shared factory
   * exists only once create is called.
   */
  private static final class InstanceHolder {
    static final BookmarkItemResponseConverter_Factory INSTANCE = new BookmarkItemResponseConverter_Factory();
  }
}
