/*
 * Converts ConnectionInfoUserResponse to and from a JSON object that holds one required username
 * string. Reading walks the object, skips unknown keys, and throws if username is null or absent.
 * Writing emits only the username key.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.connection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Transforms [ConnectionInfoUserResponse] to Json representation and vice versa
 */
public class ConnectionInfoUserResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConnectionInfoUserResponse>() {
  /**
   * Index 0 of this option list is the only name the when in fromJson matches besides -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("username")

  /**
   * The type is non-null String, yet fromJson below still checks the result for null before
   * storing it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "username")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ConnectionInfoUserResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ConnectionInfoUserResponse {
      var username: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              // A JSON null throws here as an unexpected null, which is a different error from the
              // missing-property one thrown later. For example, {"username":null} fails here,
              // while {} fails after endObject.
              0 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
                  "username", reader)

              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      return ConnectionInfoUserResponse(
          username = username ?: throw Util.missingProperty("username", "username", reader)
      )
  }

  public override fun toJson(writer: JsonWriter, value_: ConnectionInfoUserResponse?) {
      // A null value is refused here instead of being written out as JSON null.
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("username")
      // The property is non-null, so it is written without a further check.
      stringAdapter.toJson(writer, value_.username)
      writer.endObject()
  }
}
