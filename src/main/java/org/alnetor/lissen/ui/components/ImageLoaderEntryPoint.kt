package org.alnetor.lissen.ui.components

import coil3.ImageLoader
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Gives code that is not injected (e.g. composables) the app's single ImageLoader.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ImageLoaderEntryPoint {
  fun getImageLoader(): ImageLoader
}
