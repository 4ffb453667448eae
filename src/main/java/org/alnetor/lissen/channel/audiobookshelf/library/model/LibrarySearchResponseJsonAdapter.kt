/*
 * Converts LibrarySearchResponse to and from a JSON object with the keys "book", "authors" and
 * "series". Reading walks the object once. It passes each recognised key's value to a list adapter
 * that is fetched from Moshi at construction, and it skips any other key together with its value.
 * All three keys must be present and non-null, or reading fails. Writing emits the three keys in
 * that same order.
 */
package org.alnetor.lissen.channel.audiobookshelf.library.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LibrarySearchResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LibrarySearchResponse>() {
  /**
   * The position of each name in this list is what selectName returns, so the when branches 0, 1
   * and 2 in fromJson must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("book", "authors", "series")

  private val bookAdapter: JsonAdapter<List<LibrarySearchItemResponse>> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, LibrarySearchItemResponse::class.java),
      emptySet(),
      "book",
    )

  private val authorsAdapter: JsonAdapter<List<LibrarySearchAuthorResponse>> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, LibrarySearchAuthorResponse::class.java),
      emptySet(),
      "authors",
    )

  private val seriesAdapter: JsonAdapter<List<LibrarySearchSeriesResponse>> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, LibrarySearchSeriesResponse::class.java),
      emptySet(),
      "series",
    )

  override fun toString(): String = "GeneratedJsonAdapter(LibrarySearchResponse)"

  override fun fromJson(reader: JsonReader): LibrarySearchResponse {
    var book: List<LibrarySearchItemResponse>? = null
    var authors: List<LibrarySearchAuthorResponse>? = null
    var series: List<LibrarySearchSeriesResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last one wins. A key mapped to JSON
      // null fails at once through unexpectedNull instead of waiting for the check after the loop.
      when (reader.selectName(this.options)) {
        0 -> book =
          this.bookAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("book", "book", reader)

        1 -> authors =
          this.authorsAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("authors", "authors", reader)

        2 -> series =
          this.seriesAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("series", "series", reader)

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in field order, so an empty object {} reports "book" as missing before the
    // other two.
    return LibrarySearchResponse(
      book = book ?: throw Util.missingProperty("book", "book", reader),
      authors = authors ?: throw Util.missingProperty("authors", "authors", reader),
      series = series ?: throw Util.missingProperty("series", "series", reader),
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: LibrarySearchResponse?,
  ) {
    // A null value has no object form here; a caller that needs to write null must wrap this
    // adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("book")
    this.bookAdapter.toJson(writer, value_.book)
    writer.name("authors")
    this.authorsAdapter.toJson(writer, value_.authors)
    writer.name("series")
    this.seriesAdapter.toJson(writer, value_.series)
    writer.endObject()
  }
}
