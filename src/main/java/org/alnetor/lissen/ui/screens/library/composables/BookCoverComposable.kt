/*
 * Shows the cover of one item by passing a BookCover model for its id to Coil's AsyncImage with
 * the caller's ImageLoader. The image is cropped to fill the given bounds and clipped to 4 dp
 * rounded corners.
 */
package org.alnetor.lissen.ui.screens.library.composables

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.ImageLoader
import coil3.compose.AsyncImage
import org.alnetor.lissen.ui.components.BookCover

/**
 * The cover of a library item, a plain square while it loads or when the item has none.
 */
@Composable
fun BookCoverComposable(
  bookId: String,
  imageLoader: ImageLoader,
  modifier: Modifier = Modifier,
) {
  // One painter serves as both placeholder and error image. A cover that is still loading, failed
  // or missing therefore looks the same: a flat square in the theme's surfaceVariant color.
  val placeholder = ColorPainter(MaterialTheme.colorScheme.surfaceVariant)

  // Crop fills the modifier's box and cuts off the overflow, so covers of any aspect ratio fill
  // the same shape.
  AsyncImage(
    model = BookCover(bookId),
    contentDescription = null,
    imageLoader = imageLoader,
    placeholder = placeholder,
    error = placeholder,
    contentScale = ContentScale.Crop,
    modifier = modifier.clip(RoundedCornerShape(4.dp)),
  )
}
