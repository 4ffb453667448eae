package org.alnetor.lissen.viewmodel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.alnetor.lissen.content.LissenMediaProvider
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences

@HiltViewModel
class LibraryViewModel @Inject constructor(
  private val mediaChannel: LissenMediaProvider,
  private val preferences: LissenSharedPreferences,
) : ViewModel()
