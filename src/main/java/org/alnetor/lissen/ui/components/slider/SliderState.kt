package org.alnetor.lissen.ui.components.slider

import androidx.compose.animation.core.Animatable
import kotlin.math.roundToInt

/**
 * The value of a slider whose scale moves under a fixed mark (see [sliderDrag]): it moves freely
 * within [range] while dragged or flung, then settles on the nearest whole unit and reports it.
 */
class SliderState(
  initial: Float,
  private val range: ClosedFloatingPointRange<Float>,
  private val onSettled: (Float) -> Unit,
) {
  private val animatable =
    Animatable(initial.coerceIn(range)).apply { updateBounds(range.start, range.endInclusive) }

  val current: Float
    get() = animatable.value

  suspend fun cancelAnimations() = animatable.stop()

  suspend fun snapTo(value: Float) = animatable.snapTo(value.coerceIn(range))

  suspend fun animateDecayTo(target: Float) {
    animatable.animateTo(target.coerceIn(range))
  }

  suspend fun snapToNearest() {
    val nearest = current.roundToInt().toFloat()
    animatable.animateTo(nearest)
    onSettled(nearest)
  }
}
