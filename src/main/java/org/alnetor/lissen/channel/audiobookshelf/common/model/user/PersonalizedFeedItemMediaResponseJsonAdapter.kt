/*
 * Reads and writes a PersonalizedFeedItemMediaResponse as a JSON object with an "id" string and a
 * nested "metadata" object. The nested object is passed on to the
 * PersonalizedFeedItemMetadataResponse adapter that Moshi supplies. Both keys must be present and
 * non-null when reading, and unknown keys are skipped. Writing emits id first, then metadata.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PersonalizedFeedItemMediaResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PersonalizedFeedItemMediaResponse>() {
  /**
   * selectName reports "id" as 0 and "metadata" as 1, and the when branches rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "metadata")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Parsing of the nested object, including its own required title, happens in this adapter, so
   * its errors surface while this object is being read.
   */
  private val personalizedFeedItemMetadataResponseAdapter: JsonAdapter<PersonalizedFeedItemMetadataResponse>
      = moshi.adapter(PersonalizedFeedItemMetadataResponse::class.java, emptySet(), "metadata")

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("PersonalizedFeedItemMediaResponse").append(')') }

  public override
      fun fromJson(reader: JsonReader): PersonalizedFeedItemMediaResponse {
    var id: String? = null
    var metadata: PersonalizedFeedItemMetadataResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          // A "metadata": null entry fails here rather than being taken as absent.
          metadata = personalizedFeedItemMetadataResponseAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("metadata", "metadata", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run only after endObject, so an object missing both keys reports id first,
    // because id is checked before metadata.
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    }
    if (metadata == null) {
      throw Util.missingProperty("metadata", "metadata", reader)
    }
    return PersonalizedFeedItemMediaResponse(
        id = id,
        metadata = metadata,
    )
  }

  public override
      /**
       * The input must be non-null, and the nested metadata is written through the same adapter
       * that reads it.
       */
      fun toJson(writer: JsonWriter, value_: PersonalizedFeedItemMediaResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("metadata")
    personalizedFeedItemMetadataResponseAdapter.toJson(writer, value_.metadata)
    writer.endObject()
  }
}
