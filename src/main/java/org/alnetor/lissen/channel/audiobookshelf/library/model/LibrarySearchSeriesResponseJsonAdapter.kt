/*
 * Converts LibrarySearchSeriesResponse to and from a JSON object whose only key read is "books".
 * Reading hands the array to a List<LibraryItem> adapter taken from Moshi at construction and
 * drops every other key with its value, so {"books":[],"name":"x"} yields an empty list. Writing
 * emits only the "books" key.
 */
package org.alnetor.lissen.channel.audiobookshelf.library.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LibrarySearchSeriesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LibrarySearchSeriesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("books")

  private val listOfLibraryItemAdapter: JsonAdapter<List<LibraryItem>> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, LibraryItem::class.java),
      emptySet(),
      "books",
    )

  override fun toString(): String = "GeneratedJsonAdapter(LibrarySearchSeriesResponse)"

  override fun fromJson(reader: JsonReader): LibrarySearchSeriesResponse {
    var books: List<LibraryItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit "books": null throws here, and a later duplicate key replaces an earlier
        // list.
        0 -> books =
          this.listOfLibraryItemAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("books", "books", reader)

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "books" never appeared, as in {} or {"name":"x"}, reading fails with a missing-property
    // error instead of defaulting to an empty list.
    return LibrarySearchSeriesResponse(
      books = books ?: throw Util.missingProperty("books", "books", reader),
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: LibrarySearchSeriesResponse?,
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("books")
    this.listOfLibraryItemAdapter.toJson(writer, value_.books)
    writer.endObject()
  }
}
