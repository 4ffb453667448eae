/*
 * Reads and writes a UserResponse as a JSON object whose only known key is mediaProgress. Its list
 * goes through a List of MediaProgressResponse adapter from Moshi, and every other key is skipped.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.alnetor.lissen.channel.audiobookshelf.common.model.MediaProgressResponse

class UserResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserResponse>() {
  /**
   * Index 0 from selectName maps to mediaProgress, and -1 marks any other key.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("mediaProgress")

  private val nullableListOfMediaProgressResponseAdapter: JsonAdapter<List<MediaProgressResponse>?> =
    moshi.adapter(
      Types.newParameterizedType(
        List::class.java,
        MediaProgressResponse::class.java,
      ),
      emptySet(),
      "mediaProgress",
    )

  override fun toString(): String = "GeneratedJsonAdapter(UserResponse)"

  override fun fromJson(reader: JsonReader): UserResponse {
    var mediaProgress: List<MediaProgressResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null or a missing key both leave mediaProgress null, and a repeated key keeps
          // the last list.
          mediaProgress = nullableListOfMediaProgressResponseAdapter.fromJson(reader)
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserResponse(mediaProgress = mediaProgress)
  }

  override fun toJson(
    writer: JsonWriter,
    value_: UserResponse?,
  ) {
    // A null UserResponse throws, so callers must use nullSafe for nullable values.
    if (value_ ==
      null
    ) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mediaProgress")
    nullableListOfMediaProgressResponseAdapter.toJson(writer, value_.mediaProgress)
    writer.endObject()
  }
}
