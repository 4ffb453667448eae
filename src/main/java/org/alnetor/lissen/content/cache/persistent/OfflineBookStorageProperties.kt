package org.alnetor.lissen.content.cache.persistent

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OfflineBookStorageProperties @Inject constructor(
  @ApplicationContext private val context: Context,
)
