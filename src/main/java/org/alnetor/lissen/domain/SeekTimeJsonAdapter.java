/*
 * Converts SeekTime to and from a JSON object with two required integer keys, "rewind" and
 * "forward", using Moshi. A single int delegate reads and writes both. fromJson accepts the keys
 * in any order, skips unknown ones, and rejects the JSON if either key is missing or null. toJson
 * writes both keys from the object's getters.
 */
package org.alnetor.lissen.domain;

import com.squareup.moshi.internal.Util;

import java.lang.annotation.Annotation;
import java.util.Collections;

@java.lang.SuppressWarnings({"nullness", "unchecked", "rawtypes"})
public final class SeekTimeJsonAdapter extends com.squareup.moshi.JsonAdapter<org.alnetor.lissen.domain.SeekTime> {
    public static final int $stable = 8;
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonReader.Options options = com.squareup.moshi.JsonReader.Options.of("rewind", "forward");
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonAdapter<java.lang.Integer> intAdapter;
    
    public SeekTimeJsonAdapter(@org.jetbrains.annotations.NotNull()
    com.squareup.moshi.Moshi moshi) {
        super();
        // One int adapter serves both keys, so it is fetched once.
        intAdapter = moshi.adapter(int.class, Collections.<Annotation>emptySet(), "rewind");
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public org.alnetor.lissen.domain.SeekTime fromJson(@org.jetbrains.annotations.NotNull()
    com.squareup.moshi.JsonReader reader) throws java.io.IOException {
        // No defaults and no reflection here, so checked IOExceptions from the reader are simply
        // declared, with no catch-and-rethrow.
        reader.beginObject();
        Integer rewind = null;
        Integer forward = null;
        while (reader.hasNext()) {
            int selected = reader.selectName(options);
            // -1 is an unknown key: its name and value are skipped below, since selectName has not
            // consumed the name. A key repeated in the JSON keeps its last value.
            if (selected != -1) {
                if (selected != 0) {
                    if (selected != 1) {
                        continue;
                    }
                    forward = intAdapter.fromJson(reader);
                    if (forward == null) {
                        throw Util.unexpectedNull("forward", "forward", reader);
                    }
                    continue;
                }
                // An explicit null is rejected here with unexpectedNull, which is different from
                // the missingProperty error below for a key that never appeared.
                rewind = intAdapter.fromJson(reader);
                if (rewind == null) {
                    throw Util.unexpectedNull("rewind", "rewind", reader);
                }
                continue;
            }
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        // Both keys are required: a missing one throws after the whole object has been consumed,
        // naming the first missing key in the order rewind, then forward.
        if (rewind == null) {
            throw Util.missingProperty("rewind", "rewind", reader);
        }
        if (forward == null) {
            throw Util.missingProperty("forward", "forward", reader);
        }
        // Both values are known to be non-null at this point, so unboxing them cannot fail.
        return new SeekTime(rewind, forward);
    }
    
    @java.lang.Override()
    public void toJson(@org.jetbrains.annotations.NotNull()
    com.squareup.moshi.JsonWriter writer, @org.jetbrains.annotations.Nullable()
    org.alnetor.lissen.domain.SeekTime value_) throws java.io.IOException {
        // A null object throws instead of being written as a JSON null.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("rewind");
        // The int getters are boxed to pass through the shared int adapter.
        intAdapter.toJson(writer, Integer.valueOf(value_.getRewind()));
        writer.name("forward");
        intAdapter.toJson(writer, Integer.valueOf(value_.getForward()));
        writer.endObject();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return new StringBuilder(30).append("GeneratedJsonAdapter(SeekTime)").toString();
    }
}
