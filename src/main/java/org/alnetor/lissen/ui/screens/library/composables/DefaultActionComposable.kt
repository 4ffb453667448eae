/*
 * Builds the library's top-bar actions: a search button and an overflow menu. The menu lists every
 * ordering option, marks the active one with an arrow for its direction, then shows the downloads
 * and preferences items. Whether the menu is open is local state here. Each item closes the menu
 * before calling the callback the caller passed, so the caller decides what every choice does.
 */
package org.alnetor.lissen.ui.screens.library.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowDownward
import androidx.compose.material.icons.outlined.ArrowUpward
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import org.alnetor.lissen.R
import org.alnetor.lissen.common.LibraryOrderingConfiguration
import org.alnetor.lissen.common.LibraryOrderingDirection
import org.alnetor.lissen.common.LibraryOrderingOption

/**
 * The library screen's actions: the search icon and the menu with the orders of the library and
 * the preferences item.
 */
@Composable
fun DefaultActionComposable(
  ordering: LibraryOrderingConfiguration,
  onSearchRequested: () -> Unit,
  onOrderingOptionSelected: (LibraryOrderingOption) -> Unit,
  onPreferencesClick: () -> Unit,
  onDownloadsClick: () -> Unit,
) {
  // Kept with remember, not rememberSaveable, so the menu starts closed again after the activity
  // is recreated.
  var menuExpanded by remember { mutableStateOf(false) }
  // Read here because stringResource is composable and cannot be called inside the non-composable
  // semantics block below.
  val searchLabel = stringResource(R.string.library_screen_search_hint)
  // Computed once per composition but shown only beside the active option. For example, AUTHOR
  // with DESCENDING puts a down arrow beside the author item and no icon on the others.
  val directionIcon =
    when (ordering.direction) {
      LibraryOrderingDirection.ASCENDING -> Icons.Outlined.ArrowUpward
      LibraryOrderingDirection.DESCENDING -> Icons.Outlined.ArrowDownward
    }

  IconButton(
    onClick = onSearchRequested,
    modifier = Modifier.semantics { contentDescription = searchLabel },
    content = `ComposableSingletons$DefaultActionComposableKt`.`lambda$_1334394532`,
  )

  Box {
    IconButton(
      onClick = { menuExpanded = true },
      content = `ComposableSingletons$DefaultActionComposableKt`.`lambda$872054611`,
    )

    DropdownMenu(
      expanded = menuExpanded,
      onDismissRequest = { menuExpanded = false },
    ) {
      // Options appear in enum declaration order. Picking the option that is already active still
      // calls onOrderingOptionSelected, so the caller decides what a repeated choice means.
      LibraryOrderingOption.entries.forEach { option ->
        DropdownMenuItem(
          text = { Text(stringResource(option.label())) },
          trailingIcon =
            when (option == ordering.option) {
              // The parentheses make this branch yield a composable lambda value instead of a
              // block to run. The false branch gives null, which leaves the item without a
              // trailing icon.
              true -> ({ Icon(imageVector = directionIcon, contentDescription = null) })
              false -> null
            },
          onClick = {
            menuExpanded = false
            onOrderingOptionSelected(option)
          },
        )
      }

      // Separates the ordering choices above from the navigation items below.
      HorizontalDivider()

      val downloadsLabel = stringResource(R.string.library_screen_downloads_menu_item)
      DropdownMenuItem(
        text = { Text(text = downloadsLabel, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(start = 2.dp)) },
        leadingIcon = `ComposableSingletons$DefaultActionComposableKt`.`lambda$_1675302138`,
        onClick = {
          menuExpanded = false
          onDownloadsClick()
        },
      )

      DropdownMenuItem(
        text = `ComposableSingletons$DefaultActionComposableKt`.`lambda$895038360`,
        leadingIcon = `ComposableSingletons$DefaultActionComposableKt`.`lambda$2041889653`,
        onClick = {
          menuExpanded = false
          onPreferencesClick()
        },
      )
    }
  }
}

/**
 * Maps each ordering option to its menu label resource. The when is exhaustive over the enum, so a
 * new option does not compile until it gets a label here.
 */
private fun LibraryOrderingOption.label(): Int =
  when (this) {
    LibraryOrderingOption.TITLE -> R.string.library_ordering_title
    LibraryOrderingOption.AUTHOR -> R.string.library_ordering_author
    LibraryOrderingOption.CREATED_AT -> R.string.library_ordering_created_at
    LibraryOrderingOption.DURATION -> R.string.library_ordering_duration
  }
