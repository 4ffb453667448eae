/*
 * Reads and writes a LoggedUserResponse as a JSON object with the keys "user" and
 * "userDefaultLibraryId". The nested user object is handed to the User adapter that Moshi
 * supplies. The library id goes through an adapter that allows null. Only "user" is required, and
 * it must be present and non-null when reading. Other keys are skipped.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LoggedUserResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoggedUserResponse>() {
  /**
   * Index 0 is "user" and index 1 is "userDefaultLibraryId", matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user", "userDefaultLibraryId")

  private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(), "user")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userDefaultLibraryId")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("LoggedUserResponse").append(')') }

  public override fun fromJson(reader: JsonReader): LoggedUserResponse {
    var user: User? = null
    var userDefaultLibraryId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for user is rejected here, before the missing-key check after the loop.
          user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
        }
        1 -> {
          // A JSON null and an absent key both leave the id null, and nothing checks it later.
          userDefaultLibraryId = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only user is checked, so {"user":{...}} on its own is enough to build the response, with a
    // null library id.
    if (user == null) {
      throw Util.missingProperty("user", "user", reader)
    }
    return LoggedUserResponse(
        user = user,
        userDefaultLibraryId = userDefaultLibraryId,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LoggedUserResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    userAdapter.toJson(writer, value_.user)
    writer.name("userDefaultLibraryId")
    // The nullable adapter accepts a null id, so writing never fails on this field.
    nullableStringAdapter.toJson(writer, value_.userDefaultLibraryId)
    writer.endObject()
  }
}
