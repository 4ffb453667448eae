package org.alnetor.lissen.content.cache.persistent

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.alnetor.lissen.common.NetworkService
import org.alnetor.lissen.common.RunningComponent
import org.alnetor.lissen.content.LissenMediaProvider
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences
import org.alnetor.lissen.playback.MediaRepository

@Singleton
class ContentAutoCachingService @Inject constructor(
  @ApplicationContext private val context: Context,
  private val mediaRepository: MediaRepository,
  private val mediaProvider: LissenMediaProvider,
  private val sharedPreferences: LissenSharedPreferences,
  private val networkService: NetworkService,
) : RunningComponent {
  override fun onCreate() {
  }
}
