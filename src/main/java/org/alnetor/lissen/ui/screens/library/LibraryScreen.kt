/*
 * Lays out the library screen from the library view model's state flows: a top bar, and one lazy
 * list holding the recent shelf, the library items or search results, and an end row. The bar
 * shows the library picker, or the search field while searchRequested is set. The end row is a
 * message or a spinner whose composition asks for the next page, so paging runs only while the end
 * of the list is composed.
 */
package org.alnetor.lissen.ui.screens.library

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowDropDown
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.ImageLoader
import org.alnetor.lissen.R
import org.alnetor.lissen.domain.Library
import org.alnetor.lissen.ui.screens.common.makeText
import org.alnetor.lissen.ui.screens.library.composables.BookComposable
import org.alnetor.lissen.ui.screens.library.composables.DefaultActionComposable
import org.alnetor.lissen.ui.screens.library.composables.LibrarySearchActionComposable
import org.alnetor.lissen.ui.screens.library.composables.RecentBooksComposable
import org.alnetor.lissen.viewmodel.LibraryViewModel

/**
 * The chosen library: the recent-listening shelf, then the library's items page after page as the
 * list reaches its end, or the search results while a query is typed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LibraryScreen(
  imageLoader: ImageLoader,
  onBookClick: (String) -> Unit,
  onPreferencesClick: () -> Unit,
  onDownloadsClick: () -> Unit,
  viewModel: LibraryViewModel = viewModel(),
) {
  val context = LocalContext.current
  val libraries by viewModel.libraries.collectAsState()
  val preferredLibrary by viewModel.preferredLibrary.collectAsState()
  val ordering by viewModel.ordering.collectAsState()
  val books by viewModel.books.collectAsState()
  val hasMoreBooks by viewModel.hasMoreBooks.collectAsState()
  val recentBooks by viewModel.recentBooks.collectAsState()
  val searchRequested by viewModel.searchRequested.collectAsState()
  val searchResults by viewModel.searchResults.collectAsState()
  val error by viewModel.error.collectAsState()
  val progress by viewModel.progress.collectAsState()

  // Both effects are keyed on Unit, so each runs once when the screen enters composition, not on
  // recomposition.
  LaunchedEffect(Unit) { viewModel.fetchProgress() }
  LaunchedEffect(Unit) { viewModel.showPreferredLibrary() }

  Scaffold(
    topBar = {
      TopAppBar(
        title = {
          if (!searchRequested) {
            // While searching, the title is left empty and the actions slot holds the search
            // field, whose query changes and dismissal go to the view model.
            LibrarySwitch(
              library = preferredLibrary,
              libraries = libraries,
              onLibrarySelected = viewModel::selectLibrary,
            )
          }
        },
        actions = {
          if (searchRequested) {
            LibrarySearchActionComposable(
              onSearchDismissed = viewModel::dismissSearch,
              onSearchRequested = viewModel::updateSearch,
            )
          } else {
            DefaultActionComposable(
              ordering = ordering,
              onSearchRequested = viewModel::requestSearch,
              onOrderingOptionSelected = viewModel::selectOrderingOption,
              onPreferencesClick = onPreferencesClick,
              onDownloadsClick = onDownloadsClick,
            )
          }
        },
      )
    },
  ) { padding ->
    LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
      // The states are read here, where the list is built, so that all its items come from one view of
      // them.
      val found = searchResults
      // A non-null search result list replaces the library items even when it is empty; null means
      // no results are shown, so the library's books are listed.
      val shownBooks = found ?: books
      // Also the key of the paging effect: when a page arrives the count changes, e.g. from 20 to
      // 40, so an end row that is still composed asks again for the page after 40.
      val loaded = books.size

      if (!searchRequested && recentBooks.isNotEmpty()) {
        item { SectionTitle(stringResource(R.string.library_screen_recent_listening)) }
        item { RecentBooksComposable(recentBooks, imageLoader, onBookClick) }
      }
      if (found == null && preferredLibrary != null) {
        item { SectionTitle(stringResource(R.string.library_screen_title)) }
      }

      // Each row takes its progress from the progress map by book id; a book missing from the map
      // shows no progress line.
      items(shownBooks, key = { it.id }) { book ->
        BookComposable(book, imageLoader, onBookClick, progress[book.id])
      }

      // Only an empty list gets a message: the API error if there is one, else the no-results text
      // for a search; an empty library without an error gets none and falls through to the spinner
      // branch.
      val message =
        when {
          shownBooks.isNotEmpty() -> null
          error != null -> error?.makeText(context)
          found != null -> context.getString(R.string.library_screen_search_empty)
          else -> null
        }

      when {
        message != null -> item { SectionTitle(message) }
        // The spinner, and so paging, shows only for the library listing with more pages and no
        // error, so an error stops paging until it clears.
        found == null && preferredLibrary != null && hasMoreBooks && error == null ->
          item {
            // Composed when the list reaches its end: asks for the page after the [loaded] books.
            LaunchedEffect(loaded) { viewModel.loadNextPage(loaded) }
            Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
              CircularProgressIndicator()
            }
          }
      }
    }
  }
}

/**
 * Shows the current library's title, or the generic library title when none is chosen, with a
 * drop-down of all libraries; picking one closes the menu and passes that library up.
 */
@Composable
private fun LibrarySwitch(
  library: Library?,
  libraries: List<Library>,
  onLibrarySelected: (Library) -> Unit,
) {
  // Held with remember, not rememberSaveable, so the menu comes back closed after the activity is
  // recreated.
  var expanded by remember { mutableStateOf(false) }

  Box {
    Row(
      modifier = Modifier.clickable { expanded = true },
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Text(text = library?.title ?: stringResource(R.string.library_screen_title))
      Icon(imageVector = Icons.Outlined.ArrowDropDown, contentDescription = null)
    }

    DropdownMenu(
      expanded = expanded,
      onDismissRequest = { expanded = false },
    ) {
      libraries.forEach {
        DropdownMenuItem(
          text = { Text(it.title) },
          onClick = {
            expanded = false
            onLibrarySelected(it)
          },
        )
      }
    }
  }
}

@Composable
private fun SectionTitle(text: String) {
  Text(
    text = text,
    style = MaterialTheme.typography.titleMedium,
    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
  )
}
