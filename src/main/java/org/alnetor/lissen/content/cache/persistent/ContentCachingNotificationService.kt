/*
 * Builds and posts the progress notification for a book download. createNotification registers a
 * low-importance channel and builds an ongoing notification whose bar shows the progress in
 * percent. updateNotification posts it under one fixed id, so each call replaces the previous one.
 */
package org.alnetor.lissen.content.cache.persistent

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.roundToInt
import org.alnetor.lissen.R
import org.alnetor.lissen.domain.CacheState

/**
 * The notification of [ContentCachingService] while it downloads: the book and its progress.
 */
@Singleton
class ContentCachingNotificationService @Inject constructor(
  @ApplicationContext private val context: Context,
) {
  private val notificationManager: NotificationManager = context.getSystemService(NotificationManager::class.java)!!

  /**
   * The notification for the download of [title]; without a [state] yet its progress is
   * indeterminate.
   */
  fun createNotification(
    title: String?,
    state: CacheState?,
  ): Notification {
    // Runs on every build; creating a channel whose id already exists does not add a second
    // channel.
    notificationManager.createNotificationChannel(
      NotificationChannel(CHANNEL_ID, context.getString(R.string.downloads_notification_channel), NotificationManager.IMPORTANCE_LOW),
    )

    // A progress of 0.427 becomes 43 of 100 (42.7, rounded); a null state gives an indeterminate
    // bar at 0. setOnlyAlertOnce keeps each update from alerting again.
    return NotificationCompat
      .Builder(context, CHANNEL_ID)
      .setSmallIcon(android.R.drawable.stat_sys_download)
      .setContentTitle(context.getString(R.string.downloads_notification_title))
      .setContentText(title)
      .setOngoing(true)
      .setOnlyAlertOnce(true)
      .setProgress(PROGRESS_MAX, ((state?.progress ?: 0.0) * PROGRESS_MAX).roundToInt(), state == null)
      .build()
  }

  /**
   * Reposting under NOTIFICATION_ID replaces the notification shown by the earlier call.
   */
  fun updateNotification(
    title: String,
    state: CacheState,
  ) = notificationManager.notify(NOTIFICATION_ID, createNotification(title, state))

  companion object {
    const val NOTIFICATION_ID = 2001
    private const val CHANNEL_ID = "content_caching"
    // The bar's scale: progress fractions from 0.0 to 1.0 are shown as 0 to 100.
    private const val PROGRESS_MAX = 100
  }
}
