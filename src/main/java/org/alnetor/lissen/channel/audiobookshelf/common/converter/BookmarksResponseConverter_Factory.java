/*
 * Supplies BookmarksResponseConverter objects, each built around a BookmarkItemResponseConverter.
 * create stores the item-converter provider; get pulls an item converter from it and passes it to
 * newInstance. Unlike the dependency-free converter factories, this one needs a new factory per
 * provider.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.converter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BookmarksResponseConverter_Factory implements Factory<BookmarksResponseConverter> {
  /**
   * Queried on every get, so each bookmarks converter receives whatever item converter the graph's
   * binding yields at that moment.
   */
  private final Provider<BookmarkItemResponseConverter> itemConverterProvider;

  private BookmarksResponseConverter_Factory(
      Provider<BookmarkItemResponseConverter> itemConverterProvider) {
    this.itemConverterProvider = itemConverterProvider;
  }

  @Override
  public BookmarksResponseConverter get() {
    return newInstance(itemConverterProvider.get());
  }

  public static BookmarksResponseConverter_Factory create(
      Provider<BookmarkItemResponseConverter> itemConverterProvider) {
    return new BookmarksResponseConverter_Factory(itemConverterProvider);
  }

  /**
   * Builds the converter from an item converter supplied directly, bypassing the provider.
   */
  public static BookmarksResponseConverter newInstance(
      BookmarkItemResponseConverter itemConverter) {
    return new BookmarksResponseConverter(itemConverter);
  }
}
