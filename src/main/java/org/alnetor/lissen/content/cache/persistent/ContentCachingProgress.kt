package org.alnetor.lissen.content.cache.persistent

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.alnetor.lissen.domain.CacheState

/**
 * Where the downloads of the books stand, by book id, for the screens to show.
 */
@Singleton
class ContentCachingProgress @Inject constructor() {
  private val _states = MutableStateFlow<Map<String, CacheState>>(emptyMap())
  val states: StateFlow<Map<String, CacheState>> = _states.asStateFlow()

  fun update(
    bookId: String,
    state: CacheState,
  ) = _states.update { it + (bookId to state) }

  fun clear(bookId: String) = _states.update { it - bookId }
}
