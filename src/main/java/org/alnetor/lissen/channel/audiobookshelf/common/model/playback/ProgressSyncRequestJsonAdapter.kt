/*
 * Reads and writes ProgressSyncRequest as a JSON object through one int adapter and one double
 * adapter, both obtained from Moshi when the adapter is built. fromJson accepts the keys in any
 * order, ignores unknown ones, and requires both keys to be present and non-null. toJson always
 * writes both keys.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.playback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProgressSyncRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ProgressSyncRequest>() {
    /**
     * Index 0 is timeListened and index 1 is currentTime, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timeListened", "currentTime")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "timeListened")
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "currentTime")

    /**
     * The capacity 41 is the exact length of the result: 21 characters of prefix, 19 of the type
     * name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ProgressSyncRequest")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): ProgressSyncRequest {
        var timeListened: Int? = null
        var currentTime: Double? = null
        reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    timeListened = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "timeListened", "timeListened",
                            reader
                        )
                }

                1 -> {
                    currentTime = this.doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "currentTime", "currentTime",
                            reader
                        )
                }

                -1 -> {
                    // An unrecognized name and its value are both consumed so the reader moves to
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"currentTime": 30.5} reaches this point with timeListened still null, so
        // missingProperty is thrown for it.
        return ProgressSyncRequest(
            timeListened = timeListened ?: throw Util.missingProperty(
                "timeListened", "timeListened",
                reader
            ),
            currentTime = currentTime ?: throw Util.missingProperty(
                "currentTime", "currentTime",
                reader
            )
        )
    }

    /**
     * A null value throws here; a nullSafe wrapper is needed to write null.
     */
    override fun toJson(writer: JsonWriter, value_: ProgressSyncRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timeListened")
        this.intAdapter.toJson(writer, value_.timeListened)
        writer.name("currentTime")
        this.doubleAdapter.toJson(writer, value_.currentTime)
        writer.endObject()
    }
}
