/*
 * Reads and writes ConnectionInfoResponse as a JSON object with the keys user and serverSettings,
 * and hands each nested value to an adapter taken from the Moshi instance. While reading, fields
 * are kept in local nullable variables, unknown keys are skipped, and the result is built only
 * after the whole object has been read. A missing or null user fails, while serverSettings may be
 * absent.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.connection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Transforms [ConnectionInfoResponse] to Json representation and vice versa
 */
public class ConnectionInfoResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConnectionInfoResponse>() {
  /**
   * The order matters: selectName returns 0 for user and 1 for serverSettings, which matches the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user", "serverSettings")

  private val userAdapter: JsonAdapter<ConnectionInfoUserResponse> = moshi.adapter(ConnectionInfoUserResponse::class.java,
      emptySet(), "user")

  private val serverSettingsAdapter: JsonAdapter<ConnectionInfoServerResponse?> =
      moshi.adapter(ConnectionInfoServerResponse::class.java, emptySet(), "serverSettings")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ConnectionInfoResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ConnectionInfoResponse {
      var user: ConnectionInfoUserResponse? = null
      var serverSettings: ConnectionInfoServerResponse? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              // A JSON null for user throws here at once, so it is not stored and later reported
              // as missing.
              0 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
                  reader)

              // The result is stored with no null check; an absent key also leaves serverSettings
              // null.
              1 -> serverSettings = serverSettingsAdapter.fromJson(reader)

              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // User is checked only after the object ends, so a reply without a user key gets a
      // missing-property error. A key that appears twice keeps its last value.
      return ConnectionInfoResponse(
          user = user ?: throw Util.missingProperty("user", "user", reader),
          serverSettings = serverSettings
      )
  }

  public override fun toJson(writer: JsonWriter, value_: ConnectionInfoResponse?) {
      // A null value is refused here instead of being written out as JSON null.
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("user")
      userAdapter.toJson(writer, value_.user)
      writer.name("serverSettings")
      // The key is written even when serverSettings is null; the value then depends on
      // serverSettingsAdapter.
      serverSettingsAdapter.toJson(writer, value_.serverSettings)
      writer.endObject()
  }
}
