package org.alnetor.lissen.widget

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Gives the home-screen widget, which is not injected, the singleton WidgetPlaybackController.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface WidgetPlaybackControllerEntryPoint {
  fun widgetPlaybackController(): WidgetPlaybackController
}
