/*
 * Publishes one dynamic launcher shortcut for the book stored as playing, and turns that
 * shortcut's launch intent back into the book's id. Once onCreate runs, each non-null value of the
 * preferences' playing-book flow rebuilds the shortcut and pushes it under one fixed id, so the
 * single entry is replaced, not added to. The shortcut's intent opens AppActivity with a fixed
 * action and the book id as an extra, and bookId reads the id back only from intents with that
 * action.
 */
package org.alnetor.lissen.shortcuts

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.alnetor.lissen.R
import org.alnetor.lissen.common.RunningComponent
import org.alnetor.lissen.domain.DetailedItem
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences
import org.alnetor.lissen.ui.activity.AppActivity

/**
 * Keeps a launcher shortcut on the book that played last: it starts the app on the player of that
 * book, which then plays.
 */
@Singleton
class ContinuePlaybackShortcut @Inject constructor(
  @ApplicationContext private val context: Context,
  private val sharedPreferences: LissenSharedPreferences,
) : RunningComponent {
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

  override fun onCreate() {
    scope.launch {
      // Null values (nothing playing) are dropped, so the last pushed shortcut stays on the
      // launcher rather than being removed.
      sharedPreferences.playingBookFlow
        .filterNotNull()
        .collect { ShortcutManagerCompat.pushDynamicShortcut(context, shortcut(it)) }
    }
  }

  private fun shortcut(book: DetailedItem): ShortcutInfoCompat =
    ShortcutInfoCompat
      .Builder(context, SHORTCUT_ID)
      .setShortLabel(book.title)
      .setLongLabel(context.getString(R.string.continue_playback_shortcut_label, book.title))
      .setIntent(
        Intent(context, AppActivity::class.java)
          .setAction(ACTION_CONTINUE_PLAYBACK)
          .putExtra(EXTRA_BOOK_ID, book.id),
      ).build()

  companion object {
    private const val SHORTCUT_ID = "continue_playback"
    // bookId matches on this action, so any other launch intent, including the normal launcher
    // one, gives null.
    private const val ACTION_CONTINUE_PLAYBACK = "org.alnetor.lissen.CONTINUE_PLAYBACK"
    private const val EXTRA_BOOK_ID = "book_id"

    /**
     * The book that [intent] continues, if it comes from this shortcut.
     */
    fun bookId(intent: Intent?): String? =
      intent
        ?.takeIf { it.action == ACTION_CONTINUE_PLAYBACK }
        ?.getStringExtra(EXTRA_BOOK_ID)
  }
}
