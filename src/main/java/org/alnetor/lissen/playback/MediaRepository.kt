package org.alnetor.lissen.playback

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.alnetor.lissen.content.LissenMediaProvider
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences

@Singleton
class MediaRepository @Inject constructor(
  @ApplicationContext private val context: Context,
  private val preferences: LissenSharedPreferences,
  private val mediaChannel: LissenMediaProvider,
)
