/*
 * Reads and writes BookmarksItemResponse as a flat JSON object of four keys, using one string
 * adapter for both libraryItemId and title. fromJson collects each key into a nullable local as it
 * arrives, skips unknown keys and builds the object after endObject. toJson writes the four keys
 * in declaration order.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.bookmark

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BookmarksItemResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BookmarksItemResponse>() {
  /**
   * The indices 0 to 3 here drive the when in fromJson, so reordering these names requires
   * reordering the branches.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("libraryItemId", "time", "title", "createdAt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "libraryItemId")

  /**
   * Unlike the request's Int, time here is read as a Double, so fractional values are kept.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "time")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "createdAt")

  /**
   * Capacity 43 is 21 for the prefix, 21 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("BookmarksItemResponse").append(')') }

  public override fun fromJson(reader: JsonReader): BookmarksItemResponse {
    var libraryItemId: String? = null
    var time: Double? = null
    var title: String? = null
    var createdAt: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> libraryItemId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("libraryItemId", "libraryItemId", reader)
        1 -> time = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time",
            reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> createdAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "createdAt", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Presence is checked only after the whole object is consumed. A key that never appeared
    // throws missingProperty here, while a key present with null already threw unexpectedNull in
    // the loop.
    reader.endObject()
    return BookmarksItemResponse(
        libraryItemId = libraryItemId ?: throw Util.missingProperty("libraryItemId",
            "libraryItemId", reader),
        time = time ?: throw Util.missingProperty("time", "time", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BookmarksItemResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("libraryItemId")
    stringAdapter.toJson(writer, value_.libraryItemId)
    writer.name("time")
    doubleAdapter.toJson(writer, value_.time)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("createdAt")
    longAdapter.toJson(writer, value_.createdAt)
    writer.endObject()
  }
}
