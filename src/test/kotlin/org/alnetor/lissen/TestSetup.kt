package org.alnetor.lissen

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.media3.session.MediaSessionService
import androidx.test.core.app.ApplicationProvider
import org.alnetor.lissen.domain.Library
import org.alnetor.lissen.domain.LibraryType
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences
import org.alnetor.lissen.playback.service.PlaybackService
import org.alnetor.lissen.stubs.AudiobookServerStub
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * Creates the playback service and hands its binder to the app's media controllers: Robolectric
 * binds no service by itself.
 */
fun ServiceController<PlaybackService>.createBound(): ServiceController<PlaybackService> {
  create()
  val context = ApplicationProvider.getApplicationContext<Application>()
  shadowOf(context).setComponentNameAndServiceForBindService(
    ComponentName(context, PlaybackService::class.java),
    get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE)),
  )
  return this
}

/**
 * Stores alice's login on [server] at [host], with [library] chosen, as the login screen leaves
 * them; gives her token.
 */
fun LissenSharedPreferences.logIn(
  host: String,
  server: AudiobookServerStub,
  library: Library? = Library("lib-books", "Audiobooks", LibraryType.LIBRARY),
): String {
  val token = server.login("alice")
  saveHost(host)
  saveUsername("alice")
  saveToken(token)
  library?.let { savePreferredLibrary(it) }
  return token
}
