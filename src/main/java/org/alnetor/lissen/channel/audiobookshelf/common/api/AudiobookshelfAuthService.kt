package org.alnetor.lissen.channel.audiobookshelf.common.api

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.alnetor.lissen.channel.audiobookshelf.common.converter.AuthMethodResponseConverter
import org.alnetor.lissen.channel.audiobookshelf.common.converter.LoginResponseConverter
import org.alnetor.lissen.channel.common.OAuthContextCache
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences

@Singleton
class AudiobookshelfAuthService @Inject constructor(
  @ApplicationContext private val context: Context,
  private val loginResponseConverter: LoginResponseConverter,
  private val requestHeadersProvider: RequestHeadersProvider,
  private val preferences: LissenSharedPreferences,
  private val contextCache: OAuthContextCache,
  private val authMethodResponseConverter: AuthMethodResponseConverter,
)
