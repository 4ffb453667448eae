/*
 * Reads and writes BookPlaylist as a JSON object with required id, name and position and an
 * optional episodeId. When episodeId appears in the input, even as null, fromJson calls the
 * four-argument constructor directly. When it is absent, fromJson passes mask -1 to a second
 * constructor, found by reflection and cached, so that constructor decides the value. For a
 * non-null playlist, toJson writes all four names.
 */
package org.alnetor.lissen.domain;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.d;

import java.lang.reflect.Constructor;

import unnamed.af2;
import unnamed.ag2;
import unnamed.ea3;
import unnamed.rc1;
import unnamed.se2;
import unnamed.ue2;
import unnamed.yy5;

public final class BookPlaylistJsonAdapter extends JsonAdapter<BookPlaylist> {
    public static final int $stable = 8;
    private final se2 options = se2.a("id", "name", "position", "episodeId");
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    /**
     * Filled on the first read that lacks episodeId and reused afterwards; volatile so a value
     * stored by one thread is seen by others, and two threads racing here only repeat the same
     * lookup.
     */
    private volatile Constructor<BookPlaylist> constructorRef;

    public BookPlaylistJsonAdapter(d moshi) {
        moshi.getClass();
        this.stringAdapter = moshi.c(String.class, rc1.a, "id");
        this.intAdapter = moshi.c(Integer.TYPE, rc1.a, "position");
        this.nullableStringAdapter = moshi.c(String.class, rc1.a, "episodeId");
    }

    @Override
    public BookPlaylist fromJson(ue2 reader) {
        reader.getClass();
        reader.b();
        String id = null;
        String name = null;
        Integer position = null;
        String episodeId = null;
        // Starts with every bit set; reading episodeId clears bit value 8, which is 1 shifted by
        // episodeId's index 3 among the constructor parameters, giving -9.
        int mask = -1;
        while (reader.n()) {
            int index = reader.P(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index == 3) {
                                episodeId = this.nullableStringAdapter.fromJson(reader);
                                // Set even when the value read is null, so an explicit
                                // "episodeId": null takes the direct-constructor path and passes
                                // null.
                                mask = -9;
                            }
                        } else {
                            position = this.intAdapter.fromJson(reader);
                            if (position == null) {
                                throw yy5.j("position", "position", reader);
                            }
                        }
                    } else {
                        name = this.stringAdapter.fromJson(reader);
                        if (name == null) {
                            throw yy5.j("name", "name", reader);
                        }
                    }
                } else {
                    id = this.stringAdapter.fromJson(reader);
                    if (id == null) {
                        throw yy5.j("id", "id", reader);
                    }
                }
            } else {
                reader.U();
                reader.V();
            }
        }
        reader.k();
        // -9 means episodeId was present, so all four values are known and no reflection is
        // needed.
        if (mask == -9) {
            if (id == null) {
                throw yy5.e("id", "id", reader);
            }
            if (name == null) {
                throw yy5.e("name", "name", reader);
            }
            if (position != null) {
                return new BookPlaylist(id, name, position.intValue(), episodeId);
            }
            throw yy5.e("position", "position", reader);
        }
        Constructor<BookPlaylist> constructor = this.constructorRef;
        if (constructor == null) {
            try {
                // Besides the four fields, the looked-up constructor takes an int, which receives
                // the mask, and one more parameter, which receives null below.
                constructor = BookPlaylist.class.getDeclaredConstructor(String.class, String.class, Integer.TYPE, String.class, Integer.TYPE, yy5.c);
            } catch (NoSuchMethodException e) {
                throw sneakyThrow(e);
            }
            this.constructorRef = constructor;
            constructor.getClass();
        }
        // The constructor is looked up before these required-field checks, so even a read that
        // then fails on a missing id leaves it cached.
        if (id == null) {
            throw yy5.e("id", "id", reader);
        }
        if (name == null) {
            throw yy5.e("name", "name", reader);
        }
        if (position != null) {
            BookPlaylist newInstance;
            try {
                // position is passed boxed here, while the direct path unboxes it with intValue.
                newInstance = constructor.newInstance(id, name, position, episodeId, Integer.valueOf(mask), null);
            } catch (ReflectiveOperationException e) {
                throw sneakyThrow(e);
            }
            newInstance.getClass();
            return newInstance;
        }
        throw yy5.e("position", "position", reader);
    }

    @Override
    public void toJson(af2 writer, BookPlaylist bookPlaylist) {
        writer.getClass();
        if (bookPlaylist == null) {
            ea3.c("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        writer.b();
        writer.r("id");
        this.stringAdapter.toJson(writer, bookPlaylist.getId());
        writer.r("name");
        this.stringAdapter.toJson(writer, bookPlaylist.getName());
        writer.r("position");
        this.intAdapter.toJson(writer, Integer.valueOf(bookPlaylist.getPosition()));
        writer.r("episodeId");
        this.nullableStringAdapter.toJson(writer, bookPlaylist.getEpisodeId());
        writer.m();
    }

    public String toString() {
        // 34 is the length of the label in characters.
        return ag2.l(34, "GeneratedJsonAdapter(BookPlaylist)");
    }

    // Rethrows checked reflection exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so no check happens at runtime; the declared
        // RuntimeException return type exists only so callers can write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
