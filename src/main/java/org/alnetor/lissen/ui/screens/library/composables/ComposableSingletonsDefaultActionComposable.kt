/*
 * Holds five fixed composable lambdas as fields of one singleton object, built once when the
 * object loads, so the same instance can be passed as slot content on every recomposition. Four
 * draw icons and one draws the preferences menu label.
 */
package org.alnetor.lissen.ui.screens.library.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Download
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import org.alnetor.lissen.R
import org.alnetor.lissen.ui.icons.Search

object `ComposableSingletons$DefaultActionComposableKt` {
  /**
   * A null description marks the search icon as decorative to accessibility services.
   */
  internal val `lambda$_1334394532`: @Composable (() -> Unit) =
    { ->
      Icon(
        imageVector = Search,
        contentDescription = null,
      )
    }

  /**
   * Unlike its neighbours, this icon has a literal description string rather than a string
   * resource.
   */
  internal val `lambda$872054611`: @Composable (() -> Unit) =
    { ->
      Icon(
        imageVector = Icons.Outlined.MoreVert,
        contentDescription = "Menu",
      )
    }

  /**
   * The label is localized through resources and inset 2.dp from its start edge.
   */
  internal val `lambda$895038360`: @Composable (() -> Unit) =
    { ->
      Text(
        text = stringResource(id = R.string.library_screen_preferences_menu_item),
        style = MaterialTheme.typography.bodyMedium,
        modifier = Modifier.padding(start = 2.dp),
      )
    }

  internal val `lambda$_1675302138`: @Composable (() -> Unit) =
    { ->
      Icon(
        imageVector = Icons.Outlined.Download,
        contentDescription = null,
      )
    }

  /**
   * The settings icon is also decorative, with no description.
   */
  internal val `lambda$2041889653`: @Composable (() -> Unit) =
    { ->
      Icon(
        imageVector = Icons.Outlined.Settings,
        contentDescription = null,
      )
    }
}
