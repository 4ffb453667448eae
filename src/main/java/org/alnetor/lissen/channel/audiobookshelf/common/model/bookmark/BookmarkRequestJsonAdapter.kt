/*
 * Converts BookmarkRequest to and from a JSON object with the keys time and title. fromJson reads
 * the keys in any order into nullable locals and builds the object only after endObject, once both
 * are present. toJson always writes time first, then title.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.bookmark

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BookmarkRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BookmarkRequest>() {
  /**
   * selectName returns 0 for time, 1 for title and -1 for anything else, matching the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("time", "title")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "time")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Capacity 37 is 21 + 15 + 1, the exact length of the result.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("BookmarkRequest").append(')') }

  public override fun fromJson(reader: JsonReader): BookmarkRequest {
    var time: Int? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key seen twice keeps its last value, and an explicit null throws rather than being
        // stored.
        0 -> time = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BookmarkRequest(
        time = time ?: throw Util.missingProperty("time", "time", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BookmarkRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("time")
    intAdapter.toJson(writer, value_.time)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
