package org.alnetor.lissen.content.cache.persistent.entity

/**
 * A cached book with its files, its chapters and its progress, as [org.alnetor.lissen.content.cache.persistent.dao.CachedBookDao.fetchCachedBook]
 * reads them together.
 */
data class CachedBookEntity(
  val detailedBook: BookEntity,
  val files: List<BookFileEntity>,
  val chapters: List<BookChapterEntity>,
  val progress: MediaProgressEntity?,
)
