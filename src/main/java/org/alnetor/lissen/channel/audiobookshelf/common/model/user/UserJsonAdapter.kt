/*
 * Reads and writes a User as a JSON object with the keys id, token, refreshToken, accessToken and
 * username, passing each value to a String adapter taken from the Moshi instance. fromJson
 * collects the fields in any order and skips unknown keys. It then builds the User directly when
 * username was present, or through the Kotlin defaults constructor when it was absent, and caches
 * that constructor across calls.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<User>() {
  /**
   * selectName returns the position of a key in this list, so the order here must match the
   * branches 0 to 4 in fromJson.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of(
      "id",
      "token",
      "refreshToken",
      "accessToken",
      "username",
    )

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(
      String::class.java,
      emptySet(),
      "id",
    )

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(
      String::class.java,
      emptySet(),
      "token",
    )

  /**
   * Cached reflective constructor lookup; volatile so other threads see it, and a race between
   * threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<User>? = null

  override fun toString(): String = "GeneratedJsonAdapter(User)"

  override fun fromJson(reader: JsonReader): User {
    var id: String? = null
    var token: String? = null
    var refreshToken: String? = null
    var accessToken: String? = null
    var username: String? = null
    // Bit 4 (0x10) stays set while username is unread; a set bit tells the defaults constructor to
    // use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1; a key that appears twice keeps its last value.
      when (reader.selectName(options)) {
        // An explicit JSON null for id or username throws, whereas a missing id is only caught
        // after the object ends.
        0 ->
          id =
            stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull(
                "id",
                "id",
                reader,
              )

        1 -> token = nullableStringAdapter.fromJson(reader)
        2 -> refreshToken = nullableStringAdapter.fromJson(reader)
        3 -> accessToken = nullableStringAdapter.fromJson(reader)
        4 -> {
          username =
            stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull(
                "username",
                "username",
                reader,
              )
          mask0 = mask0 and 0x10.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With username read, -1 and not 0x10 is 0xffffffef, so all parameters are known and the plain
    // constructor is used.
    if (mask0 == 0xffffffef.toInt()) {
      return User(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        token = token,
        refreshToken = refreshToken,
        accessToken = accessToken,
        username = username!!,
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor =
        this.constructorRef ?: User::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
      // The trailing null fills the marker parameter that tells this constructor apart from the
      // normal one.
      return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        token,
        refreshToken,
        accessToken,
        username,
        mask0,
        null,
      )
    }
  }

  override fun toJson(
    writer: JsonWriter,
    value_: User?,
  ) {
    // A null User throws here rather than writing JSON null.
    if (value_ ==
      null
    ) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.name("refreshToken")
    nullableStringAdapter.toJson(writer, value_.refreshToken)
    writer.name("accessToken")
    nullableStringAdapter.toJson(writer, value_.accessToken)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.endObject()
  }
}
