/*
 * Provides the app-wide Coil ImageLoader as a singleton, with the book-cover fetcher factory added
 * to its components so BookCover requests load through it; that factory is itself a singleton
 * built from the local cache repository and the media provider.
 */
package org.alnetor.lissen.ui.components

import android.content.Context
import coil3.ImageLoader
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import org.alnetor.lissen.content.LissenMediaProvider
import org.alnetor.lissen.content.cache.persistent.LocalCacheRepository
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ImageLoaderModule {
  @Provides
  @Singleton
  fun provideBookCoverFetcherFactory(
    localCacheRepository: LocalCacheRepository,
    mediaChannel: LissenMediaProvider,
  ): BookCoverFetcherFactory = BookCoverFetcherFactory(localCacheRepository, mediaChannel)

  @Provides
  @Singleton
  fun provideCustomImageLoader(
    @ApplicationContext context: Context,
    bookCoverFetcherFactory: BookCoverFetcherFactory,
  ): ImageLoader =
    ImageLoader
      .Builder(context)
      .components { add(bookCoverFetcherFactory) }
      .build()
}
