package org.alnetor.lissen.viewmodel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.alnetor.lissen.content.LissenMediaProvider
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences

@HiltViewModel
class LoginViewModel @Inject constructor(
  private val preferences: LissenSharedPreferences,
  private val mediaChannel: LissenMediaProvider,
) : ViewModel()
