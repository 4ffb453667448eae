/*
 * Converts RewindOnPauseSettings to and from a JSON object with the keys "enabled" and "seconds",
 * using Moshi. Both keys are optional when reading. fromJson records which of them appeared in a
 * two-bit mask. With both present it calls the plain constructor. Otherwise it calls a constructor
 * found by reflection and cached in constructorRef, which is handed the mask so the class can
 * supply defaults for the keys that were missing. toJson writes both keys.
 */
package org.alnetor.lissen.domain;

import com.squareup.moshi.internal.Util;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.Set;

@java.lang.SuppressWarnings({"nullness", "unchecked", "rawtypes"})
public final class RewindOnPauseSettingsJsonAdapter extends com.squareup.moshi.JsonAdapter<org.alnetor.lissen.domain.RewindOnPauseSettings> {
    public static final int $stable = 8;
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonReader.Options options = com.squareup.moshi.JsonReader.Options.of("enabled", "seconds");
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonAdapter<java.lang.Boolean> booleanAdapter;
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonAdapter<java.lang.Integer> intAdapter;
    // Found on the first read that lacks a key, then reused. It is volatile so the cached value is
    // visible across threads.
    @org.jetbrains.annotations.Nullable()
    private volatile java.lang.reflect.Constructor<org.alnetor.lissen.domain.RewindOnPauseSettings> constructorRef;
    
    public RewindOnPauseSettingsJsonAdapter(@org.jetbrains.annotations.NotNull()
    com.squareup.moshi.Moshi moshi) {
        super();
        Set<Annotation> noAnnotations = Collections.emptySet();
        booleanAdapter = moshi.adapter(boolean.class, noAnnotations, "enabled");
        intAdapter = moshi.adapter(int.class, noAnnotations, "seconds");
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public org.alnetor.lissen.domain.RewindOnPauseSettings fromJson(@org.jetbrains.annotations.NotNull()
    com.squareup.moshi.JsonReader reader) {
        try {
            // Placeholders passed when a key is absent. The mask bit for that key stays set, so
            // the constructor does not keep them.
            Boolean enabled = Boolean.FALSE;
            Integer seconds = 0;
            reader.beginObject();
            // each cleared bit marks a parameter with a default value that was present in the JSON
            int mask = -1;
            while (reader.hasNext()) {
                // -1 means an unknown key, which falls through to be skipped. An explicit JSON
                // null for either known key throws unexpectedNull rather than falling back to the
                // default.
                int selected = reader.selectName(options);
                if (selected != -1) {
                    if (selected != 0) {
                        if (selected != 1) {
                            continue;
                        }
                        seconds = intAdapter.fromJson(reader);
                        if (seconds == null) {
                            throw Util.unexpectedNull("seconds", "seconds", reader);
                        }
                        // A repeated key overwrites the earlier value; clearing the bit again has
                        // no further effect.
                        mask &= ~2;
                        continue;
                    }
                    enabled = booleanAdapter.fromJson(reader);
                    if (enabled == null) {
                        throw Util.unexpectedNull("enabled", "enabled", reader);
                    }
                    mask &= ~1;
                    continue;
                }
                reader.skipName();
                reader.skipValue();
            }
            reader.endObject();
            // -4 is -1 with bits 1 and 2 cleared (~3), so both keys were read. If only "enabled"
            // is present, mask is -2, and bit 2 tells the reflective constructor to default
            // "seconds".
            if (mask == -4) {
                return new RewindOnPauseSettings(enabled.booleanValue(), seconds.intValue());
            }
            Constructor<RewindOnPauseSettings> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                // The two properties, then the int mask and the marker type. This must match
                // RewindOnPauseSettings' constructor, or the lookup throws NoSuchMethodException.
                localConstructor = RewindOnPauseSettings.class.getDeclaredConstructor(boolean.class, int.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
            }
            // Arguments follow the lookup order: the two values, then the mask, then null for the
            // marker.
            return localConstructor.newInstance(enabled, seconds, mask, null);
        } catch (Throwable thrown) {
            // Rethrows reader IOExceptions and reflective exceptions unchanged, although fromJson
            // declares none.
            throw sneakyThrow(thrown);
        }
    }
    
    @java.lang.Override()
    public void toJson(@org.jetbrains.annotations.NotNull()
    com.squareup.moshi.JsonWriter writer, @org.jetbrains.annotations.Nullable()
    org.alnetor.lissen.domain.RewindOnPauseSettings value_) throws java.io.IOException {
        if (value_ == null) {
            // Null is refused; only a real object is written.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("enabled");
        booleanAdapter.toJson(writer, Boolean.valueOf(value_.getEnabled()));
        writer.name("seconds");
        intAdapter.toJson(writer, Integer.valueOf(value_.getSeconds()));
        writer.endObject();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return new StringBuilder(43).append("GeneratedJsonAdapter(RewindOnPauseSettings)").toString();
    }
    
    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
