/*
 * Converts a MediaProgressEntity to and from a JSON object with the keys bookId, currentTime,
 * isFinished and lastUpdate, using one adapter from the supplied Moshi instance for each value
 * type. fromJson gathers the values into nullable locals while walking the object, in any key
 * order. It builds the entity only after endObject, so a missing key is reported once the whole
 * object has been read. toJson always writes the four keys in declaration order.
 */
package org.alnetor.lissen.content.cache.persistent.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MediaProgressEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MediaProgressEntity>() {
    /**
     * selectName returns indexes into this list, so the branches 0 to 3 in fromJson must follow
     * the same order. Adding a key means adding both a name here and a branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("bookId", "currentTime", "isFinished", "lastUpdate")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "bookId",
        )

    /**
     * The numeric and boolean fields are requested as primitive types, so Moshi supplies its
     * built-in adapters for double, boolean and long.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.javaPrimitiveType,
            emptySet(),
            "currentTime",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "isFinished",
        )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType,
            emptySet(),
            "lastUpdate",
        )

    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("MediaProgressEntity").append(')')
        }

    /**
     * Example: {"bookId":"b1","currentTime":12.5,"isFinished":false,"lastUpdate":1700} yields
     * MediaProgressEntity("b1", 12.5, false, 1700). The same object without lastUpdate fails at
     * construction, naming lastUpdate. If a key appears twice, the last value wins.
     */
    override fun fromJson(reader: JsonReader): MediaProgressEntity {
        var bookId: String? = null
        var currentTime: Double? = null
        var isFinished: Boolean? = null
        var lastUpdate: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bookId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "bookId",
                            "bookId",
                            reader,
                        )
                }

                1 -> {
                    currentTime =
                        doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "currentTime",
                            "currentTime",
                            reader,
                        )
                }

                2 -> {
                    isFinished =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isFinished",
                            "isFinished",
                            reader,
                        )
                }

                3 -> {
                    lastUpdate =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "lastUpdate",
                            "lastUpdate",
                            reader,
                        )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the entire value, nested content included, so unknown
                    // keys never derail the loop.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order. When several keys are missing, the error names the
        // first of them in the order bookId, currentTime, isFinished, lastUpdate.
        return MediaProgressEntity(
            bookId = bookId ?: throw Util.missingProperty("bookId", "bookId", reader),
            currentTime = currentTime ?: throw Util.missingProperty("currentTime", "currentTime", reader),
            isFinished = isFinished ?: throw Util.missingProperty("isFinished", "isFinished", reader),
            lastUpdate = lastUpdate ?: throw Util.missingProperty("lastUpdate", "lastUpdate", reader),
        )
    }

    /**
     * A null entity is rejected instead of being written as JSON null. The output key order is
     * fixed regardless of how the entity was read.
     */
    override fun toJson(writer: JsonWriter, value_: MediaProgressEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookId")
        stringAdapter.toJson(writer, value_.bookId)
        writer.name("currentTime")
        doubleAdapter.toJson(writer, value_.currentTime)
        writer.name("isFinished")
        booleanAdapter.toJson(writer, value_.isFinished)
        writer.name("lastUpdate")
        longAdapter.toJson(writer, value_.lastUpdate)
        writer.endObject()
    }
}
