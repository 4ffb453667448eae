package org.alnetor.lissen.common

enum class LibraryOrderingOption {
  TITLE,
  AUTHOR,
  CREATED_AT,
  DURATION,
}

enum class LibraryOrderingDirection {
  ASCENDING,
  DESCENDING,
}

/**
 * The order of a library's pages, as chosen in the library screen's menu.
 */
data class LibraryOrderingConfiguration(
  val option: LibraryOrderingOption,
  val direction: LibraryOrderingDirection,
)
