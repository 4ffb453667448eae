/*
 * Converts StoragePath to and from a JSON object with two required string keys, "path" and "name",
 * using Moshi. One String delegate handles both keys. fromJson reads the keys in any order, skips
 * unknown keys, and rejects the JSON when either key is null or missing. toJson writes both keys
 * from the getters.
 */
package org.alnetor.lissen.domain;

import com.squareup.moshi.internal.Util;

import java.lang.annotation.Annotation;
import java.util.Collections;

@java.lang.SuppressWarnings({"nullness", "unchecked", "rawtypes"})
public final class StoragePathJsonAdapter extends com.squareup.moshi.JsonAdapter<org.alnetor.lissen.domain.StoragePath> {
    public static final int $stable = 8;
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonReader.Options options = com.squareup.moshi.JsonReader.Options.of("path", "name");
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonAdapter<java.lang.String> stringAdapter;
    
    public StoragePathJsonAdapter(@org.jetbrains.annotations.NotNull()
    com.squareup.moshi.Moshi moshi) {
        super();
        // A single String adapter covers both keys, and both are treated as non-null.
        stringAdapter = moshi.adapter(String.class, Collections.<Annotation>emptySet(), "path");
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public org.alnetor.lissen.domain.StoragePath fromJson(@org.jetbrains.annotations.NotNull()
    com.squareup.moshi.JsonReader reader) throws java.io.IOException {
        // There is no default handling or reflection here, so the reader's IOException is declared
        // directly instead of being caught and rethrown.
        reader.beginObject();
        String path = null;
        String name = null;
        while (reader.hasNext()) {
            int selected = reader.selectName(options);
            // -1 leaves the unknown name unconsumed, so the code below skips both the name and its
            // value. A repeated key keeps its last value.
            if (selected != -1) {
                if (selected != 0) {
                    if (selected != 1) {
                        continue;
                    }
                    name = stringAdapter.fromJson(reader);
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader);
                    }
                    continue;
                }
                path = stringAdapter.fromJson(reader);
                // A JSON null fails at once with unexpectedNull, while an absent key fails after
                // the loop with missingProperty.
                if (path == null) {
                    throw Util.unexpectedNull("path", "path", reader);
                }
                continue;
            }
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        // Only after the whole object is consumed are absent keys reported, with "path" checked
        // before "name".
        if (path == null) {
            throw Util.missingProperty("path", "path", reader);
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader);
        }
        return new StoragePath(path, name);
    }
    
    @java.lang.Override()
    public void toJson(@org.jetbrains.annotations.NotNull()
    com.squareup.moshi.JsonWriter writer, @org.jetbrains.annotations.Nullable()
    org.alnetor.lissen.domain.StoragePath value_) throws java.io.IOException {
        // A null object throws rather than producing a JSON null.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Both keys are always written in options order.
        writer.beginObject();
        writer.name("path");
        stringAdapter.toJson(writer, value_.getPath());
        writer.name("name");
        stringAdapter.toJson(writer, value_.getName());
        writer.endObject();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return new StringBuilder(33).append("GeneratedJsonAdapter(StoragePath)").toString();
    }
}
