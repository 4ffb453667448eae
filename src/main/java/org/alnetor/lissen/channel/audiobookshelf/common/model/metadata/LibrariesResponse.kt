/*
 * The server's list of libraries, converted into domain libraries with the order kept.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.metadata

data class LibrariesResponse(
  val libraries: List<LibraryItemResponse>,
)
