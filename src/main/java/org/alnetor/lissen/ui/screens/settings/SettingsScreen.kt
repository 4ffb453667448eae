/*
 * Draws the settings as one scrolling column from the flows of SettingsViewModel, each read
 * through collectAsState so that a change in any of them redraws the screen. Every control writes
 * straight back through a viewmodel update call and shows its new value only when the matching
 * flow emits it, so the screen keeps no state of its own. The header and local address lists are
 * edited as whole lists: each keystroke builds a new list with one entry replaced by id and hands
 * that list to the viewmodel. Choice, SectionTitle and EditableRow are the radio rows, headings
 * and two-field rows that the sections share.
 */
package org.alnetor.lissen.ui.screens.settings

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import org.alnetor.lissen.R
import org.alnetor.lissen.common.AudioFocusLossPolicy
import org.alnetor.lissen.domain.DOWNLOAD_CHAPTER_COUNTS
import org.alnetor.lissen.domain.NetworkType
import org.alnetor.lissen.domain.SEEK_TIMES
import org.alnetor.lissen.domain.connection.LocalUrl
import org.alnetor.lissen.domain.connection.ServerRequestHeader
import org.alnetor.lissen.ui.screens.common.makeText
import org.alnetor.lissen.viewmodel.SettingsViewModel

/**
 * The server and the user, the library choice, the request headers, the local addresses by Wi-Fi
 * network, auto download, the seek times, the audio focus policy and log out. Every change is stored
 * at once.
 */
@Composable
fun SettingsScreen(
  onBack: () -> Unit,
  onLogout: () -> Unit,
  viewModel: SettingsViewModel = viewModel(),
) {
  // Needed only to turn connectionError into text through makeText.
  val context = LocalContext.current
  // Each of these is a snapshot of a viewmodel flow, so the reads below always show the latest
  // emitted value.
  val host by viewModel.host.collectAsState()
  val connectionInfo by viewModel.connectionInfo.collectAsState()
  val connectionError by viewModel.connectionError.collectAsState()
  val libraries by viewModel.libraries.collectAsState()
  val preferredLibrary by viewModel.preferredLibrary.collectAsState()
  val customHeaders by viewModel.customHeaders.collectAsState()
  val localUrls by viewModel.localUrls.collectAsState()
  val autoDownload by viewModel.autoDownload.collectAsState()
  val autoDownloadNetworkType by viewModel.autoDownloadNetworkType.collectAsState()
  val downloadChaptersCount by viewModel.downloadChaptersCount.collectAsState()
  val seekTime by viewModel.seekTime.collectAsState()
  val audioFocusLossPolicy by viewModel.audioFocusLossPolicy.collectAsState()

  // The Unit key runs refresh once when the screen enters composition, not on every recomposition;
  // it runs again only if the screen leaves and comes back.
  LaunchedEffect(Unit) { viewModel.refresh() }

  // The name of the Wi-Fi network, which picks the local address, is readable with the location only.
  val locationPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {}

  // Padding comes after verticalScroll, so it sits inside the scrolled content and scrolls with
  // it.
  Column(
    modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
    verticalArrangement = Arrangement.spacedBy(12.dp),
  ) {
    Row(verticalAlignment = Alignment.CenterVertically) {
      IconButton(onClick = onBack) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.settings_screen_back))
      }
      Text(
        text = stringResource(R.string.settings_screen_title),
        style = MaterialTheme.typography.headlineMedium,
      )
    }

    SectionTitle(stringResource(R.string.settings_screen_server_title))
    // With no host known, the address line is left out rather than shown empty.
    host?.let { Text(stringResource(R.string.settings_screen_server_address, it)) }
    connectionInfo?.let {
      Text(stringResource(R.string.settings_screen_user, it.username))
      // A missing server version shows as an empty value instead of the word null.
      Text(stringResource(R.string.settings_screen_server_version, it.serverVersion.orEmpty()))
    }
    // The error sits under the server details in the theme's error colour.
    connectionError?.let { Text(text = it.makeText(context), color = MaterialTheme.colorScheme.error) }

    SectionTitle(stringResource(R.string.settings_screen_library_title))
    // The selection compares ids, not whole objects, so a stored library still shows as chosen
    // when its other fields differ; with no preferred library, no row is selected.
    libraries.forEach { library ->
      Choice(
        text = library.title,
        selected = library.id == preferredLibrary?.id,
        onClick = { viewModel.preferLibrary(library) },
        modifier = Modifier.fillMaxWidth(),
      )
    }

    SectionTitle(stringResource(R.string.settings_screen_headers_title))
    // Each update maps over the list as it was at this composition and swaps in the changed entry
    // where the id matches, so order is kept; typing a into a header named x sends a list with xa
    // in that same place.
    customHeaders.forEach { header ->
      val update = { changed: ServerRequestHeader ->
        viewModel.updateCustomHeaders(customHeaders.map { if (it.id == header.id) changed else it })
      }
      // Removing uses the list minus operator, which drops the first entry equal to this header
      // and keeps the rest in order.
      EditableRow(
        first = header.name,
        onFirstChange = { update(header.copy(name = it)) },
        firstLabel = stringResource(R.string.settings_screen_header_name),
        second = header.value,
        onSecondChange = { update(header.copy(value = it)) },
        secondLabel = stringResource(R.string.settings_screen_header_value),
        onRemove = { viewModel.updateCustomHeaders(customHeaders - header) },
      )
    }
    // The new header starts with an empty name and value and goes to the end of the list.
    TextButton(onClick = { viewModel.updateCustomHeaders(customHeaders + ServerRequestHeader(name = "", value = "")) }) {
      Text(stringResource(R.string.settings_screen_add_header))
    }

    SectionTitle(stringResource(R.string.settings_screen_local_urls_title))
    // Same whole-list editing as the headers, with each entry pairing a network name with the
    // address used on it.
    localUrls.forEach { localUrl ->
      val update = { changed: LocalUrl ->
        viewModel.updateLocalUrls(localUrls.map { if (it.id == localUrl.id) changed else it })
      }
      EditableRow(
        first = localUrl.ssid,
        onFirstChange = { update(localUrl.copy(ssid = it)) },
        firstLabel = stringResource(R.string.settings_screen_local_url_ssid),
        second = localUrl.route,
        onSecondChange = { update(localUrl.copy(route = it)) },
        secondLabel = stringResource(R.string.settings_screen_local_url_route),
        onRemove = { viewModel.updateLocalUrls(localUrls - localUrl) },
      )
    }
    // The permission request is asynchronous and its callback is empty, so the row is added at
    // once whatever the user answers, and the request repeats on every tap.
    TextButton(onClick = {
      locationPermission.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
      viewModel.updateLocalUrls(localUrls + LocalUrl(ssid = "", route = ""))
    }) {
      Text(stringResource(R.string.settings_screen_add_local_url))
    }

    SectionTitle(stringResource(R.string.settings_screen_auto_download_title))
    // The whole row is the toggle target, so a tap anywhere on it flips the value.
    Row(
      modifier = Modifier.fillMaxWidth().toggleable(value = autoDownload, onValueChange = viewModel::updateAutoDownload),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Text(text = stringResource(R.string.settings_screen_auto_download), modifier = Modifier.weight(1f))
      // A null callback leaves the tap to the row, so one tap never toggles twice.
      Switch(checked = autoDownload, onCheckedChange = null)
    }
    // The when below must cover every NetworkType entry, so a new entry stops this from compiling
    // until it gets a label.
    NetworkType.values().forEach { type ->
      Choice(
        text =
          when (type) {
            NetworkType.WIFI -> stringResource(R.string.settings_screen_auto_download_wifi)
            NetworkType.CELLULAR -> stringResource(R.string.settings_screen_auto_download_cellular)
          },
        selected = type == autoDownloadNetworkType,
        onClick = { viewModel.updateAutoDownloadNetworkType(type) },
      )
    }
    // A stored count that is not in DOWNLOAD_CHAPTER_COUNTS leaves no option selected.
    Text(stringResource(R.string.settings_screen_download_chapters))
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
      DOWNLOAD_CHAPTER_COUNTS.forEach { count ->
        Choice(
          text = count.toString(),
          selected = count == downloadChaptersCount,
          onClick = { viewModel.updateDownloadChaptersCount(count) },
        )
      }
    }

    SectionTitle(stringResource(R.string.settings_screen_playback_title))
    // Each row pairs a rewind choice with a forward choice for the same number of seconds. Each
    // side changes only its own field through copy, so with rewind at 10 and forward at 30,
    // tapping forward 10 stores 10 and 10.
    SEEK_TIMES.forEach { seconds ->
      Row {
        Choice(
          text = stringResource(R.string.player_screen_rewind, seconds),
          selected = seconds == seekTime.rewind,
          onClick = { viewModel.updateSeekTime(seekTime.copy(rewind = seconds)) },
          modifier = Modifier.weight(1f),
        )
        Choice(
          text = stringResource(R.string.player_screen_forward, seconds),
          selected = seconds == seekTime.forward,
          onClick = { viewModel.updateSeekTime(seekTime.copy(forward = seconds)) },
          modifier = Modifier.weight(1f),
        )
      }
    }
    Text(stringResource(R.string.settings_screen_audio_focus_loss))
    // As with the network types, every AudioFocusLossPolicy entry needs a label here for this to
    // compile.
    AudioFocusLossPolicy.values().forEach { policy ->
      Choice(
        text =
          when (policy) {
            AudioFocusLossPolicy.PAUSE -> stringResource(R.string.settings_screen_audio_focus_pause)
            AudioFocusLossPolicy.LOWER_VOLUME -> stringResource(R.string.settings_screen_audio_focus_lower_volume)
          },
        selected = policy == audioFocusLossPolicy,
        onClick = { viewModel.updateAudioFocusLossPolicy(policy) },
      )
    }

    // The viewmodel's logout is called before the onLogout callback.
    Button(
      onClick = {
        viewModel.logout()
        onLogout()
      },
      modifier = Modifier.fillMaxWidth(),
    ) {
      Text(stringResource(R.string.settings_screen_logout))
    }
  }
}

/**
 * A radio row in which the whole row, not just the button, takes the tap and carries the selected
 * state.
 */
@Composable
private fun Choice(
  text: String,
  selected: Boolean,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Row(modifier = modifier.selectable(selected = selected, onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
    // A null onClick leaves the tap to the selectable row, so each tap calls onClick once.
    RadioButton(selected = selected, onClick = null)
    Text(text = text, modifier = Modifier.padding(start = 12.dp))
  }
}

/**
 * A section heading in the theme's titleMedium style.
 */
@Composable
private fun SectionTitle(text: String) {
  Text(text = text, style = MaterialTheme.typography.titleMedium)
}

/**
 * Two single-line fields share the width equally through their weights, followed by a delete
 * button. The fields show only the values passed in, so typed text appears only after the change
 * callback has updated the state that feeds them.
 */
@Composable
private fun EditableRow(
  first: String,
  onFirstChange: (String) -> Unit,
  firstLabel: String,
  second: String,
  onSecondChange: (String) -> Unit,
  secondLabel: String,
  onRemove: () -> Unit,
) {
  Row(
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(8.dp),
  ) {
    OutlinedTextField(
      value = first,
      onValueChange = onFirstChange,
      label = { Text(firstLabel) },
      singleLine = true,
      modifier = Modifier.weight(1f),
    )
    OutlinedTextField(
      value = second,
      onValueChange = onSecondChange,
      label = { Text(secondLabel) },
      singleLine = true,
      modifier = Modifier.weight(1f),
    )
    // Removal goes straight through with no confirmation.
    IconButton(onClick = onRemove) {
      Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.settings_screen_remove))
    }
  }
}
