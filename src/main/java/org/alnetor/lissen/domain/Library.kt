package org.alnetor.lissen.domain

import java.io.Serializable

/**
 * A library of the server: books ([LibraryType.LIBRARY]) or podcasts ([LibraryType.PODCAST]).
 */
data class Library(
  val id: String,
  val title: String,
  val type: LibraryType,
) : Serializable
