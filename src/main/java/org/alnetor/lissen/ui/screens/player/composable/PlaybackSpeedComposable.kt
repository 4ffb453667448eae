/*
 * Shows the playback speed as a label above a ruler on a Canvas that the user drags under a fixed
 * center mark. The speed is held in whole units of 0.05x inside a SliderState with the range of
 * units allowed, and a settled drag reports the unit divided back into a speed. The state is
 * rebuilt whenever the speed passed in changes, so the ruler follows speed updates from outside.
 */
package org.alnetor.lissen.ui.screens.player.composable

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.math.floor
import kotlin.math.roundToInt
import org.alnetor.lissen.R
import org.alnetor.lissen.ui.components.slider.SliderState
import org.alnetor.lissen.ui.components.slider.sliderDrag

/**
 * One speed of 1x is 20 units, so one unit is 0.05x; 1.25x is 25 units.
 */
private const val UNITS_PER_SPEED = 20f
/**
 * The ends of the scale: 10 units is 0.5x and 60 units is 3x.
 */
private const val MIN_UNIT = 10
private const val MAX_UNIT = 60
/**
 * The number of units that span the canvas width; it is also passed to sliderDrag.
 */
private const val SEGMENTS = 10

/**
 * The playback speed from 0.5x to 3x in steps of 0.05x, on a scale that is dragged under a fixed
 * mark.
 */
@Composable
fun PlaybackSpeedComposable(
  speed: Float,
  onSpeedChange: (Float) -> Unit,
) {
  val state =
    remember(speed) {
      // roundToInt snaps the incoming speed to the nearest unit; for example, 1.33x gives 26.6,
      // which becomes 27 units (1.35x).
      SliderState(
        initial = (speed * UNITS_PER_SPEED).roundToInt().toFloat(),
        range = MIN_UNIT.toFloat()..MAX_UNIT.toFloat(),
        onSettled = { onSpeedChange(it / UNITS_PER_SPEED) },
      )
    }
  val scaleColor = MaterialTheme.colorScheme.onSurfaceVariant
  val markColor = MaterialTheme.colorScheme.primary

  Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.fillMaxWidth()) {
    // The label divides the current unit back into a speed; for example, 23 units gives 1.15.
    Text(stringResource(R.string.player_screen_playback_speed, state.current / UNITS_PER_SPEED))
    Canvas(
      modifier =
        Modifier
          .fillMaxWidth()
          .height(40.dp)
          .testTag("playbackSpeedSlider")
          .sliderDrag(state, SEGMENTS),
    ) {
      val unitWidth = size.width / SEGMENTS
      // The leftmost tick is half the span left of the current unit, rounded down, and the range
      // runs one past the right edge so ticks cut by both edges are drawn. Each x offsets a unit
      // from the center by its distance from current. For example, current 20.4 gives units 15
      // through 26, filtered to 10..60.
      val firstUnit = floor(state.current - SEGMENTS / 2).toInt()

      (firstUnit..firstUnit + SEGMENTS + 1)
        .filter { it in MIN_UNIT..MAX_UNIT }
        .forEach { unit ->
          val x = size.width / 2 + (unit - state.current) * unitWidth
          // Every tenth unit, i.e. each 0.5x, gets a full-height tick; the other ticks run from
          // the middle down.
          val top = if (unit % 10 == 0) 0f else size.height / 2
          drawLine(scaleColor, Offset(x, top), Offset(x, size.height), strokeWidth = 1.dp.toPx())
        }
      // Drawn after the ticks, so the mark lies over them at the exact center.
      drawLine(markColor, Offset(size.width / 2, 0f), Offset(size.width / 2, size.height), strokeWidth = 3.dp.toPx())
    }
  }
}
