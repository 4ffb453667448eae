/*
 * Maps bookmark rows to Bookmark and back, field by field.
 */
package org.alnetor.lissen.content.cache.persistent.converter

import javax.inject.Inject
import javax.inject.Singleton
import org.alnetor.lissen.content.cache.persistent.entity.CachedBookmarkEntity
import org.alnetor.lissen.domain.Bookmark
import org.alnetor.lissen.domain.BookmarkSyncState

@Singleton
class CachedBookmarkEntityConverter @Inject constructor() {
  /**
   * syncState holds the enum's ordinal; a stored 1 reads back as the second BookmarkSyncState
   * constant. The constants must therefore keep their order for stored rows to keep their meaning.
   */
  fun apply(entity: CachedBookmarkEntity): Bookmark =
    Bookmark(
      id = entity.id,
      title = entity.title,
      libraryItemId = entity.libraryItemId,
      createdAt = entity.createdAt,
      totalPosition = entity.totalPosition,
      syncState = BookmarkSyncState.values()[entity.syncState],
    )

  fun toEntity(bookmark: Bookmark): CachedBookmarkEntity =
    CachedBookmarkEntity(
      id = bookmark.id,
      title = bookmark.title,
      libraryItemId = bookmark.libraryItemId,
      createdAt = bookmark.createdAt,
      totalPosition = bookmark.totalPosition,
      syncState = bookmark.syncState.ordinal,
    )
}
