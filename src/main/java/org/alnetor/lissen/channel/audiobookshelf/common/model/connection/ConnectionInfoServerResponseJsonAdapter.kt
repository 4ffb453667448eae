/*
 * Converts ConnectionInfoServerResponse to and from a JSON object with the keys version and
 * buildNumber. One nullable string adapter serves both fields. Reading skips unknown keys and
 * never fails on absent fields, so an empty object gives both values as null.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.connection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Transforms [ConnectionInfoServerResponse] to Json representation and vice versa
 */
public class ConnectionInfoServerResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConnectionInfoServerResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("version", "buildNumber")

  /**
   * The last argument only names the field for the adapter lookup; buildNumber reuses this same
   * adapter.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "version")

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ConnectionInfoServerResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ConnectionInfoServerResponse {
      var version: String? = null
      var buildNumber: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              // There is no null check here, so a JSON null is kept, as the nullable field allows.
              0 -> version = stringAdapter.fromJson(reader)

              1 -> buildNumber = stringAdapter.fromJson(reader)

              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // Each branch overwrites its variable, so a key that appears twice keeps its last value.
      return ConnectionInfoServerResponse(
          version = version,
          buildNumber = buildNumber
      )
  }

  public override fun toJson(writer: JsonWriter, value_: ConnectionInfoServerResponse?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("version")
      // Both keys are written even when their values are null.
      stringAdapter.toJson(writer, value_.version)
      writer.name("buildNumber")
      stringAdapter.toJson(writer, value_.buildNumber)
      writer.endObject()
  }
}
