/*
 * Holds two fixed composable icon lambdas, a back arrow and a clear icon, both labeled for
 * accessibility and built once in a singleton so recompositions reuse them.
 */
package org.alnetor.lissen.ui.screens.library.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object `ComposableSingletons$LibrarySearchActionComposableKt` {
  /**
   * The auto-mirrored arrow flips direction in right-to-left layouts.
   */
  internal val `lambda$_118600266`: @Composable (() -> Unit) =
    { ->
      Icon(
        imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
        contentDescription = "Back",
      )
    }

  internal val `lambda$677480757`: @Composable (() -> Unit) =
    { ->
      Icon(
        imageVector = Icons.Outlined.Clear,
        contentDescription = "Clear",
      )
    }
}
