/*
 * Draws the home-screen player widget and turns its button taps back into playback calls. Taps
 * arrive as broadcasts with one of three private actions, which onReceive routes to the singleton
 * controller fetched through a Hilt entry point. update() rebuilds the whole layout and pushes it
 * to every placed instance of this provider.
 */
package org.alnetor.lissen.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import dagger.hilt.EntryPoints
import org.alnetor.lissen.R
import org.alnetor.lissen.domain.DetailedItem

/**
 * The home-screen player widget: the playing book, its chapter, play/pause and seek buttons. The
 * buttons reach playback through [WidgetPlaybackController]; [PlayerWidgetStateService] keeps the
 * widgets in step with playback.
 */
class PlayerWidgetProvider : AppWidgetProvider() {
  /**
   * The given ids are ignored, because update() already targets every widget of this provider.
   */
  override fun onUpdate(
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetIds: IntArray,
  ) = controller(context).updateWidgets()

  override fun onReceive(
    context: Context,
    intent: Intent,
  ) {
    // super runs first so that system widget broadcasts still reach onUpdate; intents with any
    // other action fall through the `when` and do nothing more.
    super.onReceive(context, intent)
    when (intent.action) {
      ACTION_PLAY_PAUSE -> controller(context).togglePlayPause()
      ACTION_REWIND -> controller(context).rewind()
      ACTION_FORWARD -> controller(context).forward()
    }
  }

  /**
   * A broadcast receiver is not injected, so each call looks up the singleton through the
   * application's entry point.
   */
  private fun controller(context: Context): WidgetPlaybackController =
    EntryPoints
      .get(context.applicationContext, WidgetPlaybackControllerEntryPoint::class.java)
      .widgetPlaybackController()

  companion object {
    private const val ACTION_PLAY_PAUSE = "org.alnetor.lissen.widget.PLAY_PAUSE"
    private const val ACTION_REWIND = "org.alnetor.lissen.widget.REWIND"
    private const val ACTION_FORWARD = "org.alnetor.lissen.widget.FORWARD"

    /**
     * Shows [book], the chapter at [chapterIndex] and whether it plays on every player widget.
     */
    fun update(
      context: Context,
      book: DetailedItem?,
      chapterIndex: Int,
      isPlaying: Boolean,
    ) {
      // A fresh RemoteViews carries every text, icon and click intent, because updateAppWidget
      // replaces the layout rather than merging it into the old one.
      val views =
        RemoteViews(context.packageName, R.layout.player_widget).apply {
          setTextViewText(R.id.player_widget_title, book?.title ?: context.getString(R.string.player_widget_nothing_playing))
          // getOrNull leaves the chapter line empty for an index outside the list, e.g. -1 or one
          // past the last chapter, instead of throwing.
          setTextViewText(R.id.player_widget_chapter, book?.chapters?.getOrNull(chapterIndex)?.title.orEmpty())
          setImageViewResource(
            R.id.player_widget_play_pause,
            if (isPlaying) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play,
          )
          setContentDescription(
            R.id.player_widget_play_pause,
            context.getString(if (isPlaying) R.string.player_screen_pause else R.string.player_screen_play),
          )
          setOnClickPendingIntent(R.id.player_widget_play_pause, action(context, ACTION_PLAY_PAUSE))
          setOnClickPendingIntent(R.id.player_widget_rewind, action(context, ACTION_REWIND))
          setOnClickPendingIntent(R.id.player_widget_forward, action(context, ACTION_FORWARD))
        }
      val manager = AppWidgetManager.getInstance(context)
      // With no widget placed the id array is empty and nothing is drawn.
      manager.updateAppWidget(manager.getAppWidgetIds(ComponentName(context, PlayerWidgetProvider::class.java)), views)
    }

    // All three share request code 0 but differ in action, so Intent.filterEquals keeps them as
    // three separate PendingIntents.
    private fun action(
      context: Context,
      action: String,
    ): PendingIntent =
      PendingIntent.getBroadcast(
        context,
        0,
        Intent(context, PlayerWidgetProvider::class.java).setAction(action),
        PendingIntent.FLAG_IMMUTABLE,
      )
  }
}
