/*
 * Gives the screens the download state: live progress per book from the shared
 * ContentCachingProgress, the list of downloaded books read from LocalCacheRepository, and the
 * offline choice kept in preferences. A download is started by handing an intent to
 * ContentCachingService, and the model follows it only through the progress states. The book list
 * is reloaded whenever the set of completed book ids changes and after a removal.
 */
package org.alnetor.lissen.viewmodel

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.alnetor.lissen.content.cache.persistent.ContentCachingManager
import org.alnetor.lissen.content.cache.persistent.ContentCachingProgress
import org.alnetor.lissen.content.cache.persistent.ContentCachingService
import org.alnetor.lissen.content.cache.persistent.LocalCacheRepository
import org.alnetor.lissen.content.cache.temporary.CachedCoverProvider
import org.alnetor.lissen.domain.CacheState
import org.alnetor.lissen.domain.CacheStatus
import org.alnetor.lissen.domain.DetailedItem
import org.alnetor.lissen.domain.DownloadOption
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences

/**
 * The downloads: starts one, shows where they stand, lists the downloaded books, removes one, and
 * the choice of offline use.
 */
@HiltViewModel
class CachingModelView @Inject constructor(
  @ApplicationContext private val context: Context,
  private val localCacheRepository: LocalCacheRepository,
  private val contentCachingProgress: ContentCachingProgress,
  private val contentCachingManager: ContentCachingManager,
  private val preferences: LissenSharedPreferences,
  private val cachedCoverProvider: CachedCoverProvider,
) : ViewModel() {
  /**
   * The downloads of this run of the app, by book id.
   */
  val cacheStates: StateFlow<Map<String, CacheState>> = contentCachingProgress.states

  /**
   * Empty until the first load finishes. Because states is a StateFlow, the collector in init gets
   * its current value at once, so the list loads when the model is created even if no download has
   * finished.
   */
  private val _cachedBooks = MutableStateFlow<List<DetailedItem>>(emptyList())
  val cachedBooks: StateFlow<List<DetailedItem>> = _cachedBooks.asStateFlow()

  /**
   * Read from preferences once, at creation. After that, toggleForceCache keeps the stored value
   * and this flow in step.
   */
  private val _forceCache = MutableStateFlow(preferences.isForceCache())
  val forceCache: StateFlow<Boolean> = _forceCache.asStateFlow()

  init {
    // A download that ends changes the list; its progress does not.
    viewModelScope.launch {
      // The map keeps only the ids of completed books, and distinctUntilChanged drops repeats, so
      // a book going from 40% to 60% changes nothing while a book reaching Completed adds its id
      // and reloads the list.
      contentCachingProgress.states
        .map { states -> states.filterValues { it.status == CacheStatus.Completed }.keys }
        .distinctUntilChanged()
        .collect { fetchCachedBooks() }
    }
  }

  /**
   * Downloads what [option] takes of [book], from [position] seconds on, in [ContentCachingService].
   */
  fun cache(
    book: DetailedItem,
    option: DownloadOption,
    position: Double,
  ) = ContextCompat.startForegroundService(context, ContentCachingService.intent(context, book.id, option, position))

  /**
   * Removes the downloaded book, its files included.
   */
  fun dropCache(bookId: String) {
    viewModelScope.launch {
      // Files are removed off the main thread. The progress entry is then cleared so the book no
      // longer shows as downloaded, and the list is read again.
      withContext(Dispatchers.IO) { contentCachingManager.dropCache(bookId) }
      contentCachingProgress.clear(bookId)
      fetchCachedBooks()
    }
  }

  /**
   * Flips the current value, stores it, then publishes it, so the preference is written before the
   * screen sees the change.
   */
  fun toggleForceCache() {
    val enabled = !_forceCache.value
    preferences.saveForceCache(enabled)
    _forceCache.value = enabled
  }

  /**
   * Reads the downloaded books on the IO dispatcher and publishes them on the viewModelScope
   * dispatcher.
   */
  private suspend fun fetchCachedBooks() {
    _cachedBooks.value = withContext(Dispatchers.IO) { localCacheRepository.fetchCachedBooks() }
  }
}
