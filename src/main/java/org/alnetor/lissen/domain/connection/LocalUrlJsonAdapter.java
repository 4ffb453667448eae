/*
 * Converts a LocalUrl to and from a JSON object with the keys ssid, route and id. A String adapter
 * for the first two keys and a UUID adapter for id are both taken from the Moshi instance at
 * construction. Reading rejects explicit nulls, ignores unknown keys and uses an int mask to note
 * whether id arrived. With id it calls the three-argument constructor; without it, it looks up a
 * constructor that also takes the mask and a marker, caches it, and passes id as null.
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

public final class LocalUrlJsonAdapter extends JsonAdapter<LocalUrl> {
    public static final int $stable = 8;
    /**
     * Set on the first read that lacks id and reused after that; the field is volatile, so
     * concurrent first reads can at most each repeat the lookup.
     */
    private volatile Constructor<LocalUrl> constructorRef;
    /**
     * selectName returns a position in this list (0 ssid, 1 route, 2 id), so the branches in
     * fromJson must keep this order.
     */
    private final JsonReader.Options options = JsonReader.Options.of("ssid", "route", "id");
    /**
     * One adapter serves both string keys, ssid and route.
     */
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<UUID> uuidAdapter;

    public LocalUrlJsonAdapter(Moshi moshi) {
        Set<Annotation> annotations = Collections.emptySet();
        this.stringAdapter = moshi.adapter(String.class, annotations, "ssid");
        this.uuidAdapter = moshi.adapter(UUID.class, annotations, "id");
    }

    @Override
    public LocalUrl fromJson(JsonReader reader) {
        try {
            reader.beginObject();
            String ssid = null;
            String route = null;
            UUID uuid = null;
            // Starts with every bit set; only bit 2 (value 4) matters here, and it stays set until
            // id is read.
            int mask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        ssid = this.stringAdapter.fromJson(reader);
                        if (ssid == null) {
                            throw Util.unexpectedNull("ssid", "ssid", reader);
                        }
                    } else if (index == 1) {
                        route = this.stringAdapter.fromJson(reader);
                        if (route == null) {
                            throw Util.unexpectedNull("route", "route", reader);
                        }
                    } else if (index == 2) {
                        uuid = this.uuidAdapter.fromJson(reader);
                        if (uuid == null) {
                            throw Util.unexpectedNull("id", "id", reader);
                        }
                        // -5 is -1 with bit 2 cleared; a repeated id key sets it again, and the
                        // last value read wins.
                        mask = -5;
                    }
                } else {
                    // Unknown keys give -1 and are skipped together with their values.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // The id was read, so the plain constructor applies once ssid and route are confirmed
            // present.
            if (mask == -5) {
                if (ssid == null) {
                    throw Util.missingProperty("ssid", "ssid", reader);
                }
                if (route == null) {
                    throw Util.missingProperty("route", "route", reader);
                }
                return new LocalUrl(ssid, route, uuid);
            }
            Constructor<LocalUrl> constructor = this.constructorRef;
            if (constructor == null) {
                constructor = LocalUrl.class.getDeclaredConstructor(String.class, String.class, UUID.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            if (ssid == null) {
                throw Util.missingProperty("ssid", "ssid", reader);
            }
            if (route == null) {
                throw Util.missingProperty("route", "route", reader);
            }
            // The mask is still -1, so the id bit marks id as absent; the final null fills the
            // marker parameter.
            return constructor.newInstance(ssid, route, uuid, mask, null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, LocalUrl value_) throws IOException {
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("ssid");
        this.stringAdapter.toJson(writer, value_.getSsid());
        writer.name("route");
        this.stringAdapter.toJson(writer, value_.getRoute());
        writer.name("id");
        this.uuidAdapter.toJson(writer, value_.getId());
        writer.endObject();
    }

    public String toString() {
        // The capacity of 30 is exactly the length of the appended text.
        return new StringBuilder(30).append("GeneratedJsonAdapter(LocalUrl)").toString();
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
