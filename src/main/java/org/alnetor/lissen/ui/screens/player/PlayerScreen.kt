/*
 * Composes the book player on top of PlayerViewModel and CachingModelView. The screen asks the
 * view model to prepare playback for the book and chapter, then shows the loaded details, an error
 * or a spinner. The content collects position, chapter, speed, sleep timer and bookmarks as state
 * and sends every user action back to the view model, while downloads go to the caching view model
 * together with the current position. Each small private composable keeps its own menu or dialog
 * state and closes it before calling out. Every time is shown as h:mm:ss through formatTime.
 */
package org.alnetor.lissen.ui.screens.player

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bedtime
import androidx.compose.material.icons.filled.BookmarkAdd
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.FastForward
import androidx.compose.material.icons.filled.FastRewind
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import org.alnetor.lissen.R
import org.alnetor.lissen.domain.AllItemsDownloadOption
import org.alnetor.lissen.domain.DetailedItem
import org.alnetor.lissen.domain.BookmarkSyncState
import org.alnetor.lissen.domain.DOWNLOAD_CHAPTER_COUNTS
import org.alnetor.lissen.domain.DownloadOption
import org.alnetor.lissen.domain.NumberItemDownloadOption
import org.alnetor.lissen.domain.SleepTimer
import org.alnetor.lissen.ui.screens.common.makeText
import org.alnetor.lissen.ui.screens.downloads.cacheStateText
import org.alnetor.lissen.ui.screens.player.composable.PlaybackSpeedComposable
import org.alnetor.lissen.viewmodel.CachingModelView
import org.alnetor.lissen.viewmodel.PlayerViewModel

/**
 * The player of a book: its details from the server, the current chapter and position, the
 * controls, the playback speed, the sleep timer, the bookmarks and the chapters to pick from. With
 * [play] the book plays once it is queued.
 */
@Composable
fun PlayerScreen(
  bookId: String,
  chapterId: String? = null,
  play: Boolean = false,
  viewModel: PlayerViewModel = viewModel(),
  cachingModelView: CachingModelView = viewModel(),
) {
  val context = LocalContext.current
  val book by viewModel.book.collectAsState()
  val bookError by viewModel.bookError.collectAsState()

  // Reruns whenever bookId or chapterId changes. play is not a key, so a change of play alone does
  // not prepare playback again.
  LaunchedEffect(bookId, chapterId) { viewModel.preparePlayback(bookId, chapterId, play) }

  // Playback and downloads start here; their notifications show only with this permission.
  val notificationPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}
  // Runs on each entry into composition, and the launcher's result is ignored, so a denial changes
  // nothing on this screen. Below Android 13 (TIRAMISU), POST_NOTIFICATIONS is not a runtime
  // permission, so no request is made there.
  LaunchedEffect(Unit) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
  }

  Column(
    modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
    verticalArrangement = Arrangement.spacedBy(8.dp),
  ) {
    val error = bookError
    // The view model's book is shown only when its id equals bookId. Details of a different book
    // still held by the view model fall through to the error or the spinner.
    val shown = book?.takeIf { it.id == bookId }
    when {
      // A matching book takes precedence over an error; the error text shows only when no matching
      // book is present.
      shown != null -> PlayerContent(shown, viewModel, cachingModelView)
      error != null -> Text(error.makeText(context), color = MaterialTheme.colorScheme.error)
      else -> CircularProgressIndicator()
    }
  }
}

/**
 * Emits its children straight into the caller's scrolling Column, so they take that column's
 * padding and 8 dp spacing; it has no layout of its own.
 */
@Composable
private fun PlayerContent(
  book: DetailedItem,
  viewModel: PlayerViewModel,
  cachingModelView: CachingModelView,
) {
  val isPlaying by viewModel.isPlaying.collectAsState()
  val position by viewModel.totalPosition.collectAsState()
  val chapterIndex by viewModel.currentChapterIndex.collectAsState()
  val speed by viewModel.playbackSpeed.collectAsState()
  val playbackFailed by viewModel.playbackFailed.collectAsState()
  val sleepTimer by viewModel.sleepTimer.collectAsState()
  val bookmarks by viewModel.bookmarks.collectAsState()
  val cacheStates by cachingModelView.cacheStates.collectAsState()
  val seekTime = viewModel.seekTime

  // Keyed on the book's id, so bookmarks are fetched again only when a different book is shown,
  // not on every recomposition.
  LaunchedEffect(book.id) { viewModel.fetchBookmarks() }

  Text(book.title, style = MaterialTheme.typography.headlineSmall)
  book.author?.let { Text(it) }
  book.narrator?.let { Text(stringResource(R.string.player_screen_narrated_by, it)) }
  if (book.series.isNotEmpty()) {
    // Each series reads as its name, with " #number" added when it has a serial number;
    // joinToString separates them with ", ". For example, Dune #2 and Saga gives "Dune #2, Saga".
    Text(book.series.joinToString { series -> series.serialNumber?.let { "${series.name} #$it" } ?: series.name })
  }
  // getOrNull turns an out-of-range chapter index into null instead of throwing, and the title
  // then shows as empty.
  Text(book.chapters.getOrNull(chapterIndex)?.title.orEmpty(), style = MaterialTheme.typography.titleMedium)
  // The length is the sum of all file durations, formatted like the position. For example, files
  // of 3600.5 and 1800 seconds sum to 5400.5, which truncates to 1:30:00.
  Text(
    stringResource(
      R.string.player_screen_position,
      formatTime(position),
      formatTime(book.files.sumOf { it.duration }),
    ),
  )
  if (playbackFailed) {
    Text(stringResource(R.string.player_screen_playback_error), color = MaterialTheme.colorScheme.error)
  }

  Row(
    horizontalArrangement = Arrangement.SpaceEvenly,
    verticalAlignment = Alignment.CenterVertically,
    modifier = Modifier.fillMaxWidth(),
  ) {
    ControlButton(Icons.Filled.SkipPrevious, stringResource(R.string.player_screen_previous_chapter), viewModel::previousTrack)
    // The rewind and forward labels carry seekTime's values, so the step size is announced with
    // the button.
    ControlButton(Icons.Filled.FastRewind, stringResource(R.string.player_screen_rewind, seekTime.rewind), viewModel::rewind)
    ControlButton(
      if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
      stringResource(if (isPlaying) R.string.player_screen_pause else R.string.player_screen_play),
      viewModel::togglePlayPause,
    )
    ControlButton(Icons.Filled.FastForward, stringResource(R.string.player_screen_forward, seekTime.forward), viewModel::forward)
    ControlButton(Icons.Filled.SkipNext, stringResource(R.string.player_screen_next_chapter), viewModel::nextTrack)
    // The download request carries the current total position alongside the chosen option.
    DownloadAction(book) { option -> cachingModelView.cache(book, option, position) }
  }
  // A status line appears only while the caching view model holds an entry for this book's id.
  cacheStates[book.id]?.let { Text(cacheStateText(it)) }

  PlaybackSpeedComposable(speed = speed, onSpeedChange = viewModel::setPlaybackSpeed)

  Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
    SleepTimerButton(sleepTimer, viewModel)
    Text(
      when (val timer = sleepTimer) {
        is SleepTimer.Countdown -> stringResource(R.string.player_screen_sleep_timer_countdown, formatTime(timer.remainingSeconds.toDouble()))
        SleepTimer.ChapterEnd -> stringResource(R.string.player_screen_sleep_timer_until_chapter_end)
        // With no timer the text is empty but still takes the weighted space, which keeps the
        // bookmark button at the right edge.
        null -> ""
      },
      modifier = Modifier.weight(1f),
    )
    // The current chapter's title seeds the bookmark dialog; it is empty when the chapter index is
    // out of range.
    AddBookmarkButton(book.chapters.getOrNull(chapterIndex)?.title.orEmpty(), viewModel::addBookmark)
  }

  // The heading is shown only when there is at least one bookmark to list under it.
  if (bookmarks.isNotEmpty()) {
    Text(stringResource(R.string.player_screen_bookmarks), style = MaterialTheme.typography.titleMedium)
  }
  bookmarks.forEach { bookmark ->
    val time = formatTime(bookmark.totalPosition.toDouble())
    Row(
      verticalAlignment = Alignment.CenterVertically,
      modifier = Modifier.fillMaxWidth().clickable { viewModel.jumpToBookmark(bookmark) },
    ) {
      Column(modifier = Modifier.weight(1f)) {
        Text(bookmark.title)
        Text(
          when (bookmark.syncState) {
            // A bookmark still waiting to be created on the server shows its time inside the
            // pending string; every other sync state shows the bare time.
            BookmarkSyncState.PENDING_CREATE -> stringResource(R.string.player_screen_bookmark_pending, time)
            else -> time
          },
          style = MaterialTheme.typography.bodySmall,
        )
      }
      // The description names the bookmark, so each row's delete button reads differently to
      // screen readers.
      ControlButton(Icons.Filled.Delete, stringResource(R.string.player_screen_delete_bookmark, bookmark.title)) {
        viewModel.deleteBookmark(bookmark)
      }
    }
  }
  // Chapter rows use their position in book.chapters, the same index that currentChapterIndex and
  // setChapter use. The playing chapter is bold.
  book.chapters.forEachIndexed { index, chapter ->
    Row(
      horizontalArrangement = Arrangement.SpaceBetween,
      modifier = Modifier.fillMaxWidth().clickable { viewModel.setChapter(index) }.padding(vertical = 8.dp),
    ) {
      Text(chapter.title, fontWeight = if (index == chapterIndex) FontWeight.Bold else FontWeight.Normal)
      Text(formatTime(chapter.duration))
    }
  }
}

/**
 * Sets a sleep timer of some minutes or to the end of the chapter, or cancels the running one.
 */
@Composable
private fun SleepTimerButton(
  sleepTimer: SleepTimer?,
  viewModel: PlayerViewModel,
) {
  var expanded by remember { mutableStateOf(false) }
  // Closes the menu first, then runs the action, so one tap on any item both hides the menu and
  // reaches the view model.
  val choose = { action: () -> Unit ->
    expanded = false
    action()
  }

  Column {
    ControlButton(Icons.Filled.Bedtime, stringResource(R.string.player_screen_sleep_timer)) { expanded = true }
    DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
      TIMER_MINUTES.forEach { minutes ->
        DropdownMenuItem(
          text = { Text(stringResource(R.string.player_screen_sleep_timer_minutes, minutes)) },
          onClick = { choose { viewModel.setTimer(minutes) } },
        )
      }
      DropdownMenuItem(
        text = { Text(stringResource(R.string.player_screen_sleep_timer_chapter_end)) },
        onClick = { choose(viewModel::setChapterTimer) },
      )
      // Cancel is offered only while a timer exists, whether it is a countdown or runs until the
      // end of the chapter.
      if (sleepTimer != null) {
        DropdownMenuItem(
          text = { Text(stringResource(R.string.player_screen_sleep_timer_cancel)) },
          onClick = { choose(viewModel::cancelTimer) },
        )
      }
    }
  }
}

/**
 * Asks for the title of a bookmark at the current position, the chapter's title to start with.
 */
@Composable
private fun AddBookmarkButton(
  chapterTitle: String,
  onAdd: (String) -> Unit,
) {
  // null means the dialog is closed, and any string, even an empty one, means it is open with that
  // text. A tap on the button opens it, seeded with the chapter title.
  var title by remember { mutableStateOf<String?>(null) }

  ControlButton(Icons.Filled.BookmarkAdd, stringResource(R.string.player_screen_add_bookmark)) { title = chapterTitle }
  // Confirm hands onAdd the text as edited, then sets title to null to close the dialog;
  // dismissing or cancelling only closes it.
  title?.let { current ->
    AlertDialog(
      onDismissRequest = { title = null },
      title = { Text(stringResource(R.string.player_screen_add_bookmark)) },
      text = {
        OutlinedTextField(
          value = current,
          onValueChange = { title = it },
          label = { Text(stringResource(R.string.player_screen_bookmark_title)) },
          singleLine = true,
        )
      },
      confirmButton = {
        TextButton(onClick = {
          onAdd(current)
          title = null
        }) { Text(stringResource(R.string.player_screen_bookmark_add)) }
      },
      dismissButton = {
        TextButton(onClick = { title = null }) { Text(stringResource(R.string.player_screen_bookmark_cancel)) }
      },
    )
  }
}

/**
 * Downloads the whole book, or a number of chapters from the one playing on.
 */
@Composable
private fun DownloadAction(
  book: DetailedItem,
  onDownload: (DownloadOption) -> Unit,
) {
  var expanded by remember { mutableStateOf(false) }
  // Closes the menu before reporting the option, the same order the sleep timer menu uses.
  val select = { option: DownloadOption ->
    expanded = false
    onDownload(option)
  }

  Box {
    ControlButton(Icons.Filled.Download, stringResource(R.string.player_screen_download)) { expanded = true }
    DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
      DropdownMenuItem(
        text = { Text(stringResource(R.string.player_screen_download_all)) },
        onClick = { select(AllItemsDownloadOption) },
      )
      // Counts equal to or above the book's chapter count are left out, leaving the whole book to
      // the download-all item. For example, with counts 1, 5 and 10, a 7-chapter book offers 1 and
      // 5.
      DOWNLOAD_CHAPTER_COUNTS.filter { it < book.chapters.size }.forEach { count ->
        DropdownMenuItem(
          text = { Text(pluralStringResource(R.plurals.player_screen_download_chapters, count, count)) },
          onClick = { select(NumberItemDownloadOption(count)) },
        )
      }
    }
  }
}

/**
 * Every icon button on this screen goes through here, so each one carries a spoken description.
 */
@Composable
private fun ControlButton(
  icon: ImageVector,
  description: String,
  onClick: () -> Unit,
) {
  IconButton(onClick = onClick) { Icon(icon, contentDescription = description) }
}

/**
 * Truncates to whole seconds, then splits them into hours, minutes and seconds, padding minutes
 * and seconds to two digits. Hours are not padded and do not wrap at 24. For example, 3725.9
 * becomes 3725, which shows as 1:02:05.
 */
private fun formatTime(seconds: Double): String {
  val total = seconds.toLong()
  return "%d:%02d:%02d".format(total / 3600, total % 3600 / 60, total % 60)
}

/**
 * The minute choices of the sleep timer menu, listed in this order.
 */
private val TIMER_MINUTES = listOf(5, 10, 15, 30, 45, 60)
