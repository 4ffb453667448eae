/*
 * Converts LibrarySeriesResponse to and from a JSON object keyed "id", "name" and "sequence". One
 * String adapter from Moshi reads both required fields. A second adapter serves the optional
 * sequence, and both a missing key and a JSON null leave it null. Unknown keys are skipped with
 * their values, so {"id":"s1","name":"Foo","extra":1} gives id "s1", name "Foo" and sequence null.
 */
package org.alnetor.lissen.channel.audiobookshelf.library.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LibrarySeriesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LibrarySeriesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "sequence")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * This is looked up with the same String type as stringAdapter; only its Kotlin type marks the
   * result as nullable.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "sequence")

  override fun toString(): String = "GeneratedJsonAdapter(LibrarySeriesResponse)"

  override fun fromJson(reader: JsonReader): LibrarySeriesResponse {
    var id: String? = null
    var name: String? = null
    var sequence: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        // Unlike id and name, there is no null check here, so "sequence": null simply stores null.
        2 -> sequence = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object lacking "id" or "name" fails here, and "id" is checked first.
    return LibrarySeriesResponse(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      name = name ?: throw Util.missingProperty("name", "name", reader),
      sequence = sequence,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: LibrarySeriesResponse?,
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    this.stringAdapter.toJson(writer, value_.name)
    writer.name("sequence")
    this.nullableStringAdapter.toJson(writer, value_.sequence)
    writer.endObject()
  }
}
