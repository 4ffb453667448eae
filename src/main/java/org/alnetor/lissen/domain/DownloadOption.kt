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
