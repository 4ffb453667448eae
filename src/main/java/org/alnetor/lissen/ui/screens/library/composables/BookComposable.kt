/*
 * Draws one clickable library row: a 56 dp cover loaded through the given image loader, the title
 * in at most two lines, an optional one-line author and, when progress is given, a progress line.
 * A click anywhere on the row passes the book id to onBookClick.
 */
package org.alnetor.lissen.ui.screens.library.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.ImageLoader
import org.alnetor.lissen.R
import org.alnetor.lissen.domain.Book

@Composable
fun BookComposable(
  book: Book,
  imageLoader: ImageLoader,
  onBookClick: (String) -> Unit,
  progress: Double? = null,
) {
  Row(
    modifier =
      Modifier
        .fillMaxWidth()
        .clickable { onBookClick(book.id) }
        .padding(horizontal = 16.dp, vertical = 8.dp),
    horizontalArrangement = Arrangement.spacedBy(12.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    BookCoverComposable(
      bookId = book.id,
      imageLoader = imageLoader,
      modifier = Modifier.size(56.dp),
    )

    Column {
      Text(
        text = book.title,
        style = MaterialTheme.typography.bodyLarge,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
      )
      book.author?.let {
        Text(
          text = it,
          style = MaterialTheme.typography.bodyMedium,
          color = MaterialTheme.colorScheme.onSurfaceVariant,
          maxLines = 1,
          overflow = TextOverflow.Ellipsis,
        )
      }
      // Progress is a fraction truncated, not rounded, to a whole percent: 0.999 shows 99, so 100
      // appears only at 1.0.
      progress?.let {
        Text(
          text = stringResource(R.string.library_screen_book_progress, (it * 100).toInt()),
          style = MaterialTheme.typography.bodySmall,
          color = MaterialTheme.colorScheme.primary,
        )
      }
    }
  }
}
