/*
 * Each start of the service becomes one coroutine in lifecycleScope. onStartCommand puts the
 * service in the foreground, reads the book id, download option and position that intent() put
 * into the Intent, and launches cache(). A counter of unfinished coroutines decides when the
 * service leaves the foreground and stops itself. cache() marks the book as Caching in
 * ContentCachingProgress and fetches the book on the IO dispatcher. It then passes every state of
 * the download both to the progress holder and to the notification.
 */
package org.alnetor.lissen.content.cache.persistent

import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import androidx.core.app.ServiceCompat
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.alnetor.lissen.channel.common.ApiResult
import org.alnetor.lissen.content.LissenMediaProvider
import org.alnetor.lissen.domain.AllItemsDownloadOption
import org.alnetor.lissen.domain.CacheState
import org.alnetor.lissen.domain.CacheStatus
import org.alnetor.lissen.domain.DownloadOption
import javax.inject.Inject

/**
 * Runs the downloads in the foreground with their notification: each start (see [intent]) fetches
 * the book from the server and downloads what its option takes; the progress goes to
 * [ContentCachingProgress]. The service stops when no download is left.
 */
@AndroidEntryPoint
class ContentCachingService : Hilt_ContentCachingService() {
  @Inject
  lateinit var contentCachingManager: ContentCachingManager

  @Inject
  lateinit var mediaProvider: LissenMediaProvider

  @Inject
  lateinit var localCacheRepository: LocalCacheRepository

  @Inject
  lateinit var cacheProgressBus: ContentCachingProgress

  @Inject
  lateinit var notificationService: ContentCachingNotificationService

  /**
   * Number of launched cache coroutines that have not yet ended. It is changed in onStartCommand
   * and in lifecycleScope coroutines, which run on the main thread. For example, two starts make
   * it 2; the first to end brings it to 1 and the service keeps running, and the second brings it
   * to 0 and stops it.
   */
  private var runningDownloads = 0

  override fun onStartCommand(
    intent: Intent?,
    flags: Int,
    startId: Int,
  ): Int {
    super.onStartCommand(intent, flags, startId)
    // The service goes to the foreground on every start, before any work, with a notification made
    // without a title or a state; updateNotification fills it in later.
    ServiceCompat.startForeground(
      this,
      ContentCachingNotificationService.NOTIFICATION_ID,
      notificationService.createNotification(null, null),
      ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC,
    )

    val bookId = intent?.getStringExtra(KEY_BOOK_ID)
    // A null intent or a missing option falls back to AllItemsDownloadOption, and a missing
    // position falls back to 0.0.
    val option = intent?.let { IntentCompat.getSerializableExtra(it, KEY_OPTION, DownloadOption::class.java) } ?: AllItemsDownloadOption
    val position = intent?.getDoubleExtra(KEY_POSITION, 0.0) ?: 0.0

    runningDownloads++
    lifecycleScope.launch {
      // A start without a book id downloads nothing, but it still goes through the count below, so
      // it can stop the service.
      bookId?.let { cache(it, option, position) }

      runningDownloads--
      if (runningDownloads == 0) {
        // The notification is removed only when this was the last running download.
        ServiceCompat.stopForeground(this@ContentCachingService, ServiceCompat.STOP_FOREGROUND_REMOVE)
        stopSelf()
      }
    }
    // START_NOT_STICKY means the system does not recreate the service to resume these downloads if
    // the process is killed.
    return START_NOT_STICKY
  }

  private suspend fun cache(
    bookId: String,
    option: DownloadOption,
    position: Double,
  ) {
    // Caching is published before the network fetch, so the screens show the book as caching while
    // its details load.
    cacheProgressBus.update(bookId, CacheState(CacheStatus.Caching))

    // The book details come from mediaProvider on the IO dispatcher. An Error result ends the
    // download with the Error state, and the notification is left as it is.
    when (val book = withContext(Dispatchers.IO) { mediaProvider.fetchBook(bookId) }) {
      is ApiResult.Error -> cacheProgressBus.update(bookId, CacheState(CacheStatus.Error))
      is ApiResult.Success ->
        contentCachingManager
          .cacheMediaItem(book.data, option, position, mediaProvider)
          .collect { state ->
            cacheProgressBus.update(bookId, state)
            // The notification is titled with the book's title and shows each state as it arrives.
            notificationService.updateNotification(book.data.title, state)
          }
    }
  }

  companion object {
    private const val KEY_BOOK_ID = "book_id"
    private const val KEY_OPTION = "download_option"
    private const val KEY_POSITION = "position"

    /**
     * Starts the download of what [option] takes of the book [bookId], from [position] seconds on.
     */
    fun intent(
      context: Context,
      bookId: String,
      option: DownloadOption,
      position: Double,
    ): Intent =
      Intent(context, ContentCachingService::class.java)
        .putExtra(KEY_BOOK_ID, bookId)
        .putExtra(KEY_OPTION, option)
        .putExtra(KEY_POSITION, position)
  }
}
