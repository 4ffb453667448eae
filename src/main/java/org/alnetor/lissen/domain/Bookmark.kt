package org.alnetor.lissen.domain

/**
 * A bookmark of an item, [totalPosition] whole seconds into it. The server knows a bookmark by its
 * item and position, so [id] is made of both. [syncState] tells whether the server has it yet.
 */
data class Bookmark(
  val id: String,
  val title: String,
  val libraryItemId: String,
  val createdAt: Long,
  val totalPosition: Long,
  val syncState: BookmarkSyncState,
) {
  companion object {
    fun id(
      libraryItemId: String,
      totalPosition: Long,
    ): String = "$libraryItemId:$totalPosition"
  }
}
