/*
 * Converts a ServerRequestHeader to and from a JSON object with the keys name, value and id, the
 * same way a LocalUrl is handled. Both strings go through one String adapter and id through a UUID
 * adapter. Explicit nulls are rejected and unknown keys are ignored. A read that supplies id
 * builds the object directly. A read without id goes through a reflected constructor that takes
 * the presence mask and a marker, looked up once and cached.
 */
package org.alnetor.lissen.domain.connection;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.Set;
import java.util.UUID;

public final class ServerRequestHeaderJsonAdapter extends JsonAdapter<ServerRequestHeader> {
    public static final int $stable = 8;
    /**
     * Filled lazily by the first read without id; volatile, so a value stored by one thread is
     * visible to later reads on others.
     */
    private volatile Constructor<ServerRequestHeader> constructorRef;
    /**
     * Index order here (0 name, 1 value, 2 id) drives the branches in fromJson.
     */
    private final JsonReader.Options options = JsonReader.Options.of("name", "value", "id");
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<UUID> uuidAdapter;

    public ServerRequestHeaderJsonAdapter(Moshi moshi) {
        Set<Annotation> annotations = Collections.emptySet();
        this.stringAdapter = moshi.adapter(String.class, annotations, "name");
        this.uuidAdapter = moshi.adapter(UUID.class, annotations, "id");
    }

    @Override
    public ServerRequestHeader fromJson(JsonReader reader) {
        try {
            reader.beginObject();
            String name = null;
            String value = null;
            UUID uuid = null;
            // Only bit 2 (value 4) is used; it records that id has not yet been read.
            int mask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        name = this.stringAdapter.fromJson(reader);
                        if (name == null) {
                            throw Util.unexpectedNull("name", "name", reader);
                        }
                    } else if (index == 1) {
                        value = this.stringAdapter.fromJson(reader);
                        if (value == null) {
                            // The error names the property as value__ and the JSON key as value.
                            throw Util.unexpectedNull("value__", "value", reader);
                        }
                    } else if (index == 2) {
                        uuid = this.uuidAdapter.fromJson(reader);
                        if (uuid == null) {
                            throw Util.unexpectedNull("id", "id", reader);
                        }
                        // Clearing bit 2 turns -1 into -5.
                        mask = -5;
                    }
                } else {
                    // Keys outside the option list return -1 and are dropped with their values.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            if (mask == -5) {
                if (name == null) {
                    throw Util.missingProperty("name", "name", reader);
                }
                if (value == null) {
                    throw Util.missingProperty("value__", "value", reader);
                }
                return new ServerRequestHeader(name, value, uuid);
            }
            // Reached only when id was absent, so uuid is null here and the mask is still -1.
            Constructor<ServerRequestHeader> constructor = this.constructorRef;
            if (constructor == null) {
                constructor = ServerRequestHeader.class.getDeclaredConstructor(String.class, String.class, UUID.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            if (name == null) {
                throw Util.missingProperty("name", "name", reader);
            }
            // Unlike the other paths, value is checked last; if it is missing, the throw below
            // runs instead.
            if (value != null) {
                return constructor.newInstance(name, value, uuid, mask, null);
            }
            throw Util.missingProperty("value__", "value", reader);
        } catch (Throwable thrown) {
            // Reflection failures and the JsonDataException from Util all leave through here
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ServerRequestHeader value_) throws IOException {
        if (value_ == null) {
            // Null input is refused; nullSafe() wraps this adapter to accept it.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("name");
        this.stringAdapter.toJson(writer, value_.getName());
        writer.name("value");
        this.stringAdapter.toJson(writer, value_.getValue());
        writer.name("id");
        this.uuidAdapter.toJson(writer, value_.getId());
        writer.endObject();
    }

    public String toString() {
        // The capacity of 41 matches the length of the text.
        return new StringBuilder(41).append("GeneratedJsonAdapter(ServerRequestHeader)").toString();
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
