/*
 * Turns horizontal drags into slider value changes, one segment's width per value unit, with
 * rightward movement lowering the value. Each gesture snaps the state while dragging, then flings
 * with spline decay from the release velocity and settles on the nearest value.
 */
package org.alnetor.lissen.ui.components.slider

import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.splineBasedDecay
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlin.math.abs
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

fun Modifier.sliderDrag(
  state: SliderState,
  segments: Int,
) = pointerInput(state, segments) {
  val decay = splineBasedDecay<Float>(this)
  coroutineScope {
    while (isActive) {
      val pointerId =
        awaitPointerEventScope { awaitFirstDown().id }

      // Stops a running fling so the new drag starts from the current value.
      state.cancelAnimations()
      val tracker = VelocityTracker()
      var draggedValue = state.current

      awaitPointerEventScope {
        horizontalDrag(pointerId) { change ->
          val horizontalDragOffset = change.positionChange().x
          if (horizontalDragOffset == 0f) return@horizontalDrag

          // One slider unit spans the width of a single segment
          val pxPerValue = size.width.toFloat() / segments
          // For example, width 300 and 3 segments give 100 px per unit, so a 50 px right move
          // subtracts 0.5.
          val deltaVal = -horizontalDragOffset / pxPerValue

          draggedValue += deltaVal
          val newValue = draggedValue
          launch { state.snapTo(newValue) }

          tracker.addPosition(change.uptimeMillis, change.position)
          change.consume()
        }
      }

      val velocityPx = -tracker.calculateVelocity().x

      // Converted from px/s to units per second and clamped to 50 either way.
      val velocity =
        (velocityPx / (size.width.toFloat() / segments))
          .coerceIn(-50f, 50f)

      when {
        // Releases under 0.2 units per second skip the fling.
        abs(velocity) < 0.2f -> launch { state.snapToNearest() }

        else -> {
          val target = decay.calculateTargetValue(state.current, velocity)
          launch {
            state.animateDecayTo(target)
            state.snapToNearest()
          }
        }
      }
    }
  }
}
