/*
 * Converts a CachedLibraryEntity to and from a JSON object with the keys id, title and type,
 * handing each value to an adapter taken from the supplied Moshi instance. fromJson collects the
 * fields into nullable locals as it walks the object and builds the entity only after the object
 * is closed, so key order in the input does not matter. toJson always writes the keys back in the
 * order id, title, type.
 */
package org.alnetor.lissen.content.cache.persistent.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.alnetor.lissen.domain.LibraryType

class CachedLibraryEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CachedLibraryEntity>() {
    /**
     * selectName returns the position of a matched name in this list, so the branches 0, 1 and 2
     * in fromJson depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "type")

    /**
     * One String adapter is shared by both id and title.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    private val libraryTypeAdapter: JsonAdapter<LibraryType> =
        moshi.adapter(
            LibraryType::class.java,
            emptySet(),
            "type",
        )

    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("CachedLibraryEntity").append(')')
        }

    /**
     * Example: {"title":"A","x":[1,2],"id":"7","type":…} reads title, skips x with its array, then
     * reads id and type. A JSON null for a known key throws at once. A key that never appears
     * throws only after the object is consumed. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): CachedLibraryEntity {
        var id: String? = null
        var title: String? = null
        var type: LibraryType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                }

                1 -> {
                    title =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "title",
                            "title",
                            reader,
                        )
                }

                2 -> {
                    type =
                        libraryTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "type",
                            "type",
                            reader,
                        )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested arrays or objects, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CachedLibraryEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
        )
    }

    /**
     * A null entity is rejected here instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CachedLibraryEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("type")
        libraryTypeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
