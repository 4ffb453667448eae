/*
 * Builds the 24 by 24 magnifier icon once, on first access, as a black round-capped outline 2
 * units wide.
 */
package org.alnetor.lissen.ui.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * A magnifier: a round lens and its handle.
 */
val Search: ImageVector by lazy {
  ImageVector
    .Builder(
      name = "Search",
      defaultWidth = 24.dp,
      defaultHeight = 24.dp,
      viewportWidth = 24f,
      viewportHeight = 24f,
    ).apply {
      path(
        stroke = SolidColor(Color.Black),
        strokeLineWidth = 2f,
        strokeLineCap = StrokeCap.Round,
      ) {
        moveTo(10f, 3f)
        // Two half-circle arcs of radius 7, from (10, 3) down to (10, 17) and back up, make the
        // lens, centred on (10, 10).
        arcToRelative(7f, 7f, 0f, isMoreThanHalf = true, isPositiveArc = true, dx1 = 0f, dy1 = 14f)
        arcToRelative(7f, 7f, 0f, isMoreThanHalf = true, isPositiveArc = true, dx1 = 0f, dy1 = -14f)
        close()
        // The handle runs from (15, 15), just outside the lens edge, to (21, 21).
        moveTo(15f, 15f)
        lineTo(21f, 21f)
      }
    }.build()
}
