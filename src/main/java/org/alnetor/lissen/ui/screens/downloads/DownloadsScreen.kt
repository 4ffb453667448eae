/*
 * Shows the cached books from the caching view model, an offline switch, and for each book a
 * status line and a remove button. Three view-model flows drive the screen: the cached books give
 * the rows, the cache states give the status of downloads still running or failed, and the
 * force-cache flag sets the switch. Tapping a row passes the book id to onBookClick, and the
 * remove button asks the view model to drop that book's cache.
 */
package org.alnetor.lissen.ui.screens.downloads

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.ImageLoader
import org.alnetor.lissen.R
import org.alnetor.lissen.domain.CacheStatus
import org.alnetor.lissen.domain.DetailedItem
import org.alnetor.lissen.ui.screens.library.composables.BookCoverComposable
import org.alnetor.lissen.viewmodel.CachingModelView

/**
 * The downloaded books with their covers and how many of their chapters are downloaded; each can
 * be removed, files included. Offline use is chosen here.
 */
@Composable
fun DownloadsScreen(
  imageLoader: ImageLoader,
  onBack: () -> Unit,
  onBookClick: (String) -> Unit,
  viewModel: CachingModelView = viewModel(),
) {
  val books by viewModel.cachedBooks.collectAsState()
  val states by viewModel.cacheStates.collectAsState()
  val forceCache by viewModel.forceCache.collectAsState()

  Column(modifier = Modifier.fillMaxSize().padding(vertical = 24.dp)) {
    Row(modifier = Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
      IconButton(onClick = onBack) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.settings_screen_back))
      }
      Text(text = stringResource(R.string.downloads_screen_title), style = MaterialTheme.typography.headlineMedium)
    }

    // The whole row is the toggle and sends the change to the view model; the switch has no
    // handler of its own (onCheckedChange is null), so a tap anywhere in the row, the switch
    // included, goes through toggleable.
    Row(
      modifier =
        Modifier
          .fillMaxWidth()
          .toggleable(value = forceCache, onValueChange = { viewModel.toggleForceCache() })
          .padding(16.dp),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Text(stringResource(R.string.downloads_screen_offline), modifier = Modifier.weight(1f))
      Switch(checked = forceCache, onCheckedChange = null)
    }

    // The empty text sits above the list, which then has no items.
    if (books.isEmpty()) {
      Text(stringResource(R.string.downloads_screen_empty), modifier = Modifier.padding(16.dp))
    }

    LazyColumn {
      // Keyed by book id, so each row keeps its own state when books are added or removed.
      items(books, key = { it.id }) { book ->
        val state = states[book.id]?.takeIf { it.status != CacheStatus.Completed }
        // A completed or missing cache state falls back to the chapter count, so finished books
        // show chaptersText while running or failed downloads show cacheStateText.
        DownloadedBook(
          book = book,
          status = state?.let { cacheStateText(it) } ?: chaptersText(book),
          imageLoader = imageLoader,
          onClick = { onBookClick(book.id) },
          onRemove = { viewModel.dropCache(book.id) },
        )
      }
    }
  }
}

/**
 * One row: cover, title, optional author and status, then the remove button; the weighted text
 * column takes the width left between cover and button.
 */
@Composable
private fun DownloadedBook(
  book: DetailedItem,
  status: String,
  imageLoader: ImageLoader,
  onClick: () -> Unit,
  onRemove: () -> Unit,
) {
  Row(
    modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
    horizontalArrangement = Arrangement.spacedBy(12.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    BookCoverComposable(bookId = book.id, imageLoader = imageLoader, modifier = Modifier.size(56.dp))

    Column(modifier = Modifier.weight(1f)) {
      Text(text = book.title, style = MaterialTheme.typography.bodyLarge)
      book.author?.let {
        Text(text = it, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
      }
      Text(text = status, style = MaterialTheme.typography.bodySmall)
    }

    IconButton(onClick = onRemove) {
      Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.downloads_screen_remove))
    }
  }
}

/**
 * Counts the chapters marked available: all of them reads as completed, otherwise, e.g. with 3 of
 * 10 available, the chapters string gets 3 and 10. An empty chapter list also reads as completed,
 * since all is true on an empty list.
 */
@Composable
private fun chaptersText(book: DetailedItem): String =
  when (book.chapters.all { it.available }) {
    true -> stringResource(R.string.download_state_completed)
    false -> stringResource(R.string.downloads_screen_chapters, book.chapters.count { it.available }, book.chapters.size)
  }
