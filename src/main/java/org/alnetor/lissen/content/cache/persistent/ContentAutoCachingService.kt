package org.alnetor.lissen.content.cache.persistent

import android.content.Context
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.alnetor.lissen.common.NetworkService
import org.alnetor.lissen.common.RunningComponent
import org.alnetor.lissen.content.LissenMediaProvider
import org.alnetor.lissen.domain.NetworkType
import org.alnetor.lissen.domain.NumberItemDownloadOption
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences
import org.alnetor.lissen.playback.MediaRepository

/**
 * Auto download: while a book plays, downloads its chapters from the one playing on (as many as the
 * preferences say), when the preferences turn it on and the device is on a network they allow.
 */
@Singleton
class ContentAutoCachingService @Inject constructor(
  @ApplicationContext private val context: Context,
  private val mediaRepository: MediaRepository,
  private val mediaProvider: LissenMediaProvider,
  private val sharedPreferences: LissenSharedPreferences,
  private val networkService: NetworkService,
) : RunningComponent {
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

  override fun onCreate() {
    scope.launch {
      combine(
        mediaRepository.playingBook,
        mediaRepository.isPlaying,
        mediaRepository.currentChapterIndex,
        networkService.networkType,
      ) { book, isPlaying, chapterIndex, networkType ->
        book
          ?.takeIf { isPlaying && isAllowed(networkType) }
          ?.let { it to chapterIndex }
      }.filterNotNull()
        .distinctUntilChanged()
        .collect { (book, chapterIndex) ->
          val option = NumberItemDownloadOption(sharedPreferences.getDownloadChaptersCount())
          val position = book.chapters.getOrNull(chapterIndex)?.start ?: 0.0
          ContextCompat.startForegroundService(context, ContentCachingService.intent(context, book.id, option, position))
        }
    }
  }

  /**
   * Wi-Fi is allowed whenever auto download is on, cellular only when the preferences allow it;
   * with offline use chosen nothing is downloaded.
   */
  private fun isAllowed(networkType: NetworkType?): Boolean =
    sharedPreferences.isAutoDownloadEnabled() &&
      !sharedPreferences.isForceCache() &&
      when (networkType) {
        NetworkType.WIFI -> true
        NetworkType.CELLULAR -> sharedPreferences.getAutoDownloadNetworkType() == NetworkType.CELLULAR
        null -> false
      }
}
