/*
 * Converts DetailedItem objects to and from JSON objects with the twenty keys listed in options,
 * handing each value to a per-type adapter stored once in the constructor. fromJson collects
 * values into nullable locals and rejects a null result for any required field. After the loop it
 * checks that every required key appeared, then builds the object. If all four fields with
 * defaults (authors, genres, playlists, libraryType) were read, it calls the regular constructor
 * directly; otherwise it looks up and caches DetailedItem's defaults-aware constructor and passes
 * a bit mask so the absent ones take their defaults. toJson writes every field back under the same
 * names.
 */
package org.alnetor.lissen.domain;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.d;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import unnamed.af2;
import unnamed.ag2;
import unnamed.ea3;
import unnamed.rc1;
import unnamed.se2;
import unnamed.ue2;
import unnamed.w92;
import unnamed.yy5;

public final class DetailedItemJsonAdapter extends JsonAdapter<DetailedItem> {
    public static final int $stable = 8;
    /**
     * Filled lazily on the first fromJson call that lacks a defaulted field. Volatile so other
     * threads see the stored reference; a race only repeats the lookup, and each thread stores an
     * equivalent constructor.
     */
    private volatile Constructor<DetailedItem> constructorRef;
    /**
     * Used only for id and title, whose null results fromJson rejects; nullableStringAdapter
     * serves the other seven string fields without checks.
     */
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<List<BookAuthor>> listOfBookAuthorAdapter;
    private final JsonAdapter<List<String>> listOfStringAdapter;
    private final JsonAdapter<List<BookSeries>> listOfBookSeriesAdapter;
    private final JsonAdapter<List<BookPlaylist>> nullableListOfBookPlaylistAdapter;
    private final JsonAdapter<List<BookFile>> listOfBookFileAdapter;
    private final JsonAdapter<List<PlayingChapter>> listOfPlayingChapterAdapter;
    private final JsonAdapter<MediaProgress> nullableMediaProgressAdapter;
    private final JsonAdapter<LibraryType> nullableLibraryTypeAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<Long> longAdapter;
    private final se2 options;

    public DetailedItemJsonAdapter(d moshi) {
        // Key order fixes the numbers fromJson switches on: id is case 0 and updatedAt is case 19.
        // Inserting or reordering names means renumbering the cases and keeping toJson in step.
        this.options = se2.a("id", "title", "subtitle", "author", "authors", "narrator", "genres", "publisher", "series", "playlists", "year", "abstract", "files", "chapters", "progress", "libraryId", "libraryType", "localProvided", "createdAt", "updatedAt");
        this.stringAdapter = moshi.c(String.class, rc1.a, "id");
        this.nullableStringAdapter = moshi.c(String.class, rc1.a, "subtitle");
        this.listOfBookAuthorAdapter = moshi.c(w92.B(List.class, BookAuthor.class), rc1.a, "authors");
        this.listOfStringAdapter = moshi.c(w92.B(List.class, String.class), rc1.a, "genres");
        this.listOfBookSeriesAdapter = moshi.c(w92.B(List.class, BookSeries.class), rc1.a, "series");
        this.nullableListOfBookPlaylistAdapter = moshi.c(w92.B(List.class, BookPlaylist.class), rc1.a, "playlists");
        this.listOfBookFileAdapter = moshi.c(w92.B(List.class, BookFile.class), rc1.a, "files");
        this.listOfPlayingChapterAdapter = moshi.c(w92.B(List.class, PlayingChapter.class), rc1.a, "chapters");
        this.nullableMediaProgressAdapter = moshi.c(MediaProgress.class, rc1.a, "progress");
        this.nullableLibraryTypeAdapter = moshi.c(LibraryType.class, rc1.a, "libraryType");
        this.booleanAdapter = moshi.c(Boolean.TYPE, rc1.a, "localProvided");
        this.longAdapter = moshi.c(Long.TYPE, rc1.a, "createdAt");
    }

    @Override
    public DetailedItem fromJson(ue2 reader) {
        reader.b();
        // A local still null after the loop means its key never appeared, except for nullable
        // fields, where an explicit JSON null looks the same.
        String id = null;
        String title = null;
        String subtitle = null;
        String author = null;
        List authors = null;
        String narrator = null;
        List genres = null;
        String publisher = null;
        List series = null;
        List playlists = null;
        String year = null;
        String abstractText = null;
        List files = null;
        List chapters = null;
        MediaProgress progress = null;
        String libraryId = null;
        LibraryType libraryType = null;
        // Each cleared bit marks a parameter with a default value that was present in the JSON
        int mask = -1;
        Boolean localProvided = null;
        Long createdAt = null;
        Long updatedAt = null;
        // A repeated key is read again and its later value replaces the earlier one; clearing a
        // mask bit a second time changes nothing.
        while (reader.n()) {
            switch (reader.P(this.options)) {
                // Index -1 assigns no local and clears no bit, so such entries never affect the
                // result.
                case -1:
                    reader.U();
                    reader.V();
                    break;
                case 0:
                    id = (String) this.stringAdapter.fromJson(reader);
                    // An explicit null fails here at once; a key that is simply absent is caught
                    // after the loop instead.
                    if (id == null) {
                        throw yy5.j("id", "id", reader);
                    }
                    break;
                case 1:
                    title = (String) this.stringAdapter.fromJson(reader);
                    if (title == null) {
                        throw yy5.j("title", "title", reader);
                    }
                    break;
                case 2:
                    // Optional with no default: no check, and an absent key leaves null to be
                    // passed to the constructor.
                    subtitle = (String) this.nullableStringAdapter.fromJson(reader);
                    break;
                case 3:
                    author = (String) this.nullableStringAdapter.fromJson(reader);
                    break;
                case 4:
                    authors = (List) this.listOfBookAuthorAdapter.fromJson(reader);
                    if (authors == null) {
                        throw yy5.j("authors", "authors", reader);
                    }
                    // The bit is cleared only after the null check, so a cleared bit 4 guarantees
                    // a non-null authors list.
                    mask &= -17;
                    break;
                case 5:
                    narrator = (String) this.nullableStringAdapter.fromJson(reader);
                    break;
                case 6:
                    genres = (List) this.listOfStringAdapter.fromJson(reader);
                    if (genres == null) {
                        throw yy5.j("genres", "genres", reader);
                    }
                    mask &= -65;
                    break;
                case 7:
                    publisher = (String) this.nullableStringAdapter.fromJson(reader);
                    break;
                case 8:
                    series = (List) this.listOfBookSeriesAdapter.fromJson(reader);
                    if (series == null) {
                        throw yy5.j("series", "series", reader);
                    }
                    break;
                case 9:
                    playlists = (List) this.nullableListOfBookPlaylistAdapter.fromJson(reader);
                    // Unlike authors, a null playlists value still clears bit 9, so an explicit
                    // null is passed on instead of the constructor's default.
                    mask &= -513;
                    break;
                case 10:
                    year = (String) this.nullableStringAdapter.fromJson(reader);
                    break;
                case 11:
                    abstractText = (String) this.nullableStringAdapter.fromJson(reader);
                    break;
                case 12:
                    files = (List) this.listOfBookFileAdapter.fromJson(reader);
                    if (files == null) {
                        throw yy5.j("files", "files", reader);
                    }
                    break;
                case 13:
                    chapters = (List) this.listOfPlayingChapterAdapter.fromJson(reader);
                    if (chapters == null) {
                        throw yy5.j("chapters", "chapters", reader);
                    }
                    break;
                case 14:
                    progress = (MediaProgress) this.nullableMediaProgressAdapter.fromJson(reader);
                    break;
                case 15:
                    libraryId = (String) this.nullableStringAdapter.fromJson(reader);
                    break;
                case 16:
                    libraryType = (LibraryType) this.nullableLibraryTypeAdapter.fromJson(reader);
                    // Same as playlists: a null value clears bit 16 and is passed as null rather
                    // than replaced by the default.
                    mask &= -65537;
                    break;
                case 17:
                    localProvided = (Boolean) this.booleanAdapter.fromJson(reader);
                    if (localProvided == null) {
                        throw yy5.j("localProvided", "localProvided", reader);
                    }
                    break;
                case 18:
                    createdAt = (Long) this.longAdapter.fromJson(reader);
                    if (createdAt == null) {
                        throw yy5.j("createdAt", "createdAt", reader);
                    }
                    break;
                case 19:
                    updatedAt = (Long) this.longAdapter.fromJson(reader);
                    if (updatedAt == null) {
                        throw yy5.j("updatedAt", "updatedAt", reader);
                    }
                    break;
                default:
                    break;
            }
        }
        reader.k();
        // All parameters with defaults were present, so the primary constructor can be used
        if (mask == -66129) {
            if (id == null) {
                throw yy5.e("id", "id", reader);
            }
            if (title == null) {
                throw yy5.e("title", "title", reader);
            }
            // These checks cannot fail: reaching this branch means bits 4 and 6 were cleared,
            // which happens only after the loop's non-null checks.
            Objects.requireNonNull(authors, "null cannot be cast to non-null type kotlin.collections.List<org.alnetor.lissen.domain.BookAuthor>");
            Objects.requireNonNull(genres, "null cannot be cast to non-null type kotlin.collections.List<kotlin.String>");
            if (series == null) {
                throw yy5.e("series", "series", reader);
            }
            if (files == null) {
                throw yy5.e("files", "files", reader);
            }
            if (chapters == null) {
                throw yy5.e("chapters", "chapters", reader);
            }
            if (localProvided == null) {
                throw yy5.e("localProvided", "localProvided", reader);
            }
            boolean booleanValue = localProvided.booleanValue();
            if (createdAt == null) {
                throw yy5.e("createdAt", "createdAt", reader);
            }
            long longValue = createdAt.longValue();
            if (updatedAt == null) {
                throw yy5.e("updatedAt", "updatedAt", reader);
            }
            return new DetailedItem(id, title, subtitle, author, authors, narrator, genres, publisher, series, playlists, year, abstractText, files, chapters, progress, libraryId, libraryType, booleanValue, longValue, updatedAt.longValue());
        }
        // Runs when at least one defaulted field was absent. The same required-field checks
        // follow, but authors and genres go unchecked because their defaults may fill them.
        try {
            Constructor<DetailedItem> constructorRef = this.constructorRef;
            if (constructorRef == null) {
                // The signature is the twenty properties followed by the int mask and one more
                // parameter. It must track DetailedItem's constructor, or the lookup throws
                // NoSuchMethodException.
                constructorRef = DetailedItem.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, List.class, String.class, List.class, String.class, List.class, List.class, String.class, String.class, List.class, List.class, MediaProgress.class, String.class, LibraryType.class, Boolean.TYPE, Long.TYPE, Long.TYPE, Integer.TYPE, yy5.c);
                this.constructorRef = constructorRef;
            }
            if (id == null) {
                throw yy5.e("id", "id", reader);
            }
            if (title == null) {
                throw yy5.e("title", "title", reader);
            }
            if (series == null) {
                throw yy5.e("series", "series", reader);
            }
            if (files == null) {
                throw yy5.e("files", "files", reader);
            }
            if (chapters == null) {
                throw yy5.e("chapters", "chapters", reader);
            }
            if (localProvided == null) {
                throw yy5.e("localProvided", "localProvided", reader);
            }
            if (createdAt == null) {
                throw yy5.e("createdAt", "createdAt", reader);
            }
            if (updatedAt == null) {
                throw yy5.e("updatedAt", "updatedAt", reader);
            }
            // Example: JSON lacking only playlists gives mask -65617 with bit 9 still set, so
            // DetailedItem substitutes its playlists default. Reflection unwraps the boxed Boolean
            // and Longs for the primitive parameters, and null fills the last slot.
            return constructorRef.newInstance(new Object[]{id, title, subtitle, author, authors, narrator, genres, publisher, series, playlists, year, abstractText, files, chapters, progress, libraryId, libraryType, localProvided, createdAt, updatedAt, Integer.valueOf(mask), null});
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(af2 writer, DetailedItem value) {
        // Writes all twenty names in the order of options, nullable ones included, so the output
        // uses the same keys fromJson reads.
        if (value != null) {
            writer.b();
            writer.r("id");
            this.stringAdapter.toJson(writer, value.getId());
            writer.r("title");
            this.stringAdapter.toJson(writer, value.getTitle());
            writer.r("subtitle");
            this.nullableStringAdapter.toJson(writer, value.getSubtitle());
            writer.r("author");
            this.nullableStringAdapter.toJson(writer, value.getAuthor());
            writer.r("authors");
            this.listOfBookAuthorAdapter.toJson(writer, value.getAuthors());
            writer.r("narrator");
            this.nullableStringAdapter.toJson(writer, value.getNarrator());
            writer.r("genres");
            this.listOfStringAdapter.toJson(writer, value.getGenres());
            writer.r("publisher");
            this.nullableStringAdapter.toJson(writer, value.getPublisher());
            writer.r("series");
            this.listOfBookSeriesAdapter.toJson(writer, value.getSeries());
            writer.r("playlists");
            this.nullableListOfBookPlaylistAdapter.toJson(writer, value.getPlaylists());
            writer.r("year");
            this.nullableStringAdapter.toJson(writer, value.getYear());
            writer.r("abstract");
            this.nullableStringAdapter.toJson(writer, value.getAbstract());
            writer.r("files");
            this.listOfBookFileAdapter.toJson(writer, value.getFiles());
            writer.r("chapters");
            this.listOfPlayingChapterAdapter.toJson(writer, value.getChapters());
            writer.r("progress");
            this.nullableMediaProgressAdapter.toJson(writer, value.getProgress());
            writer.r("libraryId");
            this.nullableStringAdapter.toJson(writer, value.getLibraryId());
            writer.r("libraryType");
            this.nullableLibraryTypeAdapter.toJson(writer, value.getLibraryType());
            writer.r("localProvided");
            // Primitive properties are boxed to match the Boolean and Long adapters.
            this.booleanAdapter.toJson(writer, Boolean.valueOf(value.getLocalProvided()));
            writer.r("createdAt");
            this.longAdapter.toJson(writer, Long.valueOf(value.getCreatedAt()));
            writer.r("updatedAt");
            this.longAdapter.toJson(writer, Long.valueOf(value.getUpdatedAt()));
            writer.m();
            return;
        }
        // A null value writes nothing; the message points callers to the nullSafe wrapper.
        ea3.c("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return ag2.l(34, "GeneratedJsonAdapter(DetailedItem)");
    }

    // Rethrows checked reflection exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
