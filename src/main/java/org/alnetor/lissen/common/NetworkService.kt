package org.alnetor.lissen.common

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NetworkService @Inject constructor(
  @ApplicationContext private val context: Context,
) : RunningComponent {
  override fun onCreate() {
  }
}
