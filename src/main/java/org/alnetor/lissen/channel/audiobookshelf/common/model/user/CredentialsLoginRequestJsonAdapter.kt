/*
 * Converts a CredentialsLoginRequest to and from a JSON object with the keys "username" and
 * "password". fromJson reads the object one key at a time, matching each name against options and
 * skipping any other key. It then checks that both values were seen before it builds the request.
 * toJson writes both keys in a fixed order through the one shared String adapter.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CredentialsLoginRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CredentialsLoginRequest>() {
  /**
   * The position of each name is the index that selectName returns: "username" is 0 and "password"
   * is 1, so any reordering here must also be made in the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("username", "password")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "username")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CredentialsLoginRequest").append(')') }

  public override fun fromJson(reader: JsonReader): CredentialsLoginRequest {
    var username: String? = null
    var password: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The String adapter returns null for a JSON null, so an explicit null value fails here
          // at once, while a missing key is caught only after the loop.
          username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
              "username", reader)
        }
        1 -> {
          password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
              "password", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null; for example, {"username":"a"} gets through
    // the loop and then fails on password below.
    if (username == null) {
      throw Util.missingProperty("username", "username", reader)
    }
    if (password == null) {
      throw Util.missingProperty("password", "password", reader)
    }
    return CredentialsLoginRequest(
        username = username,
        password = password,
    )
  }

  /**
   * Both model fields are non-null, so every value written holds both keys.
   */
  public override fun toJson(writer: JsonWriter, value_: CredentialsLoginRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.endObject()
  }
}
