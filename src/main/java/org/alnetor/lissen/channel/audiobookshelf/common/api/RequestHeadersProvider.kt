package org.alnetor.lissen.channel.audiobookshelf.common.api

import org.alnetor.lissen.domain.connection.ServerRequestHeader
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RequestHeadersProvider @Inject constructor(
  private val preferences: LissenSharedPreferences,
) {
  /**
   * The headers the user set, less the ones with a blank name or value.
   */
  fun fetchRequestHeaders(): List<ServerRequestHeader> =
    preferences
      .getCustomHeaders()
      .filter { it.name.isNotBlank() && it.value.isNotBlank() }
}
