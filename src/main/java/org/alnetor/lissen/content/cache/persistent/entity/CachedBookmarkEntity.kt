package org.alnetor.lissen.content.cache.persistent.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * A bookmark kept on the device, also while it waits to reach the server. It has no foreign key:
 * [libraryItemId] is the server's item, which need not be a cached book.
 *
 * [syncState] is the ordinal of [org.alnetor.lissen.domain.BookmarkSyncState] (SYNCED,
 * PENDING_CREATE, PENDING_DELETE), stored as a plain INTEGER without a type converter.
 */
@Entity(
  tableName = "cached_bookmark",
  indices = [
    Index(value = ["libraryItemId"]),
    Index(value = ["createdAt"]),
  ],
)
data class CachedBookmarkEntity(
  @PrimaryKey
  val id: String,
  val title: String,
  val libraryItemId: String,
  val createdAt: Long,
  val totalPosition: Long,
  val syncState: Int,
) : Serializable
