package org.alnetor.lissen.domain

/**
 * What the listener did with a podcast episode that plays as a chapter.
 */
enum class BookChapterState {
  FINISHED,
}
