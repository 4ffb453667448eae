package org.alnetor.lissen.widget

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.alnetor.lissen.common.RunningComponent
import org.alnetor.lissen.content.LissenMediaProvider
import org.alnetor.lissen.playback.MediaRepository

@Singleton
class PlayerWidgetStateService @Inject constructor(
  @ApplicationContext private val context: Context,
  private val mediaRepository: MediaRepository,
  private val mediaProvider: LissenMediaProvider,
) : RunningComponent {
  override fun onCreate() {
  }
}
