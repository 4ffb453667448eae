/*
 * Renders the given recent books as a horizontally scrolling row of 120 dp cards. Each card holds
 * a square cover, up to two lines of title and an optional one-line author, and a tap reports the
 * book's id. Books appear in the order of the list passed in; nothing is sorted here.
 */
package org.alnetor.lissen.ui.screens.library.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.ImageLoader
import org.alnetor.lissen.domain.RecentBook

/**
 * The recent-listening shelf: the items the user listened to last, the latest first.
 */
@Composable
fun RecentBooksComposable(
  recentBooks: List<RecentBook>,
  imageLoader: ImageLoader,
  onBookClick: (String) -> Unit,
) {
  LazyRow(
    contentPadding = PaddingValues(horizontal = 16.dp),
    horizontalArrangement = Arrangement.spacedBy(12.dp),
  ) {
    // Keying by id ties each card to its book when the list changes. Ids must be unique, because
    // lazy lists throw on duplicate keys.
    items(recentBooks, key = { it.id }) { book ->
      Column(
        modifier = Modifier.width(120.dp).clickable { onBookClick(book.id) },
      ) {
        // The square cover matches the column width, so the title and author below wrap and
        // ellipsize at the cover's edge.
        BookCoverComposable(
          bookId = book.id,
          imageLoader = imageLoader,
          modifier = Modifier.size(120.dp),
        )
        Text(
          text = book.title,
          style = MaterialTheme.typography.bodyMedium,
          maxLines = 2,
          overflow = TextOverflow.Ellipsis,
        )
        // A null author leaves the line out entirely, so such cards are one line shorter.
        book.author?.let {
          Text(
            text = it,
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
          )
        }
      }
    }
  }
}
