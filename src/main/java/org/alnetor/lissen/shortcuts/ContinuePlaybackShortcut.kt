package org.alnetor.lissen.shortcuts

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.alnetor.lissen.common.RunningComponent
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences

@Singleton
class ContinuePlaybackShortcut @Inject constructor(
  @ApplicationContext private val context: Context,
  private val sharedPreferences: LissenSharedPreferences,
) : RunningComponent {
  override fun onCreate() {
  }
}
