package org.alnetor.lissen.ui.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import coil3.ImageLoader
import org.alnetor.lissen.domain.LibraryType
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences
import org.alnetor.lissen.ui.screens.downloads.DownloadsScreen
import org.alnetor.lissen.ui.screens.library.LibraryScreen
import org.alnetor.lissen.ui.screens.login.LoginScreen
import org.alnetor.lissen.ui.screens.player.PlayerScreen
import org.alnetor.lissen.ui.screens.podcast.PodcastScreen
import org.alnetor.lissen.ui.screens.settings.SettingsScreen

enum class Screen {
  LOGIN,
  LIBRARY,
  SETTINGS,
  PLAYER,
  PODCAST,
  DOWNLOADS,
}

/**
 * The screens of the app, each over its view model. Without a stored server and user the login
 * screen opens first, else the library. A [continueBookId] (from the continue-playback shortcut)
 * opens the player on that book and plays it; [onContinued] then clears it.
 */
@Composable
fun AppNavigation(
  preferences: LissenSharedPreferences,
  imageLoader: ImageLoader,
  continueBookId: String? = null,
  onContinued: () -> Unit = {},
) {
  var screen by rememberSaveable {
    mutableStateOf(if (preferences.hasCredentials()) Screen.LIBRARY else Screen.LOGIN)
  }
  val history = rememberSaveable { mutableListOf<Screen>() }
  val viewModelStoreOwner = LocalViewModelStoreOwner.current

  val navigate: (Screen) -> Unit = { next ->
    history.add(screen)
    screen = next
  }

  var playingBookId by rememberSaveable { mutableStateOf<String?>(null) }
  var playOnOpen by remember { mutableStateOf(false) }

  var playingChapterId by rememberSaveable { mutableStateOf<String?>(null) }

  /**
   * Opens the player of a book, e.g. from a book of the library, at one of its chapters if given.
   */
  val openPlayer: (String, String?) -> Unit = { bookId, chapterId ->
    playingBookId = bookId
    playingChapterId = chapterId
    playOnOpen = false
    navigate(Screen.PLAYER)
  }

  LaunchedEffect(continueBookId) {
    continueBookId?.let {
      openPlayer(it, null)
      playOnOpen = true
      onContinued()
    }
  }

  var openedPodcastId by rememberSaveable { mutableStateOf<String?>(null) }

  /**
   * An item of a podcast library is a show: it opens with its episodes; a book opens the player.
   */
  val openItem: (String) -> Unit = { itemId ->
    if (preferences.getPreferredLibrary()?.type == LibraryType.PODCAST) {
      openedPodcastId = itemId
      navigate(Screen.PODCAST)
    } else {
      openPlayer(itemId, null)
    }
  }

  val screenStates = rememberSaveableStateHolder()

  BackHandler(enabled = history.isNotEmpty()) { screen = history.removeAt(history.lastIndex) }

  // Each screen's saved state (the search query of the library) is kept while another one shows.
  screenStates.SaveableStateProvider(screen) {
    when (screen) {
      Screen.LOGIN ->
        LoginScreen(onLoggedIn = {
          history.clear()
          screen = Screen.LIBRARY
        })
      Screen.LIBRARY ->
        LibraryScreen(
          imageLoader = imageLoader,
          onBookClick = openItem,
          onPreferencesClick = { navigate(Screen.SETTINGS) },
          onDownloadsClick = { navigate(Screen.DOWNLOADS) },
        )
      Screen.SETTINGS ->
        SettingsScreen(
          onBack = { screen = history.removeAt(history.lastIndex) },
          onLogout = {
            // The screens' view models belong to the logged-out user: the login screen starts anew.
            viewModelStoreOwner?.viewModelStore?.clear()
            history.clear()
            screen = Screen.LOGIN
          },
        )
      Screen.PLAYER -> playingBookId?.let { PlayerScreen(bookId = it, chapterId = playingChapterId, play = playOnOpen) }
      Screen.PODCAST ->
        openedPodcastId?.let {
          PodcastScreen(
            podcastId = it,
            onEpisodeClick = { episodeId -> openPlayer(it, episodeId) },
            onBack = { screen = history.removeAt(history.lastIndex) },
          )
        }
      Screen.DOWNLOADS ->
        DownloadsScreen(
          imageLoader = imageLoader,
          onBack = { screen = history.removeAt(history.lastIndex) },
          onBookClick = { openPlayer(it, null) },
        )
    }
  }
}
