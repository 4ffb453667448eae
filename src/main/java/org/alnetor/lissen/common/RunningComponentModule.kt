/*
 * Puts each of six services into one Set<RunningComponent> through @Binds @IntoSet entries; a
 * RunningComponent with no entry here is not in that set and is not started with the application.
 */
package org.alnetor.lissen.common

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import org.alnetor.lissen.content.cache.persistent.ContentAutoCachingService
import org.alnetor.lissen.playback.PlaybackEnhancerService
import org.alnetor.lissen.playback.service.PlaybackNotificationService
import org.alnetor.lissen.shortcuts.ContinuePlaybackShortcut
import org.alnetor.lissen.widget.PlayerWidgetStateService

@Module
@InstallIn(SingletonComponent::class)
abstract class RunningComponentModule {
  /**
   * Its onCreate collects NetworkService.networkType, a StateFlow that starts at null, so it waits
   * for a network whichever of the two starts first.
   */
  @Binds
  @IntoSet
  abstract fun bindContentAutoCachingService(service: ContentAutoCachingService): RunningComponent

  /**
   * NetworkService's onCreate reads the current network, then registers the callback that keeps
   * networkType up to date.
   */
  @Binds
  @IntoSet
  abstract fun bindNetworkService(service: NetworkService): RunningComponent

  @Binds
  @IntoSet
  abstract fun bindPlaybackEnhancerService(service: PlaybackEnhancerService): RunningComponent

  @Binds
  @IntoSet
  abstract fun bindPlaybackNotificationService(service: PlaybackNotificationService): RunningComponent

  @Binds
  @IntoSet
  abstract fun bindPlayerWidgetStateService(service: PlayerWidgetStateService): RunningComponent

  @Binds
  @IntoSet
  abstract fun bindContinuePlaybackShortcut(shortcut: ContinuePlaybackShortcut): RunningComponent
}
