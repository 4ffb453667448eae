package org.alnetor.lissen.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.alnetor.lissen.channel.common.ApiError
import org.alnetor.lissen.channel.common.ApiResult
import org.alnetor.lissen.common.EpisodeOrderingOption
import org.alnetor.lissen.common.LibraryOrderingConfiguration
import org.alnetor.lissen.common.LibraryOrderingDirection
import org.alnetor.lissen.common.LibraryOrderingOption
import org.alnetor.lissen.content.LissenMediaProvider
import org.alnetor.lissen.domain.Book
import org.alnetor.lissen.domain.Library
import org.alnetor.lissen.domain.Podcast
import org.alnetor.lissen.domain.RecentBook
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences
import javax.inject.Inject

@HiltViewModel
class LibraryViewModel @Inject constructor(
  private val mediaChannel: LissenMediaProvider,
  private val preferences: LissenSharedPreferences,
) : ViewModel() {
  private val _libraries = MutableStateFlow<List<Library>>(emptyList())
  val libraries: StateFlow<List<Library>> = _libraries.asStateFlow()

  private val _preferredLibrary = MutableStateFlow(preferences.getPreferredLibrary())
  val preferredLibrary: StateFlow<Library?> = _preferredLibrary.asStateFlow()

  private val _ordering = MutableStateFlow(preferences.getLibraryOrdering())
  val ordering: StateFlow<LibraryOrderingConfiguration> = _ordering.asStateFlow()

  private val _books = MutableStateFlow<List<Book>>(emptyList())
  val books: StateFlow<List<Book>> = _books.asStateFlow()

  private val _hasMoreBooks = MutableStateFlow(true)
  val hasMoreBooks: StateFlow<Boolean> = _hasMoreBooks.asStateFlow()

  private val _recentBooks = MutableStateFlow<List<RecentBook>>(emptyList())
  val recentBooks: StateFlow<List<RecentBook>> = _recentBooks.asStateFlow()

  private val _searchRequested = MutableStateFlow(false)
  val searchRequested: StateFlow<Boolean> = _searchRequested.asStateFlow()

  /**
   * The books found for the search query, or null while the query is empty.
   */
  private val _searchResults = MutableStateFlow<List<Book>?>(null)
  val searchResults: StateFlow<List<Book>?> = _searchResults.asStateFlow()

  /**
   * The part of each item listened to, from 0 to 1, by item id.
   */
  private val _progress = MutableStateFlow<Map<String, Double>>(emptyMap())
  val progress: StateFlow<Map<String, Double>> = _progress.asStateFlow()

  private val _error = MutableStateFlow<ApiError?>(null)
  val error: StateFlow<ApiError?> = _error.asStateFlow()

  /**
   * The show opened from a podcast library, or null while it loads.
   */
  private val _podcast = MutableStateFlow<Podcast?>(null)
  val podcast: StateFlow<Podcast?> = _podcast.asStateFlow()

  /**
   * Why the show could not be opened; apart from the library's error, so that the library pages on.
   */
  private val _podcastError = MutableStateFlow<ApiError?>(null)
  val podcastError: StateFlow<ApiError?> = _podcastError.asStateFlow()

  private val _episodeOrdering = MutableStateFlow(preferences.getEpisodeOrdering())
  val episodeOrdering: StateFlow<EpisodeOrderingOption> = _episodeOrdering.asStateFlow()

  private var nextPage = 0
  private var pageJob: Job? = null
  private var recentJob: Job? = null
  private var searchJob: Job? = null
  private var podcastJob: Job? = null
  private var openedPodcastId: String? = null

  init {
    fetchLibraries()
    refreshLibrary()

    // Offline use turned on or off: the library comes from the other source.
    viewModelScope.launch {
      preferences.forceCacheFlow.drop(1).collect {
        fetchLibraries()
        refreshLibrary()
      }
    }
  }

  fun selectLibrary(library: Library) {
    preferences.savePreferredLibrary(library)
    _preferredLibrary.value = library
    refreshLibrary()
  }

  /**
   * Shows the library chosen in the settings, if it changed since the screen last showed.
   */
  fun showPreferredLibrary() = preferences.getPreferredLibrary()?.takeIf { it != _preferredLibrary.value }?.let(::selectLibrary)

  /**
   * Choosing the option in use turns its direction round; another option starts ascending.
   */
  fun selectOrderingOption(option: LibraryOrderingOption) {
    val current = _ordering.value
    val ordering =
      when (option == current.option) {
        true -> current.copy(direction = current.direction.reversed())
        false -> LibraryOrderingConfiguration(option, LibraryOrderingDirection.ASCENDING)
      }

    preferences.saveLibraryOrdering(ordering)
    _ordering.value = ordering
    refreshLibrary()
  }

  /**
   * Appends the page after the first [loadedBooks] books of the library, unless more books are
   * loaded already (the list has not shown them yet), a page is on its way or the last one is loaded.
   */
  fun loadNextPage(loadedBooks: Int) {
    val library = _preferredLibrary.value ?: return
    if (loadedBooks != _books.value.size || !_hasMoreBooks.value || pageJob?.isActive == true) return

    pageJob =
      viewModelScope.launch {
        val result = withContext(Dispatchers.IO) { mediaChannel.fetchBooks(library.id, PAGE_SIZE, nextPage) }

        when (result) {
          is ApiResult.Success -> {
            _books.value += result.data.items
            nextPage = result.data.currentPage + 1
            _hasMoreBooks.value = _books.value.size < result.data.totalItems
          }
          is ApiResult.Error -> _error.value = result.code
        }
      }
  }

  fun requestSearch() {
    _searchRequested.value = true
  }

  fun dismissSearch() {
    _searchRequested.value = false
    updateSearch("")
  }

  /**
   * Searches the current library for [query]; an empty query shows the library again (and lets a
   * page that failed be asked for again).
   */
  fun updateSearch(query: String) {
    searchJob?.cancel()
    _error.value = null
    val library = _preferredLibrary.value

    if (query.isBlank() || library == null) {
      _searchResults.value = null
      return
    }

    searchJob =
      viewModelScope.launch {
        val result = withContext(Dispatchers.IO) { mediaChannel.searchBooks(library.id, query.trim(), SEARCH_LIMIT) }

        when (result) {
          is ApiResult.Success -> _searchResults.value = result.data
          is ApiResult.Error -> {
            _searchResults.value = emptyList()
            _error.value = result.code
          }
        }
      }
  }

  fun openPodcast(podcastId: String) {
    podcastJob?.cancel()
    openedPodcastId = podcastId
    _podcast.value = null
    _podcastError.value = null

    podcastJob =
      viewModelScope.launch {
        when (val result = withContext(Dispatchers.IO) { mediaChannel.fetchPodcast(podcastId) }) {
          is ApiResult.Success -> _podcast.value = result.data
          is ApiResult.Error -> _podcastError.value = result.code
        }
      }
  }

  /**
   * Stores the order of episodes and opens the show again in it.
   */
  fun selectEpisodeOrdering(option: EpisodeOrderingOption) {
    preferences.saveEpisodeOrdering(option)
    _episodeOrdering.value = option
    openedPodcastId?.let { openPodcast(it) }
  }

  /**
   * The user's listening progress and recent books from the server, e.g. when the library shows
   * again after playback.
   */
  fun fetchProgress() {
    fetchRecentBooks()
    viewModelScope.launch {
      val result = withContext(Dispatchers.IO) { mediaChannel.fetchItemsProgress() }
      if (result is ApiResult.Success) _progress.value = result.data
    }
  }

  private fun refreshLibrary() {
    pageJob?.cancel()
    _books.value = emptyList()
    _hasMoreBooks.value = true
    _error.value = null
    nextPage = 0

    loadNextPage(0)
    _recentBooks.value = emptyList()
    fetchRecentBooks()
  }

  private fun fetchRecentBooks() {
    recentJob?.cancel()
    val library = _preferredLibrary.value ?: return

    recentJob =
      viewModelScope.launch {
        val result = withContext(Dispatchers.IO) { mediaChannel.fetchRecentListenedBooks(library.id) }
        if (result is ApiResult.Success) _recentBooks.value = result.data
      }
  }

  private fun fetchLibraries() {
    viewModelScope.launch {
      val result = withContext(Dispatchers.IO) { mediaChannel.fetchLibraries() }
      if (result is ApiResult.Success) _libraries.value = result.data
    }
  }

  private fun LibraryOrderingDirection.reversed() =
    when (this) {
      LibraryOrderingDirection.ASCENDING -> LibraryOrderingDirection.DESCENDING
      LibraryOrderingDirection.DESCENDING -> LibraryOrderingDirection.ASCENDING
    }

  companion object {
    private const val PAGE_SIZE = 10
    private const val SEARCH_LIMIT = 10
  }
}
