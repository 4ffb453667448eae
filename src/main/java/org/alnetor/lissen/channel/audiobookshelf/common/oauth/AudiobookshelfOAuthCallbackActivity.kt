package org.alnetor.lissen.channel.audiobookshelf.common.oauth

import dagger.hilt.android.AndroidEntryPoint
import org.alnetor.lissen.channel.audiobookshelf.AudiobookshelfHostProvider
import org.alnetor.lissen.channel.audiobookshelf.common.api.AudiobookshelfAuthService
import org.alnetor.lissen.channel.common.OAuthContextCache
import org.alnetor.lissen.content.LissenMediaProvider
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences
import javax.inject.Inject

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
}
