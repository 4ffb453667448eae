/*
 * Converts a BookPlaylistEntity to and from a JSON object with the keys id, bookId, playlistId,
 * playlistName, episodeId and position. bookId, playlistId, playlistName and position must be
 * present and non-null, and episodeId may be missing or null. id may also be missing, and then the
 * entity's own default for it is used. fromJson records in a bit mask whether id was read, then
 * chooses between the plain constructor and a default-argument constructor found by reflection and
 * cached. Every failure inside fromJson, including reflection errors, leaves through sneakyThrow
 * unchanged.
 */
package org.alnetor.lissen.content.cache.persistent.entity;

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

public final class BookPlaylistEntityJsonAdapter extends JsonAdapter<BookPlaylistEntity> {

    public static final int $stable = 8;
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<Long> longAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<String> stringAdapter;
    private final se2 options = se2.a("id", "bookId", "playlistId", "playlistName", "episodeId", "position");

    /**
     * Stays null until the first parse that lacks id; volatile makes the stored constructor
     * visible to other threads.
     */
    private volatile Constructor<BookPlaylistEntity> constructorRef;

    public BookPlaylistEntityJsonAdapter(d moshi) {
        // id and position are looked up with the primitive types long and int, matching the
        // primitive constructor parameters.
        this.longAdapter = moshi.c(Long.TYPE, rc1.a, "id");
        this.stringAdapter = moshi.c(String.class, rc1.a, "bookId");
        this.nullableStringAdapter = moshi.c(String.class, rc1.a, "episodeId");
        this.intAdapter = moshi.c(Integer.TYPE, rc1.a, "position");
    }

    @Override
    public BookPlaylistEntity fromJson(ue2 reader) {
        try {
            reader.getClass();
            reader.b();
            // -1 sets every bit of the mask, and bit 0 stands for id, the first parameter.
            int i = -1;
            // Starts at 0L so the reflective call gets a non-null Long; while bit 0 is still set,
            // the constructor uses its own default for id instead.
            Long l = 0L;
            String str = null;
            String str2 = null;
            String str3 = null;
            String str4 = null;
            Integer num = null;
            while (reader.n()) {
                switch (reader.P(this.options)) {
                    case -1:
                        reader.U();
                        reader.V();
                        break;
                    case 0:
                        l = this.longAdapter.fromJson(reader);
                        if (l == null) {
                            throw yy5.j("id", "id", reader);
                        }
                        // -2 is binary ...11110, so bit 0 is cleared to mark id as supplied; no
                        // other key changes the mask.
                        i = -2;
                        break;
                    case 1:
                        str = this.stringAdapter.fromJson(reader);
                        if (str == null) {
                            throw yy5.j("bookId", "bookId", reader);
                        }
                        break;
                    case 2:
                        str2 = this.stringAdapter.fromJson(reader);
                        if (str2 == null) {
                            throw yy5.j("playlistId", "playlistId", reader);
                        }
                        break;
                    case 3:
                        str3 = this.stringAdapter.fromJson(reader);
                        if (str3 == null) {
                            throw yy5.j("playlistName", "playlistName", reader);
                        }
                        break;
                    case 4:
                        // episodeId is optional, so a missing or null value leaves str4 null
                        // without an error.
                        str4 = this.nullableStringAdapter.fromJson(reader);
                        break;
                    case 5:
                        Integer fromJson = this.intAdapter.fromJson(reader);
                        if (fromJson == null) {
                            throw yy5.j("position", "position", reader);
                        }
                        num = fromJson;
                        break;
                }
            }
            reader.k();
            // Example: when "id":7 is present, i is -2 and the plain constructor receives 7L
            // directly, so no reflection is needed.
            if (i == -2) {
                long longValue = l.longValue();
                if (str == null) {
                    throw yy5.e("bookId", "bookId", reader);
                }
                if (str2 == null) {
                    throw yy5.e("playlistId", "playlistId", reader);
                }
                if (str3 == null) {
                    throw yy5.e("playlistName", "playlistName", reader);
                }
                if (num != null) {
                    return new BookPlaylistEntity(longValue, str, str2, str3, str4, num.intValue());
                }
                throw yy5.e("position", "position", reader);
            }
            // Without id, the lookup targets the constructor that takes the six values, an int
            // mask and a trailing yy5.c argument; it is found once and then reused from
            // constructorRef.
            Constructor<BookPlaylistEntity> constructor = this.constructorRef;
            if (constructor == null) {
                constructor = BookPlaylistEntity.class.getDeclaredConstructor(Long.TYPE, String.class, String.class, String.class, String.class, Integer.TYPE, Integer.TYPE, yy5.c);
                this.constructorRef = constructor;
                constructor.getClass();
            }
            // These are the same required-key checks as in the other branch, run after the lookup,
            // so a missing key is reported in the order bookId, playlistId, playlistName,
            // position.
            if (str == null) {
                throw yy5.e("bookId", "bookId", reader);
            }
            if (str2 == null) {
                throw yy5.e("playlistId", "playlistId", reader);
            }
            if (str3 == null) {
                throw yy5.e("playlistName", "playlistName", reader);
            }
            if (num == null) {
                throw yy5.e("position", "position", reader);
            }
            // i is -1 on every call that reaches here, so the entity's default for id applies
            // rather than the 0L in l.
            BookPlaylistEntity newInstance = constructor.newInstance(l, str, str2, str3, str4, num, Integer.valueOf(i), null);
            newInstance.getClass();
            return newInstance;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(af2 writer, BookPlaylistEntity value) {
        if (value == null) {
            ea3.c("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        // All six keys are written, id included even when it holds the entity's default, so
        // reading this output back takes the plain-constructor path.
        writer.b();
        writer.r("id");
        this.longAdapter.toJson(writer, value.getId());
        writer.r("bookId");
        this.stringAdapter.toJson(writer, value.getBookId());
        writer.r("playlistId");
        this.stringAdapter.toJson(writer, value.getPlaylistId());
        writer.r("playlistName");
        this.stringAdapter.toJson(writer, value.getPlaylistName());
        writer.r("episodeId");
        this.nullableStringAdapter.toJson(writer, value.getEpisodeId());
        writer.r("position");
        this.intAdapter.toJson(writer, value.getPosition());
        writer.m();
    }

    @Override
    public String toString() {
        return ag2.l(40, "GeneratedJsonAdapter(BookPlaylistEntity)");
    }

    // Rethrows any throwable, including checked reflection exceptions, unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
