/*
 * Reads and writes a PersonalizedFeedItemMetadataResponse as a JSON object with the keys "title",
 * "subtitle" and "authorName". The title goes through a String adapter that rejects null. The
 * other two keys share one adapter that allows null. Only title must be present and non-null when
 * reading, and unknown keys are skipped. Writing emits all three names in a fixed order.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PersonalizedFeedItemMetadataResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PersonalizedFeedItemMetadataResponse>() {
  /**
   * The indexes are 0 for "title", 1 for "subtitle" and 2 for "authorName", and the when branches
   * below follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "authorName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * One nullable adapter serves both subtitle and authorName.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subtitle")

  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("PersonalizedFeedItemMetadataResponse").append(')') }

  public override
      fun fromJson(reader: JsonReader): PersonalizedFeedItemMetadataResponse {
    var title: String? = null
    var subtitle: String? = null
    var authorName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null title fails here; an absent title is caught by the check after the loop.
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        1 -> {
          // Subtitle and authorName accept a JSON null or no key at all, and either way the local
          // stays null.
          subtitle = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          authorName = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only title is checked, so {"title":"x"} builds a value with a null subtitle and a null
    // authorName.
    if (title == null) {
      throw Util.missingProperty("title", "title", reader)
    }
    return PersonalizedFeedItemMetadataResponse(
        title = title,
        subtitle = subtitle,
        authorName = authorName,
    )
  }

  public override
      fun toJson(writer: JsonWriter, value_: PersonalizedFeedItemMetadataResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys are written in the same order as the model's constructor: title, subtitle, then
    // authorName.
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("authorName")
    nullableStringAdapter.toJson(writer, value_.authorName)
    writer.endObject()
  }
}
