package org.alnetor.lissen.ui.screens.library

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.ImageLoader
import org.alnetor.lissen.R
import org.alnetor.lissen.viewmodel.LibraryViewModel

@Composable
fun LibraryScreen(
  imageLoader: ImageLoader,
  onSettingsClick: () -> Unit,
  viewModel: LibraryViewModel = viewModel(),
) {
  Column(modifier = Modifier.fillMaxSize().padding(24.dp)) {
    Row(verticalAlignment = Alignment.CenterVertically) {
      Text(
        text = stringResource(R.string.library_screen_title),
        style = MaterialTheme.typography.headlineMedium,
        modifier = Modifier.weight(1f),
      )
      IconButton(onClick = onSettingsClick) {
        Icon(Icons.Filled.Settings, contentDescription = stringResource(R.string.library_screen_preferences_menu_item))
      }
    }
  }
}
