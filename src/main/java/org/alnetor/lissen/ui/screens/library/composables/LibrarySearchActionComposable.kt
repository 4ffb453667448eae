package org.alnetor.lissen.ui.screens.library.composables

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import org.alnetor.lissen.R

/**
 * The search field of the library screen, between its back and clear icons; every change of the
 * query goes to [onSearchRequested]. Back (the icon or the system's) closes the search.
 *
 * The icons are the lambdas of `ComposableSingletons$LibrarySearchActionComposableKt`, named here,
 * so that every lambda written in this file captures a value and the compiler makes no second class
 * of that name.
 */
@Composable
fun LibrarySearchActionComposable(
  onSearchDismissed: () -> Unit,
  onSearchRequested: (String) -> Unit,
) {
  var query by rememberSaveable { mutableStateOf("") }
  val hint = stringResource(R.string.library_screen_search_hint)
  val focusRequester = remember { FocusRequester() }

  BackHandler(onBack = onSearchDismissed)
  LaunchedEffect(focusRequester) { focusRequester.requestFocus() }

  Row(
    modifier = Modifier.fillMaxWidth(),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    IconButton(
      onClick = onSearchDismissed,
      content = `ComposableSingletons$LibrarySearchActionComposableKt`.`lambda$_118600266`,
    )

    TextField(
      value = query,
      onValueChange = {
        query = it
        onSearchRequested(it)
      },
      placeholder = { Text(hint) },
      singleLine = true,
      modifier = Modifier.weight(1f).focusRequester(focusRequester),
    )

    IconButton(
      onClick = {
        query = ""
        onSearchRequested("")
      },
      content = `ComposableSingletons$LibrarySearchActionComposableKt`.`lambda$677480757`,
    )
  }
}
