/*
 * After the base class has injected the field, calls onCreate on each RunningComponent in the
 * injected set, in the set's iteration order.
 */
package org.alnetor.lissen

import dagger.hilt.android.HiltAndroidApp
import org.alnetor.lissen.common.RunningComponent
import javax.inject.Inject

@HiltAndroidApp
class LissenApplication : Hilt_LissenApplication() {
  @Inject
  lateinit var runningComponents: Set<@JvmSuppressWildcards RunningComponent>

  override fun onCreate() {
    super.onCreate()
    runningComponents.forEach { it.onCreate() }
  }
}
