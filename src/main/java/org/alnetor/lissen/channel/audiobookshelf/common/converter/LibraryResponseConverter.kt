/*
 * Converts the server's list of libraries into domain libraries, one per entry and in the same
 * order.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.converter

import org.alnetor.lissen.channel.audiobookshelf.common.model.metadata.LibrariesResponse
import org.alnetor.lissen.domain.Library
import org.alnetor.lissen.domain.LibraryType
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LibraryResponseConverter @Inject constructor() {
  fun apply(response: LibrariesResponse): List<Library> =
    response.libraries.map {
      Library(
        id = it.id,
        title = it.name,
        type = if (it.mediaType == "podcast") LibraryType.PODCAST else LibraryType.LIBRARY,
      )
    }
}
