/*
 * Shows one podcast from LibraryViewModel in a Scaffold: a top bar with back and an
 * episode-ordering menu over a body that lists episodes, shows an error or shows a spinner.
 * Entering the screen asks the view model to open the podcast by id. The chosen ordering is read
 * from and sent back to the view model, and episodes are listed in whatever order the view model's
 * podcast holds them. Tapping an episode hands its id to the caller.
 */
package org.alnetor.lissen.ui.screens.podcast

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.Sort
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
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
import org.alnetor.lissen.R
import org.alnetor.lissen.common.EpisodeOrderingOption
import org.alnetor.lissen.ui.screens.common.makeText
import org.alnetor.lissen.viewmodel.LibraryViewModel
import java.text.DateFormat
import java.util.Date

/**
 * A show of a podcast library: its title and its episodes in the order chosen in the menu.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PodcastScreen(
  podcastId: String,
  onEpisodeClick: (String) -> Unit,
  onBack: () -> Unit,
  viewModel: LibraryViewModel = viewModel(),
) {
  val context = LocalContext.current
  val podcast by viewModel.podcast.collectAsState()
  val ordering by viewModel.episodeOrdering.collectAsState()
  val error by viewModel.podcastError.collectAsState()

  // Reruns only when podcastId changes, so moving between shows reloads, while recomposition with
  // the same id does not.
  LaunchedEffect(podcastId) { viewModel.openPodcast(podcastId) }

  Scaffold(
    topBar = {
      TopAppBar(
        title = { Text(podcast?.title.orEmpty()) },
        navigationIcon = {
          IconButton(onClick = onBack) {
            // The description reuses the settings screen's back string.
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.settings_screen_back))
          }
        },
        actions = { EpisodeOrderingMenu(ordering, viewModel::selectEpisodeOrdering) },
      )
    },
  ) { padding ->
    val shown = podcast

    // The podcast is copied into shown because a delegated property cannot be smart cast. A loaded
    // podcast takes precedence over an error.
    when {
      shown != null ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
          // Keyed by episode id, so ids must be unique. publishedAt is read as epoch milliseconds
          // and formatted in the default locale's date style; without it the supporting line is
          // left out.
          items(shown.episodes, key = { it.id }) { episode ->
            ListItem(
              headlineContent = { Text(episode.title) },
              supportingContent = episode.publishedAt?.let { { Text(DateFormat.getDateInstance().format(Date(it))) } },
              modifier = Modifier.clickable { onEpisodeClick(episode.id) },
            )
          }
        }
      // error is delegated, so it cannot be smart cast after the null check; the safe call and
      // orEmpty let the text compile from it.
      error != null ->
        Text(text = error?.makeText(context).orEmpty(), modifier = Modifier.padding(padding).padding(16.dp))
      else ->
        Box(modifier = Modifier.fillMaxWidth().padding(padding).padding(16.dp), contentAlignment = Alignment.Center) {
          CircularProgressIndicator()
        }
    }
  }
}

/**
 * Marks the active ordering with a check and has no direction arrow. Choosing an option closes the
 * menu and reports it, even when it is the active one.
 */
@Composable
private fun EpisodeOrderingMenu(
  ordering: EpisodeOrderingOption,
  onOrderingSelected: (EpisodeOrderingOption) -> Unit,
) {
  var expanded by remember { mutableStateOf(false) }

  Box {
    IconButton(onClick = { expanded = true }) {
      Icon(Icons.AutoMirrored.Outlined.Sort, contentDescription = stringResource(R.string.podcast_screen_episode_ordering))
    }

    DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
      // Options appear in enum declaration order.
      EpisodeOrderingOption.entries.forEach { option ->
        DropdownMenuItem(
          text = { Text(stringResource(option.label())) },
          trailingIcon =
            when (option == ordering) {
              // The parentheses make the branch yield a composable lambda rather than a block to
              // run; false gives null, which leaves the item without a trailing icon.
              true -> ({ Icon(imageVector = Icons.Outlined.Check, contentDescription = null) })
              false -> null
            },
          onClick = {
            expanded = false
            onOrderingSelected(option)
          },
        )
      }
    }
  }
}

/**
 * Maps each episode ordering to its label resource. The when is exhaustive, so a new option does
 * not compile until it gets a label here.
 */
private fun EpisodeOrderingOption.label(): Int =
  when (this) {
    EpisodeOrderingOption.PUBLISHED_AT -> R.string.episode_ordering_published_at
    EpisodeOrderingOption.TITLE -> R.string.episode_ordering_title
    EpisodeOrderingOption.SEASON -> R.string.episode_ordering_season
    EpisodeOrderingOption.EPISODE -> R.string.episode_ordering_episode
    EpisodeOrderingOption.FILE_NAME -> R.string.episode_ordering_file_name
  }
