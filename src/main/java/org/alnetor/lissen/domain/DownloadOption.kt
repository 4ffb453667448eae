package org.alnetor.lissen.domain

import java.io.Serializable

/**
 * What a download takes of a book.
 */
sealed interface DownloadOption : Serializable

/**
 * The whole book.
 */
data object AllItemsDownloadOption : DownloadOption

/**
 * [itemsNumber] chapters from the one at the listening position on.
 */
data class NumberItemDownloadOption(
  val itemsNumber: Int,
) : DownloadOption

/**
 * The numbers of chapters a download, or auto download, can take.
 */
val DOWNLOAD_CHAPTER_COUNTS = listOf(1, 3, 5, 10)
