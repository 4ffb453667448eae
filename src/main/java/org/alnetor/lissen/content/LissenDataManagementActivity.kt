package org.alnetor.lissen.content

import android.os.Bundle
import android.os.Process
import androidx.activity.compose.setContent
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import dagger.hilt.android.AndroidEntryPoint
import org.alnetor.lissen.R
import org.alnetor.lissen.content.cache.persistent.LocalCacheModule

/**
 * The screen the system opens to manage the app's stored data. Once the user confirms, it removes
 * the downloaded books (in the app's files folder), the cached covers and audio (in its cache
 * folder) and the offline library (the local database), then ends the app's process as the system's
 * clear-data does, so that nothing running still shows or stores into the removed data.
 */
@AndroidEntryPoint
class LissenDataManagementActivity : Hilt_LissenDataManagementActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContent {
      MaterialTheme {
        AlertDialog(
          onDismissRequest = ::finish,
          title = { Text(stringResource(R.string.data_management_title)) },
          text = { Text(stringResource(R.string.data_management_text)) },
          confirmButton = {
            TextButton(onClick = {
              removeStoredData()
              finish()
              Process.killProcess(Process.myPid())
            }) { Text(stringResource(R.string.data_management_confirm)) }
          },
          dismissButton = { TextButton(onClick = ::finish) { Text(stringResource(R.string.data_management_cancel)) } },
        )
      }
    }
  }

  private fun removeStoredData() {
    deleteDatabase(LocalCacheModule.DATABASE_NAME)
    listOf(filesDir, cacheDir).forEach { folder -> folder.listFiles()?.forEach { it.deleteRecursively() } }
  }
}
