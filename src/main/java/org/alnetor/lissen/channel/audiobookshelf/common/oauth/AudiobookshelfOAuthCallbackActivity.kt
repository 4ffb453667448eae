package org.alnetor.lissen.channel.audiobookshelf.common.oauth

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.alnetor.lissen.channel.audiobookshelf.AudiobookshelfHostProvider
import org.alnetor.lissen.channel.audiobookshelf.common.api.AudiobookshelfAuthService
import org.alnetor.lissen.channel.common.ApiError
import org.alnetor.lissen.channel.common.ApiResult
import org.alnetor.lissen.channel.common.OAuthContextCache
import org.alnetor.lissen.content.LissenMediaProvider
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences
import org.alnetor.lissen.ui.activity.AppActivity
import javax.inject.Inject

/**
 * Receives the browser's redirect to `lissen://oauth?code=..&state=..` (or `?error=..`), exchanges
 * the code of the sign-in the app started, stores the user and opens the app: on the library, or
 * on the login screen with a message.
 */
@AndroidEntryPoint
class AudiobookshelfOAuthCallbackActivity : Hilt_AudiobookshelfOAuthCallbackActivity() {
  @Inject
  lateinit var contextCache: OAuthContextCache

  @Inject
  lateinit var authService: AudiobookshelfAuthService

  @Inject
  lateinit var mediaProvider: LissenMediaProvider

  @Inject
  lateinit var preferences: LissenSharedPreferences

  @Inject
  lateinit var hostProvider: AudiobookshelfHostProvider

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val uri = intent.data
    val oAuthContext = contextCache.take(uri?.getQueryParameter("state"))
    val code = uri?.getQueryParameter("code")

    if (oAuthContext == null || code == null) {
      openApp(ApiError.OAuthFlowFailed)
      return
    }

    lifecycleScope.launch {
      val result =
        withContext(Dispatchers.IO) {
          authService
            .exchangeToken(oAuthContext, code)
            .also { if (it is ApiResult.Success) mediaProvider.onPostLogin(oAuthContext.host, it.data) }
        }
      openApp(if (result is ApiResult.Error) ApiError.OAuthFlowFailed else null)
    }
  }

  /**
   * AppActivity starts anew: with the stored user it opens on the library, else on the login
   * screen, which shows the error passed along.
   */
  private fun openApp(error: ApiError?) {
    val intent =
      Intent(this, AppActivity::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    error?.let { intent.putExtra(EXTRA_LOGIN_ERROR, it.name) }

    startActivity(intent)
    finish()
  }

  companion object {
    const val EXTRA_LOGIN_ERROR = "org.alnetor.lissen.LOGIN_ERROR"
  }
}
