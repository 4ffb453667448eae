/*
 * Maps BookmarksResponse to a JSON object whose single bookmarks key holds an array. Each element
 * is handled by the List<BookmarksItemResponse> adapter resolved from the Moshi instance.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.bookmark

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class BookmarksResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BookmarksResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bookmarks")

  /**
   * Types.newParameterizedType keeps the element type, which List::class.java alone would lose to
   * erasure.
   */
  private val listOfBookmarksItemResponseAdapter: JsonAdapter<List<BookmarksItemResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      BookmarksItemResponse::class.java), emptySet(), "bookmarks")

  /**
   * Capacity 39 is 21 + 17 + 1, the length of the resulting string.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BookmarksResponse").append(')') }

  public override fun fromJson(reader: JsonReader): BookmarksResponse {
    var bookmarks: List<BookmarksItemResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array yields an empty list, but a JSON null throws, so bookmarks is never null.
        0 -> bookmarks = listOfBookmarksItemResponseAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("bookmarks", "bookmarks", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BookmarksResponse(
        bookmarks = bookmarks ?: throw Util.missingProperty("bookmarks", "bookmarks", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BookmarksResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bookmarks")
    listOfBookmarksItemResponseAdapter.toJson(writer, value_.bookmarks)
    writer.endObject()
  }
}
