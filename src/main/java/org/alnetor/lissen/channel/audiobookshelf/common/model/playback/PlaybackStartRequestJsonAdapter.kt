/*
 * Converts a PlaybackStartRequest to and from a JSON object with five fixed keys using Moshi. One
 * delegate adapter per property type is obtained from the Moshi instance when the adapter is
 * built, and it is reused on every call; the two boolean fields share one adapter. fromJson
 * collects each known key into a nullable local and skips unknown keys. It builds the request only
 * after the object closes, and it throws if any key was absent or null. toJson writes all five
 * keys in the order of the options table.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.playback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlaybackStartRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PlaybackStartRequest>() {
    /**
     * The position of each name is the index that selectName returns, so this order must match the
     * when branches in fromJson: deviceInfo is 0 and forceDirectPlay is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "deviceInfo", "supportedMimeTypes", "mediaPlayer",
        "forceTranscode", "forceDirectPlay"
    )
    private val deviceInfoAdapter: JsonAdapter<DeviceInfo> = moshi.adapter(
        DeviceInfo::class.java,
        emptySet(), "deviceInfo"
    )

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            String::class.java
        ),
        emptySet(), "supportedMimeTypes"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "mediaPlayer"
    )

    /**
     * This single primitive boolean adapter serves both forceTranscode and forceDirectPlay.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(), "forceTranscode"
    )

    /**
     * The capacity 42 is the exact length of the result: 21 characters of prefix, 20 of the type
     * name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PlaybackStartRequest")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): PlaybackStartRequest {
        // A local stays null only if its key never appears, because an explicit JSON null is
        // rejected inside the loop; this keeps missing and null as separate errors.
        var deviceInfo: DeviceInfo? = null
        var supportedMimeTypes: List<String>? = null
        var mediaPlayer: String? = null
        var forceTranscode: Boolean? = null
        var forceDirectPlay: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null here throws unexpectedNull at once instead of leaving the local
                    // null.
                    deviceInfo = this.deviceInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "deviceInfo", "deviceInfo",
                            reader
                        )
                }

                1 -> {
                    supportedMimeTypes = this.listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "supportedMimeTypes",
                            "supportedMimeTypes", reader
                        )
                }

                2 -> {
                    mediaPlayer = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "mediaPlayer",
                            "mediaPlayer", reader
                        )
                }

                3 -> {
                    forceTranscode = this.booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "forceTranscode",
                            "forceTranscode", reader
                        )
                }

                4 -> {
                    forceDirectPlay = this.booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "forceDirectPlay",
                            "forceDirectPlay", reader
                        )
                }

                -1 -> {
                    // A result of -1 means the name matched no option; both the name and its value
                    // must be consumed so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required keys are checked only after the whole object is read, in argument order; for
        // example, input holding only deviceInfo fails with missingProperty for
        // supportedMimeTypes.
        reader.endObject()
        return PlaybackStartRequest(
            deviceInfo = deviceInfo ?: throw Util.missingProperty(
                "deviceInfo", "deviceInfo",
                reader
            ),
            supportedMimeTypes = supportedMimeTypes ?: throw Util.missingProperty(
                "supportedMimeTypes",
                "supportedMimeTypes", reader
            ),
            mediaPlayer = mediaPlayer ?: throw Util.missingProperty(
                "mediaPlayer",
                "mediaPlayer", reader
            ),
            forceTranscode = forceTranscode ?: throw Util.missingProperty(
                "forceTranscode",
                "forceTranscode", reader
            ),
            forceDirectPlay = forceDirectPlay ?: throw Util.missingProperty(
                "forceDirectPlay",
                "forceDirectPlay", reader
            ),
        )
    }

    /**
     * A null value is rejected here, so a nullable field must use a nullSafe wrapper around this
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value_: PlaybackStartRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written on each call, because none of them can be null.
        writer.beginObject()
        writer.name("deviceInfo")
        this.deviceInfoAdapter.toJson(writer, value_.deviceInfo)
        writer.name("supportedMimeTypes")
        this.listOfStringAdapter.toJson(writer, value_.supportedMimeTypes)
        writer.name("mediaPlayer")
        this.stringAdapter.toJson(writer, value_.mediaPlayer)
        writer.name("forceTranscode")
        this.booleanAdapter.toJson(writer, value_.forceTranscode)
        writer.name("forceDirectPlay")
        this.booleanAdapter.toJson(writer, value_.forceDirectPlay)
        writer.endObject()
    }
}
