package org.alnetor.lissen.viewmodel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences
import org.alnetor.lissen.playback.MediaRepository

@HiltViewModel
class PlayerViewModel @Inject constructor(
  private val mediaRepository: MediaRepository,
  private val preferences: LissenSharedPreferences,
) : ViewModel()
